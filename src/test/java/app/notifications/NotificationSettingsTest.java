/*
 * Robolectric tests for the notification settings page, opened before each test through the
 * settings page's second row. tapRow lays out the page's list so its three rows have view holders,
 * then clicks one, and each row opens a panel holding a single card. The tests cover the access
 * switch and its effect on ColorCache, and the style radios and colour rows and what they store in
 * AppSettings. They also check that back or an outside tap closes a panel before the page itself.
 * The title's overlay must open only while BillingStandIn reports a paid user; the paid flag is
 * reset after each test.
 */
package app.notifications;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ColorCache;

import billing.BillingStandIn;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import util.AppSettings;
import util.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {
    Launcher launcher;
    NotificationSettingsPage page;

    @Before
    public void openFromSettings() {
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AppUtils.openSettings();
        ((app.settings.SettingsPage) launcher.currentPage).container.getChildAt(1).performClick();
        page = (NotificationSettingsPage) launcher.currentPage;
    }

    @After
    public void unpaid() {
        BillingStandIn.setPaid(false);
    }

    /** Taps the row at the position: 0 access, 1 colour, 2 style. */
    void tapRow(int position) {
        // The list is the third child of the page's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) page.rootLayout.getChildAt(0)).getChildAt(2);
        // Measuring and laying out at 1080 by 1920 binds the rows; before that
        // findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The panel's card, the one child of the panel. */
    static ViewGroup card(ViewGroup panel) {
        return (ViewGroup) panel.getChildAt(0);
    }

    @Test
    public void accessPanelSwitchLeadsToSystemSettingsAndSwitchingOffClearsTheColours() {
        // The value lists listener components as package/class; naming this package is what makes
        // the switch start checked.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners", launcher.getPackageName() + "/x.Listener");
        ColorCache.cache.put("F44336", 1);
        tapRow(0);
        assertSame(page.rootLayout, page.firstPanel.getParent());
        // The switch is the second child of the card's first row.
        Switch toggle = (Switch) ((ViewGroup) card(page.firstPanel).getChildAt(0)).getChildAt(1);
        assertTrue(toggle.isChecked());
        // No settings screen on this device: the panel stays open.
        toggle.performClick();
        // With no activity for the listener settings the click starts nothing, keeps the panel
        // open and still empties the colour cache.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertSame(page.rootLayout, page.firstPanel.getParent());
        assertTrue(ColorCache.cache.isEmpty());

        Intent settings = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Settings";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(settings, info);
        ColorCache.cache.put("F44336", 1);
        // Once the listener settings intent resolves, the click starts it and closes the panel,
        // and this time the cache entry is kept.
        toggle.performClick();
        assertEquals(settings.getAction(), shadowOf(launcher).getNextStartedActivity().getAction());
        assertNull(page.firstPanel);
        assertFalse(ColorCache.cache.isEmpty());

        tapRow(0);
        // The card's second child; once the looper has run, Launcher.instance no longer refers to
        // this launcher.
        card(page.firstPanel).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        assertNotSame(launcher, Launcher.instance);
    }

    @Test
    public void styleRadiosStoreAndApplyTheChoiceAndClose() {
        tapRow(2);
        ViewGroup card = card(page.secondPanel);
        // The first radio is checked when the panel opens on a fresh launcher.
        AppCompatRadioButton dot = (AppCompatRadioButton) card.getChildAt(0);
        assertTrue(dot.isChecked());
        ((AppCompatRadioButton) card.getChildAt(1)).performClick();
        // Picking the second radio stores true and closes the panel; the first radio is unchecked
        // too.
        assertTrue(AppSettings.instance.getBoolean(R.string.pref_key__notification_style, false));
        assertNull(page.secondPanel);
        assertFalse(dot.isChecked());

        tapRow(2);
        card = card(page.secondPanel);
        // Reopened, the panel reflects the stored choice.
        assertTrue(((AppCompatRadioButton) card.getChildAt(1)).isChecked());
        card.getChildAt(0).performClick();
        // The default of true means this passes only if false was actually stored.
        assertFalse(AppSettings.instance.getBoolean(R.string.pref_key__notification_style, true));
        assertNull(page.secondPanel);
    }

    @Test
    public void colourPanelStoresThePickedColourAndClearsTheParsedColours() {
        // AsyncTask work now runs inline on the calling thread, so the colour pick finishes within
        // the click and the idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ColorCache.cache.put("F44336", 1);
        tapRow(1);
        // The fifth row of the colour card; its child 1 is the name label.
        ViewGroup blue = (ViewGroup) card(page.secondPanel).getChildAt(4);
        assertEquals("Blue", ((TextView) blue.getChildAt(1)).getText().toString());
        blue.performClick();
        shadowOf(getMainLooper()).idle();
        // Stored as hex without a hash, and the parsed colours in ColorCache are dropped.
        assertEquals("2196F3", AppSettings.instance.getString(R.string.pref_key__notification_color, null));
        assertTrue(ColorCache.cache.isEmpty());
        assertNull(page.secondPanel);
    }

    @Test
    public void backAndOutsideTapsCloseTheOpenPanelBeforeThePage() {
        tapRow(2);
        View panel = page.secondPanel;
        // Back with a panel open closes only the panel; the page stays current.
        launcher.onBackPressed();
        assertNull(panel.getParent());
        assertSame(page, launcher.currentPage);
        tapRow(0);
        // A tap on the panel itself, outside its card, closes it as back does.
        page.firstPanel.performClick();
        assertNull(page.firstPanel);
        tapRow(1);
        page.secondPanel.performClick();
        assertNull(page.secondPanel);
        assertSame(page, launcher.currentPage);
        // With no panel open, back closes the page and detaches its root.
        launcher.onBackPressed();
        assertNull(launcher.currentPage);
        assertNull(page.rootLayout.getParent());
    }

    @Test
    public void titleOpensTheOptionsOverlayForAPaidUserOnly() {
        // The title is the second child of the header, which is the first child of the page's
        // first child.
        View title = ((ViewGroup) ((ViewGroup) page.rootLayout.getChildAt(0)).getChildAt(0)).getChildAt(1);
        int children = page.rootLayout.getChildCount();
        title.performClick();
        assertEquals(children, page.rootLayout.getChildCount());
        BillingStandIn.setPaid(true);
        title.performClick();
        // Once paid, the tap adds one overlay child to the root.
        assertEquals(children + 1, page.rootLayout.getChildCount());
    }
}
