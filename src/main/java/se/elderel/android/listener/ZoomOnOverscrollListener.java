/*
 * Stretches a header ImageView when the user drags past the top of a scroll view, and animates it
 * back when the finger lifts. overScrollBy slows non-positive deltas and hands them to
 * scrollByListener, which sets the image's layout height between its resting height and
 * drawableMaxHeight. When scrollByListener does not consume the delta, the scroll view's own
 * superOverScrollBy runs instead. onLayoutChange records both heights once a drawable is present,
 * onTouch starts a ResetAnimation on ACTION_UP, and onScrollChanged re-lays the image's parent at
 * top 0.
 */
package se.elderel.android.listener;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import se.elderel.android.R;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.view.ObservableScrollView;
import se.elderel.android.view.SlowFlingRecyclerView;

public class ZoomOnOverscrollListener implements ObservableScrollView.OnScrollChangedListener, View.OnTouchListener, View.OnLayoutChangeListener, SlowFlingRecyclerView.OnScrollChangedListener {

    private static final int DRAG_RELEASE_ANIMATION_TIME_MS = 300;

    /**
     * Multiplier on the drawable's width-fitted height that gives the tallest the image may
     * stretch. Values at or below 1 are treated as 1.
     */
    private static final double ZOOM_RATIO = 2;
    /**
     * Scale for non-positive overscroll deltas, so the image grows more slowly than the finger
     * moves. A deltaY of -20 becomes -13 after the int cast.
     */
    private static final double IMAGE_DRAG_SPEED = 0.65;

    private final int defaultImageViewHeight;

    /**
     * Stays -1 until initViewsBounds runs. While it is -1, the height check in scrollByListener
     * fails, so no zoom happens before a layout with a drawable.
     */
    private int drawableMaxHeight = -1;

    /**
     * Resting height, set once by initViewsBounds. Its -1 guard means later layouts never change
     * this value.
     */
    private int imageViewHeight = -1;

    private final ObservableScrollView observableScrollView;

    private final ImageView featuredImageImageView;

