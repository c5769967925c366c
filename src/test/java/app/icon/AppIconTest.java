/*
 * Robolectric tests for the home screen's app icons. Setup registers two launchable apps, so with
 * the launcher itself three icons fill the nine-cell grid. The tests check that a tap starts the
 * app's main activity and a long press opens its app details screen. They then draw icons into
 * bitmaps to check that a posted notification badges only its own app, in the stored colour, as a
 * dot or a count badge by the chosen style, and that removing it clears the badge. Native graphics
 * mode makes these drawings produce real pixels.
 */
package app.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;

import app.notifications.NotificationService;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;

import util.AppSettings;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppIconTest {
    private Launcher launcher;

    @Before
    public void setUp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A MAIN activity with the LAUNCHER category is what makes each package show up as an app.
        for (String pkg : new String[]{"com.example.mail", "com.example.notes"}) {
            ComponentName component = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(component, filter);
        }
        // keys is static and survives between tests, so it is emptied before the launcher reads
        // it.
        NotificationService.keys.clear();
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Finds the icon by package and fails with that package name when none matches.
     */
    private AppIconView icon(String pkg) {
        for (AppIconView icon : Launcher.homeWidgets.appIcons) {
            if (icon.app.packageName.equals(pkg)) {
                return icon;
            }
        }
        throw new AssertionError(pkg);
    }

    @Test
    public void tapLaunchesTheAppAndLongPressOpensItsAppInfoInNineCells() {
        // Three apps (the launcher itself and two more) fill three of the nine cells.
        ViewGroup grid = (ViewGroup) Launcher.homeWidgets.batteryView.getParent();
        // Child 1 of the grid holds the nine cells.
        assertEquals(9, ((ViewGroup) grid.getChildAt(1)).getChildCount());
        assertEquals(3, Launcher.homeWidgets.appIcons.size());

        icon("com.example.mail").performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.mail", "com.example.mail.Main"), started.getComponent());
        assertEquals(Intent.ACTION_MAIN, started.getAction());

        // Registering an activity for the details intent gives the long press something to start.
        Intent appInfo = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.example.notes"));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = shadowOf(launcher.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.settings", "com.android.settings.AppInfo"));
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(appInfo, settings);
        icon("com.example.notes").performLongClick();
        started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), started.getData());
    }

    private static int pixel(AppIconView icon, int x, int y) {
        // The bitmap has the icon's configured size, so the coordinates are in the icon's own
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(icon.config.width, icon.config.height, Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void notificationsGiveTheirAppsIconABadgeInTheStoredStyleAndColour() {
        // Stored as six hex digits without a hash; opaque 00FF00 is Color.GREEN, which the pixel
        // checks compare against.
        AppSettings.instance.setString(R.string.pref_key__notification_color, "00FF00");
        launcher.setNotificationStyle(false);
        AppIconView mail = icon("com.example.mail");
        AppIconView notes = icon("com.example.notes");
        // The 70 px icon is 63 px at (3, 3): a dot of radius 6.3 centred at (59.7, 9.3), a count
        // badge of radius 10.5 centred at (55.5, 13.5) whose left part (47, 14) the dot misses.
        assertNotEquals(Color.GREEN, pixel(mail, 60, 10));

        StatusBarNotification sbn = new StatusBarNotification("com.example.mail", "com.example.mail", 1, null, 10001, 0, 0,
                new Notification(), Process.myUserHandle(), 0);
        // The service is built directly and its callbacks are called by hand, so no system binding
        // is involved.
        NotificationService service = new NotificationService();
        service.onNotificationPosted(sbn);
        // (60, 10) lies 0.76 px from the dot's centre, well inside radius 6.3, so the dot turns it
        // green.
        assertEquals(Color.GREEN, pixel(mail, 60, 10));
        // (47, 14) is 12.7 px from the dot's centre in x, outside it, but 8.5 px from the count
        // badge's centre, inside radius 10.5, so only the count style paints it.
        assertNotEquals(Color.GREEN, pixel(mail, 47, 14));
        // Only the mail package posted, so the notes icon stays unbadged.
        assertNotEquals(Color.GREEN, pixel(notes, 60, 10));

        // Switching the style redraws the badge as a count.
        launcher.setNotificationStyle(true);
        assertEquals(Color.GREEN, pixel(mail, 47, 14));

        // Removing the one notification clears the badge in both styles.
        service.onNotificationRemoved(sbn);
        assertNotEquals(Color.GREEN, pixel(mail, 60, 10));
        assertNotEquals(Color.GREEN, pixel(mail, 47, 14));
    }
}
