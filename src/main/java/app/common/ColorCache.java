/*
 * A static map shared by every icon view, keyed by the exact colour string.
 */
package app.common;

import java.util.HashMap;

/** The badge colours that the icons have parsed, by colour string. */
public final class ColorCache {
    public static HashMap<String, Integer> cache = new HashMap<>();

    private ColorCache() {
    }
}
