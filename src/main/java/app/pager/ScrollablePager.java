/*
 * Keeps one view per position in pages, found among its children after the adapter adds them, and
 * lays page i out at i times its width, so the scroll X alone decides what shows. Every scroll
 * change, from the animator, a drag or layout, passes through onScrollChanged to transformPages,
 * which recomputes each page's position and transform. A touch is taken once a drag is clearly
 * sideways, and on release the pager animates to a page chosen by a quarter-page rule. currentItem
 * holds the target page, and layout snaps to it unless an animation is running.
 */
package app.pager;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.pager2.PagerAdapter;
import app.transform.PageTransformer;
import app.transform.Transform;

/**
 * The app's own pager over a PagerAdapter. Its pages lie side by side, each the pager's size, and
 * it scrolls between them; while it scrolls, the transformer turns each page by its position.
 */
public class ScrollablePager extends ViewGroup {
    /** The app's pagers have two pages: the preview's two mock pages, the home and the app list. */
    public static final int PAGE_COUNT = 2;
    /** The scroll of one page at factor 1, in ms. */
    public static final int BASE_SCROLL_DURATION = 200;

    /**
     * When null, no pages are shown and onTouchEvent ignores touches.
     */
    public PagerAdapter adapter;
    /** The adapter's keys and views of the pages, by position. */
    public final Object[] keys = new Object[PAGE_COUNT];
    public final View[] pages = new View[PAGE_COUNT];
    /**
     * The page shown or being scrolled to. It changes when a scroll starts, not when it ends.
     */
    public int currentItem;
    /**
     * Multiplies BASE_SCROLL_DURATION: 1.5 gives 300 ms scrolls.
     */
    public double scrollDurationFactor = 1;
    public PageTransformer transformer;
    public ValueAnimator scrollAnimator;
    /**
     * How far in pixels a finger must travel before a move counts as a drag.
     */
    public final int touchSlop;
    /**
     * downX and downY are where the touch began, and lastX is the previous event's x, from which
     * each drag step is measured.
     */
    public float lastX, downX, downY;
    public boolean dragging;

