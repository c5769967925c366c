package com.google.android.gms.internal.ads;

import android.graphics.Path;

/** Path steps of the pattern views, offsets measured upward from c. */
public final class b_2 {
    private b_2() {
    }

    /** Moves to x, a * b above c. */
    public static void d(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }
}
