/*
 * Draws a fixed pattern of line traces and small square marks on a Canvas, scaled from the view's
 * width and height and coloured from a two-entry palette of colour strings. The constructor picks
 * that palette either from a caller-given hex colour or from a list of twenty presets;
 * setBrightness later rebuilds it from a progress value and invalidates the view. onDraw fills the
 * canvas, then drawGlyph lays down the traces that run from the centre downwards and drawDetail
 * those that run upwards, both reusing one Path and one Paint. Each of the five mark helpers
 * changes the Paint's colour or style but returns it as a stroke in palette[0], and the path
 * drawing between the marks relies on that.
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

import util.AppUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides getPossibleColorList, release, getDefaultBrightness, setBrightness and onDraw from
 * BaseColorView. Because the class is final, the getPossibleColorList call in the constructor
 * always runs the twenty-entry list defined below.
 */
public final class GlyphView extends BaseColorView {

    /**
     * Integer width / 35, so it truncates: a width of 700 gives 20, and any width of 34 or less
     * gives 0. Its only use is the stroke width cellSize / 5.0f, which is 4.0 for a width of 700.
     * With a stroke width of 0, Paint draws one-pixel hairlines.
     */
    public final int cellSize;
    /**
     * Shared by every trace and every mark. Colour and style are switched call by call rather than
     * kept in separate Paint objects, so each mark helper has to hand the paint back as a stroke
     * in palette[0] before the next drawPath uses it.
     */
    public final Paint paint;

    /**
     * One Path reused for every trace. Each group calls reset before its first move; without that,
     * drawPath would paint the earlier traces again in the same call.
     */
    public final Path path;
    /**
     * View width in pixels as given to the constructor. Its only role is the horizontal centre
     * width / 2.0f, which every x in both draw methods is built from; width also feeds cellSize
     * and so the stroke width.
     */
    public final int width;
    /**
     * Set by setBrightness, which also rebuilds palette from this value.
     */
    public int progress = 0;
    /**
     * Assigned only when the constructor gets selectedColor == -1 with a non-null outColorHex.
     * setBrightness appends it (while null, the preset's colour) right after '#' and the progress
     * hex, so the joined string has to parse with Color.parseColor.
     */
    public String colorHex;
    /**
     * Read by the constructor's no-background branch and by getDefaultBrightness. setBrightness
     * stores its argument in progress and leaves this field at 20, so the constructor's second
     * palette entry always starts from brightness - 5, which is 15.
     */
    public int brightness = 20;

    /**
     * View height in pixels. height / 2.0f is the vertical centre, drawGlyph's straight runs end
     * at y = height and drawDetail's at y = 0. Height also sets unit and dotRadius, so the whole
     * pattern scales with height, not width.
     */
    public final int height;
    /**
     * Grid step for all traces and marks, 3% of the height: 42.0 for a height of 1400. Offsets run
     * to 8 units left and 7.5 units right of centre, so the pattern is about 15.5 units (46.5% of
     * the height) wide whatever the width. For a 700 x 1400 view that spans x = 14 to 665. A view
     * narrower than about half its height pushes the outer columns past the side edges.
     */
    public float unit;
    /**
     * Half-side of the square marks, height / 140.0f: 10.0 for a height of 1400, so full marks are
     * 20 px squares before the stroke is added. Small marks and ring centres use a quarter of it,
     * 2.5, giving 5 px squares.
     */
    public float dotRadius;

    /**
     * Always holds exactly two colour strings once the constructor returns. Index 0 colours the
     * traces and the drawDot and drawOutlineDot marks; index 1 colours the filled, ring and small
     * marks. Both are parsed with Color.parseColor on each draw, which throws
     * IllegalArgumentException for a string it cannot read, so any value stored here has to be a
     * valid colour string.
     */
    public String[] palette;

    /**
     * Palette selection comes first and takes one of three routes: the caller's hex with the
     * background flag, the caller's hex without it, or a preset chosen by index. The size-derived
     * fields come last; they don't depend on the palette. Zero sizes are accepted and give 0 for
     * cellSize, unit and dotRadius, which collapses the whole pattern onto the top-left corner.
     */
    public GlyphView(Context context, int width, int height, int selectedColor, String outColorHex, boolean selectedOutBg) {
        super(context);
        // Both conditions are needed. selectedColor == -1 with a null outColorHex falls to the
        // else branch, where -1 fails the range test, so preset 0 is used and colorHex stays null.
        if (selectedColor == -1 && outColorHex != null) {
            // Kept so that setBrightness rebuilds palette[0] from the caller's colour rather than
            // by cutting digits out of the current palette string.
            colorHex = outColorHex;
            if (selectedOutBg) {
                // With the background flag the alpha parts are fixed. Entry 0 comes from
                // ShapeUtils.hexColor given the "#4D" prefix and the caller's hex, and entry 1 is
                // a constant string. The brightness field is not read on this route.
                this.palette = new String[]{ShapeUtils.hexColor("#4D", outColorHex), "#4DFFFFFF"};
            } else {
                // Without the background flag, both entries take their alpha from brightness. The
                // first goes through ArcHelper.appendHexCode; the second is the hex of brightness - 5
                // followed by white.
                StringBuilder builder = HexBuilder.start("#");
                this.palette = new String[]{ArcHelper.appendHexCode(brightness, builder, outColorHex), HexBuilder.start("#").append(AppUtils.toAlphaHex(brightness - 5)).append("FFFFFF").toString()};
            }
        } else {
            // Builds a fresh twenty-entry list; each entry is a one-element array, and only
            // element [0] is ever read.
            List<String[]> possibleColorList = getPossibleColorList();
            // The null test can't fail here, because getPossibleColorList always returns a filled
            // list. The range test accepts 0 to 19. Index 3, for example, gives palette
            // {"#3087CEFA", "#26FFFFFF"}.
            if (possibleColorList != null && selectedColor >= 0 && selectedColor < possibleColorList.size()) {
                // Every preset shares the same second palette entry, so the small, filled and ring
                // marks look the same across presets until setBrightness rebuilds them from
                // progress.
                this.palette = new String[]{possibleColorList.get(selectedColor)[0], "#26FFFFFF"};
            } else {
                // Reached for any negative selectedColor (including -1 without a hex) and for 20
                // and above. A selectedColor of 25, for example, yields palette[0] = "#30FFCD02",
                // the first preset.
                this.palette = new String[]{possibleColorList.get(0)[0], "#26FFFFFF"};
            }
        }
        this.width = width;
        this.cellSize = width / 35;
        this.path = new Path();
        // The anti-alias flag given here is the same setting that drawDot, drawSmallDot and
        // drawOutlineDot reapply with setAntiAlias(true) after Paint.reset().
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // drawDot, drawSmallDot and drawOutlineDot reset the paint and set this same cellSize /
        // 5.0f again. A change to the stroke width here has to be repeated in those three methods,
        // or the traces drawn after such a mark would use a different width.
        this.paint.setStrokeWidth(this.cellSize / 5.0f);
        this.height = height;
        // height / 140.0f is float division, so dotRadius keeps fractions. A height of 1000 gives
        // 7.142857.
        this.dotRadius = height / 140.0f;
        // height * 3 is int arithmetic and only the division by 100.0f is float, so unit keeps
        // fractions: a height of 1000 gives 30.0, a height of 1001 gives 30.03.
        this.unit = height * 3 / 100.0f;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColorList = new LinkedList<>();
        // Every preset is "#" followed by eight hex digits, and all twenty begin with the same two
        // digits, "30". setBrightness's substring(3) depends on that layout to leave exactly the
        // six colour digits: "#30FFCD02" becomes "FFCD02".
        possibleColorList.add(new String[]{"#30FFCD02"});
        possibleColorList.add(new String[]{"#30FF0000"});
        possibleColorList.add(new String[]{"#300BD318"});
        possibleColorList.add(new String[]{"#3087CEFA"});
        possibleColorList.add(new String[]{"#3001FDD7"});
        possibleColorList.add(new String[]{"#30b3ffb3"});
        possibleColorList.add(new String[]{"#30C86EDF"});
        possibleColorList.add(new String[]{"#30808000"});
        possibleColorList.add(new String[]{"#30F0A30A"});
        possibleColorList.add(new String[]{"#30A04000"});
        possibleColorList.add(new String[]{"#30CCCCCC"});
        possibleColorList.add(new String[]{"#3076608A"});
        possibleColorList.add(new String[]{"#3087794E"});
        possibleColorList.add(new String[]{"#30D80073"});
        possibleColorList.add(new String[]{"#306D8764"});
        possibleColorList.add(new String[]{"#30825A2C"});
        possibleColorList.add(new String[]{"#304d79ff"});
        possibleColorList.add(new String[]{"#30ff6600"});
        possibleColorList.add(new String[]{"#306A00FF"});
        possibleColorList.add(new String[]{"#301BA1E2"});
        // The list order defines the preset indices the constructor accepts, so inserting an entry
        // shifts the colour of every later index.
        return possibleColorList;
    }

