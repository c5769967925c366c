/*
 * Runnable that, if the calendar view is still attached, reloads its date strings and requests a
 * redraw.
 */
package app.widget;

public final class CalendarRefreshTask implements Runnable {
    public final CalendarView view;

    public CalendarRefreshTask(CalendarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (!view.attached) {
            return;
        }
        view.refreshDate();
        view.invalidate();
    }
}
