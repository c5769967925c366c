/*
 * Reads the stored weather from AppSettings and packs it as strings into a WEATHER event. Every
 * temperature goes through degrees, so all values share the stored unit letter.
 */
package forecast;

import analytics.AnalyticsEvent;

import util.AppSettings;
import util.AppUtils;

/**
 * Gathers the stored weather into an event for the weather panel, in the widget's forms: Celsius
 * as stored, any other unit converted.
 */
public final class ForecastBuilder {
    public AnalyticsEvent build() {
        AppSettings settings = AppSettings.instance;
        String unit = settings.getUnit();
        // With unit F and a stored current 20, "current" is 68°F, and a high of 25 with a low of
        // 15 gives "77 - 59°F". "updated" is the time of building, not the time the weather was
        // stored.
        return new AnalyticsEvent().withName("WEATHER")
                .put("condition", settings.getCondition())
                .put("current", degrees(settings.getCurrentTemp(), unit) + "\u00B0" + unit)
                .put("high_low", degrees(settings.getTempMax(), unit) + " - " + degrees(settings.getTempMin(), unit) + "\u00B0" + unit)
                .put("humidity", settings.getHumidity())
                .put("range", degrees(settings.getRangeMin(), unit) + "-" + degrees(settings.getRangeMax(), unit) + "\u00B0" + unit)
                .put("updated", AppUtils.getTimeText(1));
    }

    /**
     * Any unit other than C, in any case, is treated as Fahrenheit, and a null unit also converts.
     */
    public static int degrees(int celsius, String unit) {
        return "C".equalsIgnoreCase(unit) ? celsius : AppUtils.convertTemperature(celsius);
    }
}
