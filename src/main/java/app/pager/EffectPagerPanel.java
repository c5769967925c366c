/*
 * Builds a page for choosing the launcher's pager animation: a preview pager of two blank pages
 * above a three-by-three grid of effect tiles numbered 1 to 9. createPagerView lays out the page,
 * builds each tile through createEffectItem, then highlights the number stored in the theme.
 * Tapping a tile runs EffectClickListener, which applies the effect to the static pager and
 * previews it with a timer. That listener and the timer classes share the static pager, handler,
 * tick count and preview timer. A pending choice is held in selectedEffect and awaitingExit until
 * back, home or the header's back button hands it to the launcher.
 */
package app.pager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.about.AboutScreenBase;
import app.pager2.PagerAdapter;
import app.preview.EffectPreviewView;
import util.AppUtils;
import common.PageCallbacks;

import com.lw.trendylauncher.Launcher;
import com.lw.trendylauncher.R;

import java.util.ArrayList;
import java.util.Timer;

public final class EffectPagerPanel extends AboutScreenBase implements PageCallbacks {

    /**
     * Static so that EffectClickListener, AutoScrollRunnable and AutoScrollTimerTask can reach the
     * pager without a panel reference; each createPagerView call replaces it with a new pager.
     */
    public static ScrollablePager pager;
    /**
     * Created once, when the class is initialised. A no-argument Handler binds to the looper of
     * the thread doing that initialisation, and timer ticks post their scroll work here instead of
     * touching the pager from the timer thread.
     */
    public static final Handler handler = new Handler();
    /**
     * Counts preview ticks since the last tap: the click listener sets it to 0 and
     * AutoScrollTimerTask increments it, cancelling its timer at 2.
     */
    public static int tickCount = 0;
    /** The timer of the running preview, cancelled when a tap starts the next one. */
    public static Timer previewTimer;

    /**
     * The nine label and icon pairs below are assigned by createEffectItem, one pair per effect
     * number 1 to 9, and are recoloured together by updateEffectHighlight; they stay null until
     * createPagerView has built every tile.
     */
    public TextView zoomLabel;
    public TextView gateLabel;
    public TextView depthLabel;
    public TextView popLabel;
    public TextView verticalFlipLabel;
    public TextView horizontalFlipLabel;
    public TextView clockLabel;
    public TextView cubeLabel;
    public TextView noneLabel;
    public ImageView zoomIcon;
    public ImageView gateIcon;
    public ImageView depthIcon;
    public ImageView popIcon;
    public ImageView verticalFlipIcon;
    public ImageView horizontalFlipIcon;
    public ImageView clockIcon;
    public ImageView cubeIcon;
    public ImageView noneIcon;

    /**
     * Replaced with a fresh two-page adapter by createPagerView and again on every tile tap.
     */
    public EffectPagerAdapter adapter;
    /**
     * Effect number of the last tapped tile, 1 to 9; passed to Launcher.applyPagerAnimation when
     * the page is left with a choice pending.
     */
    public int selectedEffect;
    /**
     * Set by a tile tap and cleared by whichever of back, home or the header back button runs
     * first; while it is true, leaving the page applies selectedEffect instead of only closing.
     */
    public boolean awaitingExit=false;
    /** The selected tile's colour: the theme colour, hex digits without '#'. */
    public String highlightColor;

    @Override
    public boolean onBackPressed() {

        // With a choice pending, the flag is cleared before anything else so that a second press
        // takes the plain path; the back press is then handled, the chosen effect is applied, and
        // true is returned.
        if(awaitingExit){
            awaitingExit=false;
            AppUtils.handleBackPress();
            Launcher.instance.applyPagerAnimation(selectedEffect);
            return true;
        }

        // With no choice pending, only the back handling runs and false is returned, so true comes
        // back only from the branch above.
        AppUtils.handleBackPress();
        return false;
    }

