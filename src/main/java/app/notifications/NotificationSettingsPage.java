/*
 * Builds the notification settings screen: a full-screen rootLayout holding a themed header with a
 * back icon and a title, and a vertical list of three setting rows drawn by ItemAdapter. buildView
 * picks the colors from the theme and stores them in fields that the header, the adapter,
 * createSeparator and the option dialog read afterwards, so buildView must run first. The page can
 * show two overlay panels, firstPanel and secondPanel, as children of rootLayout; dismissPanel and
 * the listener classes in this package detach them and null the fields. openNotificationSettings
 * is a static helper that the toggle listener calls.
 */
package app.notifications;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.media.HexBuilder;
import android.support.v4.media.LayoutHelper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.about.AboutScreenBase;
import app.about.SettingHeaderRow;
import app.about.SettingItem;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import util.AppUtils;
import common.PageCallbacks;

import app.settings.SettingsClickHandlers;

import app.navigation.IconClickHandlers;

import java.util.ArrayList;

public final class NotificationSettingsPage extends AboutScreenBase implements PageCallbacks 
{
    /**
     * Overlay panels shown over rootLayout, null while hidden; every remover checks that the
     * panel's parent is rootLayout before detaching it.
     */
    public RelativeLayout firstPanel;
    public RelativeLayout secondPanel;
    /**
     * Full-screen container returned by buildView; overlays and dialogs are added to it as
     * children.
     */
    public RelativeLayout rootLayout;
    /**
     * Hex colors without a leading '#', chosen by buildView from the theme; each user prepends '#'
     * before Color.parseColor.
     */
    public String panelColor;
    public String textColor2;
    public String iconColor;
    public String separatorColor;
    /**
     * Rows handed to the list adapter; buildView appends to it without clearing it, so each call
     * adds three more rows.
     */
    public final ArrayList<SettingItem> items=new ArrayList<>();

    // Opens the system notification-listener settings when available, closing the first panel beforehand
    public static void openNotificationSettings(NotificationSettingsPage owner)
    {
        Intent intent=new Intent();
        intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity returns null when no activity handles the action; then nothing starts
        // and the first panel stays open, but the bars are still reset.
        if (owner.launcher.getPackageManager().resolveActivity(intent, 0)!=null)
        {
            if (owner.rootLayout!=null&&owner.firstPanel!=null&&owner.firstPanel.getParent()==owner.rootLayout)
            {
                owner.rootLayout.removeView(owner.firstPanel);
                owner.firstPanel=null;
            }
            owner.launcher.startActivity(intent);
        }
        Launcher.instance.resetSystemBars();
    }

    /**
     * Closes at most one overlay per call, the first panel before the second, and returns true
     * when one was closed; with neither attached to rootLayout it returns false after resetting
     * the bars.
     */
    @Override
    public final boolean dismissPanel()
    {
        if ( firstPanel != null && firstPanel.getParent() != null && firstPanel.getParent() == rootLayout )
        {
            rootLayout.removeView( firstPanel );
            firstPanel=null;
            Launcher.instance.resetSystemBars();
            return true;
        }
        if ( secondPanel != null && secondPanel.getParent() != null && secondPanel.getParent() == rootLayout )
        {
            rootLayout.removeView( secondPanel );
            secondPanel=null;
            Launcher.instance.resetSystemBars();
            return true;
        }
        Launcher.instance.resetSystemBars();
        return false;
    }

