/*
 * Renders a fixed, eight-fold radial design in one tint over black, scaled entirely from the width
 * and height handed to the constructor rather than from the view's measured size. The constructor
 * picks the two-entry colors array, either built from a brightness and a color suffix or taken
 * from getPossibleColorList, and setBrightness later rebuilds its first entry and redraws. onDraw
 * draws every shape in colors[0], apart from a black under-pass for the chevrons. It reuses one
 * Path, one Paint and the public radius, point and angle fields as scratch space that each pass
 * overwrites. The design is an inner ring of kites, dots and hexagons, an outer ring of filled and
 * outlined six-point shapes with chevrons, and two rings at the center.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Draws a radial pattern of shapes repeated eight times around the center of the view,
 * in a single color on a black background.
 */
public final class PatternView extends BaseColorView {

    /**
     * Reused for every outline; each shape calls reset() before its moveTo so no segments carry
     * over from the previous shape.
     */
    public final Path path;
    /**
     * Shared paint whose style, stroke width and color are switched between shapes, so each
     * drawing step must set what it needs before drawing; anti-aliasing is fixed at construction.
     */
    public final Paint paint;
    /**
     * Appended after the alpha hex when colors are built; may be null, in which case setBrightness
     * keeps the tail of the current colors[0] instead.
     */
    public final String colorSuffix;
    public final int width;  // use this for drawing bounds, instead of view width
    public final int height; // use this for drawing bounds, instead of view height
    /**
     * Set at the start of each onDraw to half of width and height.
     */
    public int centerX;
    public int centerY;

    /**
     * These radius and point fields are scratch values rewritten for every shape in onDraw; after
     * a draw they only hold the values of the last shapes drawn.
     */
    public int radiusSmall;
    public int radiusMedium;
    public int radiusLarge;
    public int radiusXLarge;
    public float point1X;
    public float point1Y;
    public float point2X;
    public float point2Y;
    public float point3X;
    public float point3Y;
    public float point4X;
    public float point4Y;
    public float point5X;
    public float point5Y;
    public float point6X;
    public float point6Y;
    /**
     * Angles in degrees, fed to Math.cos and Math.sin from the positive x axis; with the canvas y
     * axis pointing down they turn clockwise on screen, and each loop adds 45 so eight passes
     * cover 360.
     */
    public double angleB;
    public double angleC;
    public double angleD;
    public double angleE;
    public double angleF;
    // Base stroke size, derived from the width.
    public final int strokeUnit;
    // Offset added to the radii of the thick outlined shapes.
    public final int ringGap;
    /**
     * Index 0 is the drawing color as a '#'-prefixed hex string read by Color.parseColor; index 1
     * is black.
     */
    public String[] colors;

