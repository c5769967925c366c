/*
 * Static drawing helpers that measure y upward from a baseline by subtracting from it, since
 * screen y grows downward.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Canvas;
import android.graphics.Path;

import app.pattern.StrokeArtView;
import util.AppUtils;

/** Path, dot and colour steps of the pattern views. */
public final class DotUtils {
    private DotUtils() {
    }

    /** Appends the alpha hex of percent + offset. */
    public static void appendHex(int percent, int offset, StringBuilder builder) {
        // Percent and offset are added before the conversion.
        builder.append(AppUtils.toAlphaHex(percent + offset));
    }

    /** A ring and a small dot at x, a * b / c above d (a stroke's end counted from the bottom). */
    public static void drawDotsAt(int a, int b, int c, int d, StrokeArtView view, int x, Canvas canvas) {
        // Integer arithmetic: a*b is divided by c and truncated, so a 3, b 10, c 4 gives 7. The
        // ring is drawn before the small dot, at the same point.
        view.drawDot(x, d - a * b / c, canvas);
        view.drawSmallDot(x, d - a * b / c, canvas);
    }

    /** Moves to x, a * b above c. */
    public static void moveToUnitsAbove(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a * b);
    }
}
