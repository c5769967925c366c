/*
 * Keeps one shared colour string in a static field, which setColor overwrites.
 */
package com.lw.trendylauncher.customkeyboard;

/** The launcher's search keyboard. */
public final class CustomKeyboardView2 {
    public static String color;

    public static void setColor(String colorHex) {
        color = colorHex;
    }
}
