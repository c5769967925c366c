/*
 * The event's name picks which pair of preference keys a pick will write. Every launchable app
 * from Launcher.loadApps is then listed in a scrolling, theme-coloured box. Tapping a row marks
 * the widget's default as changed, stores the app's package name and calls Launcher.closePanels.
 * This relies on Launcher.instance being set and on showPanel making this panel the launcher's
 * panelView, so closePanels can find it.
 */
package host;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import analytics.AnalyticsEvent;

import app.model.AppInfo;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppSettings;
import util.AppUtils;

/**
 * The bind-app chooser that a widget's long press opens over the home: the launchable apps, one a
 * row. A pick stores the app for the widget named by the event, whose next tap opens it.
 */
public final class BindAppPanel extends FrameLayout {
    /**
     * Chosen once in the constructor. Any name other than CLOCK or BATTERY, null included, selects
     * the calendar keys.
     */
    public final int changedKey, packageKey;
    public final LinearLayout listLayout;

    public BindAppPanel(Context context, AnalyticsEvent event) {
        super(context);
        if ("CLOCK".equals(event.name)) {
            changedKey = R.string.pref_key__is_default_clock_changed;
            packageKey = R.string.pref_key__default_clock_activity_pkg;
        } else if ("BATTERY".equals(event.name)) {
            changedKey = R.string.pref_key__is_default_battery_changed;
            packageKey = R.string.pref_key__default_battery_activity_pkg;
        } else {
            changedKey = R.string.pref_key__is_default_calender_changed;
            packageKey = R.string.pref_key__default_calender_activity_pkg;
        }
        final Launcher launcher = Launcher.instance;
        final int u = launcher.unitSize;
        // Alpha CC dims the home to 20 percent visibility behind the box.
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Takes the touches, so they do not reach the widgets beneath.
        setClickable(true);

        ScrollView scrollView = new ScrollView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        // Fills the panel inside its margins: on a 1080 px screen, 50 px at the sides and 150 px
        // at top and bottom.
        params.setMargins(u * 5, u * 15, u * 5, u * 15);
        scrollView.setLayoutParams(params);
        AppUtils.setRoundedBackground(scrollView, launcher.getThemeColor(), "FFFFFF", 3, 0);
        addView(scrollView);

        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single child, so rows go into this list, which scrolls once it
        // grows past the box.
        scrollView.addView(listLayout);

        // The package manager is queried again on each opening, so newly installed apps appear.
        for (final AppInfo app : launcher.loadApps()) {
            TextView row = new TextView(context);
            row.setText(app.label);
            row.setTextColor(Color.WHITE);
            row.setTypeface(launcher.getTypeface());
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, u * 4);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(u * 3, 0, u * 3, 0);
            // Fixed row height of 9 units, 90 px at unitSize 10, around 4-unit text.
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, u * 9));
            row.setOnClickListener(view -> {
                // Two separate apply edits, each saved asynchronously. The flag is written before
                // the package name.
                AppSettings.instance.setBoolean(changedKey, true);
                AppSettings.instance.setString(packageKey, app.packageName);
                // Removes this panel, since showPanel made it the launcher's panelView.
                launcher.closePanels();
            });
            listLayout.addView(row);
        }
    }
}