    /**
     * Has an empty body. The view holds only its Path, Paint, palette strings and numbers, none of
     * which is closed or released explicitly here.
     */
    @Override
    public final void release() {

    }

    /**
     * Returns the brightness field, 20 unless something reassigns that public field. It does not
     * return the last value passed to setBrightness, which is stored in progress.
     */
    @Override
    public int getDefaultBrightness() {
        return brightness;
    }

    /**
     * Replaces palette with a new two-element array rather than editing the old one. When colorHex
     * is null, palette[0].substring(3) drops the "#" and two alpha digits of the current first
     * entry: from preset "#3087CEFA" it keeps "87CEFA". Repeated calls read the entry written by
     * the previous call, so substring(3) gives the six colour digits again only while the alpha
     * text from AppUtils.toAlphaHex stays two characters long.
     */
    @Override
    public final void setBrightness(int progress) {
        this.progress = progress;
        // First entry is '#', then the hex of progress, then colorHex, or the preset's own colour
        // when there is none. The second is built by ArcHelper.appendHexCode from progress and
        // white. Both strings are only parsed on the next draw.
        this.palette = new String[]{HexBuilder.start("#").append(AppUtils.toAlphaHex(this.progress)).append(colorHex != null ? colorHex : palette[0].substring(3)).toString(), ArcHelper.appendHexCode(this.progress, HexBuilder.start("#"), "FFFFFF")};
        // Asks the framework to run onDraw again; the new palette is applied only by that later
        // draw, not within this call.
        invalidate();
    }

