/*
 * Feeds every touch event to a GestureDetector. The detector calls onClick for a tap, and
 * onSwipeLeft or onSwipeRight for a fling that passes the distance and speed limits. The callbacks
 * do nothing by default, so a subclass can pick which gestures to handle.
 */
package se.elderel.android.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports horizontal swipes and taps on a view; subclasses override the callbacks they need.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Distance is in pixels, because MotionEvent coordinates are in pixels. Velocity is in pixels
     * per second, as GestureDetector reports it.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Claims the down event. Without this, the view would get no further events of the
                // gesture, and taps and flings would never be seen.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                onClick();
                return true;
            }

            /**
             * A fling counts as a swipe when it is mostly horizontal and long and fast enough.
             */
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The start event can be null when the detector did not see the down event.
                if (start == null) {
                    return false;
                }
                float distanceX = end.getX() - start.getX();
                float distanceY = end.getY() - start.getY();
                // For example, a move of 150 px right and 40 px down at 800 px/s passes all three
                // tests and counts as a swipe right.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE
                        && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (distanceX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The detector's result is returned, so the view treats taps and swipes as consumed.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onClick() {
    }
}
