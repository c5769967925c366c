package androidx.appcompat.widget;

import android.graphics.Path;

/** Path and colour steps of StrokeArtView, offsets measured downward from c. */
public final class ArcHelper {
    private ArcHelper() {
    }

    /** Appends the alpha hex of the brightness percent and the colour, and returns the string. */
    public static String appendHexCode(int percent, StringBuilder builder, String color) {
        return a_2.c(percent, builder, color);
    }

    /** Moves to x, a * b below c. */
    public static void curveUp(float a, float b, float c, Path path, float x) {
        a_2.g(a, b, c, path, x);
    }

    /** Moves to x, a / b below c. */
    public static void curveDown(float a, float b, float c, Path path, float x) {
        a_2.h(a, b, c, path, x);
    }
}
