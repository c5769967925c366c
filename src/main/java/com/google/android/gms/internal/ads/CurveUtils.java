package com.google.android.gms.internal.ads;

import android.graphics.Path;

/** Path steps of StrokeArtView, offsets measured upward from c. */
public final class CurveUtils {
    private CurveUtils() {
    }

    /** A line to x, a / b above c. */
    public static void curveTo(float a, float b, float c, Path path, float x) {
        a_2.d(a, b, c, path, x);
    }

    /** A line to x, a * b above c. */
    public static void curveToOffset(float a, float b, float c, Path path, float x) {
        a_2.g(a, b, c, path, x);
    }
}
