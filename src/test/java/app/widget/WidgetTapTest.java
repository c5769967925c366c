/*
 * Installs a package with a launcher activity, starts the Launcher, taps the calendar, clock and
 * battery widgets at fixed coordinates, and reads the started intents from the activity's
 * Robolectric shadow. The calendar labels a week from today and opens the first known calendar app
 * it finds, or a search app. The clock and battery open system screens only inside their bodies. A
 * long press on any of them opens a BindAppPanel listing the installed apps, and the app picked
 * there is what the next tap opens.
 */
package app.widget;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;

import com.lw.trendylauncher.Launcher;

import app.model.AppInfo;

import host.BindAppPanel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 6: the calendar, clock and battery widgets' taps and their bind-app chooser. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTapTest {
    Launcher launcher;
    ShadowActivity shadow;

    @Before
    public void start() throws Exception {
        // Installed before setup, so the launcher's app list includes it from the start.
        Touch.install("com.example.notes");
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadow = shadowOf(launcher);
    }

    /** The package of the next started activity, or null when none started. */
    String started() {
        Intent intent = shadow.getNextStartedActivity();
        // Gives the component's package when the intent names one and its action otherwise, so
        // system screens are matched by action. getNextStartedActivity consumes the intent, so a
        // second call returns the next one or null.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getAction();
    }

    void resolve(String action) {
        // An empty ResolveInfo makes the implicit intent resolve to some activity in the package
        // manager.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(action), new android.content.pm.ResolveInfo());
    }

    @Test
    public void calendarShowsTheWeekFromTodayAndOpensTheFirstKnownCalendarAndSearch() throws Exception {
        CalendarView calendar = Launcher.homeWidgets.calendarView;
        Touch.idle();
        Calendar day = Calendar.getInstance();
        // The month and year text is always formatted in English, while the day labels use the
        // default locale.
        assertEquals(new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(day.getTime()), calendar.yearText);
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()), calendar.topLabel0);
        // Six days on from today is the seventh day shown, which topLabel6 and bottomLabel6
        // describe.
        day.add(Calendar.DAY_OF_YEAR, 6);
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(day.getTime()), calendar.topLabel6);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), calendar.bottomLabel6);

        Touch.tap(calendar, 800, 50);
        // The same point opens nothing until a known calendar package is installed.
        assertNull("no known calendar installed", started());

        Touch.install("com.samsung.android.calendar");
        Touch.install("com.android.calendar");
        Touch.tap(calendar, 800, 50);
        // The expected package is com.android.calendar even though the other calendar package was
        // installed first, so the launcher's own order decides, not the install order.
        assertEquals("com.android.calendar", started());
        assertNull(started());
        Touch.tap(calendar, 100, 950);
        assertEquals("com.android.calendar", started());
        // Both points lie outside every tap box, so neither may start anything.
        Touch.tap(calendar, 100, 500);
        Touch.tap(calendar, 800, 150);
        assertNull("outside every box", started());

        Touch.install("com.google.android.googlequicksearchbox");
        Touch.tap(calendar, 800, 240);
        assertEquals("com.google.android.googlequicksearchbox", started());
        assertNull(started());
    }

    @Test
    public void clockAndBatteryOpenTheirSystemScreensInsideTheirBodies() {
        resolve(AlarmClock.ACTION_SHOW_ALARMS);
        resolve(Intent.ACTION_POWER_USAGE_SUMMARY);
        // Taps near the edge of each widget and on the battery's level text, all of which must
        // start nothing.
        Touch.tap(Launcher.homeWidgets.clockView, 0, 40);
        Touch.tap(Launcher.homeWidgets.batteryView, 25, 230);
        Touch.tap(Launcher.homeWidgets.batteryView, 2, 100);
        assertNull("edges and the level text open nothing", started());

        Touch.tap(Launcher.homeWidgets.clockView, 100, 40);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started());
        Touch.tap(Launcher.homeWidgets.batteryView, 25, 100);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, started());
    }

    @Test
    public void aLongPressBindsTheAppThatTheNextTapOpens() {
        // Each row holds a widget, a long-press point as x and y, and then the point of the tap
        // that must open the bound app.
        Object[][] widgets = {
                {Launcher.homeWidgets.calendarView, new float[] {100, 500, 800, 50}},
                {Launcher.homeWidgets.clockView, new float[] {0, 40, 100, 40}},
                {Launcher.homeWidgets.batteryView, new float[] {25, 230, 25, 100}},
        };
        for (Object[] widget : widgets) {
            View view = (View) widget[0];
            float[] at = (float[]) widget[1];
            Touch.longPress(view, at[0], at[1]);
            BindAppPanel panel = (BindAppPanel) launcher.panelView;
            assertSame(launcher.rootLayout, panel.getParent());
            // The panel rows must match loadApps one to one and in the same order, since index i
            // picks the row to click.
            List<AppInfo> apps = launcher.loadApps();
            assertEquals(apps.size(), panel.listLayout.getChildCount());
            for (int i = 0; i < apps.size(); i++) {
                if (apps.get(i).packageName.equals("com.example.notes")) {
                    panel.listLayout.getChildAt(i).performClick();
                }
            }
            // Clicking an app row must clear panelView and detach the panel from rootLayout.
            assertNull(launcher.panelView);
            assertNull(panel.getParent());

            Touch.tap(view, at[2], at[3]);
            assertEquals("com.example.notes", started());
        }
    }
}
