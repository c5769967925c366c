/*
 * All settings share one private SharedPreferences file named settings. The typed getters and
 * setters take string resource ids and resolve them to key names through the application context,
 * while the weather values use fixed literal keys. The static instance is created in
 * Launcher.onCreate, so other callers need the launcher to have started. Setters use apply, so the
 * value is readable at once and reaches disk later.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.lw.trendylauncher.R;

import java.util.Locale;

/**
 * The launcher's preferences, keyed by string resource ids, and the stored weather.
 */
public final class AppSettings {
    /**
     * Null until Launcher.onCreate assigns it, and replaced on each Launcher creation.
     */
    public static AppSettings instance;

    public final Context context;
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        // The application context outlives any activity, so holding it does not keep the launcher
        // alive.
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(int keyId, boolean defaultValue) {
        // Reading a key stored with another type throws ClassCastException.
        return preferences.getBoolean(context.getString(keyId), defaultValue);
    }

    public void setBoolean(int keyId, boolean value) {
        preferences.edit().putBoolean(context.getString(keyId), value).apply();
    }

    public String getString(int keyId, String defaultValue) {
        return preferences.getString(context.getString(keyId), defaultValue);
    }

    public void setString(int keyId, String value) {
        preferences.edit().putString(context.getString(keyId), value).apply();
    }

    /** Writes the value only when the key is unset. */
    public void setDefaultString(int keyId, String value) {
        // contains tests the key only, so any stored value is kept, even one equal to the default.
        if (!preferences.contains(context.getString(keyId))) {
            setString(keyId, value);
        }
    }

    public int getInt(int keyId, int defaultValue) {
        return preferences.getInt(context.getString(keyId), defaultValue);
    }

    public void setInt(int keyId, int value) {
        preferences.edit().putInt(context.getString(keyId), value).apply();
    }

    /** The page-turn effect, 1 to 9; 9 is none. */
    public int getPagerAnimationNumber() {
        // Defaults to 9 when unset, so a fresh install turns pages with no effect.
        return getInt(R.string.pref_key__pager_animation_number, 9);
    }

    public void setIconFilter(String filter) {
        // Uses a literal key, unlike the resource-id keys above.
        preferences.edit().putString("icon_filter", filter).apply();
    }

    public boolean isDarkTheme() {
        // Follows the system night mode, not a stored preference, and is true only for
        // UI_MODE_NIGHT_YES.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    // The stored weather, in Celsius with its unit.

    public String getUnit() {
        // Defaults to C, so an unset unit shows the stored values unconverted.
        return preferences.getString("weather_unit", "C");
    }

    public String getCondition() {
        return preferences.getString("weather_condition", "");
    }

    public String getHumidity() {
        return preferences.getString("weather_humidity", "");
    }

    public int getCurrentTemp() {
        // Unset temperatures read as 0, which ForecastBuilder shows as 0°C or 32°F.
        return preferences.getInt("weather_current_temp", 0);
    }

    public int getTempMax() {
        return preferences.getInt("weather_temp_max", 0);
    }

    public int getTempMin() {
        return preferences.getInt("weather_temp_min", 0);
    }

    public int getRangeMin() {
        return preferences.getInt("weather_range_min", 0);
    }

    public int getRangeMax() {
        return preferences.getInt("weather_range_max", 0);
    }
}
