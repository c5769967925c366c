/*
 * Paints a scaled glowing scene on a black background: a blurred fill shape, a stack of elliptical
 * rings near the top, a taller stack near the bottom, and bundles of dashed and solid rays that
 * converge on points near the top centre. The constructor derives every coordinate, blur and dash
 * from the view size once. onDraw reuses one Paint, one Path and one RectF for every step, so each
 * step resets or sets the paint state it needs. The three-entry colors palette is chosen at
 * construction and rebuilt by setBrightness, which then invalidates the view so it redraws.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public final class ForecastIconView extends BaseColorView {
    /**
     * Appended after "#" and an alpha prefix to build each palette colour; null means a preset
     * palette is in use.
     */
    public final String colorKey;
    /**
     * Palette by draw role: index 0 for crisp unblurred strokes and fills, 1 for blurred glow
     * strokes, 2 for the blurred backdrop fill; it is replaced whole, never edited in place.
     */
    public String[] colors;
    public final float width, height;
    public final Paint paint;
    public final Path path;
    /**
     * unit is one 35th of the width (width 350 gives 10, halfUnit 5) and sets stroke widths, blur
     * radii, dash lengths and the spacing of the bottom ring stack.
     */
    public final float unit, halfUnit;

    public final float centerX, centerY;
    public final float outerRadiusX, outerRadiusY;
    public final float innerRadiusX, innerRadiusY;
    public final float leftEdgeX, rightEdgeX, rightInnerX;
    public final float topY, bottomY, lowerY;

    /**
     * Blur radii are unit and halfUnit; both are created once here and shared by every draw.
     */
    public final BlurMaskFilter normalBlur, softBlur;
    public final DashPathEffect dashEffect;
    /**
     * Scratch bounds reused by drawRing, so drawing allocates no RectF.
     */
    public final RectF arcBounds;

    // Draws a full ellipse around the given centre with the given radii.
    public final void drawRing(Canvas canvas, float centerX,
                          float centerY, float radiusX, float radiusY, Paint paint) {
        // With a STROKE paint the 360-degree sweep outlines the ellipse; with FILL it fills the
        // whole ellipse, which the bottom stack uses to black out parts of rings drawn earlier.
        arcBounds.set(centerX - radiusX, centerY - radiusY, centerX + radiusX, centerY + radiusY);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
    }

    /**
     * colorIndex -1 with a non-null key builds the palette from the key with alphas 20, 80 and 10;
     * any other index outside the preset list, including -1 with a null key, falls back to preset
     * 0.
     */
    public ForecastIconView(Context context, float width, float height, int colorIndex, String colorKey) {
        super(context);
        this.colorKey = colorKey;
        if ((colorIndex == -1) && (colorKey != null)) {
            this.colors = new String[]{"#" + AppUtils.toAlphaHex(20) + colorKey, "#" + AppUtils.toAlphaHex(80) + colorKey, "#" + AppUtils.toAlphaHex(10) + colorKey};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();

            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // Example for a 350 by 700 view: unit 10, halfUnit 5, centre (175, 91), outer ring radii
        // 70 by 35, inner 63 by 28; both radii scale with the width only.
        this.unit = width / 35;
        this.halfUnit = unit / 2;

        this.centerX = width / 2;
        this.centerY = 13f * height / 100;
        this.outerRadiusX = 20f * width / 100;
        this.outerRadiusY = 10f * width / 100;
        this.innerRadiusX = 18f * width / 100;
        this.innerRadiusY = 8f * width / 100;

        // Ray target x positions on the topY line: for width 350 these are 154, 150.5 and 196.
        this.leftEdgeX = 44f * width / 100;
        this.rightEdgeX = 43f * width / 100;
        this.rightInnerX = 56f * width / 100;

        // For height 700, topY 105 is where most rays meet, bottomY 630 centres the lowest ring,
        // and lowerY 77 is where the rays from the top edge end.
        this.topY = 15f * height / 100;
        this.bottomY = 90f * height / 100;
        this.lowerY = 11f * height / 100;

        this.arcBounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.normalBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        this.softBlur = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        // Dashes and gaps are each halfUnit long, starting a quarter unit into the pattern; for
        // unit 10 that is 5 on, 5 off, phase 2.5.
        this.dashEffect = new DashPathEffect(new float[]{halfUnit, halfUnit}, unit / 4);
    }

    @Override
    public final void setBrightness(int brightness) {
        // The offsets keep the constructor's palette order. At the default brightness of 80 the
        // arguments are 20, 80 and 10, the same as in the colorKey branch of the constructor.
        // A preset view has no colour key and keeps its preset's colour.
        String key = colorKey != null ? colorKey : colors[0].substring(3);
        // The preset "#3300ff00" yields key "00ff00" through substring(3); each call rebuilds all
        // three entries, and invalidate schedules onDraw.
        this.colors = new String[]{"#" + AppUtils.toAlphaHex(brightness - 60) + key,
                "#" + AppUtils.toAlphaHex(brightness) + key, "#" + AppUtils.toAlphaHex(brightness - 70) + key};
        this.invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 80;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<String[]>();
        possibleColorList.add(new String[]{"#3300ff00", "#CC00ff00", "#1A00ff00"});
        return possibleColorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The black fill wipes the previous frame, so the layers below are painted back to front
        // over a clean canvas.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));

        // Two closed subpaths: a trapezoid from the top centre (33% to 67% of width at 10% height)
        // widening to full width at bottomY and down to the bottom edge, and a band across the top
        // edge dipping to topY between 40% and 60% of width.
        path.reset();
        path.moveTo(width * 33 / 100, height * 10 / 100);
        path.lineTo(0, bottomY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomY);
        path.lineTo(width * 67 / 100, height * 10 / 100);
        path.close();
        path.moveTo(0, 0);
        path.lineTo(0, height * 5 / 100);
        path.lineTo(width * 40 / 100, topY);
        path.lineTo(width * 60 / 100, topY);
        path.lineTo(width, height * 5 / 100);
        path.lineTo(width, 0);
        path.close();
        // Blurred with radius unit, the colors[2] fill bleeds past its edges; the same path is
        // then overdrawn in translucent black to dim it.
        paint.setMaskFilter(normalBlur);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);

        // Reset clears blur, style and stroke width, so every property the next step needs is set
        // again after it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setMaskFilter(normalBlur);

        // Each glowing ring is drawn first as a blurred black stroke and then in colors[1] at the
        // same place, so the glow sits on a dark halo.
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, centerY, outerRadiusX, outerRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));

        // upper rings
        drawRing(canvas, centerX, centerY, outerRadiusX, outerRadiusY, paint);

        // A thinner blurred pass (unit / 6) in colors[1] over the outer ring and two smaller
        // nested ones, the smallest 14% by 6% of the width.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(normalBlur);
        drawRing(canvas, centerX, centerY, outerRadiusX, outerRadiusY, paint);
        drawRing(canvas, centerX, centerY, innerRadiusX, innerRadiusY, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100, width * 6 / 100, paint);

        // After reset the style is FILL with no blur, so these calls fill the three nested
        // ellipses in colors[0], and the fills overlap toward the centre.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, centerY, outerRadiusX, outerRadiusY, paint);
        drawRing(canvas, centerX, centerY, innerRadiusX, innerRadiusY, paint);
        drawRing(canvas, centerX, centerY, width * 14 / 100, width * 6 / 100, paint);

        // lower rings
        paint.setStyle(Paint.Style.STROKE);
        // Lower stack centred on bottomY and stepping up by unit: for unit 10 and bottomY 630 the
        // ellipses sit at 630, 620, 610, 595, 590, 580 and 570.
        paint.setStrokeWidth(unit / 4);
        paint.setMaskFilter(normalBlur);

        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY, outerRadiusX, outerRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY, outerRadiusX, outerRadiusY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.FILL);

        // Unblurred black fills hide the parts of the ring below that fall inside them, so each
        // layer covers the one beneath.
        paint.setColor(Color.BLACK);
        drawRing(canvas, centerX, bottomY - unit, outerRadiusX, outerRadiusY, paint);
        drawRing(canvas, centerX, bottomY - unit * 2, outerRadiusX, outerRadiusY, paint);

        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(normalBlur);

        paint.setColor(Color.BLACK);
        // Middle ring at bottomY minus 3.5 units gets a black halo, a colors[1] glow, then a
        // colors[0] fill after the following reset.
        drawRing(canvas, centerX, bottomY - unit * 7 / 2, outerRadiusX, outerRadiusY, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawRing(canvas, centerX, bottomY - unit * 7 / 2, outerRadiusX, outerRadiusY, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        drawRing(canvas, centerX, bottomY - unit * 7 / 2, outerRadiusX, outerRadiusY, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Three black fills stepping up one unit each; the last, six units up, is then outlined as
        // the top of the stack.
        drawRing(canvas, centerX, bottomY - unit * 4, outerRadiusX, outerRadiusY, paint);
        drawRing(canvas, centerX, bottomY - unit * 5, outerRadiusX, outerRadiusY, paint);
        drawRing(canvas, centerX, bottomY - unit * 6, outerRadiusX, outerRadiusY, paint);

        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(normalBlur);
        // The top ring gets the same thin glow and crisp pass as the upper stack, without the
        // smallest ellipse.
        drawRing(canvas, centerX, bottomY - unit * 6, outerRadiusX, outerRadiusY, paint);

        drawRing(canvas, centerX, bottomY - unit * 6, innerRadiusX, innerRadiusY, paint);

        // Reset leaves a zero stroke width, which Android draws as a one-pixel hairline, so these
        // outlines and the first rays below stay thin.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        drawRing(canvas, centerX, bottomY - unit * 6, outerRadiusX, outerRadiusY, paint);

        drawRing(canvas, centerX, bottomY - unit * 6, innerRadiusX, innerRadiusY, paint);

        // dashed lines
        path.reset();
        // Rays from the bottom and side edges to points on topY between 43% and 57% of the width,
        // fanning in toward the top centre.
        path.moveTo(outerRadiusX, height);
        path.lineTo(width * 45 / 100, topY);

        path.moveTo(outerRadiusY, height);
        path.lineTo(leftEdgeX, topY);
        path.moveTo(0, height * 95 / 100);
        path.lineTo(rightEdgeX, topY);

        path.moveTo(0, height * 45 / 100);
        path.lineTo(rightEdgeX, topY);
        path.moveTo(0, height * 40 / 100);
        path.lineTo(rightEdgeX, topY);
        path.moveTo(0, height * 35 / 100);
        path.lineTo(rightEdgeX, topY);

        path.moveTo(width * 80 / 100, height);
        path.lineTo(width * 55 / 100, topY);
        path.moveTo(width * 90 / 100, height);
        path.lineTo(rightInnerX, topY);
        path.moveTo(width, height * 95 / 100);
        path.lineTo(width * 57 / 100, topY);
        path.moveTo(width, height * 50 / 100);
        path.lineTo(width * 57 / 100, topY);

        // Drawn dashed twice with the same hairline stroke, black first and then colors[0].
        paint.setColor(Color.BLACK);
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        // The dash effect stays on the paint until the next reset, so these rays and the next
        // group are dashed as well.
        path.moveTo(0, height * 72 / 100);
        path.lineTo(leftEdgeX, topY);
        // Starting a unit outside the canvas makes the clipped ray run off the edge instead of
        // ending at it.
        path.moveTo(width + unit, height * 72 / 100);
        path.lineTo(rightInnerX, topY);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-unit, height * 68 / 100);
        path.lineTo(leftEdgeX, topY);

        // Rays from the top edge end at lowerY rather than topY, a little above where the lower
        // rays meet.
        path.moveTo(innerRadiusY, 0);
        path.lineTo(leftEdgeX, lowerY);
        path.moveTo(width + unit, height * 68 / 100);
        path.lineTo(rightInnerX, topY);

        path.moveTo(width * 92 / 100, 0);
        path.lineTo(rightInnerX, lowerY);
        // The half-unit dashed stroke is drawn in colors[0], then again blurred in translucent
        // white as a glow.
        paint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(normalBlur);
        canvas.drawPath(path, paint);

        // Reset removes the dash, so the remaining rays are solid lines.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        path.moveTo(-unit, height * 58 / 100);
        path.lineTo(leftEdgeX, topY);
        path.moveTo(width + unit, height * 58 / 100);
        path.lineTo(rightInnerX, topY);

        paint.setStyle(Paint.Style.STROKE);
        // Crisp quarter-unit stroke in colors[0] first, then a blurred white glow over the same
        // rays.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(normalBlur);
        canvas.drawPath(path, paint);

        // Final solid rays from all four edges, drawn once in colors[1] with the half-unit soft
        // blur and a unit / 6 stroke.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));
        path.reset();
        path.moveTo(0, height * 80 / 100);
        path.lineTo(leftEdgeX, topY);
        path.moveTo(-unit, height * 60 / 100);
        path.lineTo(leftEdgeX, topY);

        path.moveTo(width * 15 / 100, 0);
        path.lineTo(leftEdgeX, lowerY);

        path.moveTo(0, 0);
        path.lineTo(leftEdgeX, lowerY);
        path.moveTo(width, height * 80 / 100);
        path.lineTo(rightInnerX, topY);
        path.moveTo(width + unit, height * 60 / 100);
        path.lineTo(rightInnerX, topY);

        path.moveTo(width * 85 / 100, 0);
        path.lineTo(rightInnerX, lowerY);

        path.moveTo(width, 0);
        path.lineTo(rightInnerX, lowerY);

        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(softBlur);
        canvas.drawPath(path, paint);

        // Nothing is drawn after this, so the next onDraw starts from a paint with no dash effect
        // carried over from this pass.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.parseColor(colors[1]));
    }

    @Override
    public final void release() {
    }
}
