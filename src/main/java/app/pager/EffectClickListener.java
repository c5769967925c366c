/*
 * Handles a tap on one effect tile. It records the tile's number in the panel and in the theme,
 * gives the shared pager a new adapter and the matching page transformer, highlights the tile, and
 * starts a timer that flips the pager twice as a preview. The panel's awaitingExit flag stays set
 * until leaving the page applies the effect.
 */
package app.pager;

import com.lw.trendylauncher.R;

import util.AppUtils;

import java.util.Timer;

public final class EffectClickListener implements android.view.View.OnClickListener {
    public final EffectPagerPanel owner;
    public final int effectIndex;
    public EffectClickListener(EffectPagerPanel owner, int effectIndex) {
        this.owner = owner;
        this.effectIndex = effectIndex;
    }
    @Override
    public void onClick(android.view.View view) {
        owner.adapter=new EffectPagerPanel.EffectPagerAdapter();
        EffectPagerPanel.pager.setAdapter(owner.adapter);
        owner.selectedEffect =effectIndex;
        owner.awaitingExit=true;
        // The transformer below is chosen from the number read back from the theme, so the number
        // must be stored here first.
        owner.theme.setInt(R.string.pref_key__pager_animation_number, effectIndex);
        if(EffectPagerPanel.pager!=null){
            EffectPagerPanel.pager.setAdapter(null);
            EffectPagerPanel.pager.setAdapter(owner.adapter);
        }

        EffectPagerPanel.pager.applyPageTransformer(AppUtils.getPageTransformer(owner.theme.getPagerAnimationNumber()));

        owner.updateEffectHighlight(effectIndex);

        // Preview the chosen effect by flipping the pager back and forth, after stopping the
        // preview of an earlier tap so that its ticks don't share the counter.
        if(EffectPagerPanel.previewTimer!=null) EffectPagerPanel.previewTimer.cancel();
        EffectPagerPanel.tickCount=0;
        AutoScrollRunnable autoScrollRunnable = new AutoScrollRunnable();
        Timer timer = EffectPagerPanel.previewTimer = new Timer();
        // Because tickCount starts at 0, the task cancels on its second tick. If the pager is on
        // page 0, the first tick at 200 ms flips to page 1 and the second at 1200 ms flips back to
        // page 0 and stops the timer.
        timer.schedule(new AutoScrollTimerTask(autoScrollRunnable, timer), 200, 1000);
    }
}
