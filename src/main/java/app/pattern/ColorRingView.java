/*
 * Paints a black square with a thick colored ring, a grid of black dots, two thinner rings and a
 * set of line traces tipped with dots, all sized from the view width and centered on the view. The
 * constructor fills a two-entry color array, either from a custom hex suffix or from the preset
 * list in getPossibleColorList. onDraw draws the rings and grid, then calls drawIcon for the
 * traces. setBrightness rebuilds the array and redraws. All drawing shares one Paint, Path and
 * RectF plus public scratch floats, so later steps depend on values that earlier steps leave
 * behind.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public final class ColorRingView extends BaseColorView {
    /**
     * Second paint used only for the filled dots at trace ends, so they can be drawn without
     * changing the stroke settings on paint.
     */
    public Paint fillPaint;
    /**
     * Integer width / 35, for example 20 for width 700; a width under 35 gives 0, and every stroke
     * width derived from it becomes 0.
     */
    public int strokeBase;
    public int width;
    /**
     * pointX and pointY hold only the latest polar point computed in drawIcon; they carry nothing
     * between draws.
     */
    public float pointX;
    public float pointY;
    /**
     * Entry 0 is the ring color and entry 1 the trace and dot color; onDraw and drawIcon parse
     * both with Color.parseColor on every draw.
     */
    public String[] colors;
    /**
     * Fixed at construction, so a later size change does not move the center or rescale the
     * drawing.
     */
    public final float centerX;
    public final float centerY;
    public final int height;
    /**
     * Scratch length for the first two traces in drawIcon, overwritten before each use.
     */
    public float length1;
    public final String colorSuffix;

    /**
     * width and height are the pixel sizes the drawing is laid out for; colorIndex picks a preset
     * unless it is -1 and colorSuffix is given.
     */
    public  ColorRingView(Context context,int width,int height, int colorIndex,String colorSuffix,boolean transparentBg){
        super(context);

        this.colorSuffix = colorSuffix;

        // The custom branch needs both conditions; -1 with a null suffix falls to the preset
        // branch, fails the range check and takes preset 0.
        if(colorIndex == -1 && colorSuffix != null) {
            // With a transparent background the alpha digits are the fixed pairs 4D and 25 instead
            // of the values from AppUtils.toAlphaHex.
            if(transparentBg==true) {
                colors = new String[]{
                        "#4D"+colorSuffix,
                        "#25"+"ffffff"
                };
            }else{
                // These alphas use the same values as getDefaultBrightness and its value minus 5,
                // so setBrightness(10) rebuilds this same pair.
                colors = new String[]{
                        "#" + AppUtils.toAlphaHex(10) + colorSuffix,
                        "#" + AppUtils.toAlphaHex(5) + "ffffff"
                };
            }
        }else {
            // Only element 0 of each preset array is read, and the trace color is always the fixed
            // white with alpha 26.
            List<String[]> colorsList = this.getPossibleColorList();
            if (colorsList == null || colorIndex < 0 || colorIndex >= colorsList.size()) {
                // An index outside 0 to size - 1, for example 25 or -3, falls back to the first
                // preset.
                colors = new String[]{colorsList.get(0)[0], "#26ffffff"};
            } else {
                colors = new String[]{colorsList.get(colorIndex)[0], "#26ffffff"};
            }
        }

        this.width = width;
        // The stroke widths in onDraw and drawIcon are multiples or fractions of this value, so
        // all line weights scale with width.
        strokeBase = this.width / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.height = height;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps a half pixel for odd sizes, for example width 701 gives 350.5.
        centerX = width / 2.0F;
        centerY = height / 2.0F;
        this.rect = new RectF();
    }

    /**
     * Nothing to free here; the view holds only the Paint, Path and RectF objects created in the
     * constructor.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black first matters because the dot grid below is painted black and shows
        // only where it covers a colored ring.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase * 12.0F);
        paint.setColor(Color.parseColor(colors[0]));
        // Ring radius is half the width minus 8 percent of it; for width 700 that is 350 - 56 =
        // 294, and with a stroke of 240 the band spans radius 174 to 414.
        unit = centerX - width * 8 / 100.0F;
        this.rect.set(centerX - unit, centerY - unit, centerX + unit,
                centerY + unit);
        // A full 360-degree arc with useCenter false draws only the stroked outline, so the result
        // is a ring, not a wedge.
        canvas.drawArc(this.rect, 0.0F, 360.0F, false, paint);


        // Painted after the first ring so the black dots punch holes in the colored band; swapping
        // the order would hide the dots.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeBase / 15F);
        // Dot radius is width / 140, 5 for width 700; the grid uses the view height, so it fills
        // the whole view, not only the ring.
        unit = this.width / 140F;
        // This is integer division, so width 700 gives a spacing of 28. It is at least 1, so the
        // loops below always advance.
        increase = Math.max(1, this.width * 4 / 100);


        // Starting at 0 and using <= puts dots on both edges whenever the size is a multiple of
        // the spacing.
        for (int x = 0; x <= this.width; x = x + increase) {
            for (int y = 0; y <= this.height; y = y + increase) {
                canvas.drawCircle(x, y, unit, paint);
            }
        }



        // Style and color are set again because the grid step left paint in fill mode with black.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase * 5.0F);
        paint.setColor(Color.parseColor(colors[0]));
        // This radius is larger than half the width, 350 + 70 = 420 for width 700, so with stroke
        // 100 the band reaches past the edges of a square view and is clipped.
        unit = centerX + width * 10 / 100.0F;
        rect.set(centerX - unit, centerY - unit, centerX + unit,
                centerY + unit);
        canvas.drawArc(rect, 0.0F, 360.0F, false, paint);
        // Inner ring at 40 percent of the width, 280 for width 700, drawn with half the previous
        // stroke.
        unit = width * 40 / 100.0F;
        paint.setStrokeWidth(strokeBase * 2.5F);
        canvas.drawCircle(centerX, centerY, unit, paint);
        // Called last so the traces lie on top of the rings and grid.
        this.drawIcon(canvas);
    }

    // Draws the circuit-like traces inside the rings, with a dot at the ends of most traces.
    public final void drawIcon(Canvas canvas) {
        // For width 700 the end dots have radius about 6.4 and the traces a stroke of 20 / 8 =
        // 2.5.
        pointRadius = width / 110.0F;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeBase / 8.0F);
        paint.setColor(Color.parseColor(this.colors[1]));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(strokeBase / 8.0F);
        this.fillPaint.setColor(Color.parseColor(this.colors[1]));
        // The first trace runs straight down from 5 percent below center, jogs 8 percent right
        // between 39 and 50 percent, returns to the center line and ends at 57 percent; all
        // offsets are fractions of width.
        unit = width * 5 / 100.0F;
        path.reset();
        path.moveTo(centerX, centerY + unit);
        unit = width * 35 / 100.0F;
        path.lineTo(centerX, centerY + unit);
        length1 = width * 8 / 100.0F;
        unit = width * 39 / 100.0F;
        path.lineTo(centerX + length1, centerY + unit);
        unit = width * 50 / 100.0F;
        path.lineTo(centerX + length1, centerY + unit);
        unit = width * 54 / 100.0F;
        path.lineTo(centerX, centerY + unit);
        unit = width * 57 / 100.0F;
        path.lineTo(centerX, centerY + unit);
        canvas.drawPath(path, paint);
        // This dot uses unit while it still holds the 57 percent end value; the next line resets
        // unit for the start dot, so the two steps cannot be swapped.
        canvas.drawCircle(centerX, centerY + unit, pointRadius, this.fillPaint);
        unit = width * 5 / 100.0F;
        canvas.drawCircle(centerX, centerY + unit, pointRadius, this.fillPaint);



        // Lower-right diagonal from (5%, 5%) through (11%, 25%) to (19%, 29%) of width, measured
        // from the center.
        unit = width * 5 / 100.0F;
        length1 = width * 25 / 100.0F;
        path.reset();
        path.moveTo(centerX + unit, centerY + unit);
        unit = width * 11 / 100.0F;
        path.lineTo(centerX + unit, centerY + length1);
        unit = width * 19 / 100.0F;
        length1 = width * 29 / 100.0F;
        path.lineTo(centerX + unit, centerY + length1);
        canvas.drawPath(path, paint);
        // The end dot is drawn while unit and length1 still hold 19 and 29 percent; unit is then
        // set back to 5 percent for the start dot.
        canvas.drawCircle(centerX + unit, centerY + length1, pointRadius, this.fillPaint);
        unit = width * 5 / 100.0F;
        canvas.drawCircle(centerX + unit, centerY + unit, pointRadius, this.fillPaint);

        // segmentLength / 0.9F is about 1.11 times 17 percent, roughly 18.9 percent of width, so
        // the trace ends slightly right of where it starts.
        unit = width * 5.0F / 100.0F;
        segmentLength = width * 17 / 100.0F;
        path.reset();
        path.moveTo(centerX + segmentLength, centerY + unit);
        path.lineTo(
                centerX + 1.6F * segmentLength,
                centerY + 2.5F * unit
        );
        path.lineTo(
                centerX + 1.6F * segmentLength,
                centerY + 7F * unit
        );
        path.lineTo(
                centerX + segmentLength / 0.9F,
                centerY + 9F * unit
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX + segmentLength, centerY + unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + segmentLength / 0.9F,
                centerY + 9F * unit,
                pointRadius,
                this.fillPaint
        );

        // Horizontal trace to the right from 5 to 30 percent, then it bends down by 1.5 units and
        // runs out to 45 percent of width.
        unit = width * 5 / 100.0F;
        segmentLength = width * 30 / 100.0F;
        path.reset();
        path.moveTo(centerX + unit, centerY);
        path.lineTo(centerX + segmentLength, centerY);
        path.lineTo(
                centerX + 1.2F * segmentLength,
                centerY + 1.5F * unit
        );
        path.lineTo(
                centerX + 1.5F * segmentLength,
                centerY + 1.5F * unit
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX + unit, centerY, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + 1.5F * segmentLength,
                centerY + 1.5F * unit,
                pointRadius,
                this.fillPaint
        );


        unit = width * 5 / 100.0F;
        segmentLength = width * 30 / 100.0F;
        path.reset();
        path.moveTo(centerX + unit, centerY);
        path.lineTo(centerX + segmentLength, centerY);
        path.lineTo(
                centerX + 1.2F * segmentLength,
                centerY + 1.5F * unit
        );
        path.lineTo(
                centerX + 1.5F * segmentLength,
                centerY + 1.5F * unit
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX + unit, centerY, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + 1.5F * segmentLength,
                centerY + 1.5F * unit,
                pointRadius,
                this.fillPaint
        );

        // The first upper-right trace uses its own unit of 6 percent; the blocks after it set unit
        // back to 5 percent.
        unit = width * 6 / 100.0F;
        segmentLength = width * 28 / 100.0F;
        path.reset();
        path.moveTo(centerX + unit, centerY - segmentLength / 4.0F);
        path.lineTo(centerX + 4.0F * unit, centerY - segmentLength / 2.0F);
        path.lineTo(centerX + 7.0F * unit, centerY - segmentLength / 2.0F);
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX + unit, centerY - segmentLength / 4.0F, pointRadius, this.fillPaint);
        canvas.drawCircle(centerX + 7.0F * unit, centerY - segmentLength / 2.0F, pointRadius, this.fillPaint);


        // The unit of 5 percent set here is reused unchanged by the next three traces, which set
        // only segmentLength.
        unit = width * 5 / 100.0F;
        segmentLength = width * 30 / 100.0F;
        path.reset();
        path.moveTo(centerX + unit, centerY - segmentLength / 3.0F);
        path.lineTo(centerX + 4.0F * unit, centerY - segmentLength);
        path.lineTo(centerX + 7.0F * unit, centerY - segmentLength);
        path.lineTo(
                centerX + 9.0F * unit,
                centerY - segmentLength / 1.5F
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX + unit, centerY - segmentLength / 3.0F, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + 9.0F * unit,
                centerY - segmentLength / 1.5F,
                pointRadius,
                this.fillPaint
        );

        // Vertical trace upward, ending at 1.8 times 28 percent, about 50 percent of width above
        // center.
        segmentLength = width * 28 / 100.0F;
        path.reset();
        path.moveTo(centerX, centerY - unit);
        path.lineTo(centerX, centerY - segmentLength);
        path.lineTo(
                centerX + 2.0F * unit,
                centerY - 1.3F * segmentLength
        );
        path.lineTo(
                centerX + 2.0F * unit,
                centerY - 1.8F * segmentLength
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX, centerY - unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + 2.0F * unit,
                centerY - 1.8F * segmentLength,
                pointRadius,
                this.fillPaint
        );


        // Starts left of center and crosses back to the right as it climbs, ending about 58
        // percent of width above center.
        segmentLength = width * 32 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit / 1.2F, centerY - unit);
        path.lineTo(centerX - unit * 2.0F, centerY - segmentLength);
        path.lineTo(
                centerX + unit / 3.0F,
                centerY - 1.5F * segmentLength
        );
        path.lineTo(
                centerX + unit / 3.0F,
                centerY - 1.8F * segmentLength
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit / 1.2F, centerY - unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX + unit / 3.0F,
                centerY - 1.8F * segmentLength,
                pointRadius,
                this.fillPaint
        );


        // The end point, 2.5 times 25 percent, sits 62.5 percent of width above center, further
        // out than the other upper traces.
        segmentLength = width * 25 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 1.8F, centerY - unit);
        path.lineTo(centerX - unit * 4.0F, centerY - segmentLength);
        path.lineTo(
                centerX - unit,
                centerY - 2.5F * segmentLength
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit * 1.8F, centerY - unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX - unit,
                centerY - 2.5F * segmentLength,
                pointRadius,
                this.fillPaint
        );


        // unit becomes 8 percent here and the following block keeps it, so both upper-left traces
        // are larger than the ones before.
        unit = width * 8 / 100.0F;
        segmentLength = width * 24 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 1.9F, centerY - unit);
        path.lineTo(
                centerX - segmentLength * 1.2F,
                centerY - unit * 4.0F
        );
        path.lineTo(
                centerX - segmentLength * 1.9F,
                centerY - unit * 3.0F
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit * 1.9F, centerY - unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX - segmentLength * 1.9F,
                centerY - unit * 3.0F,
                pointRadius,
                this.fillPaint
        );
        // Short trace to the left, ending at three times 14 percent, 42 percent of width left of
        // center.
        segmentLength = width * 14 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 2.5F, centerY - unit / 2.0F);
        path.lineTo(
                centerX - segmentLength * 2.0F,
                centerY - unit
        );
        path.lineTo(
                centerX - segmentLength * 3.0F,
                centerY - unit
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit * 2.5F, centerY - unit / 2.0F, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX - segmentLength * 3.0F,
                centerY - unit,
                pointRadius,
                this.fillPaint
        );


        // unit goes back to 5 percent here; the left, lower-left and top traces that follow all
        // depend on this value.
        unit = width * 5 / 100.0F;
        segmentLength = width * 20 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 1.9F, centerY);
        path.lineTo(
                centerX - segmentLength * 2.0F,
                centerY
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit * 1.9F, centerY, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX - segmentLength * 2.0F,
                centerY,
                pointRadius,
                this.fillPaint
        );


        // Stepped trace toward the lower left, ending 9 units (45 percent) left and 4 units down.
        path.reset();
        path.moveTo(centerX - unit * 1.2F, centerY + unit);
        path.lineTo(centerX - unit * 5.0F, centerY + unit);
        path.lineTo(
                centerX - unit * 6.0F,
                centerY + unit * 2.0F
        );
        path.lineTo(
                centerX - unit * 6.0F,
                centerY + unit * 3.0F
        );
        path.lineTo(
                centerX - unit * 7.0F,
                centerY + unit * 4.0F
        );
        path.lineTo(
                centerX - unit * 9.0F,
                centerY + unit * 4.0F
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(centerX - unit * 1.2F, centerY + unit, pointRadius, this.fillPaint);
        canvas.drawCircle(
                centerX - unit * 9.0F,
                centerY + unit * 4.0F,
                pointRadius,
                this.fillPaint
        );


        // Longest lower-left trace, reaching 11 units, 55 percent of width, below center.
        path.reset();
        path.moveTo(centerX - unit * 2.0F, centerY + unit * 2.0F);
        path.lineTo(
                centerX - unit * 2.9F,
                centerY + unit * 3.5F
        );
        path.lineTo(
                centerX - unit * 2.9F,
                centerY + unit * 6.0F
        );
        path.lineTo(
                centerX - unit * 4.0F,
                centerY + unit * 7.5F
        );
        path.lineTo(
                centerX - unit * 4.0F,
                centerY + unit * 9.5F
        );
        path.lineTo(
                centerX - unit * 2.9F,
                centerY + unit * 11.0F
        );
        canvas.drawPath(path, paint);
        canvas.drawCircle(
                centerX - unit * 2.0F,
                centerY + unit * 2.0F,
                pointRadius,
                this.fillPaint
        );
        canvas.drawCircle(
                centerX - unit * 2.9F,
                centerY + unit * 11.0F,
                pointRadius,
                this.fillPaint
        );

        // The two marks near the top have no end dots; their y values sit at 3.7 to 3.9 times
        // segmentLength above center, about 55.5 to 58.5 percent of width here.
        segmentLength = width * 15 / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 1.5F, centerY - segmentLength * 3.7F);
        path.lineTo(
                centerX + unit * 1.5F,
                centerY - segmentLength * 3.7F
        );
        path.lineTo(
                centerX + unit * 1.5F,
                centerY - segmentLength * 3.9F
        );
        path.lineTo(
                centerX + unit * 4.0F,
                centerY - segmentLength * 3.8F
        );
        canvas.drawPath(path, paint);

        // Same shape as the last block with a longer segmentLength of 16.5 percent and a smaller
        // unit factor, so it sits higher and a little narrower.
        segmentLength = width * 16.5F / 100.0F;
        path.reset();
        path.moveTo(centerX - unit * 1.3F, centerY - segmentLength * 3.7F);
        path.lineTo(
                centerX + unit * 1.3F,
                centerY - segmentLength * 3.7F
        );
        path.lineTo(
                centerX + unit * 1.3F,
                centerY - segmentLength * 3.9F
        );
        path.lineTo(
                centerX + unit * 3.0F,
                centerY - segmentLength * 3.8F
        );
        canvas.drawPath(path, paint);

        // The three polar blocks place points at center + r * (cos a, sin a), with angles in
        // radians; on a Canvas y grows downward, so angles with a negative sine land above center.
        segmentLength = width * 15 / 100.0F;
        // Each polar trace moves along one angle, steps radially between 4.0 and 3.8 times
        // segmentLength (60 and 57 percent of width), then continues at the next angle, giving a
        // stepped arc.
        pointX = (float) (centerX + segmentLength * 4.0F * Math.cos(5.1487212933832724));
        pointY = (float) (centerY + segmentLength * 4.0F * Math.sin(5.1487212933832724));
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 4.0F * Math.cos(5.323254218582705));
        pointY = (float) (centerY + segmentLength * 4.0F * Math.sin(5.323254218582705));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.8F * Math.cos(5.323254218582705));
        pointY = (float) (centerY + segmentLength * 3.8F * Math.sin(5.323254218582705));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.8F * Math.cos(5.497787143782138));
        pointY = (float) (centerY + segmentLength * 3.8F * Math.sin(5.497787143782138));
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        pointX = (float) (centerX + segmentLength * 4.0F * Math.cos(0.6981317007977318));
        pointY = (float) (centerY + segmentLength * 4.0F * Math.sin(0.6981317007977318));
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 4.0F * Math.cos(0.8726646259971648));
        pointY = (float) (centerY + segmentLength * 4.0F * Math.sin(0.8726646259971648));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.8F * Math.cos(0.8726646259971648));
        pointY = (float) (centerY + segmentLength * 3.8F * Math.sin(0.8726646259971648));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.8F * Math.cos(1.0471975511965976));
        pointY = (float) (centerY + segmentLength * 3.8F * Math.sin(1.0471975511965976));
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);

        // This last trace steps outward from 3.7 to 3.9 times segmentLength instead of inward.
        pointX = (float) (centerX + segmentLength * 3.7F * Math.cos(1.9198621771937625));
        pointY = (float) (centerY + segmentLength * 3.7F * Math.sin(1.9198621771937625));
        path.reset();
        path.moveTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.7F * Math.cos(2.0943951023931953));
        pointY = (float) (centerY + segmentLength * 3.7F * Math.sin(2.0943951023931953));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.9F * Math.cos(2.0943951023931953));
        pointY = (float) (centerY + segmentLength * 3.9F * Math.sin(2.0943951023931953));
        path.lineTo(pointX, pointY);
        pointX = (float) (centerX + segmentLength * 3.9F * Math.cos(2.2689280275926285));
        pointY = (float) (centerY + segmentLength * 3.9F * Math.sin(2.2689280275926285));
        path.lineTo(pointX, pointY);
        canvas.drawPath(path, paint);
    }

    public final Paint paint;
    public final Path path;

    /**
     * unit, segmentLength, pointRadius and increase are per-draw scratch values; onDraw and
     * drawIcon set each one before first use in a draw, but drawIcon relies on values carried
     * between its own blocks.
     */
    public float unit;
    public float segmentLength;
    public float pointRadius;
    public int increase;

    /**
     * Bounds for drawArc, refilled before each ring so that one object serves every ring.
     */
    public final RectF rect;

    /**
     * Builds a new list on every call; it has 20 entries, so valid preset indices are 0 to 19.
     */
    @Override
    public List<String[]> getPossibleColorList(){

        // Each entry is a one-element array in #AARRGGBB form; setBrightness later strips the
        // first three characters, for example #30FFCD02 becomes FFCD02.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[] {"#30FFCD02"});
        colors.add(new String[] {"#30FF0000"});
        colors.add(new String[] {"#300BD318"});
        colors.add(new String[] {"#3087CEFA"});
        colors.add(new String[] {"#3001FDD7"});

        colors.add(new String[] {"#30b3ffb3"});
        colors.add(new String[] {"#30C86EDF"});
        colors.add(new String[] { "#30808000" });
        colors.add(new String[] { "#30F0A30A" });
        colors.add(new String[] { "#30A04000" });
        colors.add(new String[] {"#30CCCCCC"});
        colors.add(new String[] { "#3076608A" });
        colors.add(new String[] { "#3087794E" });
        colors.add(new String[] { "#30D80073" });
        colors.add(new String[] { "#306D8764" });
        colors.add(new String[] { "#30825A2C" });
        colors.add(new String[] {"#304d79ff" });
        colors.add(new String[] { "#30ff6600" });
        colors.add(new String[] { "#306A00FF" });
        colors.add(new String[] { "#301BA1E2" });

        return colors;
    }


    @Override
    public final void setBrightness(int opacity) {
        // The ring color is rebuilt from colorSuffix (a preset keeps its own), and the trace color
        // takes AppUtils.toAlphaHex of opacity - 5. invalidate() is needed because onDraw reads colors only on a redraw.
        colors = new String[]{
                "#" + AppUtils.toAlphaHex(opacity) + (colorSuffix != null ? colorSuffix : colors[0].substring(3)),
                "#" + AppUtils.toAlphaHex(opacity - 5) + "ffffff"
        };
        // invalidate only schedules the redraw; the new colors are parsed in the next onDraw.
        invalidate();

        }

    /**
     * This value matches the AppUtils.toAlphaHex(10) used for the ring color in the
     * non-transparent custom branch of the constructor.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
