/*
 * Static steps for building pattern paths and colours. One appends a two-part colour to a builder
 * and returns the text; the other two start a new contour at x, with y equal to c plus a product
 * or a quotient.
 */
package androidx.appcompat.widget;

import android.graphics.Path;

import util.AppUtils;

/** Path and colour steps of the pattern views, offsets measured downward from c. */
public final class ArcHelper {
    private ArcHelper() {
    }

    /** Appends the alpha hex of the brightness percent and the colour, and returns the string. */
    public static String appendHexCode(int percent, StringBuilder builder, String color) {
        return builder.append(AppUtils.toAlphaHex(percent)).append(color).toString();
    }

    /** Moves to x, a * b below c. */
    public static void moveToUnitsBelow(float a, float b, float c, Path path, float x) {
        // With a 3, b 10 and c 50 the pen moves to (x, 80).
        path.moveTo(x, c + a * b);
    }

    /** Moves to x, a / b below c. */
    public static void moveToFractionBelow(float a, float b, float c, Path path, float x) {
        // Float division does not throw, so a b of 0 gives an infinite or NaN y.
        path.moveTo(x, c + a / b);
    }
}
