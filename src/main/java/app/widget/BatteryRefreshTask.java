/*
 * Runnable that, if the view is still attached, reloads BatteryView's level and text and requests
 * a redraw.
 */
package app.widget;

public final class BatteryRefreshTask implements Runnable {
    public final BatteryView view;

    public BatteryRefreshTask(BatteryView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!view.attached) {
            return;
        }
        view.refreshBattery();
        view.invalidate();
    }
}
