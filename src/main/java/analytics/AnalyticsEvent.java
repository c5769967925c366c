/*
 * Collects an event's name and its values through chained setters that return this. The
 * LinkedHashMap keeps values in insertion order, and putting an existing key replaces its value in
 * place.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event handed to a panel: its name, and the values the panel shows, in order. */
public class AnalyticsEvent {
    public String name;
    public final Map<String, String> params = new LinkedHashMap<>();

    public AnalyticsEvent withName(String name) {
        this.name = name;
        return this;
    }

    public AnalyticsEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }
}