    public PatternView(
            Context context, int width, int height, int colorIndex, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // Index -1 with a suffix builds the color from getDefaultBrightness; any other index,
        // including -1 with a null suffix, goes to the preset list.
        if (colorIndex == -1 && colorSuffix != null) {
            this.colors = new String[] {"#" + AppUtils.toAlphaHex(getDefaultBrightness())
                    + colorSuffix, "#000000"};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // With a single preset, any index other than 0 lands on the first entry instead of
            // throwing.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }
        this.width = width;
        this.height = height;
        // !! Measurements, values, etc. here are "magic numbers"; constants to
        // aid in UI design.
        this.ringGap = width * 24 / 100;
        this.strokeUnit = width / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setBrightness(int brightness) {
        // The argument is passed to toAlphaHex, not used as an index into getPossibleColorList().
        // The color is rebuilt from colorSuffix (a preset keeps its own), and black stays the second
        // entry.
        this.colors = new String[] {"#" + AppUtils.toAlphaHex(brightness) + (colorSuffix != null ? colorSuffix : colors[0].substring(3)), "#000000"};
        // substring(3) takes colors[0] as '#' plus two alpha digits plus the rest, so from
        // '#3300ff00' it keeps '00ff00'; invalidate() schedules onDraw to pick up the new color.
        invalidate();
    }

    /**
     * Nothing is released; the Path and Paint stay usable if the view draws again.
     */
    @Override
    public final void release() {
        // N/A.
    }

    @Override
    public int getDefaultBrightness() {
        // Passed to toAlphaHex by the constructor when a suffix comes with index -1.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a fresh one-entry list on each call, so only colorIndex 0 selects a preset
        // directly.
        List<String[]> possibleColorList = new LinkedList<String[]>();
        // This is a placeholder - the colors get replaced by the setBrightness() method.
        possibleColorList.add(new String[] {"#3300ff00", "#000000"});
        return possibleColorList;
    }

    /** Draws the radial pattern. */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black is painted over the whole canvas before any shape, so the shapes blend only with
        // black and with each other.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Center comes from the constructor's width and height, not the laid-out view size, so the
        // pattern keeps its place if the view is sized differently.
        centerX = width / 2;
        centerY = height / 2;

        // First ring: rays at 0, 45, ... 315 degrees, with each kite's side points 15 degrees
        // either side of its ray.
        angleB = 0;
        angleC = 15;
        angleD = -15;
        for (int ctr = 0; ctr <= 7; ctr++) {
            // Draw the innermost parallelogram.
            paint.setStrokeWidth(this.strokeUnit / 4);
            // Kite example for width 1000: the tips lie 300 and 520 px out along the ray and the
            // side points 350 px out, 15 degrees off it.
            this.radiusSmall = width * 30 / 100;
            this.radiusMedium = width * 35 / 100;
            this.radiusLarge = width * 52 / 100;
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            this.point2X = (float) (centerX + Math.cos(Math.toRadians(angleC)) * radiusMedium);
            this.point2Y = (float) (centerY + Math.sin(Math.toRadians(angleC)) * radiusMedium);
            this.point4X = (float) (centerX + Math.cos(Math.toRadians(angleD)) * radiusMedium);
            this.point4Y = (float) (centerY + Math.sin(Math.toRadians(angleD)) * radiusMedium);
            this.point3X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusLarge);
            this.point3Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusLarge);
            this.path.reset();
            this.path.moveTo(point1X, point1Y);
            this.path.lineTo(point2X, point2Y);
            this.path.lineTo(point3X, point3Y);
            this.path.lineTo(point4X, point4Y);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            // Draw a small filled dot.
            paint.setStyle(Paint.Style.FILL);
            this.radiusSmall = width * 35 / 100;
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            // Dot radius is strokeUnit / 4 in integer math, 7 px for width 1000.
            canvas.drawCircle(this.point1X, this.point1Y, strokeUnit / 4, paint);
            // Draw a small hexagon outline.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeUnit / 6);
            this.radiusSmall = width * 14 / 100;
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            // 5 * width / 100 is integer math before widening to float, 50 px for width 1000; the
            // hexagon centers 140 px out along the ray, and its vertices sit at fixed screen
            // angles, not turned with the ray.
            float hexRadius = 5 * width / 100;
            paint.setStyle(Paint.Style.STROKE);
            // This float division sets the stroke width in effect for the hexagon, about 4.67 px
            // for strokeUnit 28, rather than the truncated 4 set above.
            paint.setStrokeWidth(strokeUnit / 6f);
            this.path.reset();
            this.path.moveTo(
                (float) (point1X + hexRadius * Math.cos(0.0)),
                (float) (point1Y + hexRadius * Math.sin(0.0)));
            // Five lineTo calls at 60, 120, ... 300 degrees plus close() give the six sides.
            for (int side = 1; side < 6; side++) {
                this.path.lineTo(
                    (float) (point1X + hexRadius * Math.cos(side * 60 * Math.PI / 180.0)),
                    (float) (point1Y + hexRadius * Math.sin(side * 60 * Math.PI / 180.0)));
            }
            this.path.close();
            paint.setColor(Color.parseColor(colors[0]));
            canvas.drawPath(this.path, paint);
            angleB += 45;
            angleC += 45;
            angleD += 45;
        }
        // Second ring sits halfway between the first ring's rays, starting at 22.5 degrees; C and
        // E lie 8 and 7 degrees past B, while D and F both lie 6.5 degrees before it.
        angleB = 22.5;
        angleC = 22.5 + 8;
        angleD = 16;
        angleE = 22.5 + 7;
        angleF = 16;
        for (int ctr = 0; ctr <= 7; ctr++) {
            // Draw filled six-point shapes.
            paint.setStrokeWidth(this.strokeUnit / 4);
            paint.setStyle(Paint.Style.FILL);
            this.radiusSmall = width * 38 / 100;
            this.radiusMedium = width * 45 / 100;
            this.radiusLarge = width * 53 / 100;
            this.radiusXLarge = width * 60 / 100;
            // Vertices are traced 1, 2, 3, 6, 5, 4: out along one side from 38% of width to the
            // 60% tip on the ray, then back along the other side, so the outline does not cross
            // itself.
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            this.point2X = (float) (centerX + Math.cos(Math.toRadians(angleC)) * radiusMedium);
            this.point2Y = (float) (centerY + Math.sin(Math.toRadians(angleC)) * radiusMedium);
            this.point3X = (float) (centerX + Math.cos(Math.toRadians(angleE)) * radiusLarge);
            this.point3Y = (float) (centerY + Math.sin(Math.toRadians(angleE)) * radiusLarge);
            this.point6X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusXLarge);
            this.point6Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusXLarge);
            this.point5X = (float) (centerX + Math.cos(Math.toRadians(angleF)) * radiusLarge);
            this.point5Y = (float) (centerY + Math.sin(Math.toRadians(angleF)) * radiusLarge);
            this.point4X = (float) (centerX + Math.cos(Math.toRadians(angleD)) * radiusMedium);
            this.point4Y = (float) (centerY + Math.sin(Math.toRadians(angleD)) * radiusMedium);
            this.path.reset();
            this.path.moveTo(point1X, point1Y);
            this.path.lineTo(point2X, point2Y);
            this.path.lineTo(point3X, point3Y);
            this.path.lineTo(point6X, point6Y);
            this.path.lineTo(point5X, point5Y);
            this.path.lineTo(point4X, point4Y);
            this.path.close();
            canvas.drawPath(this.path, paint);
            // Draw thicker outlined copies further out.
            paint.setStrokeWidth(strokeUnit);
            paint.setStyle(Paint.Style.STROKE);
            this.radiusSmall = (width * 38 / 100) + ringGap;
            this.radiusMedium = (width * 45 / 100) + ringGap;
            this.radiusLarge = (width * 53 / 100) + ringGap;
            this.radiusXLarge = (width * 60 / 100) + ringGap;
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            this.point2X = (float) (centerX + Math.cos(Math.toRadians(angleC)) * radiusMedium);
            this.point2Y = (float) (centerY + Math.sin(Math.toRadians(angleC)) * radiusMedium);
            this.point3X = (float) (centerX + Math.cos(Math.toRadians(angleE)) * radiusLarge);
            this.point3Y = (float) (centerY + Math.sin(Math.toRadians(angleE)) * radiusLarge);
            this.point6X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusXLarge);
            this.point6Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusXLarge);
            this.point5X = (float) (centerX + Math.cos(Math.toRadians(angleF)) * radiusLarge);
            this.point5Y = (float) (centerY + Math.sin(Math.toRadians(angleF)) * radiusLarge);
            this.point4X = (float) (centerX + Math.cos(Math.toRadians(angleD)) * radiusMedium);
            this.point4Y = (float) (centerY + Math.sin(Math.toRadians(angleD)) * radiusMedium);
            this.path.reset();
            this.path.moveTo(point1X, point1Y);
            this.path.lineTo(point2X, point2Y);
            this.path.lineTo(point3X, point3Y);
            this.path.lineTo(point6X, point6Y);
            this.path.lineTo(point5X, point5Y);
            this.path.lineTo(point4X, point4Y);
            this.path.close();
            canvas.drawPath(this.path, paint);
            // Draw large chevrons.
            paint.setStrokeWidth(strokeUnit / 4);
            // Chevron radii of 75%, 85% and 95% of width reach past width / 2 from the center, so
            // much of each chevron falls outside a width-wide area; point2 uses angleC - 1, 29.5
            // degrees on the first pass.
            this.radiusSmall = width * 75 / 100;
            this.radiusMedium = width * 85 / 100;
            this.radiusLarge = width * 95 / 100;
            this.point1X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusSmall);
            this.point1Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusSmall);
            this.point2X = (float) (centerX + (Math.cos(Math.toRadians(angleC - 1)) * radiusMedium));
            this.point2Y = (float) (centerY + (Math.sin(Math.toRadians(angleC - 1)) * radiusMedium));
            this.point4X = (float) (centerX + Math.cos(Math.toRadians(angleD)) * radiusMedium);
            this.point4Y = (float) (centerY + Math.sin(Math.toRadians(angleD)) * radiusMedium);
            this.point3X = (float) (centerX + Math.cos(Math.toRadians(angleB)) * radiusLarge);
            this.point3Y = (float) (centerY + Math.sin(Math.toRadians(angleB)) * radiusLarge);
            this.path.reset();
            this.path.moveTo(point1X, point1Y);
            this.path.lineTo(point2X, point2Y);
            this.path.lineTo(point3X, point3Y);
            this.path.lineTo(point4X, point4Y);
            this.path.close();
            // colors[0] can carry alpha below full (the placeholder's is 33), so this black pass
            // first covers whatever lies under the line, and the chevron keeps the same tint where
            // it overlaps the thick outlines.
            paint.setColor(Color.BLACK);
            canvas.drawPath(this.path, paint);
            // The restored color is also what the next pass's filled shape and the center rings
            // draw with; without it they would come out black.
            paint.setColor(Color.parseColor(colors[0]));
            canvas.drawPath(this.path, paint);

            angleB += 45;
            angleC += 45;
            angleD += 45;
            angleE += 45;
            angleF += 45;
        }
        // Draw two small rings at the center.
        paint.setStrokeWidth(this.strokeUnit / 4);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, this.strokeUnit / 2, paint);
        canvas.drawCircle(centerX, centerY, this.strokeUnit / 4, paint);
    }
}
