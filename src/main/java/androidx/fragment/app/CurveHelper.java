/*
 * Static path and offset steps for the pattern views. Each draws a line from the current point to
 * x, at a y of c plus a product or a quotient.
 */
package androidx.fragment.app;

import android.graphics.Path;

/** Path steps of the pattern views, offsets measured downward from c. */
public final class CurveHelper {
    private CurveHelper() {
    }

    /** The offset a * b / c from d: HomePageBuilder places the music panel's rows with it. */
    public static int scaledOffset(int a, int b, int c, int d) {
        // Integer arithmetic truncates a * b / c before d is added: 7, 5, 3, 10 gives 35 / 3 = 11,
        // then 21. A c of 0 throws ArithmeticException.
        return a * b / c + d;
    }

    /** A line to x, a / b below c. */
    public static void lineToFractionBelow(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }

    /** A line to x, a * b below c. */
    public static void lineToUnitsBelow(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }
}
