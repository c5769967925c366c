/*
 * Starts the Launcher activity with weather values stored in the "settings" preferences and checks
 * what WeatherView shows in Celsius and converted to Fahrenheit. Taps in the widget's hit areas
 * open or replace a WeatherPanel, and a long press scales the home view only once. Swipes and
 * double taps on each home widget must turn the home pager or expand the notification shade. Touch
 * supplies the gestures, and ShadowShade counts shade expansions in place of StatusBarManager.
 */
package app.widget;

import android.app.StatusBarManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.lw.trendylauncher.Launcher;

import forecast.WeatherPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import util.WidgetState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 5, the weather widget, and job 7, the gestures on every widget. */
@RunWith(RobolectricTestRunner.class)
public class WeatherGestureTest {
    /** Counts the notification shade's expansions. */
    @Implements(StatusBarManager.class)
    public static class ShadowShade {
        /**
         * Static, so the count survives between tests; reset zeroes it before each one.
         */
        static int expanded;

        @Implementation
        protected void expandNotificationsPanel() {
            expanded++;
        }
    }

    @Before
    public void reset() {
        // Both are statics that outlive a test, so they are cleared before each one and earlier
        // tests leave no trace.
        WidgetState.effectApplied = false;
        ShadowShade.expanded = 0;
    }

    static Launcher startWithWeather(String unit) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before the activity reads them
        // during setup; the range 0 to 100 is stored in Celsius.
        preferences.edit().putString("weather_unit", unit).putString("weather_condition", "Rain")
                .putInt("weather_current_temp", 25).putInt("weather_temp_max", 30).putInt("weather_temp_min", 10)
                .putInt("weather_range_min", 0).putInt("weather_range_max", 100).commit();
        // setup drives the activity through create, start and resume; the idle afterwards runs
        // work it posted.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        Touch.idle();
        return launcher;
    }

    /**
     * Reads the panel rows in child order; each child is cast to TextView, so any other row type
     * throws.
     */
    static List<String> rows(WeatherPanel panel) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < panel.listLayout.getChildCount(); i++) {
            rows.add(((TextView) panel.listLayout.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void weatherShowsCelsiusAsStoredAndItsTapOpensThePanel() {
        Launcher launcher = startWithWeather("C");
        WeatherView weather = Launcher.homeWidgets.weatherViews.get(0);
        assertEquals("25\u00B0C", weather.currentTemp);
        assertEquals("30 - 10\u00B0C", weather.highLowText);
        assertEquals("0-100\u00B0C", weather.rangeText);

        // x = 400 lies in the band between the widget's hit areas and opens nothing; x = 100 opens
        // the panel, and x = 800 replaces it.
        Touch.tap(weather, 400, 100);
        assertNull("the band between the hit areas", launcher.panelView);
        Touch.tap(weather, 100, 100);
        WeatherPanel panel = (WeatherPanel) launcher.panelView;
        // Expected rows: the condition, current temperature, high and low, an empty row, the
        // range, and the widget's update time.
        assertEquals(Arrays.asList("Rain", "25\u00B0C", "30 - 10\u00B0C", "", "0-100\u00B0C", weather.updatedAt), rows(panel));
        Touch.tap(weather, 800, 100);
        assertFalse("a second tap replaces the panel", panel.isAttachedToWindow());
        launcher.onBackPressed();
        assertNull(launcher.panelView);
    }

    @Test
    public void otherUnitsAreConvertedInTheWidgetAndThePanel() {
        Launcher launcher = startWithWeather("F");
        WeatherView weather = Launcher.homeWidgets.weatherViews.get(0);
        // Each value is converted as C * 9 / 5 + 32: 25 gives 77, 30 gives 86, 10 gives 50, and
        // the range 0 to 100 gives 32 to 212.
        assertEquals("77\u00B0F", weather.currentTemp);
        assertEquals("86 - 50\u00B0F", weather.highLowText);
        assertEquals("32-212\u00B0F", weather.rangeText);
        Touch.tap(weather, 100, 100);
        assertEquals("77\u00B0F", rows((WeatherPanel) launcher.panelView).get(1));
    }

    @Test
    public void weatherLongPressScalesTheHomeDownOnce() {
        Launcher launcher = startWithWeather("C");
        WeatherView weather = Launcher.homeWidgets.weatherViews.get(0);
        // The first long press leaves the home view at 0.8; after the scale is set to 0.5 by hand,
        // a second long press must leave it there.
        Touch.longPress(weather, 400, 100);
        Touch.idle();
        assertEquals(0.8f, launcher.homeView.getScaleX(), 0.001f);
        launcher.homeView.setScaleX(0.5f);
        Touch.longPress(weather, 400, 100);
        assertEquals(0.5f, launcher.homeView.getScaleX(), 0.001f);
    }

    @Test
    @Config(shadows = ShadowShade.class)
    public void everyWidgetsGesturesTurnTheHomePagesOrOpenTheShade() {
        // Starts without stored weather values; the Config annotation puts ShadowShade in place of
        // StatusBarManager for this test.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View[] widgets = {Launcher.homeWidgets.calendarView, Launcher.homeWidgets.clockView,
                Launcher.homeWidgets.weatherViews.get(0), Launcher.homeWidgets.batteryView};
        for (View widget : widgets) {
            List<Integer> pages = new ArrayList<>();
            // Per widget: up, right, left, double tap, down, with the page read after each; the
            // expected pages are 1, 0, 1, 0, 0. Every widget ends on page 0, which is where the
            // next one starts.
            Touch.swipe(widget, 200, 40, 0, -300);
            pages.add(launcher.homePager.getCurrentItem());
            Touch.swipe(widget, 200, 40, 300, 0);
            pages.add(launcher.homePager.getCurrentItem());
            Touch.swipe(widget, 200, 40, -300, 0);
            pages.add(launcher.homePager.getCurrentItem());
            Touch.doubleTap(widget, 300, 500);
            pages.add(launcher.homePager.getCurrentItem());
            Touch.swipe(widget, 200, 40, 0, 300);
            pages.add(launcher.homePager.getCurrentItem());
            assertEquals(Arrays.asList(1, 0, 1, 0, 0), pages);
        }
        // Four widgets give 4, so each widget's gestures must expand the shade exactly once.
        assertEquals(4, ShadowShade.expanded);
    }
}
