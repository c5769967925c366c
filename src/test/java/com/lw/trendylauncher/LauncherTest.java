/*
 * Robolectric tests of the Launcher activity: its state after start, how back and home presses go
 * through the open page's PageCallbacks before closing the page, and which broadcasts refresh
 * which home widgets. Page stands in for a real page, with flags the test sets to decide what it
 * consumes and fields that record what it was told.
 */
package com.lw.trendylauncher;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.RelativeLayout;

import org.robolectric.RuntimeEnvironment;

import common.PageCallbacks;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /** A page that records its callbacks and consumes what it is told to. */
    static final class Page implements PageCallbacks {
        /**
         * consumeBack and consumeHome set the return values; panelOpen is the state dismissPanel
         * clears; closed records that onClose ran.
         */
        boolean consumeBack, consumeHome, panelOpen, closed;

        @Override
        public boolean onBackPressed() {
            return consumeBack;
        }

        @Override
        public boolean onHomePressed() {
            return consumeHome;
        }

        @Override
        public boolean onClose() {
            // Records the close and returns false, so the launcher goes on to remove the page.
            closed = true;
            return false;
        }

        @Override
        public boolean dismissPanel() {
            // Reports whether a panel was open and closes it, so only the first back press with a
            // panel open is taken by it.
            boolean was = panelOpen;
            panelOpen = false;
            return was;
        }
    }

    @Test
    public void startShowsTheHomePageWithItsWidgetsAndNineCells() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertSame(launcher, Launcher.instance);
        // These values follow from Robolectric's default device configuration.
        assertEquals(1080, launcher.screenWidth);
        assertEquals(10, launcher.unitSize);
        assertNotNull(launcher.homeView);
        assertNotNull(Launcher.homeWidgets.calendarView);
        assertNotNull(Launcher.homeWidgets.clockView);
        assertEquals(1, Launcher.homeWidgets.weatherViews.size());
        assertNotNull(Launcher.homeWidgets.batteryView);
        assertTrue(launcher.homeView.isAttachedToWindow());
        RelativeLayout bottom = (RelativeLayout) Launcher.homeWidgets.batteryView.getParent();
        // The second child of the battery widget's parent must hold the nine cells.
        assertEquals(9, ((RelativeLayout) bottom.getChildAt(1)).getChildCount());
    }

    @Test
    public void backAndHomeCloseAnOpenPageThroughItsCallbacks() {
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        Page page = new Page();
        View view = new View(launcher);
        launcher.openPage(view, page);
        page.panelOpen = true;
        page.consumeBack = true;

        // The first press is used to dismiss the open panel, and the page stays current; the
        // second is consumed by onBackPressed returning true; only the third, with consumption
        // turned off, closes the page and detaches its view.
        launcher.onBackPressed();
        assertFalse(page.panelOpen);
        assertSame(page, launcher.currentPage);
        launcher.onBackPressed();
        assertSame(page, launcher.currentPage);

        page.consumeBack = false;
        launcher.onBackPressed();
        assertTrue(page.closed);
        assertNull(launcher.currentPage);
        assertNull(view.getParent());

        Page other = new Page();
        other.consumeHome = true;
        launcher.openPage(new View(launcher), other);
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // newIntent with a MAIN and HOME intent delivers it to the running activity, which first
        // offers it to onHomePressed on the current page.
        controller.newIntent(home);
        assertSame(other, launcher.currentPage);
        other.consumeHome = false;
        controller.newIntent(home);
        assertTrue(other.closed);
        assertNull(launcher.currentPage);
    }

    @Test
    public void widgetRefreshesFollowTheirBroadcasts() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Blanked so each broadcast below shows which texts it refreshed.
        Launcher.homeWidgets.clockView.hourText = "";
        Launcher.homeWidgets.weatherViews.get(0).updatedAt = "";
        Launcher.homeWidgets.calendarView.yearText = "";
        Launcher.homeWidgets.batteryView.batteryText = "";

        // A time tick must refresh the clock and the weather update time but leave the calendar
        // blank.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(getMainLooper()).idle();
        assertFalse(Launcher.homeWidgets.clockView.hourText.isEmpty());
        assertFalse(Launcher.homeWidgets.weatherViews.get(0).updatedAt.isEmpty());
        assertTrue(Launcher.homeWidgets.calendarView.yearText.isEmpty());

        // A date change must refresh the calendar but leave the battery text blank.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        shadowOf(getMainLooper()).idle();
        assertFalse(Launcher.homeWidgets.calendarView.yearText.isEmpty());
        assertTrue(Launcher.homeWidgets.batteryView.batteryText.isEmpty());

        BatteryManager battery = (BatteryManager) launcher.getSystemService(BatteryManager.class);
        // The battery text must follow the reported capacity: 42 shows as "42%".
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 42);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        shadowOf(getMainLooper()).idle();
        assertEquals("42%", Launcher.homeWidgets.batteryView.batteryText);
    }
}
