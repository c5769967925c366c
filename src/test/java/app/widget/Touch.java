/*
 * Test helper that feeds hand-built MotionEvents straight into a view's dispatchTouchEvent and
 * then runs the paused main looper for a second, so delayed work such as long-press and double-tap
 * handling happens before assertions. Every event of a gesture shares one down time, as one
 * pointer stream does. install registers an activity with a MAIN and LAUNCHER filter for a package
 * in Robolectric's package manager.
 */
package app.widget;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Touches as a finger makes them, and apps installed with a launcher activity. */
final class Touch {
    static void send(View view, long down, long at, int action, float x, float y) {
        // Builds a single-pointer event with meta state 0 at the given view-local coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    static void idle() {
        // Advances the main looper's clock by one second and runs every task due within it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 50, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * Idling between down and up lets a long press fire before release; the up event carries the
     * clock time after that idle.
     */
    static void longPress(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        idle();
        send(view, t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y);
    }

    /**
     * The second down comes 100 ms after the first, within the platform's default double-tap
     * timeout of 300 ms.
     */
    static void doubleTap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 30, MotionEvent.ACTION_UP, x, y);
        send(view, t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y);
        send(view, t + 100, t + 130, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * One move at half the distance, then up at the full distance 40 ms after down; 300 pixels in
     * 40 ms is 7500 pixels per second.
     */
    static void swipe(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        send(view, t, t, MotionEvent.ACTION_DOWN, x, y);
        send(view, t, t + 20, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        send(view, t, t + 40, MotionEvent.ACTION_UP, x + dx, y + dy);
        idle();
    }

    static void install(String packageName) throws Exception {
        // The activity class name is the package name plus ".Main"; the filter is registered after
        // the activity, so the package manager finds the activity as a launcher entry.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }
}
