/*
 * Builds a LinearLayout on the launcher's context with no children, padding or layout params of
 * its own.
 */
package app.about;

import android.widget.LinearLayout;

import com.lw.trendylauncher.Launcher;

import util.AppSettings;

/** The header row of a settings page: the page sets its size and colour and adds the back arrow and title. */
public final class SettingHeaderRow extends LinearLayout {
    public SettingHeaderRow(Launcher launcher, int width, int height, String fontPath, AppSettings theme) {
        super(launcher);
    }
}
