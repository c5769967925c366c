/*
 * Paints a black background covered by a grid of identical glyphs (a top arc, a hook and a small
 * filled notch) in a pair of translucent colours. The constructor takes the pair from a custom RGB
 * string or the preset list, and sizes everything from one unit, a hundredth of the width.
 * setBrightness rebuilds the pair with new alpha and calls invalidate; onDraw reads the pair again
 * on every pass. The paints, rectangle and path are shared by all grid cells and are reconfigured
 * or reset before each use.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

public final class GlowArcView extends BaseColorView {
    public final Paint accentPaint;
    public final BlurMaskFilter blurFilter;
    public final float width, height;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final RectF arcRect;
    public final Path path;
    /**
     * Every shape size is a multiple of unit. A width of 1000 gives unit 10, arcRadius 100,
     * hookWidth 70, hookInset 5, hookHeight 60 and notchWidth 20.
     */
    public final float unit, arcRadius, hookWidth, notchWidth, hookHeight, hookInset;
    public final String hexSuffix;
    /**
     * Index 0 paints the blurred glow pass; index 1 paints the sharp accent stroke and the notch
     * fill.
     */
    public String[] colorPair;

    public GlowArcView(Context context, int width, int height, int colorIndex, String hexColor) {
        super(context);
        this.hexSuffix = hexColor;
        // A custom color gets two alpha levels; otherwise a preset pair is used
        if (colorIndex == -1 && hexColor != null) {
            colorPair = new String[]{"#" + AppUtils.toAlphaHex(20) + hexColor, "#" + AppUtils.toAlphaHex(15) + hexColor};
        } else {
            List<String[]> list = getPossibleColorList();
            // An out-of-range colorIndex falls back to the first preset pair.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colorPair = list.get(0);
            } else {
                colorPair = list.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;
        this.unit = this.width / 100f;
        // The blur radius of 5 pixels does not scale with unit, so the glow spreads the same
        // distance on any width.
        this.blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcRect = new RectF();
        this.path = new Path();
        this.hookWidth = unit * 7;
        this.hookInset = unit / 2.0f;
        this.hookHeight = unit * 6;
        this.notchWidth = unit * 2;
        this.arcRadius = unit * 10;
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onBrightnessChanged() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // The second color is five brightness steps dimmer
        // A preset view has no suffix and keeps its preset's colour.
        String suffix = hexSuffix != null ? hexSuffix : colorPair[0].substring(3);
        colorPair = new String[]{"#" + AppUtils.toAlphaHex(brightness) + suffix, "#" + AppUtils.toAlphaHex(brightness - 5) + suffix};
        // invalidate schedules onDraw, which parses colorPair afresh, so the new alpha appears on
        // the next frame.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty pairs, built anew on each call. Within a pair both entries share the same six RGB
        // digits and differ only in the two alpha digits after '#', which is why substring(3) in
        // setBrightness yields the RGB part.
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#336e52ec", "#266e52ec"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        list.add(new String[]{"#33C86EDF", "#26C86EDF"});
        list.add(new String[]{"#33808000", "#26808000"});
        list.add(new String[]{"#33F0A30A", "#26F0A30A"});
        list.add(new String[]{"#33A04000", "#26A04000"});
        list.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        list.add(new String[]{"#3376608A", "#2676608A"});
        list.add(new String[]{"#3387794E", "#2687794E"});
        list.add(new String[]{"#33D80073", "#26D80073"});
        list.add(new String[]{"#336D8764", "#266D8764"});
        list.add(new String[]{"#33825A2C", "#26825A2C"});
        list.add(new String[]{"#334d79ff", "#264d79ff"});
        list.add(new String[]{"#33ff6600", "#26ff6600"});
        list.add(new String[]{"#336A00FF", "#266A00FF"});
        list.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        float y = 0f;
        // Rows step 16 units and columns 13 units. With width and height 1000 (unit 10), y runs
        // from 0 to 960 in 7 rows and x runs from 0 to 1950 in 16 columns, the second half of them
        // lying past the right edge.
        while (y <= this.height) {
            float x = 0f;
            while (x <= this.width * 2.0f) {
                // Style and colour are set again for every cell because the notch at the end of
                // the previous cell switched this paint to a coloured fill.
                this.strokePaint.setStyle(Paint.Style.STROKE);
                this.strokePaint.setColor(Color.BLACK);
                this.strokePaint.setStrokeWidth(unit);
                this.accentPaint.setStyle(Paint.Style.STROKE);
                this.accentPaint.setColor(Color.parseColor(colorPair[1]));
                this.accentPaint.setStrokeWidth(unit);
                this.glowPaint.setMaskFilter(this.blurFilter);
                this.glowPaint.setStyle(Paint.Style.STROKE);
                this.glowPaint.setColor(Color.parseColor(colorPair[0]));
                this.glowPaint.setStrokeWidth(unit);
                // The arc box is centred on the cell point. Android measures angles clockwise from
                // the positive x axis, so the sweep from 230 to 310 degrees is the cap above the
                // point.
                this.arcRect.set(x - this.arcRadius, y - this.arcRadius, x + this.arcRadius, y + this.arcRadius);
                // Three passes over the same geometry: black, then the blurred glow in
                // colorPair[0], then the sharp accent in colorPair[1] on top.
                canvas.drawArc(this.arcRect, 230.0f, 80.0f, false, this.strokePaint);
                canvas.drawArc(this.arcRect, 230.0f, 80.0f, false, this.glowPaint);
                canvas.drawArc(this.arcRect, 230.0f, 80.0f, false, this.accentPaint);
                this.path.reset();
                this.path.moveTo(x - this.hookWidth + this.hookInset, y + unit * 9 - this.hookInset);
                this.path.lineTo(x - this.hookWidth + this.hookInset, y);
                this.arcRect.set(x - this.hookWidth + this.hookInset, y - this.hookHeight, x + this.hookWidth - this.hookInset, y + this.hookHeight);
                // forceMoveTo true starts the half-circle as its own contour at the box's left
                // middle, exactly where the vertical line ended, and sweeps it over the top to the
                // right side.
                this.path.arcTo(this.arcRect, 180.0f, 180.0f, true);
                canvas.drawPath(this.path, this.strokePaint);
                canvas.drawPath(this.path, this.glowPaint);
                canvas.drawPath(this.path, this.accentPaint);
                this.strokePaint.setStyle(Paint.Style.FILL);
                this.strokePaint.setColor(Color.parseColor(colorPair[1]));
                this.path.reset();
                // The notch rises from hookHeight below the point to one unit below it, arcs over
                // a box 4 units wide, and comes back down; the fill closes it along the bottom.
                this.path.moveTo(x - this.notchWidth, y + this.hookHeight);
                this.path.lineTo(x - this.notchWidth, y + unit);
                this.arcRect.set(x - this.notchWidth, y - unit, x + this.notchWidth, y + this.notchWidth);
                this.path.arcTo(this.arcRect, 180.0f, 180.0f, true);
                this.path.lineTo(x + this.notchWidth, y + this.hookHeight);
                this.path.lineTo(x - this.notchWidth, y + this.hookHeight);
                canvas.drawPath(this.path, this.strokePaint);
                x += unit * 13;
            }
            y += unit * 16;
        }
    }
}
