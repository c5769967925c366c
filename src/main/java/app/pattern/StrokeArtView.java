/*
 * Paints a fixed pattern in one colour on a black background: thin strokes running in from the top
 * and bottom edges, dot rows at their tips, and a thick closed figure around the centre, broken by
 * six round dots. The constructor fixes colorPair, the size fields and a grid unit of one fortieth
 * of the width. onDraw reads only those values plus the shared path and paint, so a colour change
 * goes through setBrightness, which swaps colorPair and calls invalidate. Right-edge strokes are
 * placed at width minus an offset and bottom strokes at height minus an offset, so the edge
 * pattern is laid out from both borders.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.media.HexBuilder;

import androidx.appcompat.widget.ArcHelper;
import androidx.fragment.app.CurveHelper;

import com.google.android.gms.internal.ads.CurveUtils;
import com.google.android.gms.internal.ads.DotUtils;
import com.google.android.gms.internal.ads.ShapeUtils;

import shapes.Trig;
import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 線と点で模様を描くView
 */
public final class StrokeArtView extends BaseColorView {

    /**
     * Two colour strings, each in the form Color.parseColor accepts. onDraw itself parses entry 0
     * once and uses that colour for every shape. setBrightness replaces the whole array rather
     * than editing its entries.
     */
    public String[] colorPair;
    /**
     * Kept after construction because setBrightness rebuilds both colors from it. Null for a
     * preset view.
     */
    public final String colorCode;

    /**
     * One Path reused for every figure in onDraw. Each figure calls reset first; without it, all
     * earlier contours would be stroked again with each drawPath call.
     */
    public Path path;
    /**
     * Lives across draws, and onDraw changes its style and stroke width as it goes. That is why
     * onDraw sets both again at its start instead of trusting what the last draw left behind.
     */
    public Paint paint;

    /**
     * The sizes passed to the constructor, not measured ones. onDraw lays everything out from
     * these, so a view laid out at another size still draws with this geometry.
     */
    public int width;
    public int height;
    /**
     * Grid step for x offsets, stroke widths and dot radii. It is integer-divided from width, so
     * width 1080 gives 27 and width 1079 gives 26. Any width under 40 gives 0, which collapses
     * every shape.
     */
    public int unit;
    /**
     * Integer halves of the stored size, for example 540 for width 1080 and also 540 for width
     * 1081. The centre figure is positioned from these.
     */
    public int centerX;
    public int centerY;

