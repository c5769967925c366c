/*
 * The constructor builds a dim full-screen layer holding a centred, theme-coloured box, with one
 * centred white row per event value. AppUtils.showPanel adds it to the launcher's root layout, and
 * Launcher.closePanels removes it. All sizes derive from the launcher's unitSize, so the panel
 * scales with screen width.
 */
package forecast;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import analytics.AnalyticsEvent;

import com.lw.trendylauncher.Launcher;

import util.AppUtils;

/** The weather panel that a tap on the weather widget opens over the home: the event's values, one a row. */
public final class WeatherPanel extends FrameLayout {
    public final LinearLayout listLayout;

    public WeatherPanel(Context context, AnalyticsEvent event) {
        super(context);
        // Needs a created Launcher; with instance null this throws NullPointerException.
        final Launcher launcher = Launcher.instance;
        final int u = launcher.unitSize;
        // Alpha CC is 80 percent, so the home shows through dimly.
        setBackgroundColor(Color.parseColor("#CC000000"));
        // Takes the touches, so they do not reach the widgets beneath.
        setClickable(true);

        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(u * 3, u * 3, u * 3, u * 3);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the box is as tall as its
        // rows and centred vertically.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER);
        params.setMargins(u * 5, 0, u * 5, 0);
        listLayout.setLayoutParams(params);
        // Radius 0 gives square corners inside a 3 px white border.
        AppUtils.setRoundedBackground(listLayout, launcher.getThemeColor(), "FFFFFF", 3, 0);
        addView(listLayout);

        // Rows follow the iteration order of params and show the values without their keys.
        for (String value : event.params.values()) {
            TextView row = new TextView(context);
            row.setText(value);
            row.setTextColor(Color.WHITE);
            row.setTypeface(launcher.getTypeface());
            // At unitSize 10, the text is 50 px, the box padding 30 px and the side margins 50 px.
            row.setTextSize(TypedValue.COMPLEX_UNIT_PX, u * 5);
            row.setGravity(Gravity.CENTER);
            listLayout.addView(row);
        }
    }
}
