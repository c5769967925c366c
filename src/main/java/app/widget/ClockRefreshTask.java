/*
 * Deferred one-shot refresh for a ClockView: recomputes its time text and redraws, skipping
 * detached views.
 */
package app.widget;

public final class ClockRefreshTask implements Runnable {

  public final ClockView clock;

  public ClockRefreshTask(ClockView clock) {
    this.clock = clock;
  }

  @Override
  public void run() {
    if (!this.clock.attached) return;
    this.clock.updateTime();
    this.clock.invalidate();
  }
}