    /**
     * Chooses colorPair in one of two ways. The custom route needs colorIndex -1 together with a
     * colour code; every other combination indexes the preset list. Then it stores the geometry
     * that onDraw reads.
     */
    public StrokeArtView(
            final Context context,
            final int width,
            final int height,
            final int colorIndex,
            final String colorCode,
            final boolean isNight) {
        super(context);
        this.colorCode = colorCode;

        // Both conditions must hold for the custom route. colorIndex -1 with a null code falls
        // through to the presets and, failing the range check, gets pair 0.
        if (colorIndex == -1 && colorCode != null) {
            // Night and day build the two entries with different fixed prefixes and helpers. Both
            // entries are derived from colorCode.
            if (isNight) {
                colorPair = new String[]{
                        ShapeUtils.hexColor("#59", colorCode),
                        ShapeUtils.hexColor("#4D", colorCode)
                };
            } else {
                // The day pair passes 15 and 10 through the helpers. 15 is the same value
                // getDefaultBrightness returns.
                colorPair = new String[]{
                        ArcHelper.appendHexCode(15, HexBuilder.start("#"), colorCode),
                        HexBuilder.start("#").append(AppUtils.toAlphaHex(10)).append(colorCode).append(colorCode).toString()
                };
            }
        } else {
            final List<String[]> list = getPossibleColorList();
            // Range check against the list size (20 presets). Any out-of-range index, such as 20
            // or -3, ends up with pair 0, whose first entry is "#3301FDD7".
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colorPair = list.get(colorIndex);
            } else {
                colorPair = list.get(0);
            }
        }

        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // For a 1080 by 1920 view: unit 27, centerX 540, centerY 960. These values are used in the
        // examples below.
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    public final void setBrightness(final int brightness) {
        // A fresh pair replaces colorPair as a whole. invalidate() then makes onDraw run again
        // using the new first entry. A preset view has no colorCode and keeps its preset's colour.
        final String code = colorCode != null ? colorCode : colorPair[0].substring(3);
        final String[] pair = new String[2];
        // The first entry is "#" plus the brightness converted by AppUtils.toAlphaHex plus the
        // code, so brightness controls the prefix and the code supplies the digits.
        pair[0] = HexBuilder.start("#").append(AppUtils.toAlphaHex(brightness)).append(code).toString();
        final StringBuilder builder = HexBuilder.start("#");
        // The second entry takes its prefix from DotUtils.appendHex, given brightness and -5,
        // before the code is added.
        DotUtils.appendHex(brightness, -5, builder);
        pair[1] = builder.append(code).append(code).toString();
        colorPair = pair;
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on every call, so callers can't share or alter a stored copy. All
        // 20 pairs use the same six digits twice, with "#33" and "#26" in front. This keeps the
        // substring(3) in setBrightness landing on the RGB digits.
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3301FDD7", "#2601FDD7"});
        list.add(new String[]{"#33FFCD02", "#26FFCD02"});
        list.add(new String[]{"#330BD318", "#260BD318"});
        list.add(new String[]{"#3387CEFA", "#2687CEFA"});
        list.add(new String[]{"#33FF0000", "#26FF0000"});
        list.add(new String[]{"#33FF2D55", "#26FF2D55"});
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
    public int getDefaultBrightness() {
        // The same 15 that the day-mode branch of the constructor passes when it builds its first
        // colour.
        return 15;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Whatever the base class draws is then covered: drawColor fills the whole clip with
        // opaque black before any shape is stroked.
        super.onDraw(canvas);
        // ベース色
        canvas.drawColor(Color.BLACK);
        // A quarter of the grid unit for the thin edge strokes: unit 27 gives 6.75 px.
        paint.setStrokeWidth(unit / 4f);
        // Must be reset on every draw, because the end of onDraw switches the shared paint to FILL
        // for the dots. Without this line, the second and later draws would fill the paths instead
        // of stroking them.
        paint.setStyle(Paint.Style.STROKE);

        // 上
        paint.setColor(Color.parseColor(colorPair[0]));
        // Top-edge y values are percentages of height. height * 10 / 100f gives 192 for height
        // 1920. The int product is formed before the float division.
        canvas.drawLine(unit / 2f, 0, unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(
                2 * unit, 0, 2 * unit, height * 10 / 100f, paint);
        // Starts the first multi-segment figure. Every later figure repeats this reset so that
        // only its own contour is drawn.
        path.reset();
        path.moveTo(6 * unit, 0);
        // The helper gets height, 2.5 and 100, the same 2.5 percent the other figures write out as
        // height * 2.5f / 100, plus the x of 6 units.
        Trig.lineToPercent(height, 2.5f, 100, path, 6 * unit);
        path.lineTo(
                3.5f * unit, height * 5 / 100f);
        path.lineTo(
                3.5f * unit, height * 8 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(7 * unit, 0);
        // The helper arguments pair a unit-based amount (unit, 2) with an absolute y and the
        // target x. The following call continues the same contour to 4.5 units.
        CurveHelper.lineToFractionBelow(unit, 2, height * 2.5f / 100, path, 7 * unit);
        CurveHelper.lineToFractionBelow(unit, 2, height * 5 / 100f, path, 4.5f * unit);
        path.lineTo(
                4.5f * unit, height * 12 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // The contour begins inside the helper instead of with moveTo, so the reset just above is
        // what keeps the previous figure out of it.
        ArcHelper.moveToFractionBelow(
                3 * unit, 2, height * 2.5f / 100, path, 5.5f * unit);
        // unit + height * 6 / 100f mixes a grid step with a height percentage: 27 + 115.2 = 142.2
        // for the 1080 by 1920 example.
        path.lineTo(
                7 * unit, unit + height * 6 / 100f);
        path.lineTo(
                7 * unit, height * 13 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                8 * unit, 0);
        path.lineTo(
                8 * unit, height * 10 / 100f);
        // This kink at (10.5 units, 13 percent) is also where the next figure starts, so the two
        // strokes meet at one point.
        path.lineTo(
                10.5f * unit, height * 13 / 100f);
        path.lineTo(
                9 * unit, height * 15 / 100f);
        path.lineTo(
                9 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                10.5f * unit, height * 13 / 100f);
        path.lineTo(
                12 * unit, height * 15 / 100f);
        path.lineTo(
                12 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                9 * unit, 0);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 10 / 100f, path, 9 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 15 / 100f, path, 13 * unit);
        path.lineTo(
                13 * unit, height * 17 / 100f);
        canvas.drawPath(path, paint);

        // Single straight ticks from the top edge: 5 percent of height, 96 px in the example.
        canvas.drawLine(
                11 * unit, 0, 11 * unit, height * 5 / 100f, paint);
        canvas.drawLine(
                13.5f * unit, 0, 13.5f * unit, height * 7 / 100f, paint);

        path.reset();
        // A small caret whose apex sits on the tip of the 13.5-unit tick drawn just above, at 7
        // percent of height.
        path.moveTo(
                12.5f * unit, height * 9 / 100f);
        path.lineTo(
                13.5f * unit, height * 7 / 100f);
        path.lineTo(
                14.5f * unit, height * 9 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                16 * unit, 0, 16 * unit, height * 5 / 100f, paint);

        path.reset();
        path.moveTo(
                18 * unit, 0);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 10 / 100f, path, 18 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 15 / 100f, path, 14 * unit);
        path.lineTo(
                14 * unit, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                19 * unit, 0);
        path.lineTo(
                19 * unit, height * 10 / 100f);
        path.lineTo(
                15 * unit, height * 15 / 100f);
        path.lineTo(
                15 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        ArcHelper.moveToFractionBelow(
                3 * unit, 2, height * 10 / 100f, path, 17 * unit);
        CurveHelper.lineToFractionBelow(
                unit, 2, height * 15 / 100f, path, 20.5f * unit);
        path.lineTo(
                20.5f * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // The right half starts here. Offsets are subtracted from width, so at width 1080 and unit
        // 27, width - 20 * unit is 540 and lands on centerX.
        path.moveTo(
                width - 20 * unit, 0);
        path.lineTo(
                width - 20 * unit, height * 10 / 100f);
        path.lineTo(
                width - 16 * unit, height * 15 / 100f);
        path.lineTo(
                width - 16 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Uses units-based helper arguments (unit, 2.5f) instead of the fraction form used
        // elsewhere. The following segments end at 18.5 units from the right edge.
        ArcHelper.moveToUnitsBelow(
                unit, 2.5f, height * 10 / 100f, path, width - 17 * unit);
        path.lineTo(
                width - 18.5f * unit, height * 15 / 100f);
        path.lineTo(
                width - 18.5f * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 19 * unit, 0);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 10 / 100f, path, width - 19 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 15 / 100f, path, width - 15 * unit);
        path.lineTo(
                width - 15 * unit, height * 17 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 12 * unit, 0, width - 12 * unit, height * 5 / 100f, paint);
        canvas.drawLine(
                width - 14.5f * unit, 0, width - 14.5f * unit, height * 7 / 100f, paint);

        path.reset();
        path.moveTo(
                width - 13.5f * unit, height * 9 / 100f);
        path.lineTo(
                width - 14.5f * unit, height * 7 / 100f);
        path.lineTo(
                width - 15.5f * unit, height * 9 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 17 * unit, 0, width - 17 * unit, height * 5 / 100f, paint);

        path.reset();
        // Right-hand counterpart of the 10.5-unit kink figure. It starts at width - 11.5 units,
        // where the next figure's kink lies.
        path.moveTo(
                width - 11.5f * unit, height * 13 / 100f);
        path.lineTo(
                width - 13 * unit, height * 15 / 100f);
        path.lineTo(
                width - 13 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 10 * unit, 0);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 10 / 100f, path, width - 10 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height * 15 / 100f, path, width - 14 * unit);
        path.lineTo(
                width - 14 * unit, height * 17 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 9 * unit, 0);
        path.lineTo(
                width - 9 * unit, height * 10 / 100f);
        path.lineTo(
                width - 11.5f * unit, height * 13 / 100f);
        path.lineTo(
                width - 9 * unit, height * 15 / 100f);
        path.lineTo(
                width - 9 * unit, height * 20 / 100f);
        canvas.drawPath(path, paint);

        path.reset();
        // Mirrors the earlier 5.5-unit figure from the left, with the same unit + 6 percent depth
        // written as width-relative x.
        ArcHelper.moveToFractionBelow(
                3 * unit, 2, height * 2.5f / 100, path, width - 5.5f * unit);
        path.lineTo(
                width - 7 * unit, unit + height * 6 / 100f);
        path.lineTo(
                width - 7 * unit, height * 13 / 100f);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 8 * unit, 0, width - 8 * unit, height * 7 / 100f, paint);

        path.reset();
        path.moveTo(
                width - 7 * unit, 0);
        CurveHelper.lineToFractionBelow(unit, 2, height * 2.5f / 100, path, width - 7 * unit);
        CurveHelper.lineToFractionBelow(unit, 2, height * 5 / 100f, path, width - 4.5f * unit);
        path.lineTo(
                width - 4.5f * unit, height * 12 / 100f);
        canvas.drawPath(path, paint);

        // Edge ticks at half a unit and two units in from the right border, matching those at unit
        // / 2f and 2 * unit on the left.
        canvas.drawLine(
                width - unit / 2f, 0, width - unit / 2f, height * 10 / 100f, paint);
        canvas.drawLine(
                width - 2 * unit, 0, width - 2 * unit, height * 10 / 100f, paint);

        path.reset();
        path.moveTo(
                width - 6 * unit, 0);
        Trig.lineToPercent(height, 2.5f, 100, path, width - 6 * unit);
        path.lineTo(
                width - 3.5f * unit, height * 5 / 100f);
        path.lineTo(
                width - 3.5f * unit, height * 8 / 100f);
        canvas.drawPath(path, paint);

        // 下
        canvas.drawLine(
                unit / 2f, height, unit / 2f, height - height * 10 / 100f, paint);
        // Bottom-edge strokes start at y = height and reach up by the same percentage their top
        // twins reach down. 10 percent puts this end at 1920 - 192 = 1728.
        canvas.drawLine(
                2 * unit, height, 2 * unit, height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(
                6 * unit, height);
        path.lineTo(
                6 * unit, height - height * 2.5f / 100);
        // Bottom figures pass each top percentage as (height * k, 100, height) to the helpers.
        // Here k is 5 and then 8, the same depths the top figure used at 3.5 units.
        CurveUtils.lineToFractionAbove(
                height * 5, 100, height, path, 3.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 8, 100, height, path, 3.5f * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(7 * unit, height);
        CurveUtils.lineToFractionAbove(
                unit, 2, ShapeUtils.offset(height, 2.5f, 100, height), path, 7 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height - height * 5 / 100f, path, 4.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 12, 100, height, path, 4.5f * unit);
        canvas.drawPath(path, paint);

        path.reset();
        ShapeUtils.moveToFractionAbove(
                3 * unit, 2, ShapeUtils.offset(height, 2.5f, 100, height), path, 5.5f * unit);
        // height - height * 6 / 100f - unit is the bottom form of the top's unit + height * 6 /
        // 100f: 1920 - 115.2 - 27 = 1777.8 in the example.
        path.lineTo(
                7 * unit, height - height * 6 / 100f - unit);
        CurveUtils.lineToFractionAbove(
                height * 13, 100, height, path, 7 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                8 * unit, height);
        // Four chained helper calls trace the bottom twin of the top 8-unit figure through 10, 13,
        // 15 and 20 percent.
        CurveUtils.lineToFractionAbove(
                height * 10, 100, height, path, 8 * unit);
        CurveUtils.lineToFractionAbove(
                height * 13, 100, height, path, 10.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, 9 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, 9 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        ShapeUtils.moveToFractionAbove(
                height * 13, 100, height, path, 10.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, 12 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, 12 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                9 * unit, height);
        // Here the CurveHelper "below" helpers receive already-subtracted bottom y values (height
        // minus a percentage), while the top used the CurveUtils "above" helpers for the same
        // shape.
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 10 / 100f, path, 9 * unit);
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 15 / 100f, path, 13 * unit);
        CurveUtils.lineToFractionAbove(
                height * 17, 100, height, path, 13 * unit);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                11 * unit, height, 11 * unit, height - height * 5 / 100f, paint);
        canvas.drawLine(
                13.5f * unit, height, 13.5f * unit, height - height * 7 / 100f, paint);

        path.reset();
        // Bottom caret: starts and ends at 9 percent, with its apex at 7 percent on the 13.5-unit
        // tick.
        ShapeUtils.moveToFractionAbove(
                height * 9, 100, height, path, 12.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 7, 100, height, path, 13.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 9, 100, height, path, 14.5f * unit);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                16 * unit, height, 16 * unit, height - height * 5 / 100f, paint);

        path.reset();
        path.moveTo(
                18 * unit, height);
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 10 / 100f, path, 18 * unit);
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 15 / 100f, path, 14 * unit);
        CurveUtils.lineToFractionAbove(
                height * 17, 100, height, path, 14 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                19 * unit, height);
        CurveUtils.lineToFractionAbove(
                height * 10, 100, height, path, 19 * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, 15 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, 15 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        ShapeUtils.moveToFractionAbove(
                3 * unit, 2, height - height * 10 / 100f, path, 17 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height - height * 15 / 100f, path, 20.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, 20.5f * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 20 * unit, height);
        CurveUtils.lineToFractionAbove(
                height * 10, 100, height, path, width - 20 * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, width - 16 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, width - 16 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        // DotUtils starts this contour from an absolute bottom y of height minus 10 percent, with
        // (unit, 2.5f) as the unit-based amount.
        DotUtils.moveToUnitsAbove(
                unit, 2.5f, height - height * 10 / 100f, path, width - 17 * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, width - 18.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, width - 18.5f * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 19 * unit, height);
        CurveHelper.lineToFractionBelow(
                unit, 2, height - height * 10 / 100f, path, width - 19 * unit);
        CurveHelper.lineToFractionBelow(
                unit, 2, height - height * 15 / 100f, path, width - 15 * unit);
        CurveUtils.lineToFractionAbove(
                height * 17, 100, height, path, width - 15 * unit);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 12 * unit, height, width - 12 * unit, height - height * 5 / 100f, paint);
        canvas.drawLine(
                width - 14.5f * unit, height, width - 14.5f * unit, height - height * 7 / 100f, paint);

        path.reset();
        ShapeUtils.moveToFractionAbove(
                height * 9, 100, height, path, width - 13.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 7, 100, height, path, width - 14.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 9, 100, height, path, width - 15.5f * unit);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 17 * unit, height, width - 17 * unit, height - height * 5 / 100f, paint);

