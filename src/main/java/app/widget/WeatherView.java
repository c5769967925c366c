/*
 * Home-screen weather widget that paints the current temperature in a colored box on the left, the
 * condition, high/low and humidity in a middle column, and the update time and range in a right
 * column beyond a vertical divider. loadWeather turns the numbers in the AppSettings source into
 * display strings, converting temperatures unless the unit is Celsius. It runs from refreshWeather
 * or from the WeatherRefreshTask posted when the view attaches, and each change redraws only while
 * the attached flag is set. Touches open a forecast panel, trigger a one-time home animation or
 * forward swipes to the launcher.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.trendylauncher.Launcher;

import util.AppSettings;
import util.AppUtils;
import util.SwipeGestureListener;
import util.WidgetState;

import forecast.ForecastBuilder;
import weather.WeatherListener;

public final class WeatherView extends RelativeLayout implements WeatherListener {

  public Typeface typeface;
  /**
   * All display strings start empty, so a draw before the first load shows only the divider and
   * the colored box.
   */
  public String colorHex, updatedAt = "", rangeText = "", humidityText = "",
      conditionText = "", highLowText = "", unit = "", currentTemp = "";
  public Paint paint;
  /**
   * Derived once from the constructor sizes; e.g. width 420 and height 120 give unitSize 7,
   * boxSpan 63, halfUnit 3, sectionWidth 60, halfHeight 60, thirdHeight 40 and tenthHeight 12.
   */
  public int halfHeight, sectionWidth, unitSize, boxWidth, boxHeight, tenthHeight, boxSpan, thirdHeight, halfUnit;
  public int tempMax, tempMin;
  public Path path;
  public float touchX, touchY;
  public boolean attached = false;
  public AppSettings weatherData;

  public WeatherView(Context context, int width, int height, String colorHex, Typeface typeface, AppSettings weatherData) {
    super(context);
    this.colorHex = colorHex;
    this.weatherData = weatherData;
    this.typeface = typeface;
    // Layout fields and paint are created when at least one size is nonzero; if both are zero they
    // keep their defaults.
    if (width != 0 || height != 0) {
      this.boxWidth = width;
      this.boxHeight = height;
      this.unitSize = width / 60;
      this.boxSpan = unitSize * 9;
      this.halfUnit = unitSize / 2;
      this.sectionWidth = width / 7;
      this.halfHeight = height / 2;
      this.thirdHeight = height / 3;
      this.tenthHeight = height / 10;
      this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(3);
      paint.setTextAlign(Align.CENTER);
      // Text size scales with width only, e.g. 420 / 25 = 16.
      paint.setTextSize(width / 25);
      path = new Path();
    }
    setOnTouchListener(new SwipeGestureListener(context) {

      @Override
      public void onDoubleTap() {
        Launcher.instance.handleGesture(5);
      }

      @Override
      public void onTouched(final MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
          touchX = motionEvent.getX();
          touchY = motionEvent.getY();
          // Only presses in the left quarter of the width or the right half open the forecast; the
          // band between a quarter and a half, and the edges, are ignored.
          if ((touchX > 0 && touchX < (width >> 2) &&
              touchY > 0 && touchY < height) || (touchX > (width >> 1) && touchX < width &&
              touchY > 0 && touchY < height)) {
            // Open panels are closed before the forecast panel is shown so the two do not stack.
            Launcher.instance.closePanels();
            AppUtils.showPanel(new ForecastBuilder().build(), "WEATHER");
          }
        }
      }

      @Override
      public void onLongPress() {
        // The shared WidgetState flag makes the home-view animation run only while it is false;
        // after the first long press, later ones do nothing here.
        if (!WidgetState.effectApplied) {
          Launcher.animateView(Launcher.instance.homeView, 1.0F, 0.8F, true);
          WidgetState.effectApplied = true;
        }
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

  @Override
  public void setTypeface(Typeface typeFace) {
    this.typeface = typeFace;
    if (attached) invalidate();
  }

  @Override
  public void setColorHex(String colorHex) {
    this.colorHex = colorHex;
    if (attached) invalidate();
  }

  @Override
  public void refreshTime() {
    // Updates only the timestamp; the other weather strings keep their last loaded values.
    this.updatedAt = AppUtils.getTimeText(1);
    if (attached) invalidate();
  }

  @Override
  public void refreshWeather() {
    loadWeather();
    if (attached) invalidate();
  }

  public void loadWeather() {
    unit = weatherData.getUnit();
    conditionText = weatherData.getCondition();
    humidityText = weatherData.getHumidity();
    final int cTemp = weatherData.getCurrentTemp();
    tempMax = weatherData.getTempMax();
    tempMin = weatherData.getTempMin();
    this.updatedAt = AppUtils.getTimeText(1);
    final int minRange = weatherData.getRangeMin(),
            maxRange = weatherData.getRangeMax();
    // Stored values are shown as-is for "C" in any case; any other unit sends each value through
    // AppUtils.convertTemperature. With unit "C", a maximum of 25 and a minimum of 14 give "25 -
    // 14°C", maximum first, while the range lists its minimum first.
    if ("C".equalsIgnoreCase(this.unit)) {
      currentTemp = cTemp + "\u00B0" + this.unit;
      highLowText = tempMax + " - " + tempMin + "\u00B0" + this.unit;
      rangeText = minRange + "-" + maxRange + "\u00B0" + this.unit;
    } else {
      currentTemp = AppUtils.convertTemperature(cTemp) + "\u00B0" + this.unit;
      highLowText = AppUtils.convertTemperature(tempMax) + " - " + AppUtils.convertTemperature(tempMin)  + "\u00B0" + this.unit;
      rangeText = AppUtils.convertTemperature(minRange) + "-" + AppUtils.convertTemperature(maxRange) + "\u00B0" + this.unit;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
    // The Handler runs on the calling thread's looper, so the weather load happens about 350 ms
    // after attaching; WeatherRefreshTask does not repost itself.
    new Handler().postDelayed(new WeatherRefreshTask(this), 350L);
  }

  @Override
  public void onDetachedFromWindow() {
    // Cleared before the superclass call so a still-pending refresh task sees the view as
    // detached.
    this.attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    paint.setTypeface(typeface);
    paint.setStyle(Style.STROKE);
    paint.setColor(Color.WHITE);
    path.reset();
    // The divider at five sevenths of the width splits the middle text column from the right one.
    path.moveTo(sectionWidth * 5, 0);
    path.lineTo(sectionWidth * 5, boxHeight);
    canvas.drawPath(path, paint);
    paint.setStyle(Style.FILL);
    path.reset();
    path.moveTo(sectionWidth * 3, halfHeight);
    path.lineTo(sectionWidth * 5, halfHeight);
    // The three lines share one path centered between 3/7 and 5/7 of the width; with height 120
    // their baselines sit at y = 40, 70 and 100.
    canvas.drawTextOnPath(conditionText, path, 0, -boxHeight / 6, paint);
    canvas.drawTextOnPath(highLowText, path, 0, boxHeight / 12, paint);
    canvas.drawTextOnPath(humidityText, path, 0, thirdHeight, paint);
    path.reset();
    path.moveTo(sectionWidth * 5, halfHeight);
    path.lineTo(boxWidth, halfHeight);
    // In the right column the update time sits 12 pixels above the midline and the range 30 pixels
    // below it, for a 120-pixel-high view.
    canvas.drawTextOnPath(updatedAt, path, 0, -tenthHeight, paint);
    canvas.drawTextOnPath(rangeText, path, 0, boxHeight / 4, paint);
    paint.setStyle(Style.FILL);
    paint.setColor(Color.parseColor('#'+colorHex));
    path.reset();
    // The temperature box spans boxSpan pixels from halfUnit, inset by unitSize at top and bottom;
    // with unitSize 7 it runs from x 3 to 66 and from y 7 to 113.
    path.moveTo(halfUnit, unitSize);
    path.lineTo(halfUnit, boxHeight - unitSize);
    path.lineTo(halfUnit + boxSpan, boxHeight - unitSize);
    path.lineTo(halfUnit + boxSpan, unitSize);
    path.close();
    canvas.drawPath(path, paint);
    paint.setStyle(Style.STROKE);
    paint.setColor(Color.WHITE);
    canvas.drawPath(path, paint);
    paint.setColor(Color.WHITE);
    paint.setStyle(Style.FILL);
    path.reset();
    path.moveTo(halfUnit, halfHeight);
    path.lineTo(halfUnit + boxSpan, halfHeight);
    // With center alignment the temperature is centered across the box, its baseline a twelfth of
    // the height below the midline.
    canvas.drawTextOnPath(currentTemp, path, 0, boxHeight / 12, paint);
  }
}
