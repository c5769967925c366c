/*
 * Callbacks that give a music title widget a typeface, a new title and a request to refresh what
 * it shows.
 */
package music;

import android.graphics.Typeface;

/** A widget that shows the music player's title. */
public interface ThemeListener {
    void setTypeface(Typeface typeface);

    void onTitleChanged(String title);

    void refreshTitle();
}