        path.reset();
        ShapeUtils.moveToFractionAbove(
                height * 13, 100, height, path, width - 11.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, width - 13 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, width - 13 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 10 * unit, height);
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 10 / 100f, path, width - 10 * unit);
        CurveHelper.lineToFractionBelow(unit, 2, height - height * 15 / 100f, path, width - 14 * unit);
        CurveUtils.lineToFractionAbove(
                height * 17, 100, height, path, width - 14 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(
                width - 9 * unit, height);
        CurveUtils.lineToFractionAbove(
                height * 10, 100, height, path, width - 9 * unit);
        CurveUtils.lineToFractionAbove(
                height * 13, 100, height, path, width - 11.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 15, 100, height, path, width - 9 * unit);
        CurveUtils.lineToFractionAbove(
                height * 20, 100, height, path, width - 9 * unit);
        canvas.drawPath(path, paint);

        path.reset();
        // The bottom counterpart of the right-hand 5.5-unit figure, again built from the 2.5
        // percent offset and the 6 percent plus one-unit depth.
        ShapeUtils.moveToFractionAbove(
                3 * unit, 2, ShapeUtils.offset(height, 2.5f, 100, height),
                path, width - 5.5f * unit);
        path.lineTo(
                width - 7 * unit, height - height * 6 / 100f - unit);
        CurveUtils.lineToFractionAbove(
                height * 13, 100, height, path, width - 7 * unit);
        canvas.drawPath(path, paint);

        canvas.drawLine(
                width - 8 * unit, height, width - 8 * unit, height - height * 7 / 100f, paint);

        path.reset();
        path.moveTo(
                width - 7 * unit, height);
        CurveUtils.lineToFractionAbove(
                unit, 2, ShapeUtils.offset(height, 2.5f, 100, height),
                path, width - 7 * unit);
        CurveUtils.lineToFractionAbove(
                unit, 2, height - height * 5 / 100f, path, width - 4.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 12, 100, height, path, width - 4.5f * unit);
        canvas.drawPath(path, paint);

        // Bottom ticks at half a unit and two units from the right border. They end where the dot
        // rows below are placed.
        canvas.drawLine(
                width - unit / 2f, height, width - unit / 2f,
                height - height * 10 / 100f, paint);
        canvas.drawLine(
                width - 2 * unit, height, width - 2 * unit,
                height - height * 10 / 100f, paint);

        path.reset();
        path.moveTo(
                width - 6 * unit, height);
        path.lineTo(
                width - 6 * unit, height - height * 2.5f / 100);
        CurveUtils.lineToFractionAbove(
                height * 5, 100, height, path, width - 3.5f * unit);
        CurveUtils.lineToFractionAbove(
                height * 8, 100, height, path, width - 3.5f * unit);
        canvas.drawPath(path, paint);

        // 点々
        paint.setStrokeWidth(unit / 3f);

        // Stroke width is now unit / 3 (9 px for unit 27). Each call pairs an x with the
        // percentage where a top stroke ends. For example, 9 * unit with 20 matches the path that
        // finishes at (9 * unit, height * 20 / 100f), and unit / 2 with 10 matches the left edge
        // tick.
        ShapeUtils.drawDots(height, 20, 100, this, 9 * unit, canvas);
        ShapeUtils.drawDots(height, 10, 100, this, unit / 2, canvas);
        // The int cast truncates fractional grid positions. With unit 27, 12.5f * unit is 337.5
        // and is passed as 337.
        ShapeUtils.drawDots(height, 9, 100, this, (int) (12.5f * unit), canvas);
        ShapeUtils.drawDots(height, 5, 100, this, 16 * unit, canvas);
        ShapeUtils.drawDots(height, 9, 100, this, (int) (14.5f * unit), canvas);
        ShapeUtils.drawDots(height, 5, 100, this, 11 * unit, canvas);
        ShapeUtils.drawDots(height, 10, 100, this, 2 * unit, canvas);
        ShapeUtils.drawDots(height, 8, 100, this, (int) (3.5f * unit), canvas);
        ShapeUtils.drawDots(height, 12, 100, this, (int) (4.5f * unit), canvas);
        ShapeUtils.drawDots(height, 13, 100, this, 7 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, 12 * unit, canvas);
        ShapeUtils.drawDots(height, 17, 100, this, 13 * unit, canvas);
        ShapeUtils.drawDots(height, 17, 100, this, 14 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, 15 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, (int) (20.5f * unit), canvas);

        // Right-hand dot row: the same percentage-to-position pairs, with x measured back from
        // width.
        ShapeUtils.drawDots(height, 20, 100, this, width - 16 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, (int) (width - 18.5f * unit), canvas);
        ShapeUtils.drawDots(height, 17, 100, this, width - 15 * unit, canvas);
        ShapeUtils.drawDots(height, 5, 100, this, width - 12 * unit, canvas);
        ShapeUtils.drawDots(height, 9, 100, this, (int) (width - 13.5f * unit), canvas);
        ShapeUtils.drawDots(height, 9, 100, this, (int) (width - 15.5f * unit), canvas);
        ShapeUtils.drawDots(height, 5, 100, this, width - 17 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, width - 13 * unit, canvas);
        ShapeUtils.drawDots(height, 17, 100, this, width - 14 * unit, canvas);
        ShapeUtils.drawDots(height, 20, 100, this, width - 9 * unit, canvas);
        ShapeUtils.drawDots(height, 13, 100, this, width - 7 * unit, canvas);
        ShapeUtils.drawDots(height, 7, 100, this, width - 8 * unit, canvas);
        ShapeUtils.drawDots(height, 12, 100, this, (int) (width - 4.5f * unit), canvas);
        ShapeUtils.drawDots(height, 10, 100, this, width - unit / 2, canvas);
        ShapeUtils.drawDots(height, 10, 100, this, width - 2 * unit, canvas);
        ShapeUtils.drawDots(height, 8, 100, this, (int) (width - 3.5f * unit), canvas);

        // Bottom dot row: the x positions and percentages match the top row one for one.
        // DotUtils.drawDotsAt also receives height a second time, as the bottom figures do.
        DotUtils.drawDotsAt(height, 20, 100, height, this, 9 * unit, canvas);
        DotUtils.drawDotsAt(height, 10, 100, height, this, unit / 2, canvas);
        DotUtils.drawDotsAt(height, 9, 100, height, this, (int) (12.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 5, 100, height, this, 16 * unit, canvas);
        DotUtils.drawDotsAt(height, 9, 100, height, this, (int) (14.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 5, 100, height, this, 11 * unit, canvas);
        DotUtils.drawDotsAt(height, 10, 100, height, this, 2 * unit, canvas);
        DotUtils.drawDotsAt(height, 8, 100, height, this, (int) (3.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 12, 100, height, this, (int) (4.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 13, 100, height, this, 7 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, 12 * unit, canvas);
        DotUtils.drawDotsAt(height, 17, 100, height, this, 13 * unit, canvas);
        DotUtils.drawDotsAt(height, 17, 100, height, this, 14 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, 15 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, (int) (20.5f * unit), canvas);

        DotUtils.drawDotsAt(height, 20, 100, height, this, width - 16 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, (int) (width - 18.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 17, 100, height, this, width - 15 * unit, canvas);
        DotUtils.drawDotsAt(height, 5, 100, height, this, width - 12 * unit, canvas);
        DotUtils.drawDotsAt(height, 9, 100, height, this, (int) (width - 13.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 9, 100, height, this, (int) (width - 15.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 5, 100, height, this, width - 17 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, width - 13 * unit, canvas);
        DotUtils.drawDotsAt(height, 17, 100, height, this, width - 14 * unit, canvas);
        DotUtils.drawDotsAt(height, 20, 100, height, this, width - 9 * unit, canvas);
        DotUtils.drawDotsAt(height, 13, 100, height, this, width - 7 * unit, canvas);
        DotUtils.drawDotsAt(height, 7, 100, height, this, width - 8 * unit, canvas);
        DotUtils.drawDotsAt(height, 12, 100, height, this, (int) (width - 4.5f * unit), canvas);
        DotUtils.drawDotsAt(height, 10, 100, height, this, width - unit / 2, canvas);
        DotUtils.drawDotsAt(height, 10, 100, height, this, width - 2 * unit, canvas);
        DotUtils.drawDotsAt(height, 8, 100, height, this, (int) (width - 3.5f * unit), canvas);

        // 中
        paint.setStrokeWidth(unit);

        // The centre figure is stroked at a full unit wide. Its coordinates are whole or half
        // units from centerX and centerY, so it scales with width only.
        path.reset();
        // This path's last call ends 6.5 units above centre at 7.5 units right. drawDot later uses
        // those same numbers, so a dot caps that end.
        DotUtils.moveToUnitsAbove(unit, 10.5f, centerY, path, centerX + unit * 1.5f);
        path.lineTo(centerX + unit * 1.5f, centerY);
        path.lineTo(centerX + unit * 4.5f, centerY);
        CurveUtils.lineToUnitsAbove(unit, 10.5f, centerY, path, centerX + unit * 4.5f);
        CurveUtils.lineToUnitsAbove(unit, 10.5f, centerY, path, centerX + unit * 7.5f);
        CurveUtils.lineToUnitsAbove(unit, 6.5f, centerY, path, centerX + unit * 7.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // Begins 4.5 units above at 7.5 units right, just past the dot that closes the previous
        // path. It runs on to 3.5 units below at 13.5 units right, the numbers of the second
        // drawDot call.
        DotUtils.moveToUnitsAbove(unit, 4.5f, centerY, path, centerX + unit * 7.5f);
        path.lineTo(centerX + unit * 7.5f, centerY);
        path.lineTo(centerX + unit * 10.5f, centerY);
        path.lineTo(centerX + unit * 10.5f, centerY - unit * 9);
        path.lineTo(centerX + unit * 13.5f, centerY - unit * 9);
        CurveHelper.lineToUnitsBelow(unit, 3.5f, centerY, path, centerX + unit * 13.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // Restarts at 5.5 units below, two units past where the previous path stopped. It ends
        // 13.5 units below at 2.5 units left, matching the third dot.
        ArcHelper.moveToUnitsBelow(
                unit, 5.5f, centerY, path, centerX + unit * 13.5f);
        CurveHelper.lineToUnitsBelow(unit, 10.5f, centerY, path, centerX + unit * 13.5f);
        CurveHelper.lineToUnitsBelow(unit, 13.5f, centerY, path, centerX + unit * 10.5f);
        CurveHelper.lineToUnitsBelow(unit, 13.5f, centerY, path, centerX - unit * 2.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // Starts 13.5 units below at 4.5 units left, just past the third dot. It ends on the
        // centre line at 13.5 units left, where the fourth dot sits.
        ArcHelper.moveToUnitsBelow(
                unit, 13.5f, centerY, path, centerX - unit * 4.5f);
        CurveHelper.lineToUnitsBelow(unit, 13.5f, centerY, path, centerX - unit * 10.5f);
        CurveHelper.lineToUnitsBelow(unit, 9.5f, centerY, path, centerX - unit * 13.5f);
        path.lineTo(centerX - unit * 13.5f, centerY);
        canvas.drawPath(path, paint);

        path.reset();
        // Continues from 3.5 units above the fourth dot, dips to 5.5 units below, and ends 8.5
        // units above at 4.5 units left, the fifth dot's numbers.
        DotUtils.moveToUnitsAbove(unit, 3.5f, centerY, path, centerX - unit * 13.5f);
        CurveUtils.lineToUnitsAbove(unit, 3.5f, centerY, path, centerX - unit * 10.5f);
        CurveHelper.lineToUnitsBelow(unit, 5.5f, centerY, path, centerX - unit * 10.5f);
        CurveHelper.lineToUnitsBelow(unit, 5.5f, centerY, path, centerX - unit * 7.5f);
        CurveUtils.lineToUnitsAbove(unit, 10.5f, centerY, path, centerX - unit * 7.5f);
        CurveUtils.lineToUnitsAbove(unit, 10.5f, centerY, path, centerX - unit * 4.5f);
        CurveUtils.lineToUnitsAbove(unit, 8.5f, centerY, path, centerX - unit * 4.5f);
        canvas.drawPath(path, paint);

        path.reset();
        // The last path: it starts past the fifth dot and ends 12.5 units above at 1.5 units
        // right. That is the sixth dot, just above where the first path began at 10.5 units above,
        // so the six paths and six dots close one loop.
        DotUtils.moveToUnitsAbove(unit, 6.5f, centerY, path, centerX - unit * 4.5f);
        path.lineTo(centerX - unit * 4.5f, centerY);
        path.lineTo(centerX - unit * 1.5f, centerY);
        CurveUtils.lineToUnitsAbove(unit, 14.5f, centerY, path, centerX - unit * 1.5f);
        CurveUtils.lineToUnitsAbove(unit, 14.5f, centerY, path, centerX + unit * 1.5f);
        CurveUtils.lineToUnitsAbove(unit, 12.5f, centerY, path, centerX + unit * 1.5f);
        canvas.drawPath(path, paint);

        // drawDot
        paint.setStyle(Paint.Style.FILL);

        // Style is FILL from here on, so the circles are solid. The paint is left in that state
        // after onDraw returns, which is why onDraw resets the style at its start.
        drawDot((int) (centerX + unit * 7.5f), (int) (centerY - unit * 6.5f), canvas);
        drawDot((int) (centerX + unit * 13.5f), (int) (centerY + unit * 3.5f), canvas);
        drawDot((int) (centerX - unit * 2.5f), (int) (centerY + unit * 13.5f), canvas);

        // The only dot with a plain int y: it sits exactly on the centre line, at 13.5 units left.
        drawDot((int) (centerX - unit * 13.5f), centerY, canvas);
        drawDot((int) (centerX - unit * 4.5f), (int) (centerY - unit * 8.5f), canvas);
        drawDot((int) (centerX + unit * 1.5f), (int) (centerY - unit * 12.5f), canvas);
    }

    /**
     * Radius equals one grid unit, matching the centre stroke width, so each dot is twice as wide
     * as the line it caps: 54 px across for unit 27. It uses whatever colour, style and width the
     * shared paint holds at call time.
     */
    public final void drawDot(final int x, final int y, final Canvas canvas) {
        canvas.drawCircle(x, y, unit, paint);
    }

    /**
     * Radius 35 percent of the unit, computed in float: unit 27 gives 9.45 px. Like drawDot, it
     * depends on the paint's current state.
     */
    public final void drawSmallDot(final int x, final int y, final Canvas canvas) {
        canvas.drawCircle(x, y, unit * 35 / 100f, paint);
    }

    /**
     * Empty: the fields hold only strings, numbers, a Path and a Paint, with no listener or thread
     * to stop.
     */
    @Override
    public final void release() {
    }
}
