/*
 * Draws one app's icon image, an optional label and a notification badge straight onto a canvas,
 * all sized from the config on each onDraw. setConfiguredApp loads and optionally tints the image,
 * and draws nothing happen until it has been called. The badge colour is read from settings and
 * parsed once into the shared ColorCache. The badge count comes from NotificationService at each
 * draw.
 */
package app.icon;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.common.ColorCache;
import app.core.AppIconConfig;
import app.model.AppInfo;
import app.notifications.NotificationService;

import com.lw.trendylauncher.R;

import util.AppSettings;

/**
 * One app's icon, drawn as its config says: the icon takes its percentages of the view, centred
 * across (at the top when a label shows beneath it), and the image its percentages of the view,
 * centred in the icon. An app with notifications gets a badge on the icon's top-right corner.
 */
public final class AppIconView extends View {
    public final AppIconConfig config;
    public AppInfo app;
    public int iconIndex;
    /**
     * A mutated icon, so the colour filter stays on this view only.
     */
    public Drawable image;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public AppIconView(Context context, AppIconConfig config) {
        super(context);
        this.config = config;
        paint.setTypeface(config.typeface);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Takes the app's icon, in the line-icon colour when the settings set it for this icon theme. */
    public void setConfiguredApp(AppInfo app) {
        this.app = app;
        PackageManager pm = getContext().getPackageManager();
        try {
            // mutate() gives this drawable its own state, so setColorFilter below does not tint
            // other users of the same icon.
            image = pm.getActivityIcon(new ComponentName(app.packageName, app.activityName)).mutate();
        } catch (PackageManager.NameNotFoundException e) {
            image = pm.getDefaultActivityIcon().mutate();
        }
        AppSettings settings = AppSettings.instance;
        // Only the white and line themes can be tinted, each by its own setting; any other theme
        // keeps the icon's own colours. Both read the colour from the line-icon key and fall back
        // to config.iconColor.
        boolean colorSet = "white".equals(config.iconTheme)
                ? settings.getBoolean(R.string.pref_key__is_color_set_on_white_icon, false)
                : "line".equals(config.iconTheme) && settings.getBoolean(R.string.pref_key__is_color_set_on_line_icon, false);
        if (colorSet) {
            image.setColorFilter(Color.parseColor("#" + settings.getString(R.string.pref_key__line_icon_color, config.iconColor)), PorterDuff.Mode.SRC_IN);
        }
        setContentDescription(app.label);
        // Redraws with the new image; before the first app is set, onDraw draws nothing.
        invalidate();
    }

    public void setIconIndex(int index) {
        this.iconIndex = index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (app == null) {
            return;
        }
        // With width 100, height 120 and percentages 80, 70, 60 and 50, the icon is 80 by 84 at x
        // 10, and the image is 60 by 60 at (20, iconY + 12).
        int iconWidth = config.width * config.iconWidthPercent / 100;
        int iconHeight = config.height * config.iconHeightPercent / 100;
        int iconX = (config.width - iconWidth) / 2;
        // With a label the icon sits at the top, leaving the strip below for text; without one it
        // is centred, at 18 in the example.
        int iconY = config.showLabel ? 0 : (config.height - iconHeight) / 2;
        int imageWidth = config.width * config.imageWidthPercent / 100;
        int imageHeight = config.height * config.imageHeightPercent / 100;
        int imageX = iconX + (iconWidth - imageWidth) / 2;
        int imageY = iconY + (iconHeight - imageHeight) / 2;
        image.setBounds(imageX, imageY, imageX + imageWidth, imageY + imageHeight);
        image.draw(canvas);

        if (config.showLabel) {
            // The label fills its share of the strip beneath the icon.
            paint.setTextSize((config.height - iconHeight) * config.labelSizePercent / 100f);
            paint.setColor(Color.parseColor("#" + config.iconColor));
            // The label is cut with an ellipsis at the view's width, because it is centred on
            // width / 2.
            CharSequence label = TextUtils.ellipsize(app.label, paint, config.width, TextUtils.TruncateAt.END);
            // Putting the baseline at the height minus the descent keeps descenders inside the
            // view.
            canvas.drawText(label, 0, label.length(), config.width / 2f, config.height - paint.descent(), paint);
        }

        // The badge is drawn last, so it lies over the image.
        int count = NotificationService.getCount(app.packageName);
        if (count > 0) {
            AppSettings settings = AppSettings.instance;
            String color = settings.getString(R.string.pref_key__notification_color, "FF0000");
            // Each colour string is parsed only once; a changed setting adds a new key.
            Integer badgeColor = ColorCache.cache.get(color);
            if (badgeColor == null) {
                badgeColor = Color.parseColor("#" + color);
                ColorCache.cache.put(color, badgeColor);
            }
            boolean countStyle = settings.getBoolean(R.string.pref_key__notification_style, false);
            // A dot is a fifth of the icon across, a count a third.
            float radius = iconWidth / (countStyle ? 6f : 10f);
            // The circle touches the icon's top and right edges: with iconX 10, width 80 and dot
            // radius 8, its centre is (82, iconY + 8).
            float cx = iconX + iconWidth - radius;
            float cy = iconY + radius;
            paint.setColor(badgeColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (countStyle) {
                paint.setColor(Color.WHITE);
                paint.setTextSize(radius * 1.2f);
                // ascent is negative, so subtracting half of ascent plus descent centres the
                // digits vertically on cy.
                canvas.drawText(String.valueOf(count), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
    }
}
