/*
 * Each call builds a new AppIconView on the launcher's context from the given config; it draws
 * nothing until an app is set.
 */
package app.iconfactory;

import app.core.AppIconConfig;
import app.icon.AppIconView;

import com.lw.trendylauncher.Launcher;

/** Builds the app icons of the home grid. */
public final class AppIconFactory {
    private AppIconFactory() {
    }

    public static AppIconView create(Launcher launcher, AppIconConfig config, int type) {
        return new AppIconView(launcher, config);
    }
}
