/*
 * Sets a TextView's text from a string resource, resolving the id through the given Context.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.widget.TextView;

/** Text steps of this app's views. */
public final class TextHelper {
    private TextHelper() {
    }

    /** Sets the string as the text view's text. */
    public static void setText(Context context, int stringId, TextView textView) {
        // An unknown id throws Resources.NotFoundException from getString.
        textView.setText(context.getString(stringId));
    }
}
