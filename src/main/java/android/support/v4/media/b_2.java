package android.support.v4.media;

import android.view.View;
import android.view.ViewGroup;

/** Small steps of this app's layout and colour code. */
public final class b_2 {
    private b_2() {
    }

    /** A StringBuilder that starts with the given text, e.g. "#" before a colour. */
    public static StringBuilder f(String start) {
        return new StringBuilder(start);
    }

    /** Sets the view's layout size; -1 fills the parent. */
    public static void i(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
