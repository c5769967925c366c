/*
 * Assembles the launcher's home screen as a tree of absolutely positioned views. Sizes come from
 * the screen width, screen height and unit size held by Launcher.instance. The constructor seeds
 * icon-color preferences. buildLayout then adds, in order, a Ken Burns image panel, a calendar, a
 * clock, a weather strip, a bottom strip holding a battery view and a 3x3 app grid, and a music
 * panel that restyles the views of the shared musicPanel holder. Widgets are recorded in
 * Launcher.homeWidgets, and createAppCell registers each grid icon there too. musicPanel and
 * Launcher.homeWidgets must be set before buildLayout runs, because that method dereferences both
 * without a null check.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.CurveHelper;

import app.buttons.IconButton;
import app.core.AppIconClickListener;
import app.core.AppIconConfig;
import util.AppSettings;
import app.core.BasePage;
import app.core.MusicPlayerHolder;
import app.icon.AppIconView;
import app.iconfactory.AppIconFactory;
import app.model.AppInfo;
import app.widget.BatteryView;
import app.widget.CalendarView;
import app.widget.ClockView;
import app.widget.MusicPlayerView;
import app.widget.NotchBackgroundView;
import app.widget.WeatherView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;
import com.lw.trendylauncher.customkeyboard.CustomKeyboardView1;
import com.lw.trendylauncher.customkeyboard.CustomKeyboardView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and configures the layout of the main home page of the launcher.
 */
public final class HomePageBuilder extends BasePage
{
    public final Context context;
    public final Activity activity;
    public final AppSettings preferences;
    /**
     * Replaced by a new root on each buildLayout call, which also returns it; null until the first
     * call.
     */
    public RelativeLayout rootLayout;
    /**
     * Vertical column inside bottomLayout, created in buildLayout, which adds no children to it.
     */
    public LinearLayout columnLayout;
    /**
     * Bottom strip aligned to the root's bottom; it holds the battery view, the app grid and
     * columnLayout.
     */
    public RelativeLayout bottomLayout;
    /**
     * Holder whose playerView buildLayout moves into the root and restyles; it must be assigned
     * before that call, since nothing there checks it for null.
     */
    public MusicPlayerHolder musicPanel;


    /**
     * Stores references and writes preferences only; no views exist until buildLayout runs.
     */
    public HomePageBuilder(Context context, Activity activity, AppSettings preferences)
    {
        this.context = context;
        this.activity = activity;
        this.preferences = preferences;
        String defaultName = context.getString(R.string.app_name);

        // The app name from resources is passed as the default for the app-name preference.
        preferences.setDefaultString(R.string.pref_key__app_name, defaultName);
        preferences.setIconFilter("white_appfilter");

        // Enable color for white and line icons
        preferences.setBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        preferences.setBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        // Stored as six hex digits with no leading '#'; createAppCell does not read it and sets
        // its own "FFFFFF" iconColor.
        preferences.setString(R.string.pref_key__line_icon_color, "ffffff");
    }


