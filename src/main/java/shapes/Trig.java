/*
 * Adds a line to a Path at x, with y computed as a * b / c in float: a 1920, b 2.5, c 100 gives y
 * 48.
 */
package shapes;

import android.graphics.Path;

/** A path step of StrokeArtView. */
public final class Trig {
    private Trig() {
    }

    /** A line to x, b percent (of c) of a, e.g. 2.5 percent of the height. */
    public static void lineToPercent(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }
}
