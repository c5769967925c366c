/*
 * Holds only static listeners, and the private constructor keeps the class from being
 * instantiated.
 */
package app.settings;

import android.view.View;

/** Click handlers shared by the settings pages. */
public final class SettingsClickHandlers {
    /** Takes a click and does nothing with it, so it does not reach the views beneath. */
    public static final View.OnClickListener consumeClick = view -> {
    };

    private SettingsClickHandlers() {
    }
}