    // Traces running from the center down to the bottom edge
    public final void drawGlyph(Canvas canvas) {
        // All coordinates are offsets from the center (width / 2, height / 2) in whole or half
        // units. Color and style are reapplied here because setBrightness may have replaced palette
        // since the last frame.
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.path.reset();
        // The first trace starts 40% of the way down, above the centre. For a 700 x 1400 view that
        // is (350, 560), with the centre at (350, 700). height * 40 is int arithmetic before the
        // float division.
        this.path.moveTo(this.width / 2.0f, this.height * 40 / 100.0f);
        // A straight drop along the centre line to the centre point. The static helpers that
        // follow take the trace on from there; each is passed the shared path along with a unit
        // count or y value and an x.
        this.path.lineTo(this.width / 2.0f, this.height / 2.0f);
        CurveHelper.lineToFractionBelow(this.height, 2.0f, this.unit, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 4.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        canvas.drawPath(this.path, this.paint);
        // Marks go on after the drawPath call so they paint over the trace. The ring sits on the
        // 40% start point. The small marks sit 2.5 units above the centre and on the centre
        // itself: y = 595 and y = 700 for unit 42 and centre 700.
        drawRingDot(canvas, this.width / 2.0f, this.height * 40 / 100.0f);
        drawSmallDot(canvas, this.width / 2.0f, this.height / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        drawSmallDot(canvas, this.width / 2.0f, this.height / 2.0f);
        // The second group starts again from the exact centre with a plain moveTo. Its end mark,
        // drawn by drawDot, is one unit right and 6.5 units down: (392, 973) on a 700 x 1400 view.
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, this.height / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 2.0f, this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 3.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        canvas.drawPath(this.path, this.paint);
        drawDot(canvas, this.width / 2.0f + this.unit, this.unit / 2.0f + (this.unit * 6.0f + this.height / 2.0f));
        // The third group also starts at the centre. Only its small end mark at (w/2 + u, h/2 +
        // 3.5u), that is (392, 847) on a 700 x 1400 view, ties it visually to the trace.
        this.path.reset();
        this.path.moveTo(this.width / 2.0f, this.height / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 2.0f + this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 3.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f + this.unit, this.unit / 2.0f + (this.unit * 3.0f + this.height / 2.0f));
        // From here on most groups open with a static move helper instead of path.moveTo, each
        // taking the shared path as an argument. The open then differs by helper: some take a unit
        // count and the centre y, others a precomputed y.
        this.path.reset();
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.unit * 2.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 3.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.unit * 4.0f + this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 5.0f + this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // The filled mark uses the same x (half a unit right) and the same 6-unit count as the
        // last lineToUnitsBelow call. Change the two together to keep the mark and the trace in
        // step.
        drawFilledDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.unit * 6.0f + this.height / 2.0f);
        this.path.reset();
        // A short two-segment trace in the half-unit column left of centre; its small mark is
        // placed at the x of its last call.
        ArcHelper.moveToUnitsBelow(this.unit, 3.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 3.0f, this.unit * 3.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 3.0f, this.unit * 4.0f + this.height / 2.0f - this.unit / 2.0f, this.path, this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // The small mark's y is 4 units, minus a half, plus a third: 3.83 units below centre,
        // which is about y = 861 for unit 42 and centre 700.
        drawSmallDot(canvas, this.width / 2.0f, this.unit / 3.0f + (4.0f * this.unit + this.height / 2.0f - this.unit / 2.0f));
        this.path.reset();
        // The longest lower-middle trace. Its x arguments step between the half-unit columns right
        // and left of centre and end 1.5 units left, while the unit counts rise from 7 to 13.
        ArcHelper.moveToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 9.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f));
        canvas.drawPath(this.path, this.paint);
        // A small mark sits on the left column at 11 units down. The two outline marks use the x
        // and unit count of the trace's first call (7 units, half a unit right) and last call (13
        // units, 1.5 units left): (371, 994) and (287, 1246) on a 700 x 1400 view.
        drawSmallDot(canvas, this.width / 2.0f - this.unit / 2.0f, this.unit * 11.0f + this.height / 2.0f);
        drawOutlineDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.unit * 7.0f + this.height / 2.0f);
        drawOutlineDot(canvas, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f), this.unit * 13.0f + this.height / 2.0f);
        this.path.reset();
        // Continues the column 1.5 units left of centre, from 14 to 17 units down, then steps over
        // to one unit left.
        ArcHelper.moveToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 17.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit, this.unit / 2.0f + (this.unit * 15.0f + this.height / 2.0f));
        drawFilledDot(canvas, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f), this.unit * 14.0f + this.height / 2.0f);
        // 17 units below centre is 51% of the height, so this filled mark's centre lies below the
        // bottom edge: y = 1414 on a 1400-high view, and only the part inside the canvas shows.
        drawFilledDot(canvas, this.width / 2.0f - this.unit, this.unit * 17.0f + this.height / 2.0f);
        this.path.reset();
        // A short connector between the 1.5-unit-left and 1-unit-left columns near the 15 to 16
        // unit rows; it has no mark of its own.
        ArcHelper.moveToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Runs back upward, from the 15-unit rows to 10 units. That is why it mixes a CurveUtils
        // "Above" call with the CurveHelper calls; the end point at 10 units, half a unit right,
        // gets a drawDot mark.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.unit * 10.0f + this.height / 2.0f);
        this.path.reset();
        // Starts at 6 units down, one unit left of centre, and works back up past the centre to 2
        // units above it, the only lower group that crosses to the upper half.
        ArcHelper.moveToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 5.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 5.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 2.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // Filled marks at 2 units above centre on the left half-unit column, (329, 616), and at
        // 8.5 units down, 1.5 units left, (287, 1057), for a 700 x 1400 view.
        drawDot(canvas, this.width / 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 2.0f);
        drawDot(canvas, this.width / 2.0f - this.unit - this.unit / 2.0f, this.unit / 2.0f + (this.unit * 8.0f + this.height / 2.0f));
        this.path.reset();
        // A two-call path joining two points one unit apart horizontally, between the 8-unit and
        // 7-unit rows. It draws a single segment with no marks.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        ArcHelper.moveToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        // Both calls pass 7 units and differ only in x, by half a unit each. The last one lands on
        // the x of the drawDot mark placed right after it, (371, 994) on a 700 x 1400 view.
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.unit * 7.0f + this.height / 2.0f);
        this.path.reset();
        // Begins the left-hand branches 2.5 units left of centre. This opening call uses a
        // precomputed y of centre plus 2 units; the third line call below passes height first and
        // unit third instead.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 2.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f + this.unit, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.height, 2.0f, this.unit, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 2.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // End mark 2.5 units left and 6 units down: (245, 952) on a 700 x 1400 view.
        drawDot(canvas, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f, this.unit * 6.0f + this.height / 2.0f);
        this.path.reset();
        // A long trace that zigzags between 2.5, 1 and 2 units left of centre while descending
        // from 7 to about 14 units.
        ArcHelper.moveToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // A filled mark at the start (245, 994) and an outline mark half a unit below the 14-unit
        // row (245, 1309) on a 700 x 1400 view.
        drawFilledDot(canvas, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f, this.unit * 7.0f + this.height / 2.0f);
        drawOutlineDot(canvas, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f, this.unit / 2.0f + (this.unit * 14.0f + this.height / 2.0f));
        this.path.reset();
        // A single segment between the 9-unit and 8-unit rows, from 1.5 to 0.5 units left, with no
        // marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 9.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A short branch out to 3.5 units left; its small end mark sits at (203, 868) on a 700 x
        // 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 5.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, 4.0f * this.unit + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 4.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f, this.unit * 4.0f + this.height / 2.0f);
        this.path.reset();
        // Runs from 2.5 to 3.5 units left and back up to 3 units down. The ring mark's y adds a
        // quarter unit to that row: (203, 836.5) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 5.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 4.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 3.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawRingDot(canvas, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f, this.unit / 4.0f + (this.unit * 3.0f + this.height / 2.0f));
        this.path.reset();
        // Descends in the 3 to 3.5 unit-left band from 6 to 11 units and ends 1.5 units left. The
        // ring mark marks that end at (287, 1162) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 9.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f - this.unit / 2.0f, this.unit * 6.0f + this.height / 2.0f);
        drawRingDot(canvas, this.width / 2.0f - this.unit - this.unit / 2.0f, this.unit * 11.0f + this.height / 2.0f);
        this.path.reset();
        // A column trace that ends in a plain lineTo straight to the bottom edge.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        // A straight line to y = height at 3 units left of centre: x = 224 for width 700 and unit
        // 42. The trace therefore always reaches the bottom edge, however tall the view is.
        this.path.lineTo(this.width / 2.0f - this.unit * 3.0f, this.height);
        canvas.drawPath(this.path, this.paint);
        // The first small mark sits half a unit above the 11-unit row, 2 units left; the second
        // sits on the 13-unit row, 3 units left.
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 2.0f, this.unit * 11.0f + this.height / 2.0f - this.unit / 2.0f);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f, this.unit * 13.0f + this.height / 2.0f);
        this.path.reset();
        // A short connector from 3 to 4 units left between the 13- and 14-unit rows; no marks.
        ArcHelper.moveToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts the leftmost lower traces, which work between 3.5 and 5.5 units left of centre.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 2.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - 4.0f * this.unit));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 3.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 5.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 5.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);
        // Small marks at the two ends: (189, 791) and (140, 1036) on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit / 2.0f + (this.width / 2.0f - 4.0f * this.unit), this.unit / 2.0f + (this.unit * 2.0f + this.height / 2.0f));
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 5.0f, this.unit * 8.0f + this.height / 2.0f);
        this.path.reset();
        // Continues a unit further out, ending 5.5 units left at 10 units down; its end mark is at
        // (119, 1120) on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 5.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f - this.unit * 5.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit / 2.0f + (this.width / 2.0f - this.unit * 5.0f), this.unit / 2.0f + (this.unit * 6.0f + this.height / 2.0f));
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f, this.unit * 10.0f + this.height / 2.0f);
        this.path.reset();
        // Runs down the 4-unit-left column from 8 to about 13 units, with a one-unit jog to 3
        // units left around the 11-unit row.
        ArcHelper.moveToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        canvas.drawPath(this.path, this.paint);
        // A drawDot mark at the start (182, 1036) and a small mark half a unit below the 13-unit
        // row (182, 1253), for a 700 x 1400 view.
        drawDot(canvas, this.width / 2.0f - 4.0f * this.unit, this.unit * 8.0f + this.height / 2.0f);
        drawSmallDot(canvas, this.width / 2.0f - 4.0f * this.unit, this.unit / 2.0f + (this.unit * 13.0f + this.height / 2.0f));
        this.path.reset();
        // Duplicates the first two steps of the previous trace's 10-to-11-unit jog, adding one
        // more segment with a small mark at its end.
        ArcHelper.moveToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 10.0f + this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f, this.unit / 2.0f + (this.unit * 11.0f + this.height / 2.0f));
        this.path.reset();
        // A three-call connector from 4.5 to 5 units left between the 5- and 6-unit rows; no
        // marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 5.0f + this.height / 2.0f, this.path, this.width / 2.0f - 4.0f * this.unit - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The second trace that reaches the bottom edge, stepping out to 6.5 units left between 13
        // and 15 units down.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 10.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        // A straight line to y = height at 5.5 units left: x = 119 for width 700 and unit 42.
        this.path.lineTo(this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f, this.height);
        canvas.drawPath(this.path, this.paint);
        // An outline mark at the trace's start, (119, 1141) on a 700 x 1400 view.
        drawOutlineDot(canvas, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f, this.unit / 2.0f + (this.unit * 10.0f + this.height / 2.0f));
        this.path.reset();
        // A short connector from 6.5 back to 5.5 units left around the 15- and 16-unit rows; no
        // marks.
        ArcHelper.moveToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 16.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Reaches 7.5 units left, x = 35 on a 700 x 1400 view. That is near the left edge; a
        // narrower view clips this column.
        ArcHelper.moveToUnitsBelow(this.unit, 9.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 7.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 7.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // A small mark half a unit below the 14-unit row at the 7.5-unit-left column: (35, 1309)
        // on a 700 x 1400 view.
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 7.0f - this.unit / 2.0f, this.unit / 2.0f + (this.unit * 14.0f + this.height / 2.0f));
        this.path.reset();
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        // Goes out to 8 units left, the farthest left any trace or mark reaches.
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 8.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 8.0f);
        canvas.drawPath(this.path, this.paint);
        // A filled mark 8 units left and 16 down, (14, 1372) on a 700 x 1400 view. With dotRadius
        // 10 its left side is only 4 px from the edge.
        drawFilledDot(canvas, this.width / 2.0f - this.unit * 8.0f, this.unit * 16.0f + this.height / 2.0f);
        this.path.reset();
        // A vertical stub 7 units left between the 14- and 15-unit rows, marked at both ends with
        // small marks.
        ArcHelper.moveToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 7.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 7.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 7.0f, this.unit * 14.0f + this.height / 2.0f);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 7.0f, this.unit * 15.0f + this.height / 2.0f);
        this.path.reset();
        // A single segment from 5.5 to 6.5 units left between the 9- and 10-unit rows. The small
        // mark after it sits at 11 units, on the 6.5-unit-left column: (77, 1162) on a 700 x 1400
        // view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 9.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 10.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 6.0f - this.unit / 2.0f, this.unit * 11.0f + this.height / 2.0f);
        this.path.reset();
        // A short S-shaped run between 5.5 and 5 units left from 11 to 14 units down; no marks.
        ArcHelper.moveToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A one-segment connector at the 11 to 12 unit rows; no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f - this.unit / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A vertical run 5 units left from 14.5 to 16 units; small marks at both ends, (140, 1309)
        // and (140, 1372) on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 5.0f, this.unit / 2.0f + (this.unit * 14.0f + this.height / 2.0f));
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 5.0f, this.unit * 16.0f + this.height / 2.0f);
        this.path.reset();
        // Opens with a move above the center instead of one below it. Keep the first call of each
        // group as it stands, since the groups differ in how they open.
        DotUtils.moveToUnitsAbove(this.unit, 2.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        // A straight drop on the half-unit-right column down to the centre line. The next call
        // passes height first and unit third, the same argument order used in the first trace.
        this.path.lineTo(this.unit / 2.0f + this.width / 2.0f, this.height / 2.0f);
        CurveHelper.lineToFractionBelow(this.height, 2.0f, this.unit, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        canvas.drawPath(this.path, this.paint);
        // A small mark 2 units above centre, half a unit right: (371, 616) on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 2.0f);
        this.path.reset();
        // Starts half a unit above centre and turns down the 1.5-unit-right column to 4 units; the
        // small end mark is at (413, 868) on a 700 x 1400 view.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        CurveHelper.lineToUnitsBelow(this.unit, 4.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit / 2.0f + (this.width / 2.0f + this.unit), this.unit * 4.0f + this.height / 2.0f);
        this.path.reset();
        // A move whose argument order matches the earlier calls that pass height first. It runs
        // out to 2.5 units right by the 3- and 4-unit rows.
        ArcHelper.moveToFractionBelow(this.height, 2.0f, this.unit, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 3.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 2.0f + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 4.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 2.0f + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        // Small marks at (371, 742) and (455, 868) on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.height / 2.0f + this.unit);
        drawSmallDot(canvas, this.unit / 2.0f + (this.unit * 2.0f + this.width / 2.0f), this.unit * 4.0f + this.height / 2.0f);
        this.path.reset();
        // A three-call hook between the 2-unit and 1-unit right columns from 6.5 to 8 units down;
        // no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Right-hand zigzag: its x arguments alternate among 1, 2 and 3 units right of centre
        // while the row counts run from 4 to 14.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, 4.0f * this.unit + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 9.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 10.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // A ring mark at the start (434, 889) and a small mark at the end (434, 1309) on a 700 x
        // 1400 view.
        drawRingDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit / 2.0f + (4.0f * this.unit + this.height / 2.0f));
        drawSmallDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit / 2.0f + (this.unit * 14.0f + this.height / 2.0f));
        this.path.reset();
        // A short run on the centre column from 12.5 to 14 units, ending half a unit left. The
        // small mark there is at (329, 1309) on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 14.0f + this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.width / 2.0f - this.unit / 2.0f, this.unit / 2.0f + (this.unit * 14.0f + this.height / 2.0f));
        this.path.reset();
        // The third trace that ends at the bottom edge, here half a unit left of centre: x = 329
        // on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        this.path.lineTo(this.width / 2.0f - this.unit / 2.0f, this.height);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A connector from 2 to 3 units right across the 12 and 13 unit rows; no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A vertical stub 1.5 units right from 10 to 11 units, with a small mark at its lower end,
        // (413, 1162) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        CurveHelper.lineToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit / 2.0f + (this.width / 2.0f + this.unit), this.unit * 11.0f + this.height / 2.0f);
        this.path.reset();
        // A single segment from half a unit right to one unit right; no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Descends from 11 units, half a unit right, through the 1- and 2-unit columns to 15
        // units. The ring mark after it sits on the end point, (434, 1330) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawRingDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit * 15.0f + this.height / 2.0f);
        this.path.reset();
        // A move followed by one straight line to the bottom edge 2 units right of centre, x = 434
        // on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        this.path.lineTo(this.unit * 2.0f + this.width / 2.0f, this.height);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit / 2.0f + (this.unit * 15.0f + this.height / 2.0f));
        this.path.reset();
        // Starts 2 units right, but its lineTo ends 1.5 units right at the bottom edge, x = 413.
        // The final segment therefore slants across half a unit.
        ArcHelper.moveToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        this.path.lineTo(this.unit / 2.0f + (this.width / 2.0f + this.unit), this.height);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // The outline mark after this trace marks its start, one unit right at 14 units down:
        // (392, 1288) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawOutlineDot(canvas, this.width / 2.0f + this.unit, this.unit * 14.0f + this.height / 2.0f);
        this.path.reset();
        // Runs from one unit right down to 17 units, half a unit right. Like the 17-unit points on
        // the left, this is past the bottom of a 1400-high view.
        ArcHelper.moveToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 17.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Starts 3.5 units right at 4.5 units down and follows the 3-unit column to 8 units before
        // stepping left.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, 4.0f * this.unit + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 3.0f + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 5.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 9.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // A ring mark at the start, (497, 889) on a 700 x 1400 view.
        drawRingDot(canvas, this.unit / 2.0f + (this.unit * 3.0f + this.width / 2.0f), this.unit / 2.0f + (4.0f * this.unit + this.height / 2.0f));
        this.path.reset();
        // Two segments ending 2 units right at about 9 units. The outline mark half a unit below
        // that row sits at (434, 1099) on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 8.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 9.0f + this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawOutlineDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit / 2.0f + (this.unit * 9.0f + this.height / 2.0f));
        this.path.reset();
        // This group and the one opening at the next moveToUnitsBelow with 8 units start from the
        // same point, 4 units right and 8 units down, and branch left and right.
        ArcHelper.moveToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 9.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit * 3.0f + this.width / 2.0f, this.unit * 10.0f + this.height / 2.0f);
        this.path.reset();
        // A single segment from 3 to 4 units right between the 6- and 7-unit rows; no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 6.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 7.0f + this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A bracket shape: it moves out to 4 units right, down to 10 units and back to 3 units
        // right. The small mark at its end is at (476, 1162) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 6.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 7.0f, this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 10.0f, this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit * 3.0f + this.width / 2.0f, this.unit * 11.0f + this.height / 2.0f);
        this.path.reset();
        ArcHelper.moveToUnitsBelow(this.unit, 8.0f, this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        // Reaches the 5.5-unit-right column and follows it to 12 units; its small end mark is at
        // (581, 1204) on a 700 x 1400 view.
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, 9.0f * this.unit + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f), this.unit * 12.0f + this.height / 2.0f);
        this.path.reset();
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 12.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        // The fifth trace to end at the bottom edge, 5.5 units right: x = 581 on a 700 x 1400
        // view.
        this.path.lineTo(this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f), this.height);
        canvas.drawPath(this.path, this.paint);
        // Two small marks on the same column at 12.5 and 10.5 units: (581, 1225) and (581, 1141)
        // on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f), this.unit / 2.0f + (this.unit * 12.0f + this.height / 2.0f));
        drawSmallDot(canvas, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f), this.unit / 2.0f + (this.unit * 10.0f + this.height / 2.0f));
        this.path.reset();
        // Steps in from 5.5 to 4.5 units right and drops straight to the bottom edge at x = 539 on
        // a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        this.path.lineTo(this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f), this.height);
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A single segment from 5.5 to 4.5 units right between the 15- and 16-unit rows; no marks.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 16.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // Goes out to 6.5 units right, the farthest right any lower trace reaches, and down to 13
        // units.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 10.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 13.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        // A filled mark at 6.5 units right, 13.5 units down: (623, 1267) on a 700 x 1400 view.
        drawFilledDot(canvas, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f), this.unit / 2.0f + (this.unit * 13.0f + this.height / 2.0f));
        this.path.reset();
        ArcHelper.moveToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (5.0f * this.unit + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (6.0f * this.unit + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
        // A vertical run 4.5 units right from 11 to 15 units. The drawDot mark at its lower end is
        // at (539, 1330) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        drawDot(canvas, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f), this.unit * 15.0f + this.height / 2.0f);
        this.path.reset();
        // A one-segment branch from the 4.5-unit to the 3.5-unit column; a small mark at its
        // start, (539, 1204) on a 700 x 1400 view.
        ArcHelper.moveToUnitsBelow(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 3.0f + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);
        drawSmallDot(canvas, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f), this.unit * 12.0f + this.height / 2.0f);
        this.path.reset();
        // The last lower trace winds between 3.5, 4 and 3 units right from about 11.5 to 16 units.
        // Its final call steps back up to the 15-unit row.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.unit * 11.0f + this.height / 2.0f, this.path, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, 12.0f * this.unit + this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 3.0f + this.width / 2.0f));
        CurveHelper.lineToUnitsBelow(this.unit, 14.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 3.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, 14.0f * this.unit + this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 16.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.unit * 15.0f + this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);
        // An outline mark at the start, (539, 1183), and a small mark by the end, (476, 1351), on
        // a 700 x 1400 view. drawSmallDot's reset leaves the paint ready for drawDetail.
        drawOutlineDot(canvas, this.unit / 2.0f + (4.0f * this.unit + this.width / 2.0f), this.unit / 2.0f + (11.0f * this.unit + this.height / 2.0f));
        drawSmallDot(canvas, this.unit * 3.0f + this.width / 2.0f, this.unit / 2.0f + (this.unit * 15.0f + this.height / 2.0f));
    }

    /**
     * Draw order matters: the fill comes first, then drawGlyph and drawDetail. The two draw
     * methods share no path state, because each group resets the path, so their order only decides
     * which traces paint on top where they overlap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas with one fixed colour before any trace is drawn, so each frame
        // starts from the same background whatever palette is in use.
        canvas.drawColor(-16777216);
        drawGlyph(canvas);
        drawDetail(canvas);
    }

    /**
     * Filled square of side 2 * dotRadius in palette[0], 20 px for dotRadius 10. FILL_AND_STROKE
     * also strokes the outline, so with a 4 px stroke it covers about 24 px. It starts with
     * Paint.reset(), which clears the anti-alias flag and stroke width too, so both are set again
     * before drawing. It ends in STROKE style, ready for the next path.
     */
    public final void drawDot(Canvas canvas, float x, float y) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.cellSize / 5.0f);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - this.dotRadius, y - this.dotRadius, x + this.dotRadius, y + this.dotRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The same square as drawDot, but in palette[1]. It doesn't reset the paint, so it keeps the
     * anti-alias flag and stroke width already set; it parses palette[0] again at the end to hand
     * the paint back in trace colour.
     */
    public final void drawFilledDot(Canvas canvas, float x, float y) {
        this.paint.setColor(Color.parseColor(this.palette[1]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - this.dotRadius, y - this.dotRadius, x + this.dotRadius, y + this.dotRadius, this.paint);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Two squares, both in palette[1]: a stroked outline of half-side dotRadius, then a filled
     * centre of half-side dotRadius / 4 (10 and 2.5 for a 1400-high view). The style has to flip
     * between the two rects. The last two calls restore STROKE and palette[0] for the paths that
     * follow.
     */
    public final void drawRingDot(Canvas canvas, float x, float y) {
        this.paint.setColor(Color.parseColor(this.palette[1]));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - this.dotRadius, y - this.dotRadius, x + this.dotRadius, y + this.dotRadius, this.paint);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - (this.dotRadius / 4.0f), y - (this.dotRadius / 4.0f), (this.dotRadius / 4.0f) + x, (this.dotRadius / 4.0f) + y, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.palette[0]));
    }

    /**
     * Draws only the quarter-size filled square in palette[1], 5 px across for dotRadius 10. It
     * then resets the paint completely and rebuilds the trace setup (anti-alias, the cellSize / 5
     * stroke, STROKE, palette[0]), which also drops any other attribute set on the paint earlier.
     */
    public final void drawSmallDot(Canvas canvas, float x, float y) {
        this.paint.setColor(Color.parseColor(this.palette[1]));
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - (this.dotRadius / 4.0f), y - (this.dotRadius / 4.0f), (this.dotRadius / 4.0f) + x, (this.dotRadius / 4.0f) + y, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.cellSize / 5.0f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.palette[0]));
    }

    /**
     * A stroked square outline in palette[0], the same colour as the traces, so it reads as an
     * open box on the line. Because it resets first and sets the trace setup before drawing, it
     * leaves the paint exactly as the paths need it.
     */
    public final void drawOutlineDot(Canvas canvas, float x, float y) {
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(this.cellSize / 5.0f);
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - this.dotRadius, y - this.dotRadius, x + this.dotRadius, y + this.dotRadius, this.paint);
    }

    // Traces running from the center up to the top edge
    public final void drawDetail(Canvas canvas) {
        // Colour and style are set at entry even though drawGlyph's last call, drawSmallDot,
        // already leaves STROKE in palette[0]. This keeps drawDetail drawing correctly if it is
        // called first or on its own.
        this.paint.setColor(Color.parseColor(this.palette[0]));
        this.paint.setStyle(Paint.Style.STROKE);

        this.path.reset();
        // Opens at the 40% row used by drawGlyph's first trace. The CurveUtils calls then carry it
        // upward, ending 12 units above centre on the column 1.5 units left.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.height * 40 / 100.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 5.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 6.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 9.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // A short upper branch from 8 units above centre toward the 1.5-unit-left column; its open
        // uses DotUtils, like most upper groups.
        DotUtils.moveToUnitsAbove(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 8.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 9.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);

        // Marks along the first upper trace: a filled mark at (371, 581), a small mark at (371,
        // 532), a filled mark at (329, 364) and a ring at (287, 196), for a 700 x 1400 view.
        drawFilledDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.unit / 2.0f + this.height * 40 / 100.0f);
        drawSmallDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 4.0f);
        drawFilledDot(canvas, this.width / 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 8.0f);
        drawRingDot(canvas, this.width / 2.0f - this.unit - this.unit / 2.0f, this.height / 2.0f - this.unit * 12.0f);

        this.path.reset();
        // Continues the 1.5-unit-left column from 13 to 16 units above centre, then steps to one
        // unit left.
        DotUtils.moveToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 16.0f, this.path, this.width / 2.0f - this.unit);
        // A straight line to y = 0, the top edge, one unit left of centre: x = 308 on a 700 x 1400
        // view.
        this.path.lineTo(this.width / 2.0f - this.unit, 0.0f);
        canvas.drawPath(this.path, this.paint);

        // A filled mark at the start of that trace, (287, 154) on a 700 x 1400 view.
        drawFilledDot(canvas, this.width / 2.0f - this.unit - this.unit / 2.0f, this.height / 2.0f - this.unit * 13.0f);

        this.path.reset();
        // Runs from 15 units above down to 11, stepping from 1.5 to 2.5 units left. The drawDot
        // mark at its end is at (245, 238) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 11.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawDot(canvas, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 11.0f);

        this.path.reset();
        // Goes out to 5 units left and then straight up to the top edge.
        DotUtils.moveToUnitsAbove(this.unit, 10.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 11.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 14.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 15.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        // The top-edge point here is 5 units left of centre: x = 140 on a 700 x 1400 view.
        this.path.lineTo(this.width / 2.0f - this.unit * 5.0f, 0.0f);
        canvas.drawPath(this.path, this.paint);

        // Ring marks at the start, (245, 280), and at the 4-unit-left bend half a unit above 14
        // units, (182, 91), on a 700 x 1400 view.
        drawRingDot(canvas, this.width / 2.0f - this.unit * 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 10.0f);
        drawRingDot(canvas, this.width / 2.0f - this.unit * 4.0f, this.height / 2.0f - this.unit * 14.0f - this.unit / 2.0f);

        this.path.reset();
        // A short run from 4 to 5 units left between 12 and 14 units above; the small mark after
        // it sits at (140, 91) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 12.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 14.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.width / 2.0f - this.unit * 5.0f, this.height / 2.0f - this.unit * 14.0f - this.unit / 2.0f);

        this.path.reset();
        // This group and the next open at the same point, 4 units left near 12 units above, and
        // branch one unit to each side: this one to 5 units left, the next to 3 units left.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 12.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, this.width / 2.0f - this.unit * 5.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - 12.0f * this.unit, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        canvas.drawPath(this.path, this.paint);

        // Small marks on the 3-unit-left column at 15 and 16 units above: (224, 70) and (224, 28)
        // on a 700 x 1400 view.
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f, this.height / 2.0f - this.unit * 15.0f);
        drawSmallDot(canvas, this.width / 2.0f - this.unit * 3.0f, this.height / 2.0f - this.unit * 16.0f);

        this.path.reset();
        // A single segment from 4 to 3 units left between the 13- and 14-unit rows; no marks.
        DotUtils.moveToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 3.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        DotUtils.moveToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit * 4.0f);
        // A straight line to the top edge 4 units left, x = 182. The small mark at its start is at
        // (182, 70) on a 700 x 1400 view.
        this.path.lineTo(this.width / 2.0f - this.unit * 4.0f, 0.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.width / 2.0f - this.unit * 4.0f, this.height / 2.0f - this.unit * 15.0f);

        this.path.reset();
        // A plain moveTo one unit right and one unit above centre, (392, 658) on a 700 x 1400
        // view. The ring mark drawn after this trace is placed on the same point.
        this.path.moveTo(this.width / 2.0f + this.unit, this.height / 2.0f - this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 5.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 6.0f, this.path, this.width / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 9.0f, this.path, this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawRingDot(canvas, this.width / 2.0f + this.unit, this.height / 2.0f - this.unit);
        // A small mark at 3 units above, (392, 574), and a drawDot mark 9.5 units above on the
        // centre line, (350, 301), on a 700 x 1400 view.
        drawSmallDot(canvas, this.width / 2.0f + this.unit, this.height / 2.0f - this.unit * 3.0f);
        drawDot(canvas, this.width / 2.0f, this.height / 2.0f - this.unit * 9.0f - this.unit / 2.0f);

        this.path.reset();
        // Starts on the half-unit-left column, swings out to 2 units right and back to 1 unit
        // right, and finally runs straight to the top edge.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 8.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 11.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 11.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        // The top-edge point is one unit right of centre: x = 392 on a 700 x 1400 view.
        this.path.lineTo(this.width / 2.0f + this.unit, 0.0f);
        canvas.drawPath(this.path, this.paint);

        // A drawDot mark at (329, 154), a filled mark at (434, 217) and a small mark at (392, 28)
        // on a 700 x 1400 view.
        drawDot(canvas, this.width / 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 13.0f);
        drawFilledDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 11.0f - this.unit / 2.0f);
        drawSmallDot(canvas, this.width / 2.0f + this.unit, this.height / 2.0f - this.unit * 16.0f);

        this.path.reset();
        // The opening point matches the previous group's x, half a unit left, but not its row. It
        // loops between 1 and 0.5 units right around the 10- and 11-unit rows.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - 12.0f * this.unit, this.path, this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 11.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 10.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 10.0f, this.height / 2.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 10.0f, this.path, this.unit / 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        // A small mark at (371, 259) on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit / 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 10.0f - this.unit / 2.0f);

        this.path.reset();
        // Climbs from 16 units toward 14 units, moving from one unit left to the centre column;
        // the small mark is at (308, 7) on a 700 x 1400 view.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 16.0f, this.path, this.width / 2.0f - this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 15.0f, this.path, this.width / 2.0f - this.unit);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 14.0f, this.path, this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.width / 2.0f - this.unit, this.height / 2.0f - this.unit * 16.0f - this.unit / 2.0f);

        this.path.reset();
        // A second link between the 16- and 14-unit rows that overlaps the previous one. It ends
        // on the centre column, where the small mark sits at (350, 112) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.width / 2.0f - this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 14.0f, this.height / 2.0f, this.path, this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.width / 2.0f, this.height / 2.0f - this.unit * 14.0f);

        this.path.reset();
        // A plain moveTo on the top edge over the centre, then a straight drop to 16 units above
        // centre: y = 28 for unit 42 and centre 700.
        this.path.moveTo(this.width / 2.0f, 0.0f);
        this.path.lineTo(this.width / 2.0f, this.height / 2.0f - this.unit * 15.0f - this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        canvas.drawPath(this.path, this.paint);

        // An outline mark at the end of that trace, one unit right, 13 units above: (392, 154) on
        // a 700 x 1400 view.
        drawOutlineDot(canvas, this.width / 2.0f + this.unit, this.height / 2.0f - this.unit * 13.0f);

        this.path.reset();
        // A short hook from the 1-unit-right column out to 2 units right around the 8- and 9-unit
        // rows; no marks.
        ShapeUtils.moveToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 5.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 8.0f, this.height / 2.0f, this.path, this.width / 2.0f + this.unit);
        CurveUtils.lineToUnitsAbove(this.unit, 9.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // This open uses ArcHelper and a precomputed y, and the next call is CurveHelper, the
        // helpers drawGlyph uses, while the last call switches back to CurveUtils. The outline
        // mark after it is at (434, 259) on a 700 x 1400 view.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 8.0f, this.path, this.width / 2.0f + this.unit);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 9.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 10.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawOutlineDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 10.0f - this.unit / 2.0f);

        this.path.reset();
        // Starts 1.5 units right, 3 units above centre, and ends 3 units right at 7 units. The
        // outline mark after it marks the start, (413, 574) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 3.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 6.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        CurveUtils.lineToUnitsAbove(this.unit, 7.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawOutlineDot(canvas, this.unit / 2.0f + (this.width / 2.0f + this.unit), this.height / 2.0f - this.unit * 3.0f);

        this.path.reset();
        // Runs up the 3-unit-right column to about 10 units. It gets a drawDot mark at (476, 259)
        // and a small mark at (476, 343) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 5.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.width / 2.0f + this.unit));
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 6.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 10.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawDot(canvas, this.unit * 3.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 10.0f - this.unit / 2.0f);
        drawSmallDot(canvas, this.unit * 3.0f + this.width / 2.0f, this.height / 2.0f - 8.0f * this.unit - this.unit / 2.0f);

        this.path.reset();
        // Goes from 2 to 4 units right between 7 and 10 units above. A small mark sits at the
        // start, (434, 406), and a ring at the end, (518, 259), on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 7.0f, this.height / 2.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 9.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 10.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 7.0f);
        drawRingDot(canvas, this.unit * 4.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 10.0f - this.unit / 2.0f);

        this.path.reset();
        // Follows the 3.5-unit-right column from 11 to 13 units above, then steps to 3 units
        // right. The small mark is at (497, 238) on a 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawSmallDot(canvas, this.unit * 4.0f + this.width / 2.0f - this.unit / 2.0f, this.height / 2.0f - this.unit * 11.0f);

        this.path.reset();
        // Moves back out to 4 units right and ends with a straight line to the top edge.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, this.unit * 4.0f + this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        // The top-edge point is 4 units right: x = 518 on a 700 x 1400 view.
        this.path.lineTo(this.unit * 4.0f + this.width / 2.0f, 0.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // A plain moveTo on the top edge, 2.5 units right (x = 455 on a 700 x 1400 view), running
        // down to the 16-unit row and across to 2 units right.
        this.path.moveTo(this.unit * 3.0f + this.width / 2.0f - this.unit / 2.0f, 0.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f - this.unit / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 16.0f, this.path, this.unit * 2.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        // A small mark half a unit below the 16-unit row, 2 units right: (434, 49) on a 700 x 1400
        // view.
        drawSmallDot(canvas, this.unit * 2.0f + this.width / 2.0f, this.unit / 2.0f + (this.height / 2.0f - this.unit * 16.0f));

        this.path.reset();
        // Starts 17 units above centre, which is 51% of the height, so on a 1400-high view this
        // point lies above the top edge (y = -14). Only the part from y = 0 down shows.
        DotUtils.moveToUnitsAbove(this.unit, 17.0f, this.height / 2.0f, this.path, this.unit * 3.0f + this.width / 2.0f - this.unit / 2.0f);
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 16.0f, this.path, this.unit * 3.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        // A filled mark 16.5 units above, 3 units right: (476, 7) on a 700 x 1400 view. Half of it
        // is cut off at the top.
        drawFilledDot(canvas, 3.0f * this.unit + this.width / 2.0f, this.height / 2.0f - this.unit * 16.0f - this.unit / 2.0f);

        this.path.reset();
        // Starts 5 units right at 11 units above and moves to the 4-unit column up to 15 units. An
        // outline mark sits at the start, (560, 238), and a small mark at the end, (518, 70), on a
        // 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 11.0f, this.height / 2.0f, this.path, this.unit * 5.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 12.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        drawOutlineDot(canvas, this.unit * 5.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 11.0f);
        drawSmallDot(canvas, this.unit * 4.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 15.0f);

        this.path.reset();
        // A single segment from 4 to 5 units right between the 13- and 14-unit rows; no marks.
        DotUtils.moveToUnitsAbove(this.unit, 13.0f, this.height / 2.0f, this.path, this.unit * 4.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 14.0f, this.height / 2.0f, this.path, this.unit * 5.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // Goes out to 5 units right and 6 units right, then straight to the top edge.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, 4.0f * this.unit + this.width / 2.0f);
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 14.0f, this.path, this.unit * 5.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit * 5.0f + this.width / 2.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 17.0f, this.height / 2.0f, this.path, this.unit * 6.0f + this.width / 2.0f);
        // The top-edge point is 6 units right: x = 602 on a 700 x 1400 view.
        this.path.lineTo(this.unit * 6.0f + this.width / 2.0f, 0.0f);
        canvas.drawPath(this.path, this.paint);

        // A small mark at 5 units right, 15 units above: (560, 70) on a 700 x 1400 view.
        drawSmallDot(canvas, this.unit * 5.0f + this.width / 2.0f, this.height / 2.0f - this.unit * 15.0f);

        this.path.reset();
        // Reaches 7.5 units right, the farthest right of the whole pattern: x = 665 on a 700 x
        // 1400 view, 35 px from the right edge.
        ArcHelper.moveToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 13.0f, this.path, this.unit / 2.0f + (this.unit * 5.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 14.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 15.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        CurveHelper.lineToFractionBelow(this.unit, 2.0f, this.height / 2.0f - this.unit * 16.0f, this.path, this.unit / 2.0f + (this.unit * 7.0f + this.width / 2.0f));
        canvas.drawPath(this.path, this.paint);

        // A filled mark half a unit below the 13-unit row, 5.5 units right: (581, 175) on a 700 x
        // 1400 view.
        drawFilledDot(canvas, this.unit / 2.0f + (5.0f * this.unit + this.width / 2.0f), this.unit / 2.0f + (this.height / 2.0f - 13.0f * this.unit));

        this.path.reset();
        // Steps from 6.5 to 7.5 units right and then straight up to the top edge at x = 665 on a
        // 700 x 1400 view.
        DotUtils.moveToUnitsAbove(this.unit, 14.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        CurveUtils.lineToUnitsAbove(this.unit, 15.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 7.0f + this.width / 2.0f));
        this.path.lineTo(this.unit / 2.0f + (7.0f * this.unit + this.width / 2.0f), 0.0f);
        canvas.drawPath(this.path, this.paint);

        this.path.reset();
        // A plain moveTo on the top edge 6.5 units right (x = 623), running down to 16 units and
        // across to 6 units right.
        this.path.moveTo(this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f), 0.0f);
        CurveUtils.lineToUnitsAbove(this.unit, 16.0f, this.height / 2.0f, this.path, this.unit / 2.0f + (this.unit * 6.0f + this.width / 2.0f));
        CurveUtils.lineToFractionAbove(this.unit, 2.0f, this.height / 2.0f - this.unit * 15.0f, this.path, this.unit * 6.0f + this.width / 2.0f);
        canvas.drawPath(this.path, this.paint);

        // The last draw call of the frame: an outline mark at (602, 49) on a 700 x 1400 view.
        // drawOutlineDot leaves the paint as a stroke in palette[0], which drawGlyph sets again at
        // the start of the next frame.
        drawOutlineDot(canvas, this.unit * 6.0f + this.width / 2.0f, this.height / 2.0f - 15.0f * this.unit - this.unit / 2.0f);
    }
}
