/*
 * Wraps each given view in a frame at construction and returns that same frame whenever its
 * position is instantiated. The frame serves as both the page's key and its view.
 */
package app.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.pager2.PagerAdapter;

/**
 * Pages that are fixed views: the Launcher's home page and app list. Each view sits in a frame of
 * its own, the page's key, so the page turns move the frame and leave the view's own scale alone
 * (the weather widget's long press scales the home view).
 */
public final class ViewListAdapter extends PagerAdapter {
    public final FrameLayout[] frames;

    public ViewListAdapter(View... views) {
        frames = new FrameLayout[views.length];
        for (int i = 0; i < views.length; i++) {
            // addView throws if the view already has a parent, so each view must be detached when
            // it is passed in.
            frames[i] = new FrameLayout(views[i].getContext());
            frames[i].addView(views[i]);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This throws as well if the frame is still in a container, so destroyItem must run before
        // a position is instantiated again. A position beyond the given views throws.
        container.addView(frames[position]);
        return frames[position];
    }

    @Override
    public void destroyItem(ViewGroup container, Object view) {
        // Only the frame is removed; the view stays inside it, ready for the next instantiateItem.
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Nothing is batched, so these hooks have nothing to do.
     */
    @Override
    public void notifyDataSetChanged() {
    }

    @Override
    public void finishUpdate() {
    }
}
