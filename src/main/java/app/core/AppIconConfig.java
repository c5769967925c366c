/*
 * Mutable settings that AppIconView reads on every draw. The percentages are shares of width and
 * height, and iconColor is parsed with a '#' prepended.
 */
package app.core;

import android.graphics.Typeface;

/** How an app icon is built: its size, the icon and image shares of it, colours and label. */
public final class AppIconConfig {
    public int width, height, unitSize;
    public int iconWidthPercent, iconHeightPercent, imageWidthPercent, imageHeightPercent;
    public String iconTheme, iconColor, themeColor;
    public Typeface typeface;
    public boolean showLabel;
    public int x, y;
    public int labelSizePercent;
    public int[] rules;
    public boolean clickable, longClickable;
}
