package androidx.fragment.app;

import android.graphics.Path;

/** Path steps of the pattern views, offsets measured downward from c. */
public final class l0_2 {
    private l0_2() {
    }

    /** The offset a * b / c from d: HomePageBuilder places the music panel's rows with it. */
    public static int d(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    /** A line to x, a / b below c. */
    public static void h(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }

    /** A line to x, a * b below c. */
    public static void k(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a * b);
    }
}
