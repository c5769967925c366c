/*
 * Paints a fixed instrument-panel backdrop in the chosen colour and black over a black background:
 * a honeycomb of hexagon outlines, a blurred dark middle band, a top band and bottom ruler with
 * ticks, a segmented dial, a knob, wide sweep arcs, a concentric gauge, a ring with a pointer line
 * and two rings of radial ticks. The colour is one #AARRGGBB string, chosen in the constructor
 * from a 21-entry palette or built from a caller's RGB hex; setBrightness rebuilds it with a new
 * alpha and redraws. onDraw runs the sections in a fixed order on one shared Path and Paint, using
 * public float fields as scratch centres and radii; geometry scales from the width stored as size,
 * with height used for a few vertical positions. drawDial must be called after paint's colour is
 * set, and it recomputes its own radii because earlier frames leave other values in those fields.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public final class DialView extends BaseColorView {
    /**
     * Depth of the top band and the bottom ruler's offset from the bottom edge; onDraw sets it to
     * size*11/100, 118.8 at size 1080.
     */
    public float bandHeight;
    public float tickRadius;
    public float dotRadius;
    public float tickArcRadius;
    public float sweepRadius;
    public float hubRadius;
    /**
     * One sixth of a full turn in radians (60 degrees), set in onDraw; hexagon vertex k sits at k
     * times this angle around its centre.
     */
    public Double angleStep;
    public int tickStep;
    /**
     * Scratch coordinates written by several sections of onDraw and drawDial; each section writes
     * them before reading them, so they carry nothing between sections.
     */
    public float pointX;
    public float pointY;
    public float pointX2;
    public float pointY2;
    public float pointX3;
    /**
     * Scratch centre shared by every drawing section; each section assigns both coordinates before
     * drawing.
     */
    public float centerY;
    public float centerX;
    public float ringRadius;
    public float innerRingRadius;
    public float markRadius;
    /**
     * The pointer-line section reads this while it still holds the concentric gauge value, so that
     * section must keep running right after the gauge.
     */
    public float sideRadius;
    public float innerRadius;
    public float deltaX;
    public float deltaY;
    public float unit;
    /**
     * Six hex digits of RGB (no '#', no alpha) from the caller, or null; the constructor and
     * setBrightness prepend '#' and two alpha digits to form the #AARRGGBB string that
     * Color.parseColor needs.
     */
    public final String colorSuffix;
    /**
     * Always holds one entry; only colors[0] is read, and it is parsed again on each onDraw.
     */
    public String[] colors;
    public int size;
    /**
     * width / 45 in integer math: 24 at width 1080; widths under 45 give 0, which Android draws as
     * hairline strokes.
     */
    public int strokeUnit;
    public final Path path;
    public final Paint paint;
    public final int height;
    /**
     * Reused as a scratch radius by onDraw's later sections; drawDial restores the dial value,
     * 363.96 at size 1080.
     */
    public float outerRadius;
    /**
     * The blur radius is 6% of the height, 115.2 at height 1920; it is applied to the dark middle
     * band.
     */
    public final BlurMaskFilter innerBlur;
    /**
     * Sized from the constructor's outerRadius (half of 363.96 is 181.98 at width 1080); later
     * changes to outerRadius don't resize it. It is used for the glow under the knob.
     */
    public final BlurMaskFilter outerBlur;

    public DialView(Context context, int width, int height, int colorIndex, String imageColor, boolean isWide) {
        super(context);
        colorSuffix = imageColor;
        // Palette mode applies when an index is given or no RGB string exists; otherwise the RGB
        // string is used with a fixed alpha.
        if (colorIndex != -1 || imageColor == null) {
            List<String[]> palette = getPossibleColorList();
            // getPossibleColorList builds 21 entries, so indexes 0 to 20 pick an entry, and any
            // other index, including -1 with a null imageColor, falls back to entry 0.
            if (palette != null && colorIndex >= 0 && colorIndex < palette.size()) {
                colors = palette.get(colorIndex);
            } else {
                colors = palette.get(0);
            }
        } else {
            if (isWide) {
                // The wide variant uses 0x4D alpha; the narrow variant takes its alpha digits from
                // AppUtils.toAlphaHex with the same 10 that getDefaultBrightness reports.
                colors = new String[]{"#4D" + imageColor};
            } else {
                colors = new String[]{"#" + AppUtils.toAlphaHex(10) + imageColor};
            }
        }
        this.size = width;
        strokeUnit = width / 45;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height;
        // The integer product comes first, then the float divide: 1080*337 = 363960, and / 1000
        // gives 363.96.
        outerRadius = width * 337 / 1000.0f;
        innerBlur = new BlurMaskFilter(height * 6 / 100.0f, BlurMaskFilter.Blur.NORMAL);
        outerBlur = new BlurMaskFilter(outerRadius / 2.0f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int opacity) {
        // Rebuilds the single color from colorSuffix, or from the palette colour when the view was
        // created in palette mode. The string is parsed only at the next onDraw.
        colors = new String[]{"#" + AppUtils.toAlphaHex(opacity) + (colorSuffix != null ? colorSuffix : colors[0].substring(3))};
        // colors[0].substring(3) turns "#30FFCD02" into "FFCD02"; that branch runs only when the
        // constructor got a null imageColor, since colorSuffix keeps any non-null value even in
        // palette mode. invalidate makes the next onDraw parse the new string.
        invalidate();
    }

    /**
     * Draws the dial in the upper part of the view with whatever colour paint already holds;
     * onDraw sets colors[0] just before the call. It leaves paint in FILL style with stroke width
     * strokeUnit/8, which the knob section then inherits.
     */
    public final void drawDial(Canvas canvas) {
        int size = this.size;
        // onDraw reuses the outer radius field, so it is set again here
        this.outerRadius = size * 337 / 1000.0f;
        // Worked values at size 1080: ringRadius 345.6, markRadius 432, sideRadius 442.8,
        // innerRadius 448.2, centre (540, 291.6).
        float ringRadius = size * 32 / 100.0f;
        this.ringRadius = ringRadius;
        this.markRadius = size * 40 / 100.0f;
        this.sideRadius = size * 41 / 100.0f;
        this.innerRadius = size * 415 / 1000.0f;
        this.centerX = size / 2.0f;
        this.centerY = size * 27 / 100.0f;
        // Derived radii at size 1080: tickRadius 314.5 for the dot row, dotRadius about 3.64, and
        // tickArcRadius 283.4 for the stroked arc just inside the dots.
        this.tickRadius = 91.0f * ringRadius / 100.0f;
        this.dotRadius = this.outerRadius * 1.0f / 100.0f;
        this.tickArcRadius = ringRadius * 82.0f / 100.0f;
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setStrokeWidth(this.strokeUnit / 8.0f);

        float cx = this.centerX;
        float cy = this.centerY;
        float outer = this.outerRadius;

        // Outline of the dial body (built but not drawn)
        this.path.reset();
        this.path.addArc(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius, -30.0f, 190.0f);
        this.path.lineTo(cx - outer * 95.0f / 100.0f, cy + size * 11 / 100.0f);
        this.path.arcTo(cx - outer, cy - outer, cx + outer, cy + outer, 160.0f, -30.0f, false);
        this.path.lineTo(cx - ringRadius * 68.0f / 100.0f, cy + ringRadius * 92.0f / 100.0f);
        this.path.lineTo(cx - ringRadius * 56.0f / 100.0f, cy + ringRadius);
        this.path.lineTo(cx - ringRadius * 47.0f / 100.0f, cy + ringRadius * 95.0f / 100.0f);
        this.path.arcTo(cx - outer, cy - outer, cx + outer, cy + outer, 116.0f, -52.0f, false);
        this.path.lineTo(cx + ringRadius * 56.0f / 100.0f, cy + ringRadius);
        this.path.lineTo(cx + ringRadius * 68.0f / 100.0f, cy + ringRadius * 92.0f / 100.0f);
        this.path.lineTo(cx + ringRadius * 68.0f / 100.0f, cy + ringRadius * 80.0f / 100.0f);
        this.path.arcTo(cx - outer, cy - outer, cx + outer, cy + outer, 50.0f, -28.0f, false);
        this.path.lineTo(cx + ringRadius * 109.0f / 100.0f, cy + ringRadius * 38.0f / 100.0f);
        this.path.lineTo(cx + ringRadius * 113.0f / 100.0f, cy + ringRadius * 24.0f / 100.0f);
        this.path.lineTo(cx + ringRadius * 104.0f / 100.0f, cy + ringRadius * 16.0f / 100.0f);
        this.path.arcTo(cx - outer, cy - outer, cx + outer, cy + outer, 8.0f, -27.0f, false);
        this.path.lineTo(cx + ringRadius * 107.0f / 100.0f, cy - ringRadius * 44.0f / 100.0f);
        this.path.lineTo(cx + ringRadius * 104.0f / 100.0f, cy - ringRadius * 51.0f / 100.0f);
        this.path.close();

        // Dots along the scale
        for (int angle = -10; angle < 125; angle += 8) {
            double radians = angle * Math.PI / 180.0d;
            this.pointX = (float) (Math.cos(radians) * this.tickRadius + cx);
            this.pointY = (float) (Math.sin(radians) * this.tickRadius + cy);
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        float arcRadius = this.tickArcRadius;
        // The stroked arc spans -15 to 125 degrees, a little past the first and last dot at each
        // end.
        canvas.drawArc(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius, -15.0f, 140.0f, false, this.paint);
        this.paint.setStyle(Paint.Style.FILL);

        float mark = this.markRadius;
        float side = this.sideRadius;
        float inner = this.innerRadius;

        this.path.reset();
        // Each mark-radius piece below is a thin band: addArc runs along the 0.40*size circle, a
        // line goes outward, then arcTo with a negative sweep runs back along the 0.41*size
        // circle, and close joins the ends; the band is 10.8 px thick at size 1080.
        this.path.addArc(cx - mark, cy - mark, cx + mark, cy + mark, -14.0f, 18.0f);
        this.path.lineTo(cx + mark * 102.0f / 100.0f, cy + mark * 9.0f / 100.0f);
        // With forceMoveTo false, arcTo first draws a straight line from the current point to the
        // arc start, which is how the corner between the two circles gets filled.
        this.path.arcTo(cx - side, cy - side, cx + side, cy + side, 5.0f, -20.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // Each inner-radius piece starts on the 0.415*size circle and returns through fixed
        // vertices scaled from sideRadius, giving a jagged edge just outside the matching band;
        // the four pairs sit near -15, 27, 69 and 134 degrees.
        this.path.addArc(cx - inner, cy - inner, cx + inner, cy + inner, -15.0f, 20.0f);
        this.path.lineTo(cx + 104.0f * side / 100.0f, cy + side * 11.0f / 100.0f);
        this.path.lineTo(cx + side * 105.0f / 100.0f, cy + side * 2.0f / 100.0f);
        this.path.lineTo(cx + side * 103.0f / 100.0f, cy - side * 1.0f / 100.0f);
        this.path.lineTo(cx + side * 101.5f / 100.0f, cy - side * 17.0f / 100.0f);
        this.path.lineTo(cx + side * 103.0f / 100.0f, cy - side * 20.0f / 100.0f);
        this.path.lineTo(cx + side * 101.0f / 100.0f, cy - side * 29.0f / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.addArc(cx - mark, cy - mark, cx + mark, cy + mark, 28.0f, 18.0f);
        this.path.lineTo(cx + side * 68.0f / 100.0f, cy + side * 73.0f / 100.0f);
        this.path.arcTo(cx - side, cy - side, cx + side, cy + side, 47.0f, -20.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.addArc(cx - inner, cy - inner, cx + inner, cy + inner, 27.0f, 20.0f);
        this.path.lineTo(cx + side * 70.0f / 100.0f, cy + side * 78.0f / 100.0f);
        this.path.lineTo(cx + side * 77.0f / 100.0f, cy + side * 71.0f / 100.0f);
        this.path.lineTo(cx + side * 77.0f / 100.0f, cy + side * 68.0f / 100.0f);
        this.path.lineTo(cx + side * 87.0f / 100.0f, cy + side * 55.0f / 100.0f);
        this.path.lineTo(cx + side * 90.0f / 100.0f, cy + side * 54.0f / 100.0f);
        this.path.lineTo(cx + side * 94.0f / 100.0f, cy + side * 46.0f / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The third pair is wider, 40 and 42 degrees, and centred on straight down (90 degrees).
        this.path.addArc(cx - mark, cy - mark, cx + mark, cy + mark, 70.0f, 40.0f);
        this.path.lineTo(cx - side * 36.0f / 100.0f, cy + side * 93.0f / 100.0f);
        this.path.arcTo(cx - side, cy - side, cx + side, cy + side, 111.0f, -42.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.addArc(cx - inner, cy - inner, cx + inner, cy + inner, 69.0f, 42.0f);
        this.path.lineTo(cx - side * 40.0f / 100.0f, cy + side * 97.0f / 100.0f);
        this.path.lineTo(cx - side * 26.0f / 100.0f, cy + side * 102.0f / 100.0f);
        this.path.lineTo(cx - 24.0f * side / 100.0f, cy + side * 101.0f / 100.0f);
        // A second arc at 102% of innerRadius, running from 103 back to 77 degrees, forms the
        // outer lip of this piece between the two pairs of line segments.
        this.path.arcTo(cx - inner * 102.0f / 100.0f, cy - inner * 102.0f / 100.0f,
                cx + inner * 102.0f / 100.0f, cy + inner * 102.0f / 100.0f, 103.0f, -26.0f, false);
        this.path.lineTo(cx + side * 26.0f / 100.0f, cy + side * 102.0f / 100.0f);
        this.path.lineTo(cx + side * 40.0f / 100.0f, cy + side * 97.0f / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // The last pair sits left of and below the centre, spanning 134 to 165 degrees.
        this.path.addArc(cx - mark, cy - mark, cx + mark, cy + mark, 135.0f, 29.0f);
        this.path.lineTo(cx - mark * 99.0f / 100.0f, cy + mark * 27.0f / 100.0f);
        this.path.arcTo(cx - side, cy - side, cx + side, cy + side, 164.0f, -30.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        this.path.addArc(cx - inner, cy - inner, cx + inner, cy + inner, 134.0f, 31.0f);
        this.path.lineTo(cx - side * 102.0f / 100.0f, cy + side * 26.0f / 100.0f);
        this.path.lineTo(cx - side * 98.0f / 100.0f, cy + side * 39.0f / 100.0f);
        this.path.lineTo(cx - 95.0f * side / 100.0f, cy + side * 40.0f / 100.0f);
        this.path.arcTo(cx - inner * 102.0f / 100.0f, cy - inner * 102.0f / 100.0f,
                cx + inner * 102.0f / 100.0f, cy + inner * 102.0f / 100.0f, 156.0f, -14.0f, false);
        this.path.lineTo(cx - 82.0f * side / 100.0f, cy + side * 67.0f / 100.0f);
        this.path.lineTo(cx - side * 73.0f / 100.0f, cy + side * 77.0f / 100.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a new list on each call, and every entry is one #AARRGGBB string with alpha
        // 0x30. The constructor picks by index, so inserting or removing an entry shifts every
        // later index.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"}); // yellow
        colors.add(new String[]{"#30FF0000"}); // red
        colors.add(new String[]{"#300BD318"}); // green
        colors.add(new String[]{"#3087CEFA"}); // sky
        colors.add(new String[]{"#3001FDD7"}); // aqua
        colors.add(new String[]{"#30b3ffb3"});

        colors.add(new String[]{"#30C86EDF"}); // purple
        colors.add(new String[]{"#30808000"}); // olive
        colors.add(new String[]{"#30F0A30A"}); // orange
        colors.add(new String[]{"#30A04000"}); // brown
        colors.add(new String[]{"#30CCCCCC"}); // grey

        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});

        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});

        colors.add(new String[]{"#3080ccff"});

        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw the background
        canvas.drawColor(Color.BLACK);
        paint.setStrokeWidth(3.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // This reset starts the set of honeycomb contours, which is drawn only once, after both
        // column loops.
        path.reset();

        // Hexagon grid
        this.unit = this.size / 60.0f;
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // unit is size/60, 18 at size 1080. ringRadius becomes the hexagon circumradius, 36 at
        // 1080, overwriting the dial radius that drawDial recomputes.
        float unit = this.unit;
        pointY = pointX = 4.0f * unit;
        ringRadius = unit * 2.0f;
        // 2π/6 is 60 degrees; vertices at multiples of it put a point at the left and right and
        // flat edges at the top and bottom.
        angleStep = 6.283185307179586d / 6.0f;
        pointX2 = (float) (Math.cos(angleStep * 1.0d) * ringRadius + pointX);
        pointX3 = (float) (Math.cos(angleStep * 2.0d) * ringRadius + pointX);
        pointY2 = (float) (Math.sin(0.0d) * ringRadius + pointY);
        float lowerY = (float) (Math.sin(angleStep * 1.0d) * ringRadius + pointY);
        // deltaX = r*cos60 - r*cos120 = r, 36 at 1080; deltaY = r*sin60, about 31.18, which is
        // half a hexagon's height. The pointX/pointY offset cancels out in both differences.
        deltaX = this.pointX2 - this.pointX3;
        deltaY = lowerY - this.pointY2;

        float x = 0.0f;
        // Columns step by 2r + deltaX = 3r, 108 at 1080, and run to size + 6*unit (1188) so
        // partial hexagons cover the right edge; rows step by one hexagon height (2*deltaY, about
        // 62.35). Both steps are positive only while size is above zero.
        while (x < this.unit * 6.0f + this.size) {
            for (float y = 0.0f; y < this.height; y += this.deltaY * 2.0f) {
                double hexX = x;
                double hexY = y;
                // Each hexagon is its own contour: moveTo goes to vertex 0, then lines run through
                // vertices 1 to 5 and back to vertex 0.
                this.path.moveTo((float) (Math.cos(0.0d) * ringRadius + hexX), (float) (Math.sin(0.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 1.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 1.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 2.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 2.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 3.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 3.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 4.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 4.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 5.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 5.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(0.0d) * ringRadius + hexX), (float) (Math.sin(0.0d) * ringRadius + hexY));
            }
            float next = ringRadius * 2.0f + x;
            x = deltaX + next;
        }

        // Second, shifted set of hexagon columns
        float offset = ringRadius;
        // The second set fills the gaps of the first: its first column sits at r + deltaX/2 = 1.5r
        // (54 at 1080), and each row starts deltaY down, so its hexagons share edges with those of
        // the first set.
        float shift = deltaX / 2.0f;
        while (true) {
            float columnX = shift + offset;
            if (!(columnX < this.unit * 6.0f + this.size)) {
                break;
            }
            for (float y = deltaY; y < this.height; y += deltaY * 2.0f) {
                double hexX = columnX;
                double hexY = y;
                this.path.moveTo((float) (Math.cos(0.0d) * ringRadius + hexX), (float) (Math.sin(0.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 1.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 1.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 2.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 2.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 3.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 3.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 4.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 4.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(angleStep * 5.0d) * ringRadius + hexX), (float) (Math.sin(angleStep * 5.0d) * ringRadius + hexY));
                this.path.lineTo((float) (Math.cos(0.0d) * ringRadius + hexX), (float) (Math.sin(0.0d) * ringRadius + hexY));
            }
            offset = ringRadius * 2.0f + columnX;
            // After the first column the shift becomes the full deltaX, so later columns also step
            // by 3r.
            shift = deltaX;
        }
        // All hexagons from both loops go out in one drawPath with stroke width 5.
        canvas.drawPath(this.path, this.paint);

        // Soft dark band across the middle
        this.paint.setColor(Color.BLACK);
        paint.setStrokeWidth(this.strokeUnit * 10);
        // The blur filter stays on paint until paint.reset below; the black line is strokeUnit*10
        // wide (240 at size 1080) and sits at the vertical middle of the view.
        paint.setMaskFilter(innerBlur);
        float middle = this.height / 2.0f;
        canvas.drawLine(0.0f, middle, this.size, middle, paint);

        // reset clears the mask filter, colour and anti-aliasing, so anti-aliasing is turned back
        // on before the bands are drawn.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStrokeWidth(this.strokeUnit * 10);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 3.0f);
        // Integer math gives 19 at size 1080. It is at least 1, so both tick loops always advance.
        this.tickStep = Math.max(1, this.size * 18 / 1000);
        this.bandHeight = this.size * 11 / 100.0f;

        // Top band
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
        // The top band is a filled black shape from y 0 to bandHeight, with its lower corners cut
        // at 45 degrees by bandHeight/2.
        this.path.reset();
        this.path.moveTo(0.0f, 0.0f);
        this.path.lineTo(0.0f, bandHeight / 2.0f);
        this.path.lineTo(bandHeight / 2.0f, bandHeight);
        this.path.lineTo(this.size - bandHeight / 2.0f, bandHeight);
        this.path.lineTo(this.size, bandHeight / 2.0f);
        this.path.lineTo(this.size, 0.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        this.path.moveTo(0.0f, bandHeight);
        this.path.lineTo(this.size, bandHeight);
        // The stroke width here is still strokeUnit/3 (8 at 1080) for the band's bottom edge line.
        canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
        // Ticks are black and hang from bandHeight down to 126% of it, about 30.9 px at size 1080;
        // with tickStep 19 they fall at 0, 19, ... 1064, giving 57 ticks.
        for (int tick = 0; tick <= this.size; tick += this.tickStep) {
            this.path.reset();
            this.path.moveTo(tick, bandHeight);
            this.path.lineTo(tick, bandHeight * 126.0f / 100.0f);
            canvas.drawPath(this.path, this.paint);
        }

        // Bottom ruler
        this.path.reset();
        // The bottom ruler has no filled band, only a line at height - bandHeight with ticks
        // pointing up by the same 26%; it is drawn with the tick width, strokeUnit/4.
        this.path.moveTo(0.0f, this.height - bandHeight);
        this.path.lineTo(this.size, this.height - bandHeight);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
        for (int tick = 0; tick <= this.size; tick += this.tickStep) {
            this.path.reset();
            this.path.moveTo(tick, this.height - bandHeight);
            this.path.lineTo(tick, this.height - bandHeight * 126.0f / 100.0f);
            canvas.drawPath(this.path, this.paint);
        }

        // The palette colour is set again here because drawDial draws with whatever colour paint
        // holds.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        drawDial(canvas);

        // Segmented knob
        this.innerRingRadius = this.size * 10 / 100.0f;
        // Knob geometry at size 1080: centre (259.2, 928.8), segment ring between 108 and 86.4,
        // open ring between 75.6 and 64.8, squares at radius 21.6.
        this.outerRadius = this.size * 8 / 100.0f;
        this.markRadius = this.size * 7 / 100.0f;
        this.sideRadius = this.size * 6 / 100.0f;
        this.innerRadius = this.size * 2 / 100.0f;
        this.centerX = this.size * 24 / 100.0f;
        this.centerY = this.size * 86 / 100.0f;
        this.paint.setStyle(Paint.Style.FILL);
        // Angles 4, 94, 184 and 274 give four segments; each outer arc sweeps 85 degrees and the
        // inner arc runs back from angle+85 to angle+1, leaving about 5 degrees between segments.
        for (int angle = 4; angle < 360; angle += 90) {
            this.path.reset();
            this.path.arcTo(centerX - innerRingRadius, centerY - innerRingRadius, centerX + innerRingRadius, centerY + innerRingRadius, angle, 85.0f, false);
            this.path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, angle + 85, -84.0f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
        this.path.reset();
        // This makes a three-quarter ring: the 0.07*size arc runs from 270 through 540 (180), and
        // the 0.06*size arc runs back from 180 to -90, so the quarter from 180 to 270, upper left,
        // stays open.
        this.path.arcTo(centerX - markRadius, centerY - markRadius, centerX + markRadius, centerY + markRadius, 270.0f, 270.0f, false);
        this.path.arcTo(centerX - sideRadius, centerY - sideRadius, centerX + sideRadius, centerY + sideRadius, 180.0f, -270.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // The same contours are stroked after filling, with the strokeUnit/8 width left by
        // drawDial, which grows each shape by half that width on every side.
        this.paint.setStyle(Paint.Style.STROKE);
        for (int angle = 4; angle < 360; angle += 90) {
            this.path.reset();
            this.path.arcTo(centerX - innerRingRadius, centerY - innerRingRadius, centerX + innerRingRadius, centerY + innerRingRadius, angle, 85.0f, false);
            this.path.arcTo(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius, angle + 85, -84.0f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
        this.path.reset();
        this.path.arcTo(centerX - markRadius, centerY - markRadius, centerX + markRadius, centerY + markRadius, 270.0f, 270.0f, false);
        this.path.arcTo(centerX - sideRadius, centerY - sideRadius, centerX + sideRadius, centerY + sideRadius, 180.0f, -270.0f, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // Angles 45 to 315 in steps of 90 place four squares on the diagonals at innerRadius from
        // the centre; each square is 2*innerRadius/3 wide, 14.4 at 1080, and one more sits on the
        // centre.
        for (int angle = 45; angle < 405; angle += 90) {
            double radians = angle * Math.PI / 180.0d;
            this.pointX = (float) (Math.cos(radians) * this.innerRadius + this.centerX);
            float rectY = (float) (Math.sin(radians) * this.innerRadius + this.centerY);
            this.pointY = rectY;
            float rectX = this.pointX;
            float half = this.innerRadius / 3.0f;
            canvas.drawRect(rectX - half, rectY - half, half + rectX, half + rectY, this.paint);
        }
        float half = this.innerRadius / 3.0f;
        canvas.drawRect(centerX - half, centerY - half, half + centerX, centerY + half, this.paint);
        // The blur set here makes a glow of the circle 0.10*size below the knob centre (259.2,
        // 1036.8 at 1080); paint.reset in the next section clears it.
        this.paint.setMaskFilter(this.outerBlur);
        canvas.drawCircle(this.centerX, this.size * 10 / 100.0f + this.centerY, this.sideRadius, this.paint);

        // Large sweep arcs with ticks
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.strokeUnit / 8.0f);
        this.paint.setStyle(Paint.Style.FILL);
        this.centerX = this.size * 22 / 100.0f;
        this.centerY = this.size * 18 / 100.0f;
        // sweepRadius is 1090.8 at size 1080; at 10 degrees the arc point lies at x ≈ 1311.8, past
        // the right edge at 1080.
        this.sweepRadius = this.size * 101 / 100.0f;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit);
        canvas.drawArc(centerX - sweepRadius, centerY - sweepRadius, centerX + sweepRadius, centerY + sweepRadius, 10.0f, 150.0f, false, this.paint);
        this.sweepRadius = this.size * 92 / 100.0f;
        this.paint.setStrokeWidth(this.strokeUnit / 4.0f);
        canvas.drawArc(centerX - sweepRadius, centerY - sweepRadius, centerX + sweepRadius, centerY + sweepRadius, 10.0f, 150.0f, false, this.paint);
        // 14 ticks at 10 to 140 degrees run outward from the inner arc by size*6/100 in integer
        // math, 64 rather than 64.8 at 1080; they stop short of the arcs' 160-degree end.
        for (int angle = 10; angle < 150; angle += 10) {
            this.path.reset();
            double radians = angle * Math.PI / 180.0d;
            this.pointX = (float) (Math.cos(radians) * this.sweepRadius + this.centerX);
            this.pointY = (float) (Math.sin(radians) * this.sweepRadius + this.centerY);
            this.pointX2 = (float) (Math.cos(radians) * (this.sweepRadius + this.size * 6 / 100) + this.centerX);
            this.pointY2 = (float) (Math.sin(radians) * (this.sweepRadius + this.size * 6 / 100) + this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.path.lineTo(this.pointX2, this.pointY2);
            canvas.drawPath(this.path, this.paint);
        }

        // Concentric gauge
        this.centerX = this.size * 83 / 100.0f;
        this.centerY = this.size * 115 / 100.0f;
        this.innerRingRadius = this.size * 7 / 100.0f;
        float stroke = this.strokeUnit;
        // Radii at size 1080 and strokeUnit 24: 75.6, 56.8, 37.2, 26.4 and 20.4, with a hub of
        // 10.8.
        this.outerRadius = this.size * 6 / 100.0f - stroke / 3.0f;
        float quarter = stroke / 4.0f;
        this.markRadius = this.size * 4 / 100.0f - quarter;
        this.sideRadius = this.size * 3 / 100.0f - quarter;
        this.innerRadius = this.size * 2 / 100.0f - stroke / 20.0f;
        this.hubRadius = this.size / 100.0f;
        this.paint.setStrokeWidth(stroke / 2.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRingRadius, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 6.0f);
        float doubled = this.innerRingRadius * 2.0f;
        float inset = this.strokeUnit / 3.0f;
        // The open arc uses a box of twice innerRingRadius less strokeUnit/3, radius 143.2 at
        // 1080, and runs 250 degrees from -5.
        canvas.drawArc(centerX - doubled + inset, centerY - doubled + inset, centerX + doubled - inset, doubled + centerY - inset, -5.0f, 250.0f, false, this.paint);
        this.paint.setStrokeWidth(this.strokeUnit / 7.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.markRadius, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.sideRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        // The filled discs lie over the stroked circles in the same colour; with a translucent
        // colour such as the palette's 0x30 alpha the overlaps add up, so the inner circles still
        // show as brighter rings.
        canvas.drawCircle(this.centerX, this.centerY, this.innerRingRadius, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.paint);
        canvas.drawCircle(this.centerX, this.centerY, this.hubRadius, this.paint);

        // Small ring with pointer line
        float ringInset = this.strokeUnit / 4.0f;
        // Small ring radii at 1080: 37.2 stroked and 26.4 filled. Its centre is at 84% of height,
        // not of size, so it follows the view's height.
        this.innerRingRadius = this.size * 4 / 100.0f - ringInset;
        this.outerRadius = this.size * 3 / 100.0f - ringInset;
        this.centerX = this.size * 40 / 100.0f;
        this.centerY = this.height * 84 / 100.0f;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 3.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.innerRingRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // sideRadius still holds the gauge value size*3/100 - strokeUnit/4, equal to this ring's
        // filled radius (26.4 at 1080), so the pointer starts at the disc's edge.
        this.path.moveTo(this.centerX + this.sideRadius, this.centerY);
        // At 1080 the pointer runs right to x 972, then 45 degrees down to (1026, +54), straight
        // down to +108 and back at 45 degrees to (972, +162), relative to the ring centre.
        this.path.lineTo(this.size - this.size * 10 / 100.0f, this.centerY);
        float notch = this.size * 5 / 100.0f;
        this.path.lineTo(this.size - notch, notch + this.centerY);
        this.path.lineTo(this.size - this.size * 5 / 100.0f, this.centerY + this.size * 10 / 100.0f);
        this.path.lineTo(this.size - this.size * 10 / 100.0f, this.centerY + this.size * 15 / 100.0f);
        canvas.drawPath(this.path, this.paint);

        // Two rings of radial ticks
        this.innerRingRadius = this.size * 12 / 100.0f;
        this.outerRadius = this.size * 9 / 100.0f;
        this.markRadius = this.size * 18 / 100.0f;
        this.sideRadius = this.size * 14 / 100.0f;
        this.centerX = this.size * 24 / 100.0f;
        this.centerY = this.size * 96 / 100.0f;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeUnit / 6.0f);
        // A tick every 3 degrees gives 120 angles with two ticks each, 240 short lines, each drawn
        // as its own path.
        for (int angle = 0; angle < 360; angle += 3) {
            this.path.reset();
            double radians = angle * Math.PI / 180.0d;
            this.pointX = (float) (Math.cos(radians) * this.innerRingRadius + this.centerX);
            this.pointY = (float) (Math.sin(radians) * this.innerRingRadius + this.centerY);
            this.pointX2 = (float) (Math.cos(radians) * this.outerRadius + this.centerX);
            this.pointY2 = (float) (Math.sin(radians) * this.outerRadius + this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.path.lineTo(this.pointX2, this.pointY2);
            canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.pointX = (float) (Math.cos(radians) * this.markRadius + this.centerX);
            this.pointY = (float) (Math.sin(radians) * this.markRadius + this.centerY);
            this.pointX2 = (float) (Math.cos(radians) * this.sideRadius + this.centerX);
            this.pointY2 = (float) (Math.sin(radians) * this.sideRadius + this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.path.lineTo(this.pointX2, this.pointY2);
            canvas.drawPath(this.path, this.paint);
        }
    }

    /**
     * Does nothing; every object this class creates is held in final fields of the view itself.
     */
    @Override
    public final void release() {}

    /**
     * 10 matches the alpha argument the constructor passes to AppUtils.toAlphaHex for a non-wide
     * RGB colour.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }
}
