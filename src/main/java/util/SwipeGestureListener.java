/*
 * Every touch on the view goes first to onTouched and then into one GestureDetector. The
 * detector's callbacks sort the touch into a double tap, a long press or a swipe, and call the
 * matching empty hook, so a subclass overrides only the hooks it needs. A fling becomes a swipe
 * along whichever axis moved further, and only when both that distance and that speed reach the
 * thresholds; otherwise it is left unhandled.
 */
package util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into swipes, a double tap and a long press. Every event also reaches
 * onTouched. Subclasses override what they handle.
 */
public abstract class SwipeGestureListener implements View.OnTouchListener {
    /** The least distance and speed that make a fling a swipe. */
    public static final int SWIPE_DISTANCE = 100;
    public static final int SWIPE_VELOCITY = 100;

    public final GestureDetector detector;

    public SwipeGestureListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector follow the rest of the
                // gesture; returning false here would drop the taps, long presses and flings that
                // come after it.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                SwipeGestureListener.this.onDoubleTap();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                SwipeGestureListener.this.onLongPress();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // Without both end points no displacement can be measured, so the fling is
                // reported as unhandled.
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger displacement picks the axis: dx 150 with dy 120 is a horizontal
                // swipe, and a tie goes to the vertical branch.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Both limits are inclusive, so a 100 px move at 100 px/s still counts, while
                    // 99 px fails however fast it was.
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY) {
                        return false;
                    }
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY) {
                        return false;
                    }
                    // Screen y grows downwards, so a positive dy is a swipe down.
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        onTouched(motionEvent);
        // onTouched sees every event even when the detector ignores it; the detector's answer
        // becomes onTouch's return value.
        return detector.onTouchEvent(motionEvent);
    }

    public void onTouched(MotionEvent motionEvent) {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onDoubleTap() {
    }

    public void onLongPress() {
    }
}
