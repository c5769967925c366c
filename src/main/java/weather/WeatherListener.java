/*
 * Callbacks a weather widget implements so its font, colour, clock and forecast can be pushed to
 * it.
 */
package weather;

import android.graphics.Typeface;

/** A widget that shows the weather. */
public interface WeatherListener {
    void setTypeface(Typeface typeface);

    void setColorHex(String colorHex);

    void refreshTime();

    void refreshWeather();
}