    private OnTouchEventListener touchListener = new OnTouchEventListener() {
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && featuredImageImageView != null) {
                // Only an image stretched above its resting height is animated back. At or below
                // that height, nothing runs.
                if (imageViewHeight < featuredImageImageView.getHeight()) {
                    ResetAnimation a = new ResetAnimation(featuredImageImageView, imageViewHeight);
                    a.setDuration(DRAG_RELEASE_ANIMATION_TIME_MS);
                    featuredImageImageView.startAnimation(a);
                }
            }
        }
    };

    private OnOverScrollByListener scrollByListener = new OnOverScrollByListener() {
        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // Zooming applies only to touch-driven overscroll while the image is no taller than
            // drawableMaxHeight.
            if (featuredImageImageView != null && featuredImageImageView.getHeight() <= drawableMaxHeight) {
                if (isTouchEvent) {
                    if (deltaY < 0) {
                        // On a pull, the image grows by half the already-slowed delta, capped at
                        // drawableMaxHeight. A deltaY of -13 adds 6 pixels, because integer
                        // division truncates -13/2 to -6.
                        if (featuredImageImageView.getHeight() - (deltaY / 2) >= imageViewHeight) {
                            featuredImageImageView.getLayoutParams().height = featuredImageImageView.getHeight() - (deltaY / 2) < drawableMaxHeight ? featuredImageImageView.getHeight() - (deltaY / 2) : drawableMaxHeight;
                            featuredImageImageView.requestLayout();
                        }
                    } else {
                        // On a push back while the image is stretched, the image shrinks first, by
                        // the full delta and never below imageViewHeight. Consuming the event
                        // keeps the content still until the image is back at rest.
                        if (featuredImageImageView.getHeight() > imageViewHeight) {
                            featuredImageImageView.getLayoutParams().height = featuredImageImageView.getHeight() - deltaY > imageViewHeight ? featuredImageImageView.getHeight() - deltaY : imageViewHeight;
                            featuredImageImageView.requestLayout();
                            return true; // Prevent scrolling
                        }
                    }
                }
            }
            // When the delta is not consumed, the caller falls through to the scroll view's normal
            // overscroll.
            return false;
        }
    };

    public ZoomOnOverscrollListener(Context context, ObservableScrollView observableScrollView, ImageView featuredImageImageView) {
        this.defaultImageViewHeight = calculateImageViewHeight(context);
        this.observableScrollView = observableScrollView;
        this.featuredImageImageView = featuredImageImageView;
    }

    @Override
    public void onScrollChanged(int l, int t) {
        if (featuredImageImageView != null) {
            // Container
            View v = (View) featuredImageImageView.getParent();
            // Each scroll callback shrinks the image's layout height by the scroll view's top
            // padding, never below imageViewHeight. The parent is then laid out again with its top
            // at 0.
            int viewHeight = Math.max(featuredImageImageView.getHeight() - observableScrollView.getPaddingTop(), imageViewHeight);
            featuredImageImageView.getLayoutParams().height = viewHeight;
            v.layout(v.getLeft(), 0, v.getRight(), v.getHeight());
            featuredImageImageView.requestLayout();
        }
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only zero or negative deltas are slowed. Positive deltas pass through unchanged, so
        // shrinking keeps pace with the finger.
        if (deltaY <= 0) {
            deltaX = (int) (deltaX * IMAGE_DRAG_SPEED);
            deltaY = (int) (deltaY * IMAGE_DRAG_SPEED);
        }
        // The || short-circuits, so the scroll view's own overscroll runs only when the zoom logic
        // did not consume the delta.
        return scrollByListener.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
                || observableScrollView.superOverScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The bounds depend on the drawable's intrinsic size, so they are computed only once a
        // drawable is set.
        if (featuredImageImageView.getDrawable() != null) {
            initViewsBounds(ZOOM_RATIO, featuredImageImageView);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchListener.onTouchEvent(event);
        // Returns false so the touch still reaches the scroll view. This listener only watches for
        // the lift.
        return false;
    }

    private void initViewsBounds(double zoomRatio, ImageView imageView) {
        if (imageViewHeight == -1 && imageView != null) {
            // Remember the resting height of the image view
            imageViewHeight = imageView.getHeight();
            // A view not yet measured reports 0, so the height derived from the display width is
            // used instead.
            if (imageViewHeight <= 0) {
                imageViewHeight = defaultImageViewHeight;
            }
            // The maximum height is the drawable's height scaled to the view's width, times
            // zoomRatio. A 1000x500 drawable in a 500-pixel-wide view gives ratio 2 and a fitted
            // height of 250. With ZOOM_RATIO 2, the maximum is 500.
            double ratio = ((double) imageView.getDrawable().getIntrinsicWidth()) / imageView.getWidth();
            drawableMaxHeight = (int) ((imageView.getDrawable().getIntrinsicHeight() / ratio) * (zoomRatio > 1 ? zoomRatio : 1));

        }
    }

    private int calculateImageViewHeight(Context context) {
        // Multiplies the display width by a ratio read from a string resource. The context must be
        // an Activity for the cast to succeed, and the string must parse as a double or
        // Double.valueOf throws.
        return (int) (DeviceUtil.getDisplayWidth((Activity) context) * Double.valueOf(context.getString(R.string.dimen_internal_banner_large_height_ratio)));
    }

    public class ResetAnimation extends Animation {
        View mView;
        int targetHeight, originalHeight, extraHeight;

        protected ResetAnimation(View view, int targetHeight) {
            this.mView = view;
            this.targetHeight = targetHeight;
            originalHeight = view.getHeight();
            extraHeight = this.targetHeight - originalHeight;
        }


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // extraHeight is target minus start, so the height equals the start at time 0 and the
            // target at time 1. Going from 400 to 300 gives an extraHeight of -100, and halfway
            // the height is 300 + 100*0.5 = 350.
            mView.getLayoutParams().height = (int) (targetHeight - extraHeight * (1 - interpolatedTime));
            mView.requestLayout();
        }
    }

    private interface OnOverScrollByListener {
        boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent);
    }

    private interface OnTouchEventListener {
        void onTouchEvent(MotionEvent event);
    }
}
