/*
 * Static helpers that reach the running Launcher through Launcher.instance to launch apps, open
 * the settings page and panels, and colour the system bars. They also format dates, times,
 * temperatures and colours. Bar colours follow a cycle: prepare clears them before a page opens,
 * setSystemBarColors records a page's request, applyBarColors pushes any recorded value to the
 * window, and onPageClosed clears them again. Colour strings are hex digits without '#', which
 * each helper adds before parsing.
 */
package util;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.AnalyticsEvent;

import forecast.WeatherPanel;

import host.BindAppPanel;

import app.settings.SettingsPage;
import app.transform.PageTransformer;

import com.lw.trendylauncher.Launcher;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The app's shared helpers. */
public final class AppUtils {
    /** The bar colours that a page asked for, hex digits without '#'. */
    public static String statusBarColor, navigationBarColor;

    private AppUtils() {
    }

    /** A brightness percent as the two alpha hex digits of a colour: 20 gives "33". */
    public static String toAlphaHex(int percent) {
        // Rounded, not truncated: 20 gives 51 ("33"), and 50 gives 127.5 → 128 ("80"). Percents
        // over 100 give three digits, e.g. 110 gives "119".
        return String.format(Locale.US, "%02X", Math.round(percent * 255 / 100f));
    }

    /** Starts the launch intent of the package, when it has one. */
    public static void launchPackage(String packageName) {
        // Null when the package is gone or has no launcher activity, in which case nothing starts.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // The app starts in its own task, apart from the launcher's.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(intent);
        }
    }

    /** Starts the requested app; the view, when given, is the one that was tapped. */
    public static void launch(LaunchRequest request, View view) {
        // Only the package name is used; the view is ignored.
        launchPackage(request.packageName);
    }

    /** The short weekday name of today plus the given days. */
    public static String getWeekdayLabel(int days) {
        // Formats in the device locale: days 1 on a Friday gives Saturday's short name.
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(daysFromToday(days).getTime());
    }

    /** The day of the month of today plus the given days. */
    public static String getDateLabel(int days) {
        // Day of month only, so crossing a month works: the 31st plus 1 gives "1".
        return String.valueOf(daysFromToday(days).get(Calendar.DAY_OF_MONTH));
    }

    public static Calendar daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over into months and years, and negative days go back.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar;
    }

    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first char is upper-cased and the rest is kept: "weather" gives "Weather".
        return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
    }

    /** The time of the last update: now, as hours and minutes. */
    public static String getTimeText(int type) {
        // The type argument is not used. The pattern follows the device's 24-hour setting, e.g.
        // "14:05" or "02:05 PM".
        String pattern = android.text.format.DateFormat.is24HourFormat(Launcher.instance) ? "HH:mm" : "hh:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    /** Celsius to Fahrenheit, rounded. */
    public static int convertTemperature(int celsius) {
        // Float math, then rounding: 21 gives 69.8 → 70, and -40 gives -40.
        return Math.round(celsius * 9 / 5f + 32);
    }

    /** Opens the launcher's settings page. */
    public static void openSettings() {
        SettingsPage page = new SettingsPage();
        // The same page object builds the view and receives the key callbacks.
        Launcher.instance.openPage(page.buildContent(), page);
    }

    /**
     * Opens the named panel over the home for the event, in place of any open one: "BIND_VIEW"
     * the bind-app chooser of the widget the event names, "WEATHER" the stored weather.
     */
    public static void showPanel(AnalyticsEvent event, String name) {
        Launcher launcher = Launcher.instance;
        // Runs before the name check, so only one panel is ever in the root layout, and an unknown
        // name still closes the open one.
        launcher.closePanels();
        if ("BIND_VIEW".equals(name)) {
            launcher.panelView = new BindAppPanel(launcher, event);
        } else if ("WEATHER".equals(name)) {
            launcher.panelView = new WeatherPanel(launcher, event);
        } else {
            return;
        }
        // Added last, so it draws above the pager and any page already open.
        launcher.rootLayout.addView(launcher.panelView);
    }

    /** The page transformer of the effect number: 1 zoom to 8 cube, 9 none. */
    public static PageTransformer getPageTransformer(int effect) {
        // A new transformer on every call.
        return new PageTransformer(effect);
    }

    /** The text at base sp scaled by the text size percent, in the colour, typeface and style given. */
    public static void styleText(TextView textView, int base, int textSize, String colorHex, Typeface typeface, int style) {
        // Float division keeps fractions: base 14 at 120 percent gives 16.8 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, base * textSize / 100f);
        // parseColor throws IllegalArgumentException on malformed hex.
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
    }

    /**
     * strokeWidth and radius are in pixels, and the hex strings come without '#'.
     */
    public static void setRoundedBackground(View view, String fillHex, String strokeHex, int strokeWidth, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#" + fillHex));
        drawable.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }

    /** A page's root takes the touches, so they do not reach the home beneath. */
    public static void setupRoot(RelativeLayout root) {
        // A clickable view consumes the taps it receives, so none pass to the views behind.
        root.setClickable(true);
    }

    /** Before a page opens: no bar colours of an earlier page are left. */
    public static void prepare() {
        statusBarColor = null;
        navigationBarColor = null;
    }

    public static void onPageClosed() {
        prepare();
    }

    /** The back key on a page first closes the panels open over the home. */
    public static void handleBackPress() {
        Launcher.instance.closePanels();
    }

    public static void setSystemBarColors(String status, String navigation) {
        statusBarColor = status;
        navigationBarColor = navigation;
    }

    public static void applyBarColors() {
        // Only colours a page recorded are applied; a null leaves that bar as it is.
        if (statusBarColor != null) {
            Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + statusBarColor));
        }
        if (navigationBarColor != null) {
            Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + navigationBarColor));
        }
    }
}