    public ScrollablePager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The page to the right is drawn first, so a page that turns in place lies beneath the
        // page leaving to the left.
        setChildrenDrawingOrderEnabled(true);
    }

    /** Removes the old adapter's pages and shows the new adapter's, from page 0. Null shows none. */
    public void setAdapter(PagerAdapter adapter) {
        // Cancelled first so that a running scroll does not move the new pages.
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (this.adapter != null) {
            for (int i = 0; i < PAGE_COUNT; i++) {
                // Positions the old adapter never filled keep a null key and are skipped.
                if (keys[i] != null) {
                    this.adapter.destroyItem(this, keys[i]);
                }
                keys[i] = null;
                pages[i] = null;
            }
            this.adapter.finishUpdate();
        }
        this.adapter = adapter;
        currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            // Both positions are always requested, so the adapter must supply two pages. Each key
            // is matched against every child to find the view the adapter added for it.
            for (int i = 0; i < PAGE_COUNT; i++) {
                keys[i] = adapter.instantiateItem(this, i);
                for (int c = 0; c < getChildCount(); c++) {
                    if (adapter.isViewFromObject(getChildAt(c), keys[i])) {
                        pages[i] = getChildAt(c);
                    }
                }
            }
            adapter.finishUpdate();
        }
        transformPages();
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Scrolls to the page over BASE_SCROLL_DURATION times the duration factor. */
    public void scrollToPage(int page) {
        // Set before the width check, so a call made before layout still lands on this page once
        // onLayout snaps to it. The page is not clamped here; onTouchEvent clamps it before
        // calling.
        currentItem = page;
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        if (getWidth() == 0) {
            // Not laid out yet: the layout puts the page in view.
            requestLayout();
            return;
        }
        // Starts from the current scroll, so a scroll cut off midway continues from where it
        // stopped.
        scrollAnimator = ValueAnimator.ofInt(getScrollX(), page * getWidth());
        scrollAnimator.setDuration((long) (BASE_SCROLL_DURATION * scrollDurationFactor));
        scrollAnimator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        scrollAnimator.start();
    }

    public void setScrollDurationFactor(double factor) {
        scrollDurationFactor = factor;
    }

    /** Turns the pages with the transformer from now on; null leaves them untouched. */
    public void applyPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        transformPages();
    }

    /** Gives each page the transform of its position; a page wholly out of view is hidden. */
    public void transformPages() {
        int w = getWidth();
        for (int i = 0; i < PAGE_COUNT; i++) {
            View page = pages[i];
            if (page == null || w == 0) {
                continue;
            }
            // With w 1000 and scroll 400, page 0 is at -0.4 and page 1 at 0.6, and both are
            // visible. At scroll 1000, page 0 is at -1 and hidden.
            float position = (i * w - getScrollX()) / (float) w;
            page.setVisibility(Math.abs(position) < 1 ? VISIBLE : INVISIBLE);
            // Without a transformer every page is reset to no translation, rotation or scaling,
            // which also clears what an earlier transformer set.
            Transform t = transformer != null ? transformer.transform(position, w, getHeight()) : null;
            page.setTranslationX(t != null ? t.translationX : 0);
            page.setTranslationY(t != null ? t.translationY : 0);
            page.setRotation(t != null ? t.rotation : 0);
            page.setScaleX(t != null ? t.scaleX : 1);
            page.setScaleY(t != null ? t.scaleY : 1);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        transformPages();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // Reverses the child order: with two children, child 1 is drawn first and child 0 on top
        // of it.
        return childCount - 1 - drawingPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size for exact and at-most specs and 0 when unspecified.
        // Every child is then measured to exactly the pager's size.
        int w = getDefaultSize(0, widthMeasureSpec);
        int h = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int c = 0; c < getChildCount(); c++) {
            getChildAt(c).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < PAGE_COUNT; i++) {
            if (pages[i] != null) {
                // Page i spans i*w to (i+1)*w, so at scroll 0 page 1 starts just past the right
                // edge.
                pages[i].layout(i * w, 0, (i + 1) * w, b - t);
            }
        }
        // Snapping during an animation would jump it to its end. Otherwise this keeps the current
        // page in view after a resize: width 1080 on page 1 gives scroll 1080.
        if (scrollAnimator == null || !scrollAnimator.isRunning()) {
            scrollTo(currentItem * w, 0);
        }
        // Positions depend on the width, so the pages are transformed again after each layout.
        transformPages();
    }

    /** A sideways drag is taken from the pages and scrolls the pager. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = event.getX();
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = Math.abs(event.getX() - downX);
            // A move counts as a drag only when it passes the touch slop and is more sideways than
            // vertical, so vertical gestures still reach the pages.
            dragging = dx > touchSlop && dx > Math.abs(event.getY() - downY);
            lastX = event.getX();
        }
        // Returning true routes the rest of the gesture to onTouchEvent.
        return dragging;
    }

    /** The drag scrolls with the finger; on release a drag past a quarter page turns the page. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                // The down event is claimed so that the rest of the gesture comes here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag can also start here, for example when no child took the down event. The
                // parent is then stopped from intercepting.
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (scrollAnimator != null) {
                        scrollAnimator.cancel();
                    }
                    // A finger moving left makes lastX - x positive, so the scroll grows toward
                    // the next page. The result is clamped between 0 and the last page's start.
                    int x = getScrollX() + (int) (lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(x, (PAGE_COUNT - 1) * getWidth())), 0);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // With width 1000 on page 0, a release at scroll 300 gives offset 300, over
                    // 250, so page 1 is chosen; a release at 200 springs back to page 0. Cancel is
                    // handled like release.
                    int offset = getScrollX() - currentItem * getWidth();
                    int page = currentItem + (offset > getWidth() / 4 ? 1 : offset < -getWidth() / 4 ? -1 : 0);
                    scrollToPage(Math.max(0, Math.min(page, PAGE_COUNT - 1)));
                }
                dragging = false;
                return true;
            default:
                // Other actions, such as extra pointers, are claimed and ignored.
                return true;
        }
    }
}
