package androidx.fragment.app;

import android.graphics.Path;

/** Path steps of StrokeArtView, offsets measured downward from c. */
public final class CurveHelper {
    private CurveHelper() {
    }

    /** A line to x, a / b below c. */
    public static void curveLeft(float a, float b, float c, Path path, float x) {
        l0_2.h(a, b, c, path, x);
    }

    /** A line to x, a * b below c. */
    public static void curveRight(float a, float b, float c, Path path, float x) {
        l0_2.k(a, b, c, path, x);
    }
}
