/*
 * Handles touches on CalendarView. Each press-down records its coordinates in the view, then tests
 * three independent regions built from the view's geometry fields, launching a calendar app, a
 * search app or the settings screen. The tests are not exclusive, so a press inside overlapping
 * regions fires each matching action. Swipes and double tap pass fixed gesture codes to the
 * launcher, and a long press calls AppUtils.showPanel with a calendar-named event.
 */
package app.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppUtils;
import util.LaunchRequest;
import util.AppSettings;
import util.SwipeGestureListener;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent;

public final class CalendarTouchListener extends SwipeGestureListener {
    public final CalendarView calendarView;
    /**
     * Raw sizes given to CalendarView's constructor, used as the right and bottom edges of the hit
     * regions.
     */
    public final int width, height;

    public CalendarTouchListener(final CalendarView calendarView, final Context context, final int w, final int h) {
        super(context);
        this.calendarView = calendarView;
        width = w;
        height = h;
    }

    @Override
    public final void onDoubleTap() {
        // Gesture codes are passed as they stand to Launcher.handleGesture.
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onTouched(final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            calendarView.touchX = motionEvent.getX();
            calendarView.touchY = motionEvent.getY();

            // Calendar region: the header box from centerX to width - 2*unit and y unit to
            // cellHeight, or the whole strip below line1Y; for a 600 by 400 view that is x
            // 300..580 with y 10..60, or any x with y 350..400.
            if ((calendarView.touchX > calendarView.centerX && calendarView.touchX < width - (calendarView.unit * 2) && calendarView.touchY > calendarView.unit && calendarView.touchY < calendarView.cellHeight) || (calendarView.touchX > 0 && calendarView.touchX < width && calendarView.touchY > calendarView.line1Y && calendarView.touchY < height)) {
                // A package chosen in settings wins over the built-in list.
                if (AppSettings.instance.getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                    AppUtils.launchPackage(AppSettings.instance.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                } else {
                    // Known calendar apps, in order of preference
                    final Map<String, String> launchablePackages = new LinkedHashMap<>();
                    launchablePackages.put("com.google.android.calendar", "Calendar");
                    launchablePackages.put("com.android.calendar", "Calendar");
                    launchablePackages.put("com.samsung.android.calendar", "Calendar");
                    launchablePackages.put("com.bbk.calendar", "Calendar");
                    launchablePackages.put("com.xiaomi.calendar", "Calendar");

                    // LinkedHashMap keeps insertion order, so the first installed package in the
                    // list is launched and the loop stops there; any other exception in the lookup
                    // or launch, for instance with no Launcher instance, is swallowed and the
                    // press does nothing.
                    try {
                        final PackageManager packageManager = Launcher.instance.getPackageManager();
                        for (final Map.Entry<String, String> entry : launchablePackages.entrySet()) {
                            boolean found;
                            try {
                                // getPackageInfo throws NameNotFoundException when the package is
                                // not installed, which marks it as absent.
                                packageManager.getPackageInfo(entry.getKey(), 0);
                                found = true;
                            } catch (final PackageManager.NameNotFoundException e) {
                                found = false;
                            }

                            if (found) {
                                final LaunchRequest request = new LaunchRequest();
                                request.packageName = entry.getKey();
                                request.isShortcut = false;
                                AppUtils.launch(request, null);
                                break;
                            }
                        }
                    } catch (final Exception ignored) {
                    }
                }
            }

            // Search region: x from centerX to width and y from rowY to rowY + width / 14; for 600
            // by 400 that is x 300..600 and y 80..122, launching a fixed search package.
            if (calendarView.touchX > calendarView.centerX && calendarView.touchX < width && calendarView.touchY > calendarView.rowY && calendarView.touchY < calendarView.rowY + (width / 14)) {
                final LaunchRequest request = new LaunchRequest();
                request.packageName = "com.google.android.googlequicksearchbox";
                request.isShortcut = false;
                AppUtils.launch(request, null);
            }

            // Settings region: x from width - cellHeight - 2*unit to width - 2*unit and y within
            // 2*unit of headerY; for 600 by 400 that is x 520..580 and y 146..186.
            if (calendarView.touchX > (width - calendarView.cellHeight) - (calendarView.unit * 2) && calendarView.touchX < width - (calendarView.unit * 2) && calendarView.touchY > calendarView.headerY - (calendarView.unit * 2) && calendarView.touchY < calendarView.headerY + (calendarView.unit * 2)) {
                AppUtils.openSettings();
            }
        }
    }

    @Override
    public final void onLongPress() {
        AppUtils.showPanel(new AnalyticsEvent().withName("CALENDER"), "BIND_VIEW");
    }

    @Override
    public final void onSwipeUp() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onSwipeRight() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onSwipeDown() {
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onSwipeLeft() {
        Launcher.instance.handleGesture(3);
    }
}
