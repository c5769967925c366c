/*
 * Builds a colour picker panel for the notification settings page from two parallel lists, names
 * and hex colours, that the constructor fills once. open() adds one clickable row per list index
 * to a card. It then makes the panel the page's second panel and attaches it to the page's root
 * layout. LoadTask writes the chosen colour to the settings off the main thread. Back on the main
 * thread, it clears the colour cache, redraws the badges and takes the panel down if it is still
 * the one shown.
 */
package app.notifications;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.ColorCache;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppSettings;
import util.AppUtils;

import java.util.ArrayList;

/**
 * A panel listing the badge colours by name, opened as the page's second panel; a tap on a row
 * stores that colour as the badge colour.
 */
public final class ItemOwner {
    /**
     * Parallel to colors: index i of both lists describes the same row, and that row's click
     * listener is given i.
     */
    public final ArrayList<String> names = new ArrayList<>();
    /** The colour of each name, hex digits without '#'. */
    public final ArrayList<String> colors = new ArrayList<>();
    public final ItemAdapter adapter;
    public final NotificationSettingsPage page;
    public RelativeLayout panel;

    /**
     * The adapter supplies the page, the launcher context and the sizes, text style and colours
     * that open() reads.
     */
    public ItemOwner(ItemAdapter adapter) {
        this.adapter = adapter;
        this.page = adapter.page;
        addColor("Red", "FF0000");
        addColor("Orange", "FF9800");
        addColor("Yellow", "FFEB3B");
        addColor("Green", "4CAF50");
        addColor("Blue", "2196F3");
        addColor("Purple", "9C27B0");
        addColor("Pink", "E91E63");
        addColor("White", "FFFFFF");
        addColor("Black", "000000");
    }

    /**
     * Appending to both lists together keeps them the same length. A repeated name adds a second
     * row, but LoadTask's lookup by name finds the first one.
     */
    public void addColor(String name, String color) {
        names.add(name);
        colors.add(color);
    }

    /** One row per colour: a round swatch and the name. Outside taps close the panel. */
    public void open() {
        panel = adapter.createPanel(new DismissSecondPanelListener(page));
        LinearLayout card = adapter.createCard(panel);
        // With an adapter width of 800, rows are 100 px tall and swatches 50 px, with a 50 px gap
        // before the name.
        int rowHeight = adapter.width / 8;
        int swatchSize = rowHeight / 2;
        for (int i = 0; i < names.size(); i++) {
            LinearLayout row = new LinearLayout(adapter.launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setOnClickListener(new ItemClickListener(this, i));
            View swatch = new View(adapter.launcher);
            LinearLayout.LayoutParams swatchParams = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            swatchParams.setMargins(0, 0, swatchSize, 0);
            swatch.setLayoutParams(swatchParams);
            AppUtils.setRoundedBackground(swatch, colors.get(i), adapter.iconColor, 2, swatchSize / 2);
            row.addView(swatch);
            TextView name = new TextView(adapter.launcher);
            name.setText(names.get(i));
            AppUtils.styleText(name, 18, adapter.textSize, adapter.textColor, adapter.typeface, 0);
            row.addView(name);
            card.addView(row);
        }
        // Registered before the panel is attached; onPostExecute compares against this field
        // before removing anything.
        page.secondPanel = panel;
        page.rootLayout.addView(panel);
    }

    /** Stores the picked colour as the badge colour, then applies it and closes the panel. */
    public final class LoadTask extends AsyncTask<Void, Void, Void> {
        public final String name;

        public LoadTask(String name) {
            this.name = name;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The name is looked up again, and its index picks the colour from the parallel list.
            // The hex string is stored without '#'.
            AppSettings.instance.setString(R.string.pref_key__notification_color, colors.get(names.indexOf(name)));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The icons parse the badge colour again.
            ColorCache.cache.clear();
            Launcher.instance.refreshNotifications();
            // If the panel was dismissed or replaced while the task ran, nothing is removed and
            // the system bars are left alone.
            if (page.secondPanel == panel && panel.getParent() == page.rootLayout) {
                page.rootLayout.removeView(panel);
                page.secondPanel = null;
                Launcher.instance.resetSystemBars();
            }
        }
    }
}
