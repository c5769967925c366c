/*
 * Builds a vertical scrolling list with one row per AppInfo, in the order given. Each row shows
 * the activity's icon and label, and a tap on the row launches the app's package.
 */
package app.home;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.AppInfo;

import com.lw.trendylauncher.Launcher;

import util.AppUtils;

import java.util.List;

/** The Launcher's second page: every launchable app as its icon and label; a tap launches it. */
public final class AppListView extends ScrollView {
    public final LinearLayout list;

    public AppListView(Launcher launcher, List<AppInfo> apps) {
        super(launcher);
        // Spacing is in multiples of unitSize: with u = 3 the list has 12 px side padding and 24
        // px top and bottom, and icons are 36 px square.
        int u = launcher.unitSize;
        list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(4 * u, 8 * u, 4 * u, 8 * u);
        addView(list);
        PackageManager pm = launcher.getPackageManager();
        for (AppInfo app : apps) {
            LinearLayout row = new LinearLayout(launcher);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, u, 0, u);
            ImageView icon = new ImageView(launcher);
            icon.setLayoutParams(new LinearLayout.LayoutParams(12 * u, 12 * u));
            try {
                // getActivityIcon throws NameNotFoundException when the component no longer
                // exists, and the system's default icon is shown in its place.
                icon.setImageDrawable(pm.getActivityIcon(new ComponentName(app.packageName, app.activityName)));
            } catch (PackageManager.NameNotFoundException e) {
                icon.setImageDrawable(pm.getDefaultActivityIcon());
            }
            row.addView(icon);
            TextView label = new TextView(launcher);
            label.setPadding(4 * u, 0, 0, 0);
            label.setText(app.label);
            AppUtils.styleText(label, 16, launcher.getTextSize(), "FFFFFF", launcher.getTypeface(), 0);
            row.addView(label);
            // Each listener captures its own app through the loop variable.
            row.setOnClickListener(v -> AppUtils.launchPackage(app.packageName));
            list.addView(row);
        }
    }
}
