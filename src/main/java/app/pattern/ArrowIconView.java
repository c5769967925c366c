/*
 * Draws a fixed icon of filled, tinted triangles and dots over black. The constructor picks one
 * colour, from a preset list or from a caller-given suffix, and derives every size from the pixel
 * width and height. onDraw turns those sizes into two triangle paths and twelve dots, all in
 * colorHexes[0]. setBrightness swaps that colour for one with a new alpha and asks for a redraw,
 * so colorHexes is the state that links the constructor, setBrightness and onDraw.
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

public final class ArrowIconView extends BaseColorView {

    public Paint strokePaint;
    public Paint fillPaint;

    public float width;
    public float halfWidth;
    public float thirdWidth;

    public float height;
    public float halfHeight;
    public float quarterHeight;
    public float seventhHeight;
    public float eighthHeight;
    public float tenthHeight;
    public float twelfthHeight;

    public float wing;
    public float tick;
    public float margin;
    public float dotRadius;

    /**
     * Only element 0 is read, by onDraw and setBrightness. Every palette entry and every colour
     * built here is a one-element array in #AARRGGBB form.
     */
    public String[] colorHexes;

    public Path linePath;
    public Path mirrorPath;

    /**
     * Appended after the alpha digits, so it stands for the colour part. When it is null,
     * setBrightness keeps the current preset's colour digits instead.
     */
    public final String colorSuffix;

    public ArrowIconView(Context context, int width, int height, int colorIndex, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;
        // -1 with a suffix builds a single colour from the suffix, using toAlphaHex(20) as its
        // alpha. 20 is the value getDefaultBrightness returns. Any other index outside the palette
        // falls back to entry 0.
        if (colorIndex == -1 && colorSuffix != null)
            colorHexes = new String[]{"#" + AppUtils.toAlphaHex(20) + colorSuffix};
        else {
            // Rebuilt on each call, and colorIndex picks by position in it.
            List<String[]> colorHexesList = getPossibleColorList();
            if (colorHexesList != null && colorIndex >= 0 && colorIndex < colorHexesList.size())
                colorHexes = colorHexesList.get(colorIndex);
            else
                colorHexes = colorHexesList.get(0);
        }

        this.width = width;
        this.height = height;
        // integer divisions on the raw sizes
        float factor = width / 35;
        margin = 2f * factor;
        tick = 4f * factor;
        wing = 6f * factor;
        dotRadius = factor / 2f;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        halfHeight = height / 2;
        quarterHeight = height / 4;
        seventhHeight = height / 7;
        eighthHeight = height / 8;
        tenthHeight = height / 10;
        twelfthHeight = height / 12;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        linePath = new Path();
        mirrorPath = new Path();
    }

    /**
     * substring(3) skips the '#' and the two alpha digits of the current colour, so "#26FFCD02"
     * keeps "FFCD02". Repeated calls therefore change only the alpha.
     */
    @Override
    public final void setBrightness(int brightness) {
        // The argument becomes the alpha of the suffix colour (or the preset's, without a suffix)
        // through toAlphaHex. It is not a palette index, and the palette is no longer used. invalidate makes the next onDraw use
        // the new colour.
        colorHexes = new String[]{"#" + AppUtils.toAlphaHex(brightness) + (colorSuffix != null ? colorSuffix : colorHexes[0].substring(3))};
        this.invalidate();
    }

    /**
     * Every entry shares the same two alpha digits and the #AARRGGBB layout that setBrightness's
     * substring(3) relies on. Reordering the entries changes which colour each colorIndex selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        // yellow
        list.add(new String[]{"#26FFCD02"});
        // red
        list.add(new String[]{"#26FF0000"});
        // green
        list.add(new String[]{"#260BD318"});
        // blue
        list.add(new String[]{"#2687CEFA"});
        // cyan
        list.add(new String[]{"#2601FDD7"});
        // pink
        list.add(new String[]{"#26FF2D55"});
        // violet
        list.add(new String[]{"#26C86EDF"});
        // olive
        list.add(new String[]{"#26808000"});
        // orange
        list.add(new String[]{"#26F0A30A"});
        // brown
        list.add(new String[]{"#26A04000"});
        // light gray
        list.add(new String[]{"#26CCCCCC"});
        // The last nine entries have no label; they are indices 11 to 19.
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * The constructor's suffix branch writes 20 itself rather than calling this method, so the two
     * values must be changed together.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // clean canvas
        canvas.drawColor(Color.BLACK);

        // Both paints are set from colorHexes[0] on every draw, which is how a colour from
        // setBrightness takes effect. The colours are mostly transparent, so they show as a tint
        // over the opaque black laid down first.
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor(colorHexes[0]));
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);

        // set copies every attribute of strokePaint, including anti-aliasing and dither, before
        // the width and style are overridden for filling.
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor(colorHexes[0]));
        fillPaint.setStrokeWidth(10f);
        fillPaint.setStyle(Paint.Style.FILL);

        // Each block is one triangle: moveTo at its tip, two lineTo to the ends of its short side,
        // then back to the tip. With width 70 and height 100 this one runs from (4,4) to (31,38)
        // and (27,38).
        linePath.moveTo(margin, margin);
        linePath.lineTo(halfWidth - margin, halfHeight - eighthHeight);
        linePath.lineTo(halfWidth - tick, halfHeight - eighthHeight);
        linePath.lineTo(margin, margin);

        linePath.moveTo(thirdWidth, margin);
        linePath.lineTo(width, halfHeight + margin);
        linePath.lineTo(width, halfHeight + wing);
        linePath.lineTo(thirdWidth, margin);

        linePath.moveTo(margin, height - quarterHeight);
        linePath.lineTo(thirdWidth, halfHeight + tenthHeight);
        linePath.lineTo(thirdWidth - margin, halfHeight + tenthHeight - tick);
        linePath.lineTo(margin, height - quarterHeight);

        linePath.moveTo(width - margin, height - quarterHeight);
        linePath.lineTo(width - thirdWidth, halfHeight + tenthHeight);
        linePath.lineTo(width - thirdWidth + margin, halfHeight + tenthHeight - tick);
        linePath.lineTo(width - margin, height - quarterHeight);

        linePath.moveTo(thirdWidth, height - margin);
        linePath.lineTo(width, seventhHeight);
        linePath.lineTo(width, seventhHeight + tick);
        linePath.lineTo(thirdWidth, height - margin);

        linePath.moveTo(margin, height - margin);
        linePath.lineTo(width, halfHeight + twelfthHeight);
        linePath.lineTo(width, halfHeight + twelfthHeight + tick);
        linePath.lineTo(margin, height - margin);
        canvas.drawPath(linePath, fillPaint);

        // mirrorPath reflects four of linePath's triangles across the vertical centre, mapping x
        // to width minus x. Small offsets can appear where halfWidth or thirdWidth was truncated.
        // This first one mirrors linePath's second triangle; the next mirrors its first.
        mirrorPath.moveTo(width - thirdWidth, margin);
        mirrorPath.lineTo(0, halfHeight + margin);
        mirrorPath.lineTo(0, halfHeight + wing);
        mirrorPath.lineTo(width - thirdWidth, margin);

        mirrorPath.moveTo(width - margin, margin);
        mirrorPath.lineTo(halfWidth + margin, halfHeight - eighthHeight);
        mirrorPath.lineTo(halfWidth + tick, halfHeight - eighthHeight);
        mirrorPath.lineTo(width - margin, margin);

        mirrorPath.moveTo(width - thirdWidth, height - margin);
        mirrorPath.lineTo(0, seventhHeight);
        mirrorPath.lineTo(0, seventhHeight + tick);
        mirrorPath.lineTo(width - thirdWidth, height - margin);

        mirrorPath.moveTo(width - margin, height - margin);
        mirrorPath.lineTo(0, halfHeight + twelfthHeight);
        mirrorPath.lineTo(0, halfHeight + twelfthHeight + tick);
        mirrorPath.lineTo(width - margin, height - margin);

        canvas.drawPath(mirrorPath, fillPaint);

        // Ten of these twelve dots sit on triangle tips. The two at quarterHeight on the left and
        // right edges touch no triangle.
        canvas.drawCircle(margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, margin, dotRadius, fillPaint);
        canvas.drawCircle(margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(margin, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - thirdWidth, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(margin, height - margin, dotRadius, fillPaint);
        canvas.drawCircle(width - margin, height - margin, dotRadius, fillPaint);
    }

    @Override
    public final void release() {

    }
}