    @Override
    public boolean onHomePressed() {


        // Same pending-choice path as onBackPressed; without one, the page is closed directly.
        // Either way this method returns true.
        if(awaitingExit){
            awaitingExit=false;
            AppUtils.handleBackPress();


            Launcher.instance.applyPagerAnimation(selectedEffect);


        }else {
            Launcher.instance.closePage();
        }
        return true;
    }

    /**
     * Supplies the preview pager with exactly two pages, built once in the constructor and kept in
     * pageViews, so the same two view instances are added and removed as the pager asks.
     */
    public static final class EffectPagerAdapter extends PagerAdapter {
        public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();

        public EffectPagerAdapter() {
            super();
            pageViews.clear();

            // Both pages are built the same way and differ only in the background colour string: a
            // RelativeLayout with 0 by 0 layout params wrapping a PagerItemView set to match its
            // parent with a transparent background.
            RelativeLayout item1 = new RelativeLayout(Launcher.instance);
            item1.setBackgroundColor(Color.parseColor("#00FF00FF"));

            RelativeLayout.LayoutParams item1Params = new RelativeLayout.LayoutParams(0,0);
            item1.setY(0);
            item1.setLayoutParams(item1Params);
            PagerItemView pi = new PagerItemView(Launcher.instance);
            pi.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            pi.setY(0);
            pi.setBackgroundColor(0);
            item1.addView(pi);
            pageViews.add(item1);


            RelativeLayout item2 = new RelativeLayout(Launcher.instance);
            item2.setLayoutParams(new RelativeLayout.LayoutParams(0,0));
            item2.setBackgroundColor(Color.parseColor("#0000FF00"));
            item2.setY(0);
            PagerItemView piw = new PagerItemView(Launcher.instance);
            piw.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            piw.setY(0);
            piw.setBackgroundColor(0);
            item2.addView(piw);
            pageViews.add(item2);

        }



        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only positions 0 and 1 exist; any other position makes ArrayList.get throw
            // IndexOutOfBoundsException. The stored view itself is returned as the page key, which
            // isViewFromObject relies on.
            RelativeLayout v = pageViews.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, Object view) {
            // The view is removed from the container but stays in pageViews, so a later
            // instantiateItem for the same position adds the same instance again.
            container.removeView((android.view.View) view);
        }



        @Override
        public boolean isViewFromObject(android.view.View view, Object object) {
            // An identity comparison is enough because instantiateItem returns the page view as
            // its own key.
            return view==object;
        }



        /**
         * Overridden with an empty body, so calls to it on this adapter do nothing; finishUpdate
         * below is the same.
         */
        @Override
        public void notifyDataSetChanged() {

        }

