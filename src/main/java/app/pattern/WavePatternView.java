/*
 * Draws a repeating pattern of thin outlined loops on black, scaled from a single size. The
 * constructor picks one colour, from a preset list or from a caller-given suffix, and turns size
 * into unit plus a set of fixed multiples of unit. onDraw stamps two grids of tiles at row offset
 * j and column offset k, each tile made of four nested outlines sharing one centre line.
 * setBrightness replaces only the colour's alpha and requests a redraw; colorHexes is the state it
 * shares with onDraw.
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

public final class WavePatternView extends BaseColorView {

    /**
     * The paint and path are created once and reused for every outline of every frame.
     */
    public final Paint strokePaint;
    public String[] colorHexes;
    public final Path wavePath;

    /**
     * Each field is a fixed multiple of unit, set once in the constructor. With size 120, unit is
     * 2, so gap is 4, midY is 53 and farX is 76.
     */
    public final float unit;
    public final float gap;
    public final float spanA;
    public final float spanB;
    public final float leftX;
    public final float topY;
    public final float stepX;
    public final float smallStep;
    public final float midY;
    public final float lowY;
    public final float midX;
    public final float midX2;
    public final float lowOffset;
    public final float midLowY;
    public final float narrowX;
    public final float rowY;
    public final float sideStep;
    public final float bandY;
    public final float wideX;
    /**
     * Names do not tie a field to one axis. stepY is both the x where the third outline starts and
     * a y on it, and stepX is an x in the first outline but a y in the second.
     */
    public final float stepY;
    public final float tinyStep;
    public final float lowBandY;
    public final float highBandY;
    public final float edgeX;
    public final float topBandY;
    public final float farX;
    public final float bottomY;
    public final float halfSmall;
    public final float offsetX;
    public final float halfEdge;

    public final String colorSuffix;

    public WavePatternView(Context context, int size, int colorIndex, String colorSuffix) {
        super(context);

        this.colorSuffix = colorSuffix;
        // -1 with a suffix builds one colour with alpha from toAlphaHex(30), the value
        // getDefaultBrightness returns. Any other index outside the palette falls back to entry 0.
        if (colorIndex == -1 && colorSuffix != null)
            colorHexes = new String[]{"#" + AppUtils.toAlphaHex(30) + colorSuffix};
        else {
            List<String[]> colorHexesList = getPossibleColorList();
            if (colorHexesList != null && colorIndex >= 0 && colorIndex < colorHexesList.size())
                colorHexes = colorHexesList.get(colorIndex);
            else
                colorHexes = colorHexesList.get(0);
        }

        // Float division, so a size not divisible by 60 still gives a fractional unit; size 90
        // gives 1.5.
        unit = size / 60f;
        gap = 2f * unit;
        spanA = 27f * unit;
        spanB = 47f * unit;
        leftX = 23f * unit;
        topY = 28f * unit;
        stepX = 6f * unit;
        smallStep = 5f * unit;
        midY = 53f * unit / 2f;
        lowY = 25f * unit;
        midX = 67f * unit / 2f;
        midX2 = 73f * unit / 2f;
        lowOffset = 44f * unit;
        midLowY = 34f * unit;
        narrowX = 21f * unit;
        rowY = 31f * unit;
        sideStep = 22f * unit;
        bandY = 37f * unit;
        wideX = 30f * unit;
        stepY = 19f * unit;
        tinyStep = 4f * unit;
        lowBandY = 3f * unit;
        highBandY = 50f * unit;
        edgeX = 17f * unit;
        topBandY = 16f * unit;
        farX = 38f * unit;
        bottomY = 53f * unit;
        // Derived from spanB, giving 23.5 units, so changing spanB also moves the start of the
        // second grid's first outline.
        halfSmall = spanB / 2f;
        offsetX = 39f * unit / 2f;
        halfEdge = 35f * unit / 2f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePath = new Path();
    }

    /**
     * colorHexes[0] is '#', two alpha digits and six colour digits, so substring(3) keeps only the
     * colour: "#2600FFFF" keeps "00FFFF".
     */
    @Override
    public final void setBrightness(int brightness) {
        // The argument becomes the alpha of the suffix colour (or the preset's, without a suffix)
        // through toAlphaHex. It is not a palette index. invalidate makes the next onDraw use it.
        colorHexes = new String[]{"#" + AppUtils.toAlphaHex(brightness) + (colorSuffix != null ? colorSuffix : colorHexes[0].substring(3))};
        this.invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Colour order matters, because colorIndex selects an entry by position.
        List<String[]> list = new LinkedList<>();
        // cyan
        list.add(new String[]{"#2600FFFF"});
        // red
        list.add(new String[]{"#26FF0000"});
        // yellow
        list.add(new String[]{"#26FFCD02"});
        // green
        list.add(new String[]{"#260BD318"});
        // blue
        list.add(new String[]{"#2687CEFA"});
        // Index 5 has no label, nor do indices 11 to 19 below.
        list.add(new String[]{"#26b3ffb3"});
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
     * The constructor's suffix branch uses 30 directly instead of calling this, so both must
     * change together.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // clean canvas
        canvas.drawColor(Color.BLACK);

        // Outlines are stroked, not filled, at half a unit wide: size 60 gives 0.5 px and size 240
        // gives 2 px.
        strokePaint.setColor(Color.parseColor(colorHexes[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 2f);

        // First grid, counted in units. Rows start at j = 2 and step 80 while j ≤ 83, giving 2 and
        // 82. Columns start at k = -20 and step 50 while k ≤ 30, giving -20 and 30. The negative
        // start places tiles partly left of the view.
        float j = gap;
        while (j <= 83 * unit) {
            float k = -20f * unit;
            while (k <= 30 * unit) {
                // reset is needed because wavePath is shared; without it, each drawPath would also
                // redraw every earlier outline.
                wavePath.reset();
                // Each outline is a closed loop with one extra segment past its start. This one,
                // in units before adding k and j, goes from (23, 28) left to a tip at (3.5, 26.5),
                // up through (33.5, 4.5), in to a tip at (26, 26.5), down through (35.5, 44), back
                // to (23, 28), then on to (6, 28).
                wavePath.moveTo(leftX + k, topY + j);
                wavePath.lineTo(9 * unit / 2f + k, topY + j);
                wavePath.lineTo(7 * unit / 2f + k, midY + j);
                wavePath.lineTo(9 * unit / 2f + k, lowY + j);
                wavePath.lineTo(leftX + k, lowY + j);
                wavePath.lineTo(midX + k, 9 * unit / 2f + j);
                wavePath.lineTo(71 * unit / 2f + k, 9 * unit / 2f + j);
                wavePath.lineTo(midX2 + k, 11 * unit / 2f + j);
                wavePath.lineTo(26 * unit + k, midY + j);
                wavePath.lineTo(midX2 + k, 42 * unit / 2f + j);
                wavePath.lineTo(71 * unit / 2f + k, lowOffset + j);
                wavePath.lineTo(midLowY + k, lowOffset + j);
                wavePath.lineTo(leftX + k, topY + j);
                wavePath.lineTo(stepX + k, topY + j);
                canvas.drawPath(wavePath, strokePaint);

                // The next three outlines widen step by step around the same centre line, y = midY
                // + j. Their left tips are at -0.5, -4 and -8 units and their inner right tips at
                // 30, 34 and 38, against 3.5 and 26 for the first.
                wavePath.reset();
                wavePath.moveTo(narrowX + k, rowY + j);
                wavePath.lineTo(3 * unit + k, rowY + j);
                wavePath.lineTo(k - unit / 2f, midY + j);
                wavePath.lineTo(3 * unit + k, sideStep + j);
                wavePath.lineTo(narrowX + k, sideStep + j);
                wavePath.lineTo(32 * unit + k, stepX + j);
                wavePath.lineTo(38 * unit + k, stepX + j);
                wavePath.lineTo(40 * unit + k, 11 * unit / 2f + j);
                wavePath.lineTo(wideX + k, midY + j);
                wavePath.lineTo(40 * unit + k, 41 * unit / 2f + j);
                wavePath.lineTo(38 * unit + k, spanB + j);
                wavePath.lineTo(32 * unit + k, spanB + j);
                wavePath.lineTo(narrowX + k, rowY + j);
                wavePath.lineTo(smallStep + k, rowY + j);
                canvas.drawPath(wavePath, strokePaint);

                wavePath.reset();
                wavePath.moveTo(stepY + k, midLowY + j);
                wavePath.lineTo(3 * unit / 2f + k, midLowY + j);
                wavePath.lineTo(k - 4 * unit, midY + j);
                wavePath.lineTo(3 * unit / 2f + k, stepY + j);
                wavePath.lineTo(stepY + k, stepY + j);
                wavePath.lineTo(wideX + k, lowBandY + j);
                wavePath.lineTo(40 * unit + k, lowBandY + j);
                wavePath.lineTo(87 * unit / 2f + k, 12 * unit / 2f + j);
                wavePath.lineTo(midLowY + k, midY + j);
                wavePath.lineTo(87 * unit / 2f + k, 40 * unit / 2f + j);
                wavePath.lineTo(40 * unit + k, highBandY + j);
                wavePath.lineTo(wideX + k, highBandY + j);
                wavePath.lineTo(stepY + k, midLowY + j);
                wavePath.lineTo(tinyStep + k, midLowY + j);
                canvas.drawPath(wavePath, strokePaint);

                wavePath.reset();
                wavePath.moveTo(edgeX + k, bandY + j);
                wavePath.lineTo(k, bandY + j);
                wavePath.lineTo(k - 8 * unit, midY + j);
                wavePath.lineTo(k, topBandY + j);
                wavePath.lineTo(edgeX + k, topBandY + j);
                wavePath.lineTo(topY + k, j);
                wavePath.lineTo(42 * unit + k, j);
                wavePath.lineTo(95 * unit / 2f + k, 25 * unit / 2f + j);
                wavePath.lineTo(farX + k, midY + j);
                wavePath.lineTo(95 * unit / 2f + k, 79 * unit / 2f + j);
                wavePath.lineTo(42 * unit + k, bottomY + j);
                wavePath.lineTo(topY + k, bottomY + j);
                wavePath.lineTo(edgeX + k, bandY + j);
                wavePath.lineTo(lowBandY + k, bandY + j);
                canvas.drawPath(wavePath, strokePaint);

                // Tiles are 50 units apart, but their outlines span from -8 to 47.5 units past k,
                // so neighbouring tiles overlap.
                k += 50 * unit;
            }

            j += 80 * unit;
        }

        // Second grid. j takes -38 and 42 units, midway between the first grid's rows; 122 fails
        // the 84 test. k takes -42, 6.5 and 55 units with a 48.5-unit step; 103.5 fails the 100
        // test.
        j = -farX;
        while (j <= 84 * unit) {
            float k = -42f * unit;
            while (k <= 100 * unit) {
                // This tile repeats the four-outline shape with shifted vertices. Left tips are at
                // 3.5, 0, -3.5 and -7 units; inner right tips stay at 26, 30, 34 and 38.
                wavePath.reset();
                wavePath.moveTo(halfSmall + k, topY + j);
                wavePath.lineTo(smallStep + k, topY + j);
                wavePath.lineTo(7 * unit / 2f + k, midY + j);
                wavePath.lineTo(smallStep + k, lowY + j);
                wavePath.lineTo(halfSmall + k, lowY + j);
                // edgeX / 2 is 8.5 units and 159 * unit / 5 is 31.8 units, so this top edge sits
                // lower and further left than the first grid's (33.5, 4.5).
                wavePath.lineTo(159 * unit / 5f + k, edgeX / 2f + j);
                wavePath.lineTo(34 * unit + k, edgeX / 2f + j);
                wavePath.lineTo(35 * unit + k, 21 * unit / 2f + j);
                wavePath.lineTo(26 * unit + k, midY + j);
                wavePath.lineTo(35 * unit + k, 42 * unit / 2f + j);
                wavePath.lineTo(34 * unit + k, lowOffset + j);
                wavePath.lineTo(159 * unit / 5f + k, lowOffset + j);
                wavePath.lineTo(halfSmall + k, topY + j);
                wavePath.lineTo(stepX + k, topY + j);
                canvas.drawPath(wavePath, strokePaint);

                wavePath.reset();
                wavePath.moveTo(sideStep + k, rowY + j);
                wavePath.lineTo(tinyStep + k, rowY + j);
                wavePath.lineTo(k, midY + j);
                wavePath.lineTo(tinyStep + k, sideStep + j);
                wavePath.lineTo(sideStep + k, sideStep + j);
                wavePath.lineTo(29 * unit + k, stepX + j);
                wavePath.lineTo(71 * unit / 2f + k, stepX + j);
                wavePath.lineTo(39 * unit + k, 11 * unit / 2f + j);
                wavePath.lineTo(wideX + k, midY + j);
                wavePath.lineTo(39 * unit + k, 41 * unit / 2f + j);
                wavePath.lineTo(71 * unit / 2f + k, spanB + j);
                wavePath.lineTo(29 * unit + k, spanB + j);
                wavePath.lineTo(sideStep + k, rowY + j);
                wavePath.lineTo(smallStep + k, rowY + j);
                canvas.drawPath(wavePath, strokePaint);

                wavePath.reset();
                wavePath.moveTo(offsetX + k, midLowY + j);
                wavePath.lineTo(5 * unit / 2f + k, midLowY + j);
                wavePath.lineTo(k - 7 * unit / 2f, midY + j);
                wavePath.lineTo(5 * unit / 2f + k, stepY + j);
                wavePath.lineTo(offsetX + k, stepY + j);
                wavePath.lineTo(spanA + k, lowBandY + j);
                wavePath.lineTo(75 * unit / 2f + k, lowBandY + j);
                wavePath.lineTo(43 * unit + k, 12 * unit / 2f + j);
                wavePath.lineTo(midLowY + k, midY + j);
                wavePath.lineTo(43 * unit + k, 40 * unit / 2f + j);
                wavePath.lineTo(75 * unit / 2f + k, highBandY + j);
                wavePath.lineTo(spanA + k, highBandY + j);
                wavePath.lineTo(offsetX + k, midLowY + j);
                wavePath.lineTo(tinyStep + k, midLowY + j);
                canvas.drawPath(wavePath, strokePaint);

                wavePath.reset();
                wavePath.moveTo(halfEdge + k, bandY + j);
                wavePath.lineTo(unit + k, bandY + j);
                wavePath.lineTo(k - 7 * unit, midY + j);
                wavePath.lineTo(unit + k, topBandY + j);
                wavePath.lineTo(halfEdge + k, topBandY + j);
                wavePath.lineTo(49 * unit / 2f + k, j);
                wavePath.lineTo(39 * unit + k, j);
                wavePath.lineTo(95 * unit / 2f + k, 13 * unit / 2f + j);
                wavePath.lineTo(farX + k, midY + j);
                wavePath.lineTo(95 * unit / 2f + k, 79 * unit / 2f + j);
                wavePath.lineTo(39 * unit + k, bottomY + j);
                // 24.5 units equals the 49 * unit / 2 used on the top edge, so the top and bottom
                // segments of this outline start at the same x; change both together.
                wavePath.lineTo(24.5f * unit + k, bottomY + j);
                wavePath.lineTo(halfEdge + k, bandY + j);
                wavePath.lineTo(3 * unit + k, bandY + j);
                canvas.drawPath(wavePath, strokePaint);

                // 97 * unit / 2f is 48.5 units, slightly narrower than the first grid's 50-unit
                // step.
                k += 97 * unit /2f;
            }

            j += 80 * unit;
        }
    }

    @Override
    public final void release() {

    }
}
