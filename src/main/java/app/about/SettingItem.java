/*
 * ItemAdapter reads title, icon and key when binding rows and routing taps.
 */
package app.about;

/** One row of a settings list: its title, key, icon and toggle. */
public final class SettingItem {
    public String title;
    public String key;
    public int iconRes;
    public boolean showToggle;
    public boolean toggled;
}
