/*
 * Runs on the timer's thread: each tick increments the shared EffectPagerPanel.tickCount and posts
 * the scroll task to the panel's handler, then cancels the timer once the count reaches 2.
 */
package app.pager;

import java.util.Timer;
import java.util.TimerTask;

public final class AutoScrollTimerTask extends TimerTask {
    public final Runnable task;
    public final Timer timer;

    public AutoScrollTimerTask(Runnable runnable, Timer timer){
        task = runnable;
        this.timer = timer;
    }

    @Override
    public void run() {

        EffectPagerPanel.tickCount++;
        EffectPagerPanel.handler.post(task);

        if(EffectPagerPanel.tickCount>=2){
            timer.cancel();
        }
    }
}
