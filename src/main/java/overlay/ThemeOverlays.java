/*
 * Reads the theme attribute from a view's attributes and default style, then wraps the context in
 * a ContextThemeWrapper for it. No wrapper is made when no theme is set or the context already
 * carries that exact theme.
 */
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lw.trendylauncher.R;

/** Wraps a view's context in the theme overlay that its attributes or the theme name. */
public final class ThemeOverlays {
    /** android:theme and the app's theme, sorted as obtainStyledAttributes needs. */
    private static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    private ThemeOverlays() {
    }

    // Returns the context wrapped in the named overlay, else the context itself
    public static Context themedContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray attrs = context.obtainStyledAttributes(attributeSet, themeAttrs, defStyleAttr, defStyleRes);
        // android:theme wins, the app's theme is the fallback, and 0 means neither is set.
        int themeId = attrs.getResourceId(0, attrs.getResourceId(1, 0));
        // Recycled before the checks, because a TypedArray goes back to a shared pool after use.
        attrs.recycle();
        // Only a ContextThemeWrapper exposes its theme id. Any other context gets wrapped even if
        // its theme matches.
        if (themeId == 0 || (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeId)) {
            return context;
        }
        return new ContextThemeWrapper(context, themeId);
    }
}