    /**
     * Builds one transparent grid cell, 9*cellSize square at (cellX, cellY), with a centered
     * 7*cellSize frame, so the icon has one unit of margin on every side. With cellSize 10 the
     * cell is 90x90 and the frame is 70x70 at offset 10,10. If apps is null or flapIndex is out of
     * range, the cell is returned with an empty frame, so a short app list leaves gaps rather than
     * failing.
     */
    public final RelativeLayout createAppCell(Context ctx, List<AppInfo> apps, int cellSize, int cellX, int cellY, int flapIndex)
    {
        RelativeLayout cell = new RelativeLayout(ctx);
        cell.setLayoutParams(new RelativeLayout.LayoutParams(cellSize * 9, cellSize * 9));
        cell.setBackgroundColor(Color.TRANSPARENT);
        cell.setX(cellX);
        cell.setY(cellY);

        RelativeLayout iconFrame = new RelativeLayout(ctx);
        iconFrame.setLayoutParams(new RelativeLayout.LayoutParams(cellSize * 7, cellSize * 7));
        ((RelativeLayout.LayoutParams) iconFrame.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        cell.addView(iconFrame);

        // Build icon config
        AppIconConfig config = new AppIconConfig();
        // The icon is exactly the frame's size; the percent fields below go to AppIconFactory,
        // which decides how they scale the icon and its image.
        config.width = cellSize * 7;
        config.height = cellSize * 7;
        config.unitSize = Launcher.instance.unitSize;
        config.iconWidthPercent = 90;
        config.iconHeightPercent = 90;
        config.imageWidthPercent = 75;
        config.imageHeightPercent = 75;
        config.iconTheme = Launcher.instance.getIconTheme();
        config.iconColor = "FFFFFF";
        config.typeface = Launcher.instance.getTypeface();
        config.themeColor = Launcher.instance.getThemeColor();
        config.showLabel = false;
        // Zero offsets put the icon at the frame's top-left, and since it matches the frame's size
        // it covers the frame entirely.
        config.x = 0;
        config.y = 0;
        config.labelSizePercent = 80;
        config.rules = null;
        config.clickable = true;
        config.longClickable = true;

        if (apps != null && flapIndex >= 0 && flapIndex < apps.size())
        {
            AppIconView icon = AppIconFactory.create(Launcher.instance, config, 1);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(config.width, config.height);
            if(config.rules != null)
            {
                for(int z = 0; z < config.rules.length; z++)
                    params.addRule(config.rules[z]);
            }
            icon.setLayoutParams(params);
            icon.setX(config.x);
            icon.setY(config.y);

            if (apps != null && flapIndex >= 0 && flapIndex < apps.size()) {
                // Binding the app and its index ties the icon to its position in apps, so index 4
                // shows apps.get(4), the middle cell of the grid.
                icon.setConfiguredApp(apps.get(flapIndex));
                icon.setIconIndex(flapIndex);

                // Click and long click each get their own instance of the same listener class.
                if (config.clickable)
                    icon.setOnClickListener(new AppIconClickListener());
                if (config.longClickable)
                    icon.setOnLongClickListener(new AppIconClickListener());

                // Register icon for home page
                if (Launcher.homeWidgets != null)
                {
                    // The shared icon list is created on first use; every call appends to it and
                    // removes nothing already there.
                    if (Launcher.homeWidgets.appIcons == null)
                        Launcher.homeWidgets.appIcons = new ArrayList<>();
                    Launcher.homeWidgets.appIcons.add(icon);
                }
            }

            iconFrame.addView(icon);
        }

        return cell;
    }


    /**
     * Builds a fresh root and fills it in drawing order, where later children draw over earlier
     * ones. As a result, the clock draws over the calendar and the music panel draws over the
     * bottom strip.
     */
    public final RelativeLayout buildLayout()
    {
        // Background
        RelativeLayout layout = new RelativeLayout(context);
        rootLayout = layout;

        // Full screen width; -1 is MATCH_PARENT for the height.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));

        {
            // Both keyboard views take the theme color before any widget is built.
            CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
            CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        }


	    // Short aliases for the sizes below. Every size is a multiple of u or a fraction of sw or
	    // sh, and integer division truncates the results.
	    final int sw = Launcher.instance.screenWidth;
        final int sh = Launcher.instance.screenHeight;
	    final int u = Launcher.instance.unitSize;
	    final String tc = Launcher.instance.getThemeColor();
	    final ViewGroup bg = rootLayout;

        // Create Ken-Burn view
        {
			// The panel spans the width less one unit on each side, and is a third of the height
			// plus two units tall. With sw 1080, sh 1920 and u 10, it is 1060x660 at (10, 50).
			final int w1 = sw - u * 2;
			final int h1 = sh / 3 + u * 2;
			final int y1 = 5 * u;
			final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so no XML layout params apply; the clip layout's size and
			// position are set explicitly below.
			final View view = inflater.inflate(R.layout.ken_burn, null, false);
        	final KenBurnsView image = (KenBurnsView) view.findViewById(R.id.image1);
        	final RelativeLayout clipLayout = (RelativeLayout) view.findViewById(R.id.kenburnLayout);

            clipLayout.setLayoutParams(new RelativeLayout.LayoutParams(w1, h1));
            // The yellow background shows wherever the image does not cover the clip layout.
            clipLayout.setBackgroundColor(Color.rgb(255, 255, 0));
            clipLayout.setX(u);
            clipLayout.setY(y1);
        	
        	image.setImageResource(R.drawable.sunrise_wallpaper);
        	image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        	image.setAdjustViewBounds(false);
        	// ThemeListener receives the KenBurnsView transition callbacks.
        	image.setTransitionListener(new ThemeListener());
        	bg.addView(clipLayout);
        }

        // Create calendar widget
        {
            final ViewGroup bg2 = rootLayout;
            // The calendar is 53% of the height tall and has no Y set, so it starts at the top;
            // with sh 1920 it is 1017 px tall. It is stored in homeWidgets.
            final CalendarView v = new CalendarView(context, sw - u * 2, sh * 53 / 100, tc, Launcher.instance.getTypeface());
            v.setLayoutParams(new RelativeLayout.LayoutParams(sw - u * 2, sh * 53 / 100));
            v.setX(u);
            v.setBackgroundColor(Color.TRANSPARENT);
            Launcher.homeWidgets.calendarView = v;
            bg2.addView(v);
        }

        // Create time + day name lay
        {
	        final ViewGroup bg2 = rootLayout;
	        // The clock is a third of the width wide and 8 units tall, at (3u, u). Because it is
	        // added after the calendar, it draws over the calendar's top-left corner.
	        final ClockView v = new ClockView(context, sw / 3, u * 8, tc, Launcher.instance.getTypeface());
	        v.setLayoutParams(new RelativeLayout.LayoutParams(sw / 3, u * 8));
	        v.setBackgroundColor(Color.TRANSPARENT);
	        v.setX(u * 3);
	        v.setY(u);
	        Launcher.homeWidgets.clockView = v;
	        bg2.addView(v);
        }

        // Create weather layout
        {
            final ViewGroup bg2 = rootLayout;
            // The weather strip is a ninth of the height tall, placed 55% of the way down, just
            // below the calendar's 53% bottom edge. With sh 1920 it is 213 px tall at y 1056,
            // leaving a 39 px gap.
            final WeatherView v = new WeatherView(context, sw - u * 2, sh / 9, tc, Launcher.instance.getTypeface(), preferences);
            v.setLayoutParams(new RelativeLayout.LayoutParams(sw - u * 2, sh / 9));
            v.setX(u);
            v.setY(sh * 55/100);
            v.setBackgroundColor(Color.TRANSPARENT);
            {
                // The list is created on first use, and each build appends another weather view to
                // it.
                if(Launcher.homeWidgets.weatherViews == null)
                    Launcher.homeWidgets.weatherViews = new ArrayList<>();

                Launcher.homeWidgets.weatherViews.add(v);
            }

            {
                // A 9u square button, vertically centered in the strip at x = 9u + 9u/5, which is
                // 108 with u 10.
                final IconButton borderButton = new IconButton(context, u * 9, u * 9, tc);
                RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(u * 9, u * 9);
                borderButton.setLayoutParams(buttonParams);
                // Adding the rule after setLayoutParams still works, because the view keeps this
                // same params object and reads it at layout time.
                buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
                borderButton.setBackgroundColor(Color.TRANSPARENT);
                borderButton.setX(u * 9 + (u * 9) / 5);
                v.addView(borderButton);
                {
                    Launcher.homeWidgets.registerThemedView(borderButton);
                }

                final ImageView cloudIcon = new ImageView(context);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(u * 9, u * 9);
                cloudIcon.setLayoutParams(iconParams);
                iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                cloudIcon.setBackgroundColor(Color.TRANSPARENT);
                // Padding of 2u on each side leaves the cloud drawn in a 5u square inside the 9u
                // icon.
                cloudIcon.setPadding(2 * u, 2 * u, 2 * u, 2 * u);
                cloudIcon.setImageResource(R.drawable.cloud_white);
                borderButton.addView(cloudIcon);
            }
            bg2.addView(v);


        }

        // Create Battery status widget
        {
            final ViewGroup bg2 = rootLayout;
            bottomLayout = new RelativeLayout(context);
            // The strip's height is 7/24 of the screen less one unit, which is 550 with sh 1920
            // and u 10.
            bottomLayout.setLayoutParams(new RelativeLayout.LayoutParams(sw, 7 * sh / 24 - u));
            ((RelativeLayout.LayoutParams) bottomLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLayout.setBackgroundColor(Color.TRANSPARENT);

            final ViewGroup bg3 = bottomLayout;

            /* Create battery status layout */
            final BatteryView b = new BatteryView(context, 5 * u, 9 * u * 3 - 2 * u, Launcher.instance.getTypeface());
            // The battery is 5u wide and 25u tall (27u less 2u), at x = sw - 35u. Its right edge
            // sits 3u left of the first grid column, which starts at sw - 27u.
            b.setLayoutParams(new RelativeLayout.LayoutParams(5 * u, 9 * u * 3 - 2 * u));
            b.setBackgroundColor(Color.TRANSPARENT);
            b.setX(sw - 9 * u * 3 - u * 8);
            b.setY(u);
            Launcher.homeWidgets.batteryView = b;
            // Inserted at index 0; the grid is later inserted at index 1, so the children end in
            // the order battery, grid, column.
            bg3.addView(b, 0);
        }

        {
            final ViewGroup bg3 = bottomLayout;
            columnLayout = new LinearLayout(context);
            // Same 25u height as the battery, placed at (u, u); with sw 1080 and u 10 it spans x
            // 10 to 450.
            columnLayout.setLayoutParams(new LinearLayout.LayoutParams(sw / 2 - u * 10, 9 * u * 3 - 2 * u));
            columnLayout.setX(u);
            columnLayout.setY(u);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            columnLayout.setBackgroundColor(Color.TRANSPARENT);
            bg3.addView(columnLayout);
        }
        // The strip joins the root after the top widgets and before the music panel.
        bg.addView(bottomLayout);

        // Create music play button
        {
            final int m = Launcher.instance.unitSize;
            // m_w is half the width less 8 units and m_h is 12 units, with the panel top at 69% of
            // the height. With sw 1080, sh 1920 and m 10, that gives m_w 460, m_h 120 and m_y
            // 1324.
            final int m_w = Launcher.instance.screenWidth / 2 - m * 8;
            final int m_h = m * 12;
            final int m_y = Launcher.instance.screenHeight * 69 / 100;
            final ViewGroup bg2 = rootLayout;

            /* Create panel layout */
            final NotchBackgroundView notch = new NotchBackgroundView(context, m_w, m_h / 2);
            // The notch background is half of m_h tall (60 px in that example) and sits at (m,
            // m_y).
            notch.setLayoutParams(new RelativeLayout.LayoutParams(m_w, m_h / 2));

            notch.setX(m);
            notch.setY(m_y);
            notch.setBackgroundColor(Color.TRANSPARENT);
            bg2.addView(notch);

            // The player strip is m_w wide and a third of m_h tall (40 px), placed inside the
            // notch.
            final MusicPlayerView b = new MusicPlayerView(context, m_w, m_h / 3, Launcher.instance.getTypeface());
            b.setLayoutParams(new RelativeLayout.LayoutParams(m_w, m_h / 3));
            b.setPadding(10, 2, 10, 2);
            b.setBackgroundColor(Color.TRANSPARENT);
            notch.addView(b);

            Launcher.homeWidgets.registerThemedView(b);

            /* Set music player on layout */
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            final View musicContainer = musicPanel.playerView;
            musicContainer.setLayoutParams(lp);
            musicContainer.setBackgroundColor(Color.TRANSPARENT);
            // A View can have only one parent, and addView throws IllegalStateException if it
            // already has one. Detaching the container first therefore lets buildLayout run again
            // with the same holder.
            if (musicContainer.getParent() != null)
                ((ViewGroup) musicContainer.getParent()).removeView(musicContainer);
            bg2.addView(musicContainer);

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The base view and the song list view both fill the container and are centered in it.
            musicPanel.playerView.getMusicBaseView().setLayoutParams(layoutParams);
            musicPanel.playerView.getMusicBaseView().setBackgroundColor(Color.TRANSPARENT);
            
	        final RelativeLayout.LayoutParams listLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
			listLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
	        musicPanel.playerView.getMusicSongListBackView().setLayoutParams(listLayoutParams);

            // Music player buttons
            {
	            // b_w, 8% of the screen width, is each button's side. i, a quarter of b_i (3m), is
	            // the icon padding inside each button. With m 10 and sw 1080: b_i is 30, i is 7
	            // and b_w is 86.
	            final int b_i = 3 * m;
	            final int i = b_i / 4;
	            final int a_y = m_y;
	            final int x;
	            final int b_w = 8 * Launcher.instance.screenWidth / 100;

                /* Add play button */
	            {
                    // Each button container is emptied before new children are added, so repeated
                    // builds do not stack icons.
                    musicPanel.playerView.getPlayButtonView().removeAllViews();
                    final RelativeLayout iv = musicPanel.playerView.getPlayButtonView();
                    iv.setLayoutParams(new RelativeLayout.LayoutParams(b_w, b_w));
                    x = 2 * b_w + m / 8;
                    // All three transport buttons share y = m_y + 3*m_h/4 - m, which is m_y + 80
                    // in the example. Play sits at x = 2*b_w + m/8 = 173.
                    iv.setY(a_y + 3 * m_h / 4 - m);
                    iv.setX(x);
                    final IconButton borderButton = new IconButton(context, b_w, b_w, tc);
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(b_w, b_w);
                    borderButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    borderButton.setBackgroundColor(Color.TRANSPARENT);
                    iv.addView(borderButton);
                    {
                        Launcher.homeWidgets.registerThemedView(borderButton);
                    }

                    final ImageView playButtonIcon = new ImageView(context);
                    playButtonIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    playButtonIcon.setImageResource(R.drawable.play);
                    playButtonIcon.setPadding(i, i, i, i);
                    borderButton.addView(playButtonIcon);
                }

                /* Add next button */
	            {
                    musicPanel.playerView.getNextButtonView().removeAllViews();
                    final RelativeLayout iv = musicPanel.playerView.getNextButtonView();
                    final int x_ = b_i / 2;
                    iv.setLayoutParams(new RelativeLayout.LayoutParams(b_w, b_w));
                    iv.setY(a_y + 3 * m_h / 4 - m);
                    // Next sits at x = 7*b_w/2 + b_i/2, which is 301 + 15 = 316, to the right of
                    // play.
                    iv.setX(b_w * 7 / 2 + x_);
                    final IconButton borderButton = new IconButton(context, b_w, b_w, tc);
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(b_w, b_w);
                    borderButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    borderButton.setBackgroundColor(Color.TRANSPARENT);
                    iv.addView(borderButton);
                    {
                        Launcher.homeWidgets.registerThemedView(borderButton);
                    }

                    final ImageView nextButtonIcon = new ImageView(context);
                    nextButtonIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    nextButtonIcon.setImageResource(R.drawable.next);
                    nextButtonIcon.setPadding(i, i, i, i);
                    // The icon is inserted at index 0 of the button, ahead of any children the
                    // button already holds.
                    borderButton.addView(nextButtonIcon, 0);
                }

                // Add previous button
                {
                    musicPanel.playerView.getPreviousButtonView().removeAllViews();
                    final RelativeLayout iv = musicPanel.playerView.getPreviousButtonView();
                    iv.setLayoutParams(new RelativeLayout.LayoutParams(b_w, b_w));
                    iv.setY(a_y + 3 * m_h / 4 - m);
                    // Previous sits at x = b_w/4, which is 21, the leftmost of the three buttons.
                    iv.setX(b_w / 4);
                    final IconButton borderButton = new IconButton(context, b_w, b_w, tc);
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(b_w, b_w);
                    borderButton.setLayoutParams(buttonParams);
                    buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    borderButton.setBackgroundColor(Color.TRANSPARENT);
                    iv.addView(borderButton);
                    {
                        Launcher.homeWidgets.registerThemedView(borderButton);
                    }

                    final ImageView previousButtonIcon = new ImageView(context);
                    previousButtonIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    previousButtonIcon.setImageResource(R.drawable.previous);
                    previousButtonIcon.setPadding(i, i, i, i);
                    borderButton.addView(previousButtonIcon, 0);
                }

                /* Add 'Songs List' button */
	            {
                    musicPanel.playerView.getSongsListButtonView().removeAllViews();
                    final RelativeLayout iv = musicPanel.playerView.getSongsListButtonView();
                    iv.setLayoutParams(new RelativeLayout.LayoutParams(b_w, b_w));
                    // Placed below the transport row at m_y + 5*m_h/4 - m, which is m_y + 140.
                    // Unlike the other buttons, it gets no IconButton border.
                    iv.setY(a_y + 5 * m_h / 4 - m);
			        iv.setX(CurveHelper.scaledOffset(m, 5, 4, b_w * 7 / 2));

                    final RelativeLayout songListIconParentLayout = new RelativeLayout(context);
                    songListIconParentLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    ((RelativeLayout.LayoutParams) songListIconParentLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
                    songListIconParentLayout.setBackgroundColor(Color.TRANSPARENT);
                    iv.addView(songListIconParentLayout);

                    final ImageView songsListIcon = new ImageView(context);
                    songsListIcon.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    songsListIcon.setImageResource(R.drawable.playlist);
                    songListIconParentLayout.addView(songsListIcon);
                }

                /* Hide 'Seek Bar' */
                {
                    // The seek bar and both time labels use GONE, so they take up no layout space.
                    musicPanel.playerView.getSeekBarView().setVisibility(View.GONE);
                }

                // Hide song start time
                {
                    musicPanel.playerView.getSongStartTimeView().setVisibility(View.GONE);
                }

                /* Hide song end time */
                {
                    musicPanel.playerView.getSongEndTimeView().setVisibility(View.GONE);
                }

                /* Add singer name */
                {
                    // The text box is m_w wide and 3*b_w/4 tall (64 px in the example), and starts
                    // out showing the Unknown string.
                    final int fs = 3 * b_w / 4;
                    final RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(m_w, fs);
                    musicPanel.playerView.getSingerNameView().setLayoutParams(lp2);
                    musicPanel.playerView.getSingerNameView().setText(context.getResources().getString(R.string.Unknown));
                    musicPanel.playerView.getSingerNameView().setTextColor(Color.WHITE);
                    musicPanel.playerView.getSingerNameView().setMaxLines(1);
                    musicPanel.playerView.getSingerNameView().setMarqueeRepeatLimit(5000);
                    // A marquee scrolls only while the TextView is selected or focused, so
                    // setSelected(true) starts it without needing focus.
                    musicPanel.playerView.getSingerNameView().setSelected(true);
                    musicPanel.playerView.getSingerNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    musicPanel.playerView.getSingerNameView().setSingleLine(true);
                    musicPanel.playerView.getSingerNameView().setGravity(Gravity.CENTER);
                    musicPanel.playerView.getSingerNameView().setY(CurveHelper.scaledOffset(m_h, 7, 4, a_y));
                    musicPanel.playerView.getSingerNameView().setX(m / 2);
                    musicPanel.playerView.getSingerNameView().setTypeface(Launcher.instance.getTypeface());
                }

                /* Add song name */
                {
                    final int fs = 3 * b_w / 4;
                    final RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(m_w, fs);
                    musicPanel.playerView.getSongNameView().setLayoutParams(lp2);
                    musicPanel.playerView.getSongNameView().setText(context.getResources().getString(R.string.Unknown));
                    musicPanel.playerView.getSongNameView().setTextColor(Color.WHITE);
                    musicPanel.playerView.getSongNameView().setMaxLines(1);
                    musicPanel.playerView.getSongNameView().setMarqueeRepeatLimit(5000);
                    musicPanel.playerView.getSongNameView().setSelected(true);
                    musicPanel.playerView.getSongNameView().setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    musicPanel.playerView.getSongNameView().setSingleLine(true);
                    musicPanel.playerView.getSongNameView().setGravity(Gravity.CENTER);
                    // The song name sits at m_y + 3*m_h/2, which is 180 px below the panel top in
                    // the example.
                    musicPanel.playerView.getSongNameView().setY(a_y + 3 * m_h / 2);
                    musicPanel.playerView.getSongNameView().setX(m / 2);
                    musicPanel.playerView.getSongNameView().setTypeface(Launcher.instance.getTypeface());
                }
            }
        }

        {
            /* Initialize 9 apps for display */
            final List<AppInfo> f_list = Launcher.instance.homeApps;
            final int cs = Launcher.instance.unitSize;
            final ViewGroup bottombg = bottomLayout;
            final Context ctx = context;

            final int sw1 = Launcher.instance.screenWidth;
            final int sh1 = Launcher.instance.screenHeight;
            final String tc1 = Launcher.instance.getThemeColor();

            // Initialize 3x3 apps flap display
            RelativeLayout fl = new RelativeLayout(ctx);
            // The grid container matches the strip: full width, 7*sh/24 - cs tall, and centered in
            // it.
            fl.setLayoutParams(new RelativeLayout.LayoutParams(sw1, 7 * sh1 / 24 - cs));
            ((RelativeLayout.LayoutParams) fl.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            fl.setBackgroundColor(Color.TRANSPARENT);
            final RelativeLayout flab = fl;

            /* Create first row of 3 apps */
            final int cx3 = sw1 - cs * 9 * 3;
            // Columns are right-aligned and 9 units apart, at x = sw - 27cs, sw - 18cs and sw -
            // 9cs, so the last cell ends at the right edge. With sw 1080 and cs 10, the columns
            // start at 810, 900 and 990, and the rows at y 0, 90 and 180.
            final int sum = 9 * cs;
            // flapIndex runs row by row as row * 3 + column, so apps 0 to 2 fill the top row and a
            // list shorter than 9 leaves trailing cells empty.
            flab.addView(createAppCell(ctx, f_list, cs, cx3, 0, 0));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum * 2, 0, 1));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum, 0, 2));

            /* Create second row of 3 apps */
            flab.addView(createAppCell(ctx, f_list, cs, cx3, sum, 3));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum * 2, sum, 4));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum, sum, 5));

            /* Create third row of 3 apps */
            flab.addView(createAppCell(ctx, f_list, cs, cx3, sum * 2, 6));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum * 2, sum * 2, 7));
            flab.addView(createAppCell(ctx, f_list, cs, sw1 - sum, sum * 2, 8));
            // Index 1 places the grid between the battery and the column in the strip's child
            // order.
            bottombg.addView(fl, 1);
        }

        return this.rootLayout;
    }

}
