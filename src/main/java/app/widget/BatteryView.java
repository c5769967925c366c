/*
 * Draws a battery gauge: a grey bar between side margins, a white fill whose height follows the
 * charge percentage, the percentage as text near the bottom, and evenly spaced black tick lines
 * across the bar. The constructor derives all geometry once from the given size. Attaching to a
 * window schedules a BatteryRefreshTask 350 ms later, which reads the level through refreshBattery
 * and invalidates the view so onDraw repaints. The attached flag is shared with that task, so a
 * detach before it runs skips the refresh. A tap on the bar opens a power-usage screen, while
 * swipes, double tap and long press go to the launcher.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppUtils;
import util.AppSettings;
import util.SwipeGestureListener;

import analytics.AnalyticsEvent;
import host.WidgetHost;

public final class BatteryView extends RelativeLayout implements WidgetHost {
    public Paint paint;
    public Path path;
    public Typeface typeface;

    public int width;
    /**
     * Bottom of the bar, the height less one eighth; the bar spans y 0 to baseY.
     */
    public int baseY;
    public int fillHeight;
    public int batteryLevel;

    public int margin;
    public int textY;

    public String batteryText = "";

    public float touchX, touchY;

    /**
     * Set on attach and cleared on detach; BatteryRefreshTask checks it before touching the view.
     */
    public boolean attached = false;

    public BatteryView(Context context, int width, int height, Typeface typeface) {
        super(context);

        // Geometry, paint and path are set up only when both sizes are non-zero; otherwise paint
        // and path stay null.
        if (width != 0 && height != 0) {
            this.width = width;
            // Example: width 240 and height 320 give margin 30, baseY 280, textY 320 and a text
            // size of 20 + 80 = 100.
            this.margin = width / 8;
            this.textY = height;
            this.typeface = typeface;
            this.baseY = height - height / 8;

            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint.setStrokeWidth(5);
            this.paint.setTextSize(width / 12 + width / 3);
            this.paint.setTextAlign(Paint.Align.CENTER);
            this.path = new Path();
        }

        // Gestures on the widget are forwarded to the launcher
        setOnTouchListener(new SwipeGestureListener(context) {
            @Override
            public void onDoubleTap() {
                Launcher.instance.handleGesture(5);
            }

            @Override
            public void onSwipeUp() {
                Launcher.instance.handleGesture(1);
            }

            @Override
            public void onSwipeRight() {
                Launcher.instance.handleGesture(4);
            }

            @Override
            public void onSwipeDown() {
                Launcher.instance.handleGesture(2);
            }

            @Override
            public void onSwipeLeft() {
                Launcher.instance.handleGesture(3);
            }

            @Override
            public void onTouched(MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    touchX = motionEvent.getX();
                    touchY = motionEvent.getY();

                    // The tap band leaves out a tenth of the width on each side and covers y from
                    // 0 to baseY; with width 240 that is x 24 to 216.
                    if (touchX > width / 10 && touchX < width - width / 10) {
                        if (touchY > 0 && touchY < baseY) {
                            // A package chosen in settings takes precedence over the system
                            // power-usage screen.
                            if (AppSettings.instance.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                                AppUtils.launchPackage(AppSettings.instance.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                                // NEW_TASK lets the activity start from a context that is not an
                                // Activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // Starting only when some activity resolves the intent avoids
                                // ActivityNotFoundException on devices without that screen.
                                if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onLongPress() {
                AppUtils.showPanel(new AnalyticsEvent().withName("BATTERY"), "BIND_VIEW");
            }
        });
    }

    /**
     * Reads the charge percentage from BatteryManager through the launcher's context, then derives
     * the label and fill height from it; 50 is used when there is no launcher or the lookup
     * throws.
     */
    public final void refreshBattery() {
        Context launcher = Launcher.instance;
        float level = 50.0F;
        if (launcher != null) {
            try {
                level = ((BatteryManager) launcher.getSystemService(Context.BATTERY_SERVICE)).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception e) {
                // keep the default level
            }
        }
        this.batteryLevel = (int) level;
        this.batteryText = batteryLevel + "%";
        // Integer math, e.g. baseY 280 at 73 percent gives 20440 / 100 = 204 pixels of fill.
        this.fillHeight = (baseY * batteryLevel) / 100;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // A Handler built here uses the calling thread's looper, so the task runs on that thread
        // after 350 ms; the task does not reschedule itself, so the level is read once per attach.
        new Handler().postDelayed(new BatteryRefreshTask(this), 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Color and style carry over between the draws below, so each block sets its color before
        // drawing.
        paint.setColor(Color.parseColor("#B2ACAA"));
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);

        path.reset();
        path.moveTo(margin, baseY);
        path.lineTo(width - margin, baseY);
        path.lineTo(width - margin, 0);
        path.lineTo(margin, 0);
        path.lineTo(margin, baseY);
        canvas.drawPath(path, paint);

        paint.setColor(Color.WHITE);
        path.reset();
        path.moveTo(margin, baseY);
        path.lineTo(width - margin, baseY);
        // The fill rises from baseY by fillHeight, so 0 percent draws nothing and 100 percent
        // covers the whole bar.
        path.lineTo(width - margin, baseY - fillHeight);
        path.lineTo(margin, baseY - fillHeight);
        path.lineTo(margin, baseY);
        canvas.drawPath(path, paint);

        path.reset();
        // The text is centered on a full-width path at textY and raised by textY / 40, e.g. 8
        // pixels for a height of 320, and uses the white left on the paint by the fill.
        path.moveTo(0, textY);
        path.lineTo(width, textY);
        canvas.drawTextOnPath(batteryText, path, 0, -textY / 40, paint);

        paint.setColor(Color.BLACK);
        // Ticks are baseY / 10 apart in integer math; baseY 280 gives lines at 0, 28, and so on up
        // to 252.
        for (int i = 0; i < baseY; i += baseY / 10) {
            canvas.drawLine(margin, i, width - margin, i, paint);
        }
    }
}
