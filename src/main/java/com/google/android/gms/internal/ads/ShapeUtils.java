/*
 * Static arithmetic helpers for the pattern views. Each one scales a value by a ratio and passes
 * the resulting point to a Canvas, a Path or the view's own dot methods, and no state is kept
 * between calls.
 */
package com.google.android.gms.internal.ads;

import android.graphics.Canvas;
import android.graphics.Path;

import app.pattern.StrokeArtView;

/** Path, dot and colour steps of the pattern views. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** A ring and a small dot at x, a * b / c (a stroke's end counted from the top). */
    public static void drawDots(int a, int b, int c, StrokeArtView view, int x, Canvas canvas) {
        // a * b is worked out in int before the division, so y is truncated: a=7, b=10, c=3 gives
        // 70/3 = 23. A c of 0 throws ArithmeticException. Both dots get the same point.
        view.drawDot(x, a * b / c, canvas);
        view.drawSmallDot(x, a * b / c, canvas);
    }

    /** The alpha prefix, e.g. "#59", followed by the colour. */
    public static String hexColor(String alpha, String color) {
        return alpha + color;
    }

    /** d less a * b / c, e.g. a percent of the height above the bottom edge. */
    public static float offset(int a, float b, int c, int d) {
        // Because b is a float, the division keeps fractions: a=20, b=1920f, c=100, d=1920 gives
        // 1920 - 384 = 1536.
        return d - a * b / c;
    }

    /** Moves to x, a / b above c. */
    public static void moveToFractionAbove(float a, float b, float c, Path path, float x) {
        // Float division, so a c with a b of 0 puts y at infinity instead of throwing.
        path.moveTo(x, c - a / b);
    }
}
