/*
 * Renders each BaseColorView subclass into a 700 by 1000 ARGB bitmap under Robolectric's native
 * graphics and checks its pixels. Preset index 0 must show black and one of its listed colours, an
 * out-of-range index must draw exactly like index 0, a custom colour string must show pure red,
 * and raising brightness must change the output. A second test draws views given a width of 20 on
 * a daemon thread with a timeout, so a drawing loop that never ends is caught. The third builds
 * paths with the helper move and line methods and checks, through Path.approximate, where each
 * path starts and ends.
 */
package app.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

import androidx.appcompat.widget.ArcHelper;
import androidx.fragment.app.CurveHelper;

import com.google.android.gms.internal.ads.CurveUtils;
import com.google.android.gms.internal.ads.DotUtils;
import com.google.android.gms.internal.ads.ShapeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternViewsTest {
    /**
     * Builds one view from a context, a preset index and a colour string, so the tests can loop
     * over every view type with a single call shape even though the constructors take different
     * extra arguments.
     */
    interface Maker {
        BaseColorView make(Context c, int index, String color);
    }

    /**
     * Shared by every view and every bitmap; shows and maxRed size their pixel arrays from W and
     * H, so they only read bitmaps of exactly this size.
     */
    static final int W = 700, H = 1000;
    /**
     * One entry per view, each given W and H (WavePatternView only W) and false for the trailing
     * boolean where the constructor has one; an entry added here is covered by the first test.
     */
    static final Maker[] VIEWS = {
            (c, i, s) -> new ArrowIconView(c, W, H, i, s),
            (c, i, s) -> new ColorRingView(c, W, H, i, s, false),
            (c, i, s) -> new DialView(c, W, H, i, s, false),
            (c, i, s) -> new ForecastIconView(c, W, H, i, s),
            (c, i, s) -> new GlowArcView(c, W, H, i, s),
            (c, i, s) -> new GlyphView(c, W, H, i, s, false),
            (c, i, s) -> new LineWaveView(c, W, H, i, s),
            (c, i, s) -> new PatternView(c, W, H, i, s),
            (c, i, s) -> new StrokeArtView(c, W, H, i, s, false),
            (c, i, s) -> new WavePatternView(c, W, i, s),
            (c, i, s) -> new WindIconView(c, W, H, i, s),
    };

    /**
     * Draws straight onto a fresh bitmap with no measure or layout pass, so the output depends
     * only on the sizes given to the constructor; pixels the view never touches stay 0 in every
     * channel.
     */
    static Bitmap draw(BaseColorView view) {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether some pixel is the colour laid once over black (within 2 per channel). */
    static boolean shows(Bitmap bitmap, int color) {
        // Premultiplies each channel by alpha to get the colour as drawn once over black; for
        // 0x80FF0000, alpha is 128, so red becomes 255 * 128 / 255 = 128 and green and blue stay
        // 0. Integer division truncates, and the tolerance of 2 absorbs that.
        int a = Color.alpha(color);
        int r = Color.red(color) * a / 255, g = Color.green(color) * a / 255, b = Color.blue(color) * a / 255;
        int[] px = new int[W * H];
        bitmap.getPixels(px, 0, W, 0, 0, W, H);
        // Pixel alpha is ignored and only RGB is compared, so an untouched transparent pixel
        // matches Color.BLACK. The first matching pixel ends the scan.
        for (int p : px) {
            if (Math.abs(Color.red(p) - r) <= 2 && Math.abs(Color.green(p) - g) <= 2 && Math.abs(Color.blue(p) - b) <= 2) {
                return true;
            }
        }
        return false;
    }

    /** The brightest pure red of the bitmap, 0 if it has none. */
    static int maxRed(Bitmap bitmap) {
        // Counts only pixels whose green and blue are exactly 0, so edges blended with other
        // colours are skipped; black pixels count with red 0, which leaves 0 when no red shows.
        int max = 0;
        int[] px = new int[W * H];
        bitmap.getPixels(px, 0, W, 0, 0, W, H);
        for (int p : px) {
            if (Color.green(p) == 0 && Color.blue(p) == 0) {
                max = Math.max(max, Color.red(p));
            }
        }
        return max;
    }

    @Test
    public void eachViewDrawsPresetAndCustomColourAndRedrawsOnBrightness() {
        Context context = RuntimeEnvironment.getApplication();
        for (Maker maker : VIEWS) {
            // Index 0 with no colour string selects the first preset; its class name labels every
            // assertion for this view.
            BaseColorView preset = maker.make(context, 0, null);
            String name = preset.getClass().getSimpleName();
            Bitmap presetBitmap = draw(preset);
            assertTrue(name, shows(presetBitmap, Color.BLACK));
            boolean showsPreset = false;
            // One colour of the first preset list showing is enough. Each entry goes through
            // Color.parseColor, so it must be in a form that method accepts.
            for (String color : preset.getPossibleColorList().get(0)) {
                showsPreset |= shows(presetBitmap, Color.parseColor(color));
            }
            assertTrue(name + " preset colour", showsPreset);
            // Index 99 must fall back to the same drawing as index 0; sameAs compares the two
            // bitmaps pixel by pixel.
            assertTrue(name + " out of range", draw(maker.make(context, 99, null)).sameAs(presetBitmap));
            // Default brightness plus 20 must change at least one pixel of the redraw compared
            // with the preset bitmap.
            preset.setBrightness(preset.getDefaultBrightness() + 20);
            assertFalse(name + " preset brightness", draw(preset).sameAs(presetBitmap));

            // Index -1 with a colour string draws that colour instead of a preset, so maxRed must
            // find some pure red pixel.
            BaseColorView custom = maker.make(context, -1, "FF0000");
            Bitmap before = draw(custom);
            assertTrue(name + " custom colour", maxRed(before) > 0);
            custom.setBrightness(custom.getDefaultBrightness() + 20);
            // setBrightness must invalidate the view itself; the Robolectric shadow records
            // whether invalidate was called.
            assertTrue(name + " invalidated", shadowOf(custom).wasInvalidated());
            // The brightest pure red must rise strictly, so a custom red already at 255 before the
            // change would fail this check.
            assertTrue(name + " brighter", maxRed(draw(custom)) > maxRed(before));
        }
    }

    @Test
    public void viewsNarrowerThanTheirUnitStillFinishDrawing() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // Each view gets a width of 20 with index 0 and no colour, while draw still hands it a 700
        // by 1000 bitmap.
        BaseColorView[] views = {new LineWaveView(context, 20, H, 0, null), new WindIconView(context, 20, H, 0, null),
                new ColorRingView(context, 20, H, 0, null, false), new DialView(context, 20, H, 0, null, false)};
        for (BaseColorView view : views) {
            // Drawn on a daemon thread, so a drawing loop that never ends fails the test instead of hanging it.
            Thread drawing = new Thread(() -> draw(view));
            drawing.setDaemon(true);
            drawing.start();
            // join waits at most 20 seconds; if the thread is still alive after that, draw has not
            // returned, and the assertion fails with the view's class name.
            drawing.join(20000);
            assertFalse(view.getClass().getSimpleName(), drawing.isAlive());
        }
    }

    /** The last point of the path, or its first when first is true. */
    static float[] point(Path path, boolean first) {
        // approximate returns triples of fraction along the path, x and y, within 0.5 pixels;
        // index 0 or length - 3 picks the first or last triple, and offsets 1 and 2 take its x and
        // y.
        float[] p = path.approximate(0.5f);
        int i = first ? 0 : p.length - 3;
        return new float[]{p[i + 1], p[i + 2]};
    }

    /**
     * A 0.01 tolerance is tighter than the 0.5 approximation error, so the test relies on the
     * path's first and last points being reported exactly.
     */
    static void assertAt(float x, float y, float[] point) {
        assertEquals(x, point[0], 0.01f);
        assertEquals(y, point[1], 0.01f);
    }

    @Test
    public void helperPathsEndWhereTheCallersDotsSit() {
        // With u = 30, cx = 500 and cy = 960, every expected point below can be worked out by
        // hand.
        float u = 30, cx = 500, cy = 960;
        // GlyphView: a trace from ShapeUtils.moveToFractionAbove ends on the small dot at 13 units,
        // after starting on the one at 10.5 units.
        Path path = new Path();
        // The expected start is x = 500 - 60 = 440 and y = 330 + 960 - 15 = 1275, half a unit
        // above the base passed in; the expected end is (410, 1350), 13 units below cy.
        ShapeUtils.moveToFractionAbove(u, 2, u * 11 + cy, path, cx - u * 2);
        CurveHelper.lineToFractionBelow(u, 2, u * 11 + cy, path, cx - u * 2);
        CurveHelper.lineToFractionBelow(u, 2, u * 12 + cy, path, cx - u * 3);
        CurveHelper.lineToUnitsBelow(u, 13, cy, path, cx - u * 3);
        assertAt(cx - u * 2, u * 11 + cy - u / 2, point(path, true));
        assertAt(cx - u * 3, u * 13 + cy, point(path, false));
        // GlyphView's upper half: starts on a ring dot and ends on another.
        path.reset();
        // Expected start: 10 units above cy at 960 - 300 = 660, with x = 500 - 75 = 425; expected
        // end: (485, 900).
        DotUtils.moveToUnitsAbove(u, 10, cy, path, cx - u * 2.5f);
        CurveUtils.lineToFractionAbove(u, 2, cy - u * 14, path, cx - u * 4);
        CurveUtils.lineToUnitsAbove(u, 2, cy, path, cx - u / 2);
        assertAt(cx - u * 2.5f, cy - u * 10, point(path, true));
        assertAt(cx - u / 2, cy - u * 2, point(path, false));
        path.reset();
        ArcHelper.moveToUnitsBelow(u, 7, cy, path, cx);
        CurveHelper.lineToUnitsBelow(u, 8, cy, path, cx);
        assertAt(cx, u * 7 + cy, point(path, true));
        path.reset();
        // H * 40 / 100f is 400, and the expected start lies half a unit below it, at y = 415.
        ArcHelper.moveToFractionBelow(u, 2, H * 40 / 100f, path, cx);
        CurveUtils.lineToUnitsAbove(u, 5, cy, path, cx);
        assertAt(cx, u / 2 + H * 40 / 100f, point(path, true));
        // StrokeArtView's centre figure: each path ends on one of its dots.
        path.reset();
        DotUtils.moveToUnitsAbove(u, 10.5f, cy, path, cx + u * 1.5f);
        CurveUtils.lineToUnitsAbove(u, 6.5f, cy, path, cx + u * 7.5f);
        assertAt(cx + u * 7.5f, cy - u * 6.5f, point(path, false));
        path.reset();
        ArcHelper.moveToUnitsBelow(u, 5.5f, cy, path, cx + u * 13.5f);
        CurveHelper.lineToUnitsBelow(u, 13.5f, cy, path, cx - u * 2.5f);
        assertAt(cx - u * 2.5f, cy + u * 13.5f, point(path, false));
        // StrokeArtView's bottom block ends on the dots drawDotsAt puts at height - 13%.
        path.reset();
        // Expected start y is 1000 - 25 - 45 = 930: the base is 2.5% of H up from the bottom, and
        // 3u divided by 2 lies above that. The expected end is H * 13 / 100 = 130 above H, at y =
        // 870.
        ShapeUtils.moveToFractionAbove(3 * u, 2, ShapeUtils.offset(H, 2.5f, 100, H), path, 5.5f * u);
        CurveUtils.lineToFractionAbove(H * 13, 100, H, path, 7 * u);
        assertAt(5.5f * u, H - H * 2.5f / 100 - 1.5f * u, point(path, true));
        assertAt(7 * u, H - H * 13 / 100, point(path, false));
    }
}
