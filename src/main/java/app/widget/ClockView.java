/*
 * Home-screen clock widget that paints the hour in a colored box on the left and the minute in a
 * mirrored box on the right, and turns touches into launcher actions. The constructor precomputes
 * layout sizes from the given width and height and installs a swipe listener. Attaching to a
 * window posts a ClockRefreshTask, which calls updateTime and then invalidates, so onDraw paints
 * the fresh hourText and minuteText. The attached flag, set and cleared with the window lifecycle,
 * lets that deferred task skip a view that has already left the window.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.provider.AlarmClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppUtils;
import util.AppSettings;
import util.SwipeGestureListener;

import analytics.AnalyticsEvent;
import clock.ClockListener;

import java.util.Calendar;

public final class ClockView extends RelativeLayout implements ClockListener {
  public Typeface typeface;
  /**
   * Hour and minute text start empty, so a draw before the first refresh paints the boxes with no
   * digits; colorHex is stored without the leading '#'.
   */
  public String colorHex, hourText = "", minuteText = "";
  public Paint paint;
  public Calendar calendar;
  public Path path;
  /**
   * Set in onAttachedToWindow and cleared in onDetachedFromWindow; ClockRefreshTask reads it
   * before touching the view.
   */
  public boolean attached = false;
  public int width, height;
  /**
   * Derived once in the constructor; e.g. width 300 and height 120 give halfHeight 60, textOffset
   * 24, sectionWidth 100 and margin 15.
   */
  public int halfHeight, textOffset, sectionWidth, margin;
  public float touchX, touchY;
  public Context context;

  public ClockView(final Context context, final int width, final int height, final String colorHex,
      final Typeface typeface) {
    super(context);
    this.context = context;
    this.colorHex = colorHex;
    this.typeface = typeface;
    calendar = Calendar.getInstance();
    // Layout sizes, paint and path are only created when both sizes are nonzero; otherwise they
    // keep their defaults.
    if (width != 0 && height != 0) {
      this.width = width;
      this.height = height;
      halfHeight = height / 2;
      textOffset = height / 5;
      sectionWidth = width / 3;
      margin = width / 20;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(3);
      paint.setTextAlign(Align.CENTER);
      // Text size is an eighth of the height plus half of it, e.g. 120/8 + 60 = 75 for a
      // 120-pixel-high view.
      paint.setTextSize(height / 8 + halfHeight);
      path = new Path();
    }
    setOnTouchListener(
        new SwipeGestureListener(context) {

          @Override
          public void onDoubleTap() {
            // Each gesture passes a fixed code to the launcher's gesture handler.
            Launcher.instance.handleGesture(5);
          }

          @Override
          public void onTouched(final MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
              touchX = motionEvent.getX();
              touchY = motionEvent.getY();
              // Only a press strictly inside width by height opens a clock app; presses on the
              // edge or outside are ignored.
              if (touchX > 0 && touchX < width && touchY > 0 && touchY < height) {
                // If a different clock app was chosen in settings, its stored package is launched;
                // otherwise the system alarm screen is requested.
                if (AppSettings.instance.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                  AppUtils.launchPackage(AppSettings.instance.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                } else {
                  Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                  // The new-task flag is required when starting an activity from a context that
                  // may not be an Activity.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  // Resolving first means nothing is started, and no ActivityNotFoundException is
                  // thrown, on a device with no app handling the alarm intent.
                  if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                    context.startActivity(intent);
                  }
                }
              }
            }
          }

          @Override
          public void onLongPress() {
            AppUtils.showPanel(new AnalyticsEvent().withName("CLOCK"), "BIND_VIEW");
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
        });
  }

  /**
   * hourText first holds the pattern, "HH" under the system 24-hour setting or "hh" otherwise, and
   * is then overwritten with the formatted result; at 21:05 this yields "21" and "05", or "09" and
   * "05" in 12-hour mode.
   */
  public void updateTime() {
    // Recreates the calendar if it has been cleared, so formatting always has an instance to fill.
    if (calendar == null) {
      calendar = Calendar.getInstance();
    }
    hourText = DateFormat.is24HourFormat(context) ? "HH" : "hh";
    calendar.setTimeInMillis(System.currentTimeMillis());
    hourText = DateFormat.format(hourText, calendar).toString();
    minuteText = DateFormat.format("mm", calendar).toString();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
    // The Handler is bound to the calling thread's looper, so the task runs on the UI thread about
    // 350 ms later; ClockRefreshTask does not repost itself, so each attach triggers one refresh
    // from here.
    new Handler().postDelayed(new ClockRefreshTask(this), 350L);
  }

  @Override
  public void onDetachedFromWindow() {
    // The flag is cleared before the superclass call so a still-pending refresh task sees the view
    // as detached.
    this.attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(final Canvas canvas) {
    // Each box is filled in the theme color and then outlined in white by reusing the same path;
    // the two-pixel inset keeps the three-pixel stroke inside the view's edges.
    super.onDraw(canvas);
    paint.setTypeface(typeface);
    // The '#' is prepended because colorHex is stored without it; Color.parseColor throws
    // IllegalArgumentException on malformed input.
    paint.setColor(Color.parseColor('#'+this.colorHex));
    paint.setStyle(Style.FILL);
    path.reset();
    path.moveTo(2, 2);
    path.lineTo(sectionWidth + margin + 2, 2);
    path.lineTo(sectionWidth + margin + 2, height - 2);
    path.lineTo(2, height - 2);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setColor(Color.parseColor('#'+this.colorHex));
    paint.setStyle(Style.FILL);
    path.reset();
    // The right box mirrors the left one; with width 300 it spans x from 298 back to 300 - 100 -
    // 15 + 2 = 187.
    path.moveTo(width - 2, 2);
    path.lineTo(width - sectionWidth - margin + 2, 2);
    path.lineTo(width - sectionWidth - margin + 2, height - 2);
    path.lineTo(width - 2, height - 2);
    path.close();
    canvas.drawPath(path, paint);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.STROKE);
    canvas.drawPath(path, paint);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.FILL);
    path.reset();
    path.moveTo(0, halfHeight);
    path.lineTo(sectionWidth + margin, halfHeight);
    // With center alignment the text is centered along the path, and the vertical offset lowers
    // the baseline below the midline; for margin 15 and textOffset 24 it sits 15/3 + 24 = 29
    // pixels below halfHeight.
    canvas.drawTextOnPath(hourText, path, 0, margin / 3 + textOffset, paint);
    path.reset();
    path.moveTo(width - sectionWidth - margin, halfHeight);
    path.lineTo(width, halfHeight);
    canvas.drawTextOnPath(minuteText, path, 0, margin / 3 + textOffset, paint);
  }
}
