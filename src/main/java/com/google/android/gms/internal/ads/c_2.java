package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.Path;
import android.widget.TextView;

/** Path, colour and text steps of this app's views. */
public final class c_2 {
    private c_2() {
    }

    /** The alpha prefix, e.g. "#4D", followed by the colour. */
    public static String d(String alpha, String color) {
        return alpha + color;
    }

    /** Moves to x, a / b above c. */
    public static void e(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c - a / b);
    }

    /** Sets the string as the text view's text. */
    public static void h(Context context, int stringId, TextView textView) {
        textView.setText(context.getString(stringId));
    }
}
