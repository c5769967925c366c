/*
 * Robolectric tests that build the Launcher activity, open the settings page and tap its rows to
 * reach the about, notification settings and page effect pages. They check that each page opens
 * under rootLayout, and that closePage, the back arrow and back detach it and clear currentPage.
 * On the about page, the terms and privacy rows must fire view intents for the launcher's links,
 * and a link with no handler must leave the page open. The version row and its label must add a
 * dialog only while BillingStandIn reports a paid user.
 */
package app.about;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import app.notifications.NotificationSettingsPage;
import app.pager.EffectPagerPanel;
import app.settings.SettingsPage;

import billing.BillingStandIn;

import com.lw.trendylauncher.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    Launcher launcher;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    @After
    public void unpaid() {
        // The paid flag is static and outlives a test, so it is reset here to keep later tests
        // unpaid.
        BillingStandIn.setPaid(false);
    }

    /** Opens the settings, as the calendar's gear does, and taps the row. */
    void openFromSettings(int row) {
        // openSettings is called without the launcher, so this relies on it reaching the activity
        // built in start().
        AppUtils.openSettings();
        ((SettingsPage) launcher.currentPage).container.getChildAt(row).performClick();
    }

    @Test
    public void settingsLeadToAboutNotificationsAndPagerPages() {
        AppUtils.openSettings();
        assertTrue(launcher.currentPage instanceof SettingsPage);
        assertSame(launcher.pageView.getParent(), launcher.rootLayout);
        Class<?>[] pages = {AboutScreen.class, NotificationSettingsPage.class, EffectPagerPanel.class};
        // Row index and array slot match: 0 about, 1 notifications, 2 page effects.
        for (int row = 0; row < 3; row++) {
            openFromSettings(row);
            assertTrue(pages[row].isInstance(launcher.currentPage));
            assertSame(launcher.pageView.getParent(), launcher.rootLayout);
            launcher.closePage();
            // Closing clears pageView, so each pass starts again from the plain launcher.
            assertNull(launcher.pageView);
        }
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirLinksAndAnUnopenableLinkIsCaught() {
        openFromSettings(0);
        AboutScreen about = (AboutScreen) launcher.currentPage;
        String[] urls = {launcher.termsUrl, launcher.privacyUrl};
        for (int row = 0; row < 2; row++) {
            about.container.getChildAt(row).performClick();
            Intent intent = shadowOf(launcher).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(urls[row]), intent.getData());
        }
        // From here startActivity throws for an intent no activity resolves, so the row click must
        // catch that: nothing is recorded as started and the about page stays current.
        shadowOf(launcher.getApplication()).checkActivities(true);
        about.container.getChildAt(0).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertSame(about, launcher.currentPage);
    }

    @Test
    public void versionRowAndItsLabelOpenTheLinksDialogForAPaidUserOnly() {
        openFromSettings(0);
        AboutScreen about = (AboutScreen) launcher.currentPage;
        // Child 2 is the version row; its child 1 is the label, which opens the dialog too.
        ViewGroup versionRow = (ViewGroup) about.container.getChildAt(2);
        versionRow.performClick();
        versionRow.getChildAt(1).performClick();
        // Unpaid, the two clicks add nothing: still three rows and no dialog.
        assertEquals(3, about.container.getChildCount());
        assertNull(about.dialog);

        BillingStandIn.setPaid(true);
        versionRow.performClick();
        // Each paid click appends a new dialog after the rows, so the count goes from 3 to 4 to 5
        // and dialog always names the latest one.
        assertEquals(4, about.container.getChildCount());
        assertSame(about.dialog, about.container.getChildAt(3));
        versionRow.getChildAt(1).performClick();
        assertEquals(5, about.container.getChildCount());
        assertSame(about.dialog, about.container.getChildAt(4));
    }

    @Test
    public void backAndTheBackArrowCloseThePage() {
        openFromSettings(0);
        ((AboutScreen) launcher.currentPage).backButton.performClick();
        assertNull(launcher.pageView);
        assertNull(launcher.currentPage);
        openFromSettings(0);
        // Kept because onBackPressed clears pageView, and the detached view is then checked
        // through this reference.
        android.view.View page = launcher.pageView;
        launcher.onBackPressed();
        assertNull(launcher.pageView);
        assertNull(page.getParent());
    }
}
