/*
 * One static lookup; the private constructor keeps the class from being instantiated.
 */
package attributes;

import android.content.Context;
import android.util.TypedValue;

/** Boolean flags read from the context's theme. */
public final class ThemeFlags {
    private ThemeFlags() {
    }

    // Returns the boolean theme attribute, or the default when the theme does not set it
    public static boolean getBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // resolveAttribute follows references. A value of any type other than boolean, such as an
        // integer, also falls back to the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
