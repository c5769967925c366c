/*
 * Builds the notification settings list and the modal panels its rows open. onCreateViewHolder
 * makes each row with sizes derived from width, and onBindViewHolder fills the icon and title and
 * routes a tap by the item's key through openPanel. Each panel is a dimmed full-screen
 * RelativeLayout added to rootLayout that holds a clickable card. The panel is also stored on the
 * page as firstPanel or secondPanel and gets a page-built listener for taps outside the card. The
 * colour choice is handed to ItemOwner.
 */
package app.notifications;

import android.graphics.Color;
import android.graphics.Typeface;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import app.about.SettingItem;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppSettings;
import util.AppUtils;

import java.util.ArrayList;

/**
 * The rows of the notification settings page: one SettingItem each, with its icon and title. A tap
 * on a row opens its panel over rootLayout: notification access, badge style or badge colour.
 */
public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    public final ArrayList<SettingItem> items;
    public final Launcher launcher;
    public final int width, textSize, iconSize;
    public final Typeface typeface;
    /**
     * Colour fields are hex strings that get a '#' prepended before parsing.
     */
    public final String textColor, separatorColor, iconColor, fontPath;
    public final AppSettings theme;
    public final RelativeLayout rootLayout;
    public final NotificationSettingsPage page;

    public ItemAdapter(ArrayList<SettingItem> items, Launcher launcher, int width, Typeface typeface, int textSize, int iconSize,
                       String textColor, String separatorColor, String iconColor, AppSettings theme, RelativeLayout rootLayout,
                       NotificationSettingsPage page, String fontPath) {
        this.items = items;
        this.launcher = launcher;
        this.width = width;
        this.typeface = typeface;
        this.textSize = textSize;
        this.iconSize = iconSize;
        this.textColor = textColor;
        this.separatorColor = separatorColor;
        this.iconColor = iconColor;
        this.theme = theme;
        this.rootLayout = rootLayout;
        this.page = page;
        this.fontPath = fontPath;
    }

    /**
     * Keeps the row's icon and title, so binding needs no view lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public Holder(View view, ImageView icon, TextView title) {
            super(view);
            this.icon = icon;
            this.title = title;
        }
    }

    /** A row one sixth of the width tall: the icon, the title and a separator below them. */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With width 1080, rows are 180 px tall and the icon has 43 px margins on each side,
        // because the integer percent is truncated.
        int rowHeight = width / 6;
        LinearLayout row = new LinearLayout(launcher);
        row.setLayoutParams(new RecyclerView.LayoutParams(width, -2));
        row.setOrientation(LinearLayout.VERTICAL);
        LinearLayout line = new LinearLayout(launcher);
        line.setLayoutParams(new LinearLayout.LayoutParams(width, rowHeight));
        line.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(line);
        ImageView icon = new ImageView(launcher);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(width * 4 / 100, 0, width * 4 / 100, 0);
        icon.setLayoutParams(iconParams);
        icon.setColorFilter(Color.parseColor("#" + iconColor));
        line.addView(icon);
        TextView title = new TextView(launcher);
        // A width of 0 with weight 1 lets the title fill whatever the icon and its margins leave.
        title.setLayoutParams(new LinearLayout.LayoutParams(0, rowHeight, 1));
        title.setGravity(Gravity.CENTER_VERTICAL);
        AppUtils.styleText(title, 18, textSize, textColor, typeface, 0);
        line.addView(title);
        // The separator comes from the page and sits under the icon line, so a row is rowHeight
        // plus the separator's height.
        row.addView(page.createSeparator(width));
        return new Holder(row, icon, title);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SettingItem item = items.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        // Set on every bind because holders are reused for other positions; the listener captures
        // this position's item.
        holder.itemView.setOnClickListener(view -> openPanel(item.key));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void openPanel(String key) {
        // The literal is compared first, so an unknown or null key opens nothing.
        if ("NOTIFICATION".equals(key)) {
            openAccessPanel();
        } else if ("NOTIFICATION_TYPE".equals(key)) {
            openStylePanel();
        } else if ("NOTIFICATION_COLOR".equals(key)) {
            new ItemOwner(this).open();
        }
    }

    /** The notification access switch, which leads to the system's settings, and the reload button. */
    public void openAccessPanel() {
        // The panel is stored on the page before the card is built on it, and the dismiss listener
        // receives the page.
        page.firstPanel = createPanel(new DismissFirstPanelListener(page));
        LinearLayout card = createCard(page.firstPanel);
        LinearLayout line = new LinearLayout(launcher);
        line.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(line);
        TextView label = createText(R.string.notification);
        label.setLayoutParams(new LinearLayout.LayoutParams(0, width / 6, 1));
        line.addView(label);
        Switch toggle = new Switch(launcher);
        // Set before the listener, so showing the state does not count as a switch.
        toggle.setChecked(hasNotificationAccess());
        toggle.setOnCheckedChangeListener(new ToggleListener(page));
        line.addView(toggle);
        TextView reload = createText(R.string.reload);
        // The reload button fills the card's width and is width / 8 tall, 135 px at 1080.
        reload.setLayoutParams(new LinearLayout.LayoutParams(-1, width / 8));
        reload.setGravity(Gravity.CENTER);
        AppUtils.setRoundedBackground(reload, separatorColor, separatorColor, 0, width / 40);
        reload.setOnClickListener(new ReloadListener());
        card.addView(reload);
        // Added last, so it covers everything already in rootLayout.
        rootLayout.addView(page.firstPanel);
    }

    /** The badge style: the first radio a dot (false), the second the count (true). */
    public void openStylePanel() {
        page.secondPanel = createPanel(new DismissSecondPanelListener(page));
        LinearLayout card = createCard(page.secondPanel);
        // The stored style decides which radio starts checked; false, which is also the default,
        // means dot.
        boolean countStyle = theme.getBoolean(R.string.pref_key__notification_style, false);
        AppCompatRadioButton dotRadio = createRadio(R.string.notification_dot, !countStyle);
        AppCompatRadioButton countRadio = createRadio(R.string.notification_count, countStyle);
        // The radios are not in a RadioGroup, so each listener gets its own button first and the
        // other one second.
        dotRadio.setOnCheckedChangeListener(new RadioGroupListenerA(page, dotRadio, countRadio));
        countRadio.setOnCheckedChangeListener(new RadioGroupListenerB(page, countRadio, dotRadio));
        card.addView(dotRadio);
        card.addView(countRadio);
        rootLayout.addView(page.secondPanel);
    }

    public boolean hasNotificationAccess() {
        String listeners = Settings.Secure.getString(launcher.getContentResolver(), "enabled_notification_listeners");
        // A null setting means no listeners are enabled; otherwise the check is a substring match
        // of this package's name in the stored text.
        return listeners != null && listeners.contains(launcher.getPackageName());
    }

    /** A full-screen dimmed overlay; a tap on it, outside the card, goes to the listener. */
    public RelativeLayout createPanel(View.OnClickListener outsideClick) {
        RelativeLayout panel = new RelativeLayout(launcher);
        panel.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        panel.setBackgroundColor(Color.parseColor("#99000000"));
        // Only taps that reach the panel itself call the listener, because the card keeps its own.
        panel.setOnClickListener(outsideClick);
        return panel;
    }

    /** A rounded card centred on the panel, five sixths of the width; it keeps its own taps. */
    public LinearLayout createCard(RelativeLayout panel) {
        LinearLayout card = new LinearLayout(launcher);
        // Five sixths of width gives 900 px at 1080, and the height wraps the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width - width / 6, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        card.setLayoutParams(params);
        card.setOrientation(LinearLayout.VERTICAL);
        // Being clickable, the card consumes a tap on it instead of letting it fall through to the
        // panel's outside listener.
        card.setClickable(true);
        // Padding is three percent of width, 32 px at 1080 after integer division.
        int padding = width * 3 / 100;
        card.setPadding(padding, padding, padding, padding);
        // width / 40 * 3 divides first, so 1080 gives 27 * 3 = 81.
        AppUtils.setRoundedBackground(card, page.panelColor, page.panelColor, 0, width / 40 * 3);
        panel.addView(card);
        return card;
    }

    public TextView createText(int stringId) {
        TextView textView = new TextView(launcher);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(stringId);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 0);
        return textView;
    }

    public AppCompatRadioButton createRadio(int stringId, boolean checked) {
        AppCompatRadioButton radio = new AppCompatRadioButton(launcher);
        // Each radio fills the card's width and is width / 7 tall, 154 px at 1080.
        radio.setLayoutParams(new LinearLayout.LayoutParams(-1, width / 7));
        radio.setText(stringId);
        AppUtils.styleText(radio, 18, textSize, textColor, typeface, 0);
        // The radio is checked here, before openStylePanel sets its listener, so the initial state
        // never reaches that listener.
        radio.setChecked(checked);
        return radio;
    }
}
