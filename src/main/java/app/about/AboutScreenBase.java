/*
 * Holds the state shared by the about page and builds its common pieces. initialize must run
 * first: it copies screen size and text settings from Launcher.instance, derives unit and
 * rowHeight from the width, picks a dark or light palette from AppSettings, creates the
 * full-screen root and tells the launcher that a page opened. addHeader then adds a header row to
 * root, with a back arrow and a title, followed by a divider below it. createDivider supplies 1 px
 * lines in the background colour.
 */
package app.about;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.media.HexBuilder;
import android.support.v4.media.LayoutHelper;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppSettings;
import util.AppUtils;
import common.PurchaseGate;

public class AboutScreenBase {
    /**
     * After initialize, both fields hold the same Launcher.instance.
     */
    public Launcher launcher, launcherRef;
    public int screenWidth,screenHeight;
    /**
     * Equals screenWidth / 60, which is 18 px on a 1080 px wide screen.
     */
    public int unit;
    /**
     * Equals screenWidth / 6, which is 180 px at 1080 px; it is the header height and the base for
     * row sizes.
     */
    public int rowHeight;
    /**
     * Colours are hex strings without '#'; every use adds '#' in front, because Color.parseColor
     * throws on a bare hex string.
     */
    public String dividerColor, textColor, accentColor, backgroundColor, fontPath;
    public AppSettings theme;
    public int textSize;
    public Typeface typeface;

    /**
     * Checked by the version-row listeners before they show the overlay.
     */
    public PurchaseGate policy;
    /**
     * Null until addHeader creates it.
     */
    public ImageView backButton;
    public RelativeLayout root;

    /**
     * Returns a full-width strip 1 px high; the caller must position it and attach it.
     */
    public final RelativeLayout createDivider() {

        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, 1));
        relativeLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        return relativeLayout;
    }

    public final void addHeader(String title) {
        // The header is 96% of the screen wide and shifted right by 2%, which centres it; at 1080
        // px, x is 21.6.
        SettingHeaderRow header = new SettingHeaderRow(launcher, screenWidth * 96 / 100, rowHeight, fontPath, theme);
        header.setLayoutParams(new LinearLayout.LayoutParams((96 * screenWidth) / 100, rowHeight));
        header.setX((screenWidth * 2) / 100.0f);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setBackgroundColor(Color.parseColor("#" + accentColor));
        root.addView(header);
        // A padding of a quarter row shrinks the icon inside its square rowHeight box; at
        // rowHeight 180 it is 45 px.
        int padding = rowHeight / 4;
        backButton = new ImageView(launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rowHeight, rowHeight);
        backButton.setLayoutParams(params);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setImageResource(R.drawable.ic_back);
        backButton.setColorFilter(Color.parseColor("#ffffff"));
        header.addView(backButton);
        TextView textView = new TextView(launcher);
        // Weight 1 lets the title fill the remaining width; the right margin of rowHeight balances
        // the back button on the left, so the centred title sits in the middle of the header.
        params = new LinearLayout.LayoutParams(screenWidth - (screenWidth / 12), rowHeight, 1);
        params.setMargins(0, 0, rowHeight, 0);
        textView.setLayoutParams(params);
        textView.setText(title);
        AppUtils.styleText(textView, 18, textSize, textColor, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        header.addView(textView);
        RelativeLayout divider = createDivider();
        // Placed at y = rowHeight, directly below the header.
        divider.setY(rowHeight);
        root.addView(divider);
    }

    public final void initialize() {
        Launcher launcherInstance = Launcher.instance;
        launcher = launcherInstance;
        launcherRef = launcherInstance;

        screenWidth = launcherInstance.screenWidth;
        screenHeight = launcher.screenHeight;
        unit = screenWidth / 60;
        rowHeight = screenWidth / 6;
        theme = AppSettings.instance;
        typeface = Launcher.instance.getTypeface();
        textSize = Launcher.instance.getTextSize();
        fontPath = Launcher.instance.getFontPath();
        // The dark theme uses a black accent with white text; the light theme uses a white accent
        // with black text.
        if (theme.isDarkTheme()) {
            accentColor = "000000";
            textColor = "FFFFFF";
            dividerColor = "D3D3D3";
            backgroundColor = "282828";
        } else {
            accentColor = "FFFFFF";
            textColor = "000000";
            dividerColor = "000000";
            backgroundColor = "E8E8E8";
        }
        LayoutHelper.setSize(-1, -1, root = new RelativeLayout(launcher));
        root.setBackgroundColor(Color.parseColor(HexBuilder.start("#").append(accentColor).toString()));
        AppUtils.setupRoot(root);
        policy = PurchaseGate.instance;
        AppUtils.prepare();
        Launcher.instance.onPageOpened();
    }
}
