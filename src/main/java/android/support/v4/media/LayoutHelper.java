/*
 * Replaces a view's layout params with plain ViewGroup params of the given size; -2 wraps content,
 * and any parent-specific margins or rules are dropped.
 */
package android.support.v4.media;

import android.view.View;
import android.view.ViewGroup;

/** Sizes the root views of this app's pages. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    /** Sets the view's layout size; -1 fills the parent. */
    public static void setSize(int width, int height, View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
