/*
 * Screen y grows downward, so "above c" subtracts from c. With a 6, b 2 and c 100, the fraction
 * step lands at y 97 and the units step at 88.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Path;

/** Path steps of the pattern views, offsets measured upward from c. */
public final class CurveUtils {
    private CurveUtils() {
    }

    /** A line to x, a / b above c. */
    public static void lineToFractionAbove(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    /** A line to x, a * b above c. */
    public static void lineToUnitsAbove(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }
}
