/*
 * On creation it measures the screen, loads the launchable apps and builds a two-page pager, with
 * the home page and the app list, inside a black root FrameLayout. It also registers one receiver
 * for time, date and battery broadcasts and routes them to the widgets held in the static
 * HomeWidgets. The static instance lets AppUtils and the panels reach the activity. Settings pages
 * and panels stack above the pager in the same root layout. Back and home keys close an open panel
 * first, then ask the page's callbacks before closing the page.
 */
package com.lw.trendylauncher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.core.MusicPlayerHolder;
import app.home.AppListView;
import app.home.HomePageBuilder;
import app.icon.AppIconView;
import app.model.AppInfo;
import app.pager.ScrollablePager;
import app.pager.ViewListAdapter;
import app.widget.BatteryView;
import app.widget.CalendarView;
import app.widget.ClockView;
import app.widget.WeatherView;

import common.PageCallbacks;

import util.AppSettings;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home-screen activity: builds the home page, keeps its widgets current and shows the
 * settings pages over it.
 */
public class Launcher extends Activity {
    /**
     * Assigned in onCreate and read by static helpers such as AppUtils and the panels. It is null
     * before creation and after this activity is destroyed.
     */
    public static Launcher instance;
    /** The widgets of the home page, kept current by the launcher's broadcasts. */
    public static HomeWidgets homeWidgets;

    /**
     * In pixels, set only in onCreate.
     */
    public int screenWidth, screenHeight;
    /** One unit of the home page's layout: 10 px on a 1080 px wide screen. */
    public int unitSize;
    /**
     * Stays empty when the package lookup fails.
     */
    public String versionName = "";
    public final String termsUrl = "ewhzTQ167/ww35dIyTS3wVb7x8vXhFIK32HGnttuUZZbRpc59otTz3K6aQliRq+Fb1wZ9yPH86OlgXkpVPoyvVPwb65F/gpPq/zuJzfK91BewZ5MJKmvQh5wLIHx8t0T02R5Q3ShWTz2ZfClO1klJBxvJvsb4rku/0NiOzg5lR4=";
    public final String privacyUrl = "mdim/PUmaBXKuQSWprGzV7ekjvLHdmxt0imKcCw+btdJz0+YrvExC8u5twt5c/DFVEztUP+kV2x4tV1Twos+Z8ODLIuZjj/J1D3V8bL2NxN0ZHPdDkkB5UXbBbPxCDzcV/OjYVDiPzaxB5YyjL5WCfhU4H+7FH3dzyIXZNgZb0U=";

    /**
     * Sorted by label in loadApps. The same list backs the app list page built in buildHome.
     */
    public List<AppInfo> homeApps = new ArrayList<>();
    /**
     * Created once in onCreate and handed to each HomePageBuilder, so rebuilding the home keeps
     * the same player. It is released in onDestroy.
     */
    public MusicPlayerHolder musicPanel;
    /** The home page's root, and the layout that holds the home's pager, the open page and the open panel. */
    public View homeView;
    public FrameLayout rootLayout;
    /** Holds the home page (page 0) and the app list (page 1) in the root layout. */
    public ScrollablePager homePager;
    /** The page shown over the home and its callbacks; null while the home shows. */
    public View pageView;
    /**
     * Set together with pageView in openPage and cleared with it in closePage. Back and home keys
     * consult it when no panel is open.
     */
    public PageCallbacks currentPage;
    /** What AppUtils.showPanel opened over the home; null when none is open. */
    public View panelView;

