/*
 * Builds the view tree on the base class's root: a container 96% of the screen wide in the accent
 * colour, a header and three rows. Each row's listener creates a fresh page object on every click
 * and passes its view and the page itself to the launcher's openPage, so nothing is kept between
 * visits. Back closes this page through the launcher.
 */
package app.settings;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.about.AboutScreen;
import app.about.AboutScreenBase;
import app.about.ClickableRow;
import app.navigation.IconClickHandlers;
import app.notifications.NotificationSettingsPage;
import app.pager.EffectPagerPanel;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import common.PageCallbacks;

import util.AppUtils;

/**
 * The launcher's settings: a header and one row each for the About page, the notification
 * settings and the pager animation page. A row opens its page in place of this one.
 */
public final class SettingsPage extends AboutScreenBase implements PageCallbacks {
    public LinearLayout container;

    public final View buildContent() {
        // initialize() runs before any inherited field, such as launcher or screenWidth, is read
        // here.
        initialize();
        container = new LinearLayout(launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth * 96 / 100, -1);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top margin is one row height.
        layoutParams.setMargins(0, rowHeight, 0, 0);
        container.setLayoutParams(layoutParams);
        // accentColor is hex without '#', so one is prepended.
        container.setBackgroundColor(Color.parseColor("#" + accentColor));
        container.setOrientation(LinearLayout.VERTICAL);
        root.addView(container);
        addHeader(launcher.getResources().getString(R.string.settings));
        // Set after addHeader.
        backButton.setOnClickListener(IconClickHandlers.backClick);
        // Rows appear in the order of these addRow calls.
        addRow(R.drawable.ic_version, R.string.about, view -> {
            AboutScreen page = new AboutScreen();
            Launcher.instance.openPage(page.buildContent(), page);
        });
        addRow(R.drawable.ic_notification, R.string.notification, view -> {
            NotificationSettingsPage page = new NotificationSettingsPage();
            Launcher.instance.openPage(page.buildView(), page);
        });
        addRow(R.drawable.ic_icon_pack, R.string.pager_animation, view -> {
            EffectPagerPanel page = new EffectPagerPanel();
            Launcher.instance.openPage(page.createPagerView(), page);
        });
        return root;
    }

    /** A row of 1.2 row heights with the icon and the label, as on the About page. */
    public final void addRow(int iconRes, int labelRes, View.OnClickListener listener) {
        // Rows are 1.2 row heights tall: a rowHeight of 100 gives 120 px.
        ClickableRow row = new ClickableRow(launcher, screenWidth * 96 / 100, 120 * rowHeight / 100, fontPath, backgroundColor, theme);
        row.setLayoutParams(new LinearLayout.LayoutParams(-1, 120 * rowHeight / 100));
        row.setBackgroundColor(Color.TRANSPARENT);
        row.setOnClickListener(listener);
        // The square icon, rowHeight wide, has three units of padding on all sides, and setX moves
        // it right by half a unit.
        int iconPadding = 3 * unit;
        ImageView imageView = new ImageView(launcher);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(rowHeight, -1));
        imageView.setX(iconPadding / 6.0f);
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        imageView.setImageResource(iconRes);
        row.addView(imageView);
        TextView textView = new TextView(launcher);
        // The label is 60% of the screen wide with a 2% left margin, as tall as the row, with its
        // text centred vertically.
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(screenWidth * 60 / 100, 120 * rowHeight / 100);
        labelParams.setMargins(screenWidth * 2 / 100, 0, 0, 0);
        textView.setLayoutParams(labelParams);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(labelRes);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 0);
        row.addView(textView);
        container.addView(row);
    }

    @Override
    public final boolean onBackPressed() {
        // Back is always consumed once the launcher has closed this page.
        Launcher.instance.closePage();
        return true;
    }

    @Override
    public final boolean onClose() {
        // AppUtils.onPageClosed runs every time the page closes.
        AppUtils.onPageClosed();
        return false;
    }
}
