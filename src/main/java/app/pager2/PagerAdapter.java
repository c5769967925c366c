package app.pager2;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply the pages of a pager.
 */
public abstract class PagerAdapter {
    /**
     * Holds the observers of this adapter's data; final, so the same instance is kept for the
     * adapter's lifetime.
     */
    public final DataSetObservable mObservable = new DataSetObservable();
    /**
     * A single observer slot, kept separate from mObservable and open to reassignment.
     */
    public DataSetObserver mViewPagerObserver;

    /**
     * Creates the page for the given position.
     */
    public abstract Object instantiateItem(ViewGroup pager, int position);
    /**
     * Removes the given page from the pager.
     */
    public abstract void destroyItem(ViewGroup pager, Object object);
    public abstract void finishUpdate();
    public abstract void notifyDataSetChanged();
    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract boolean isViewFromObject(View view, Object object);

}
