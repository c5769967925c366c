/*
 * Moves the shared preview pager to whichever of its first two pages it is not on; on any other
 * page it does nothing.
 */
package app.pager;

public final class AutoScrollRunnable implements Runnable {

    @Override
    public void run() {
        if(EffectPagerPanel.pager.getCurrentItem()==0) {
            EffectPagerPanel.pager.scrollToPage(1);
        }
        else if(EffectPagerPanel.pager.getCurrentItem()==1){
            EffectPagerPanel.pager.scrollToPage(0);

        }
    }
}