    public final View buildView()
    {
        initialize();
        // Dark and light themes differ only in these four colors; the rest of the layout is the
        // same for both.
        if ( theme.isDarkTheme() )
        {
            panelColor = "000000";
            textColor2 = "FFFFFF";
            iconColor = "D3D3D3";
            separatorColor = "282828";
        }
        else
        {
            panelColor = "FFFFFF";
            textColor2 = "000000";
            iconColor = "000000";
            separatorColor = "E8E8E8";
        }
        // Bar colors are set to the panel color and then applied.
        AppUtils.setSystemBarColors( panelColor, panelColor );
        AppUtils.applyBarColors();
        // Row titles come from string resources and follow the device language; the keys are fixed
        // strings.
        addItem(Launcher.instance.getResources().getString( R.string.notification ), "NOTIFICATION", R.drawable.ic_notification, false );
        addItem(Launcher.instance.getResources().getString( R.string.notification_color ), "NOTIFICATION_COLOR", R.drawable.set_notification_color, false );
        addItem(Launcher.instance.getResources().getString( R.string.notification_type ), "NOTIFICATION_TYPE", R.drawable.set_notification_dot, false );
        // rootLayout is created here, so it is null until buildView runs, which is why the
        // listeners test it for null.
        LayoutHelper.setSize( -1, -1, rootLayout = new RelativeLayout( Launcher.instance ) );
        rootLayout.setOnClickListener( SettingsClickHandlers.consumeClick );
        Launcher.instance.currentPage = this;
        LinearLayout linearLayout1 = new LinearLayout( Launcher.instance );
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams( -1, -1 );
        linearLayout1.setBackgroundColor( Color.parseColor( HexBuilder.start( "#" ).append(panelColor).toString() ) );
        linearLayout1.setOrientation( LinearLayout.VERTICAL );
        linearLayout1.setLayoutParams( lp1 );
        rootLayout.addView( linearLayout1 );
        // Header height is a sixth of the width: at width 1080 the row is 180 px, the back icon
        // 180 px square with 45 px padding (rowHeight / 4), and the header 1036 px wide (1080 * 96
        // / 100) placed 21.6 px from the left.
        int rowHeight = Launcher.instance.screenWidth / 6;
        SettingHeaderRow headerRow = new SettingHeaderRow( launcher, Launcher.instance.screenWidth * 96 / 100, rowHeight, fontPath, theme );
        headerRow.setLayoutParams(new LinearLayout.LayoutParams( Launcher.instance.screenWidth * 96 / 100, rowHeight ) );
        headerRow.setOrientation(LinearLayout.HORIZONTAL );
        headerRow.setX(screenWidth * 2 / 100.0f );
        headerRow.setBackgroundColor( Color.parseColor( "#" + panelColor ) );
        linearLayout1.addView( headerRow );
        int padAmount = rowHeight / 4;
        ImageView imageView1 = new ImageView( Launcher.instance );
        imageView1.setLayoutParams( new LinearLayout.LayoutParams( rowHeight, rowHeight ) );
        imageView1.setPadding( padAmount, padAmount, padAmount, padAmount );
        imageView1.setImageResource(R.drawable.ic_back );
        imageView1.setColorFilter( Color.parseColor( "#" + iconColor ) );
        headerRow.addView( imageView1 );
        imageView1.setOnClickListener( IconClickHandlers.backClick );
        TextView textView1 = new TextView(Launcher.instance );
        int width = Launcher.instance.screenWidth;
        // The title is 990 px wide at width 1080 (1080 - 90) with weight 1, and its right margin
        // of rowHeight matches the back icon's width on the left, so the centered text is balanced
        // between them.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams( width - (width / 12), rowHeight, 1.0F );
        params2.setMargins( 0, 0, rowHeight, 0 );
        textView1.setLayoutParams( params2 );
        textView1.setText( Launcher.instance.getResources().getString( R.string.notification ) + " " + Launcher.instance.getResources().getString( R.string.settings ) );
        AppUtils.styleText(textView1, 18,textSize, textColor2, typeface, 1 );
        textView1.setGravity( Gravity.CENTER );
        headerRow.addView( textView1 );
        // Tapping the title opens the option dialog built by ShowOptionsListener.
        textView1.setOnClickListener( new ShowOptionsListener( this ) );
        // Empty full-width container between the header and the list, with wrap-content height
        // (-2).
        LinearLayout linearLayout2 = new LinearLayout( Launcher.instance );
        linearLayout2.setLayoutParams( new LinearLayout.LayoutParams( Launcher.instance.screenWidth, -2 ) );
        linearLayout2.setOrientation(LinearLayout.VERTICAL );
        linearLayout1.addView( linearLayout2 );
        RecyclerView recyclerView1 = new RecyclerView( Launcher.instance, null );
        // Weight 1 gives the list the vertical space left below the header.
        recyclerView1.setLayoutParams( new LinearLayout.LayoutParams( Launcher.instance.screenWidth, -1, 1.0F ) );
        // The adapter receives the page, rootLayout and the chosen colors; screenWidth / 15 is 72
        // at width 1080.
        RecyclerView.Adapter adapter = new ItemAdapter(items, Launcher.instance, Launcher.instance.screenWidth, typeface, textSize, Launcher.instance.screenWidth / 15, textColor2, separatorColor, iconColor, theme, rootLayout, this, fontPath );
        recyclerView1.setLayoutManager(new LinearLayoutManager(Launcher.instance, LinearLayoutManager.VERTICAL, false ) );
        recyclerView1.setAdapter( adapter );
        linearLayout1.addView( recyclerView1 );
        return rootLayout;
    }

    /**
     * Builds a 3 px tall bar of the given width in separatorColor; separatorColor must already be
     * set by buildView, or parseColor fails on "#null".
     */
    public final RelativeLayout createSeparator(int width)
    {
        RelativeLayout view = new RelativeLayout(launcher);
        int size = 3;
        view.setLayoutParams(new RelativeLayout.LayoutParams( width, size ) );
        view.setBackgroundColor(Color.parseColor( "#" + separatorColor ) );
        return view;
    }

    /**
     * Appends one row with its title, key and icon; each row is created with its toggle hidden and
     * unchecked.
     */
    public final void addItem( String title, String key, int iconRes, boolean selected )
    {
        SettingItem item = new SettingItem();
        item.title = title;
        item.key = key;
        item.iconRes = iconRes;
        item.showToggle = false;
        item.toggled = false;
        items.add( item );
    }

    /**
     * Passes the back press to AppUtils.handleBackPress and returns false.
     */
    @Override
    public final boolean onBackPressed()
    {
        AppUtils.handleBackPress();
        return false;
    }
}
