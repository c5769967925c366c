/*
 * Holds one shared back-arrow listener, which calls closePage on Launcher.instance whatever view
 * it is set on.
 */
package app.navigation;

import android.view.View;

import com.lw.trendylauncher.Launcher;

/** Click handlers of the pages' header icons. */
public final class IconClickHandlers {
    /** The back arrow closes the page. */
    public static final View.OnClickListener backClick = view -> Launcher.instance.closePage();

    private IconClickHandlers() {
    }
}