        @Override
        public void finishUpdate() {

        }


    }



    /**
     * Builds one black effect tile, w by h, at horizontal offset x within its footer row, with a
     * square EffectPreviewView centred in its upper area; size serves as the padding unit. For eff
     * 1 to 9 it also adds an icon and label and stores them in that effect's fields. For any other
     * eff only the preview and the tap listener are added and no field changes. The listener
     * carries eff as the effect number.
     */
    public RelativeLayout createEffectItem(Context ctx, int w, int h, int x, int size, int eff){

        RelativeLayout item = new RelativeLayout(ctx);
        item.setLayoutParams(new RelativeLayout.LayoutParams(w,h));
        item.setBackgroundColor(Color.BLACK);
        item.setX(x);
        item.setY(0);

        // The tile splits into bands. With h = 300 the label band is 100 and the corner band 30,
        // so itemHeight is 130 and the upper area gets 300 - 130 = 170.
        int itemLabelHeight = h/3;

        int itemcornerheight = h/10;

        int itemHeight = itemcornerheight+itemLabelHeight;

        // insideItem is the upper area, h - itemHeight high, holding the preview and the icon; the
        // label sits below it, directly in item.
        RelativeLayout insideItem = new RelativeLayout(ctx);
        insideItem.setLayoutParams(new RelativeLayout.LayoutParams(w,h-itemHeight));
        insideItem.setBackgroundColor(0);
        item.addView(insideItem);


        // The preview is square with side h - itemHeight - size/2. Continuing with h = 300 and
        // size = 40, that is 170 - 20 = 150, which fits inside the 170-high upper area and is
        // centred there.
        EffectPreviewView sev = new EffectPreviewView(ctx, h-itemHeight-size/2, h-itemHeight-size/2,fontPath, theme);
        RelativeLayout.LayoutParams sevParams = new RelativeLayout.LayoutParams(h-itemHeight-size/2, h-itemHeight-size/2);
        sev.setLayoutParams(sevParams);
        sev.setBackgroundColor(0);
        // The rule is added after setLayoutParams but before the view is attached; it still
        // applies because the view holds this same params object.
        sevParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        insideItem.addView(sev);

        // Only one branch runs per call; eff picks which icon and label fields are filled.
        if(eff==1){
            zoomIcon = new ImageView(ctx);
            // The icon is w/3 wide and h/2 high, centred in the upper area over the preview, and
            // tinted light grey until updateEffectHighlight recolours it.
            RelativeLayout.LayoutParams zoomIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            zoomIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(zoomIconParams);
            zoomIcon.setPadding(size/2,size/2,size/2,size/2);
            zoomIcon.setBackgroundColor(0);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(zoomIcon);

            zoomLabel = new TextView(ctx);
            // The label is itemHeight high and placed at y = itemHeight within the tile, so with h
            // = 300 it covers 130 to 260. Its top padding size/2*4 divides first: size = 41 gives
            // 20*4 = 80, not 82.
            RelativeLayout.LayoutParams zoomLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            zoomLabel.setLayoutParams(zoomLabelParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            zoomLabel.setPadding(size/2,size/2*4,size/2,size/2);
            zoomLabel.setGravity(Gravity.CENTER);
            zoomLabel.setY(itemHeight);
            AppUtils.styleText(zoomLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(zoomLabel);
            zoomLabel.setText(ctx.getResources().getString(R.string.zoom_effect));
        }
        else if(eff==2){
            gateIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams gateIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            gateIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(gateIconParams);
            gateIcon.setPadding(size/2,size/2,size/2,size/2);
            gateIcon.setBackgroundColor(0);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(gateIcon);

            gateLabel = new TextView(ctx);
            RelativeLayout.LayoutParams gateLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            gateLabel.setLayoutParams(gateLabelParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(size/2,size/2*4,size/2,size/2);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(itemHeight);
            AppUtils.styleText(gateLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(gateLabel);
            gateLabel.setText(ctx.getResources().getString(R.string.gate_effect));
        }
        else if(eff==3){
            depthIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams depthIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            depthIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(depthIconParams);
            depthIcon.setPadding(size/2,size/2,size/2,size/2);
            depthIcon.setBackgroundColor(0);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(depthIcon);

            depthLabel = new TextView(ctx);
            RelativeLayout.LayoutParams depthLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            depthLabel.setLayoutParams(depthLabelParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(size/2,size/2*4,size/2,size/2);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(itemHeight);
            AppUtils.styleText(depthLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(depthLabel);
            depthLabel.setText(ctx.getResources().getString(R.string.depth_effect));
        }
        else if(eff==4){
            popIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams popIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            popIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(popIconParams);
            popIcon.setPadding(size/2,size/2,size/2,size/2);
            popIcon.setBackgroundColor(0);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(popIcon);

            popLabel = new TextView(ctx);
            RelativeLayout.LayoutParams popLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            popLabel.setLayoutParams(popLabelParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(size/2,size/2*4,size/2,size/2);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(itemHeight);
            AppUtils.styleText(popLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(popLabel);

            popLabel.setText(ctx.getResources().getString(R.string.pop_effect));
        }
        else if(eff==5){
            verticalFlipIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams verticalFlipIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            verticalFlipIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(verticalFlipIconParams);
            verticalFlipIcon.setPadding(size/2,size/2,size/2,size/2);
            verticalFlipIcon.setBackgroundColor(0);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(ctx);
            RelativeLayout.LayoutParams verticalFlipLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            verticalFlipLabel.setLayoutParams(verticalFlipLabelParams);
            verticalFlipLabel.setY(itemHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(size/2,size/2*4,size/2,size/2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            AppUtils.styleText(verticalFlipLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(verticalFlipLabel);

            verticalFlipLabel.setText(ctx.getResources().getString(R.string.vertical_flip_effect));
        }
        else if(eff==6){
            horizontalFlipIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams horizontalFlipParams = new RelativeLayout.LayoutParams(w/3, h/2);
            horizontalFlipParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(horizontalFlipParams);
            horizontalFlipIcon.setPadding(size/2,size/2,size/2,size/2);
            horizontalFlipIcon.setBackgroundColor(0);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(ctx);
            RelativeLayout.LayoutParams horizontalFlipLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            horizontalFlipLabel.setLayoutParams(horizontalFlipLabelParams);
            horizontalFlipLabel.setY(itemHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(size/2,size/2*4,size/2,size/2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            AppUtils.styleText(horizontalFlipLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(horizontalFlipLabel);

            horizontalFlipLabel.setText(ctx.getResources().getString(R.string.horizontal_flip_effect));
        }
        else if(eff==7){
            clockIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams clockIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            clockIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(clockIconParams);
            clockIcon.setPadding(size/2,size/2,size/2,size/2);
            clockIcon.setBackgroundColor(0);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(clockIcon);

            clockLabel = new TextView(ctx);
            RelativeLayout.LayoutParams clockLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            clockLabel.setLayoutParams(clockLabelParams);
            clockLabel.setY(itemHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(size/2,size/2*4,size/2,size/2);
            clockLabel.setGravity(Gravity.CENTER);
            AppUtils.styleText(clockLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(clockLabel);
            clockLabel.setText(ctx.getResources().getString(R.string.clock_effect));
        }
        else if(eff==8){
            cubeIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams cubeIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            cubeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(cubeIconParams);
            cubeIcon.setPadding(size/2,size/2,size/2,size/2);
            cubeIcon.setBackgroundColor(0);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(cubeIcon);

            cubeLabel = new TextView(ctx);
            RelativeLayout.LayoutParams cubeLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            cubeLabel.setLayoutParams(cubeLabelParams);
            cubeLabel.setY(itemHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(size/2,size/2*4,size/2,size/2);
            cubeLabel.setGravity(Gravity.CENTER);
            AppUtils.styleText(cubeLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(cubeLabel);
            cubeLabel.setText(ctx.getResources().getString(R.string.cube_effect));
        }
        else if(eff==9){
            noneIcon = new ImageView(ctx);
            RelativeLayout.LayoutParams noneIconParams = new RelativeLayout.LayoutParams(w/3, h/2);
            noneIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(noneIconParams);
            noneIcon.setPadding(size/2,size/2,size/2,size/2);
            noneIcon.setBackgroundColor(0);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            insideItem.addView(noneIcon);

            noneLabel = new TextView(ctx);
            RelativeLayout.LayoutParams noneLabelParams = new RelativeLayout.LayoutParams(w, itemHeight);
            noneLabel.setLayoutParams(noneLabelParams);
            noneLabel.setY(itemHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(size/2,size/2*4,size/2,size/2);
            noneLabel.setGravity(Gravity.CENTER);
            AppUtils.styleText(noneLabel,12,this.textSize,"FFFFFF", typeface, 0);
            item.addView(noneLabel);
            noneLabel.setText(ctx.getResources().getString(R.string.none));
        }


        // The listener keeps both this panel and eff, so a tap writes into this instance's
        // adapter, selectedEffect and awaitingExit.
        item.setOnClickListener(new EffectClickListener(this,eff));
        return item;
    }

    /**
     * Builds the whole page into root and returns it, replacing the static pager and adapter and
     * registering this panel as the launcher's current page. It must run before
     * updateEffectHighlight or any tile tap, since both need every tile field set.
     */
    public View createPagerView(){
        // Runs first, before any read of the inherited sizes and views below.
        initialize();
        // The unselected colour, as hex digits without '#' like highlightColor;
        // updateEffectHighlight prefixes '#' to both.
        textColor="787878";
        highlightColor=Launcher.instance.getThemeColor();
        Launcher ctx = launcher;
        int w = screenWidth;
        int h = screenHeight;



        // Worked sizes for screenWidth 1080, screenHeight 1920 and unit 60: columnWidth 720,
        // widthOffset 90 + 720 = 810, itemWidth 20 + 810 = 830, itemHeight 1056, footerHeight 768,
        // and footer tiles 360 by 256.
        int row = unit;

        int columnWidth = w*2/3;

        int itemHeight = screenHeight*55/100;

        int widthOffset = row*3/2+columnWidth;

        int itemWidth = row/3+widthOffset;

        int footerHeight = h*40/100;

        int footerItemWidth = w/3;

        int footerItemHeight = footerHeight/3;

        Launcher.instance.currentPage =this;

        RelativeLayout container = new RelativeLayout(ctx);
        // container and pagerScroll are both itemWidth*110 wide and itemHeight high; the pager
        // itself is itemWidth wide and centred inside pagerScroll.
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(itemWidth*110, itemHeight);
        container.setLayoutParams(containerParams);
        containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        container.setBackgroundColor(0);
        root.addView(container);

        RelativeLayout pagerScroll = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams pagerScrollParams = new RelativeLayout.LayoutParams(itemWidth*110, itemHeight);
        pagerScroll.setLayoutParams(pagerScrollParams);
        pagerScroll.setBackgroundColor(0);
        pagerScrollParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // pagerScroll is moved down by rowHeight, and the pager a further rowHeight/4 inside it.
        pagerScroll.setY(rowHeight);
        container.addView(pagerScroll);

        pager = new ScrollablePager(ctx);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        pager.setLayoutParams(pagerParams);
        pagerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(rowHeight/4f);
        pager.setId(View.generateViewId());
        double d = 6;
        pager.setScrollDurationFactor(d);
        pagerScroll.addView(pager);
        // A fresh adapter is made each time the page is built, so its two page views are never
        // shared with an earlier pager.
        adapter = new EffectPagerAdapter();

        pager.setAdapter(adapter);


        // The strip is 110 percent of itemWidth wide (830 gives 913), the same width that is
        // passed to its constructor, and it sits rowHeight*110/100 down within container.
        StripView strip = new StripView(ctx,itemWidth*110/100);
        RelativeLayout.LayoutParams stripParams = new RelativeLayout.LayoutParams(itemWidth*110/100, itemHeight);
        strip.setLayoutParams(stripParams);
        stripParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        strip.setBackgroundColor(0);
        strip.setY(rowHeight*110/100f);
        container.addView(strip);


        RelativeLayout footer = new RelativeLayout(ctx);

        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, footerHeight);
        footer.setLayoutParams(footerParams);
        footerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        footer.setBackgroundColor(Color.parseColor("#"+accentColor));
        footer.setBackgroundColor(0);
        footer.setGravity(Gravity.CENTER);
        root.addView(footer);

        // Three rows, each footerHeight/3 high, stack in the footer by their rules: the first at
        // the top by default, the second centred vertically, the third at the bottom. With
        // footerHeight 768 each row is 256, matching footerItemHeight.
        RelativeLayout footerRow1 = new RelativeLayout(ctx);
        footerRow1.setLayoutParams(new RelativeLayout.LayoutParams(w, footerHeight/3));

        footer.addView(footerRow1);

        RelativeLayout footerRow2 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams r2p = new RelativeLayout.LayoutParams(w, footerHeight/3);

        footerRow2.setLayoutParams(r2p);
        footer.addView(footerRow2);
        footerRow2.setBackgroundColor(0);
        r2p.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout footerRow3 = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams r3p = new RelativeLayout.LayoutParams(w, footerHeight/3);
        footerRow3.setLayoutParams(r3p);
        footer.addView(footerRow3);
        footerRow3.setBackgroundColor(0);

        r3p.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


        // Tiles are numbered 1 to 9 left to right, top to bottom, at x = 0, w/3 and 2w/3 (0, 360
        // and 720 for w = 1080). The last argument becomes the effect number stored on tap.
        footerRow1.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,0,unit,1));
        footerRow1.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth,unit,2));
        footerRow1.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth*2,unit,3));


        footerRow2.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,0,unit,4));
        footerRow2.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth,unit,5));
        footerRow2.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth*2,unit,6));


        footerRow3.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,0,unit,7));

        footerRow3.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth,unit,8));

        footerRow3.addView(createEffectItem(ctx,footerItemWidth,footerItemHeight,footerItemWidth*2,unit,9));

        // This call comes only after all nine tiles exist, because updateEffectHighlight recolours
        // every tile field; it marks the number currently stored in the theme.
        updateEffectHighlight(theme.getPagerAnimationNumber());




        addHeader(ctx.getResources().getString(R.string.pager_animation));

        // Mirrors onHomePressed: with a choice pending it clears the flag and applies
        // selectedEffect, otherwise it closes the page.
        backButton.setOnClickListener(v -> {
            if(awaitingExit){
                awaitingExit=false;
                AppUtils.handleBackPress();
                Launcher.instance.applyPagerAnimation(selectedEffect);
            }else {
                Launcher.instance.closePage();
            }

        });

        Launcher.instance.onPageShown();
        return root;
    }

    /**
     * Resets all nine tiles to textColor, then paints the tile for eff in highlightColor. An eff
     * outside 1 to 9 falls to the default case and leaves every tile unselected. Both colours are
     * parsed on each call, so a malformed string makes Color.parseColor throw
     * IllegalArgumentException. Every tile field must already be set by createPagerView.
     */
    public void updateEffectHighlight(int eff){

        zoomIcon.setColorFilter(Color.parseColor("#"+textColor));
        zoomLabel.setTextColor(Color.parseColor("#"+textColor));

        gateIcon.setColorFilter(Color.parseColor("#"+textColor));
        gateLabel.setTextColor(Color.parseColor("#"+textColor));

        depthIcon.setColorFilter(Color.parseColor("#"+textColor));
        depthLabel.setTextColor(Color.parseColor("#"+textColor));

        popIcon.setColorFilter(Color.parseColor("#"+textColor));
        popLabel.setTextColor(Color.parseColor("#"+textColor));

        verticalFlipIcon.setColorFilter(Color.parseColor("#"+textColor));
        verticalFlipLabel.setTextColor(Color.parseColor("#"+textColor));

        horizontalFlipIcon.setColorFilter(Color.parseColor("#"+textColor));
        horizontalFlipLabel.setTextColor(Color.parseColor("#"+textColor));

        clockIcon.setColorFilter(Color.parseColor("#"+textColor));
        clockLabel.setTextColor(Color.parseColor("#"+textColor));

        cubeIcon.setColorFilter(Color.parseColor("#"+textColor));
        cubeLabel.setTextColor(Color.parseColor("#"+textColor));

        noneIcon.setColorFilter(Color.parseColor("#"+textColor));
        noneLabel.setTextColor(Color.parseColor("#"+textColor));

        // For example, eff 5 leaves eight tiles in textColor and tints the vertical flip icon and
        // label with highlightColor.
        switch (eff){
            case 1:  zoomIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            zoomLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 2:  gateIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            gateLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 3:  depthIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            depthLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 4:  popIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            popLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 5:  verticalFlipIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            verticalFlipLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 6:  horizontalFlipIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            horizontalFlipLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 7:  clockIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            clockLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 8:  cubeIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            cubeLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            case 9:  noneIcon.setColorFilter(Color.parseColor("#"+highlightColor));
            noneLabel.setTextColor(Color.parseColor("#"+highlightColor));
            break;
            default:
            break;
        }
    }


}