    /**
     * Registered in onCreate and unregistered in onDestroy. Every action goes through
     * onWidgetBroadcast.
     */
    public final BroadcastReceiver widgetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onWidgetBroadcast(intent.getAction());
        }
    };

    /** The home page's widgets and the views that take the theme colour. */
    public static final class HomeWidgets {
        /**
         * Any of these may be null; onWidgetBroadcast and refreshNotifications check each one
         * before use.
         */
        public CalendarView calendarView;
        public ClockView clockView;
        public List<WeatherView> weatherViews;
        public BatteryView batteryView;
        public List<AppIconView> appIcons;
        /**
         * Starts empty and grows through registerThemedView. It is a plain list, so registering a
         * view twice adds it twice.
         */
        public final List<View> themedViews = new ArrayList<>();

        public void registerThemedView(View view) {
            themedViews.add(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Must exist before buildHome, which reads the pager animation number from it.
        AppSettings.instance = new AppSettings(this);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Integer division: 720 px gives 6, and 1000 px gives 9 (9.26 truncated). So 108 units can
        // fall short of the full width by up to 107 px.
        unitSize = screenWidth / 108;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not found, and the
            // catch keeps the empty name.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        // Loaded before buildHome, because the app list page takes this list.
        homeApps = loadApps();
        musicPanel = new MusicPlayerHolder(this);
        rootLayout = new FrameLayout(this);
        rootLayout.setBackgroundColor(Color.BLACK);
        // buildHome inserts the pager at index 0 of the root layout, so pages and panels added
        // later draw above it.
        buildHome();
        setContentView(rootLayout);
        // Bars go transparent only after the content view is set.
        resetSystemBars();

        // ACTION_TIME_TICK reaches only receivers registered in code. ACTION_BATTERY_CHANGED is
        // sticky, so the battery widget refreshes right after registration.
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(widgetReceiver, filter);
    }

    /** Builds the home page afresh, with new widgets, into a pager in the root layout, the app list beside it. */
    public void buildHome() {
        // Replaces the static holder, so broadcasts reach only the new widgets. This method only
        // adds a pager; any earlier one stays in the root layout.
        homeWidgets = new HomeWidgets();
        HomePageBuilder builder = new HomePageBuilder(this, this, AppSettings.instance);
        builder.musicPanel = musicPanel;
        homeView = builder.buildLayout();
        homePager = new ScrollablePager(this);
        homePager.setAdapter(new ViewListAdapter(homeView, new AppListView(this, homeApps)));
        // Uses the stored effect, or 9 (none) when unset.
        homePager.applyPageTransformer(AppUtils.getPageTransformer(AppSettings.instance.getPagerAnimationNumber()));
        // Index 0 keeps the pager beneath any page or panel already in the root layout.
        rootLayout.addView(homePager, 0);
    }

    /** The launchable apps, sorted by label. */
    public List<AppInfo> loadApps() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppInfo> apps = new ArrayList<>();
        // Takes every activity answering MAIN/LAUNCHER, so a package with two launcher activities
        // yields two entries.
        for (ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            apps.add(new AppInfo(String.valueOf(info.loadLabel(pm)), info.activityInfo.packageName, info.activityInfo.name));
        }
        // Ignores case. The sort is stable, so equal labels keep the package manager's order.
        Collections.sort(apps, (a, b) -> a.label.compareToIgnoreCase(b.label));
        return apps;
    }

    /** Time ticks update the clock and the weather's time, a date change the calendar, a battery change the battery. */
    public void onWidgetBroadcast(String action) {
        // Broadcasts that arrive before buildHome, or that carry no action, are ignored.
        if (homeWidgets == null || action == null) {
            return;
        }
        // Any other action matches no case and does nothing.
        switch (action) {
            case Intent.ACTION_TIME_TICK:
            case Intent.ACTION_TIME_CHANGED:
                if (homeWidgets.clockView != null) {
                    homeWidgets.clockView.updateTime();
                    // invalidate schedules a redraw with the updated values.
                    homeWidgets.clockView.invalidate();
                }
                if (homeWidgets.weatherViews != null) {
                    for (WeatherView view : homeWidgets.weatherViews) {
                        view.refreshTime();
                        view.invalidate();
                    }
                }
                break;
            case Intent.ACTION_DATE_CHANGED:
                if (homeWidgets.calendarView != null) {
                    homeWidgets.calendarView.refreshDate();
                    homeWidgets.calendarView.invalidate();
                }
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                if (homeWidgets.batteryView != null) {
                    homeWidgets.batteryView.refreshBattery();
                    homeWidgets.batteryView.invalidate();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(widgetReceiver);
        if (musicPanel != null) {
            musicPanel.release();
        }
        // Another Launcher may already hold instance, so only this activity's own reference is
        // cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Hex digits without '#', as setRoundedBackground and styleText expect.
     */
    public String getThemeColor() {
        return "FF5722";
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public String getFontPath() {
        return "";
    }

    /** The text size of the pages, in percent of their base sizes. */
    public int getTextSize() {
        // 100 leaves styleText's base sizes unchanged: base 16 gives 16 sp.
        return 100;
    }

    public String getIconTheme() {
        return "white";
    }

    /** Shows a settings page over the home; its callbacks get the back and home keys. */
    public void openPage(View page, PageCallbacks callbacks) {
        // Only one page shows at a time. The earlier page view is removed without its onClose
        // being called.
        if (pageView != null) {
            rootLayout.removeView(pageView);
        }
        pageView = page;
        currentPage = callbacks;
        // A view can have only one parent, so the page is detached first; otherwise addView would
        // throw IllegalStateException.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        // Added last, so it draws above the pager and any open panel.
        rootLayout.addView(page);
    }

    public void closePage() {
        // Kept so that onClose runs after the fields are cleared. Its return value is not used.
        PageCallbacks page = currentPage;
        if (pageView != null) {
            rootLayout.removeView(pageView);
        }
        pageView = null;
        currentPage = null;
        if (page != null) {
            page.onClose();
        }
        // Undoes any bar colours the page applied.
        resetSystemBars();
    }

    public void onPageOpened() {
        closePanels();
    }

    public void onPageShown() {
        if (pageView != null) {
            // Raises the page above a panel that was added after it.
            pageView.bringToFront();
        }
    }

    /** The launcher's own bar colours back. */
    public void resetSystemBars() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public void reload() {
        // recreate runs onDestroy and onCreate again, rebuilding the home from the stored
        // settings.
        recreate();
    }

    public void closePanels() {
        if (panelView != null) {
            rootLayout.removeView(panelView);
            panelView = null;
        }
    }

    @Override
    public void onBackPressed() {
        // An open panel closes first. Otherwise the page may dismiss its own panel or consume the
        // key, and the page closes only when both return false. With neither a panel nor a page,
        // the key is consumed and the launcher stays.
        if (panelView != null) {
            closePanels();
        } else if (currentPage != null) {
            if (!currentPage.dismissPanel() && !currentPage.onBackPressed()) {
                closePage();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pressing home while the launcher is in front delivers a MAIN/HOME intent here. Panels
        // close, and the page closes unless onHomePressed consumes the key.
        if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
            closePanels();
            if (currentPage != null && !currentPage.onHomePressed()) {
                closePage();
            }
        }
    }

    /** Scales the view from one size to the other; keep leaves it at the new size. */
    public static void animateView(View view, float from, float to, boolean keep) {
        // Scale always restarts at from, e.g. 0.9 to 1.0 over 300 ms. With keep false, the view
        // snaps back to from when the animation ends.
        view.setScaleX(from);
        view.setScaleY(from);
        view.animate().scaleX(to).scaleY(to).setDuration(300).withEndAction(() -> {
            if (!keep) {
                view.setScaleX(from);
                view.setScaleY(from);
            }
        }).start();
    }

    /** Gesture codes: 1 up, 2 down, 3 left, 4 right, 5 double tap. */
    public void handleGesture(int code) {
        // Up and left show the app list (page 1), right and double tap return home (page 0), and
        // other codes do nothing.
        if (code == 1 || code == 3) {
            homePager.scrollToPage(1);
        } else if (code == 4 || code == 5) {
            homePager.scrollToPage(0);
        } else if (code == 2) {
            // Expands the status bar's notification shade; the call is hidden from the public SDK
            // and needs EXPAND_STATUS_BAR. Where the device has none, the swipe does nothing.
            try {
                Object statusBar = getSystemService("statusbar");
                statusBar.getClass().getMethod("expandNotificationsPanel").invoke(statusBar);
            } catch (Exception e) {
                // nothing to expand
            }
        }
    }

    /** Stores the badge style: true shows a count, false a dot. */
    public void setNotificationStyle(boolean countStyle) {
        // Only stores the style; refreshNotifications is what redraws the icons.
        AppSettings.instance.setBoolean(R.string.pref_key__notification_style, countStyle);
    }

    /** Redraws the home's app icons, so their badges follow the notifications, style and colour. */
    public void refreshNotifications() {
        // Skipped until the home has been built with icons.
        if (homeWidgets != null && homeWidgets.appIcons != null) {
            for (AppIconView icon : homeWidgets.appIcons) {
                icon.invalidate();
            }
        }
    }

    /** Stores the effect, turns the home's pages with it and closes the effect page. */
    public void applyPagerAnimation(int effect) {
        // Stored first, so a later buildHome or reload uses the same effect.
        AppSettings.instance.setInt(R.string.pref_key__pager_animation_number, effect);
        homePager.applyPageTransformer(AppUtils.getPageTransformer(effect));
        // closePage also calls the page's onClose and resets the bars.
        closePage();
    }
}
