package se.elderel.android.helper;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PagerSnapHelper extends androidx.recyclerview.widget.PagerSnapHelper {
    @Override
    public int findTargetSnapPosition(final RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The returned position is left unclamped; only the value passed to onSnap is clamped.
        final int targetSnapPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        //  this allows us to detect the changes when the user swipe the snap helper.
        onSnap(setWithinInterval(targetSnapPosition, 0, layoutManager.getItemCount() - 1));
        return targetSnapPosition;
    }

    /**
     * Based on a new snapped item.
     * position start with 0
     *
     * @param position
     */
    protected abstract void onSnap(int position);

    /**
     * create an interval in the closed range [start,end]
     * if test number is in this interval test will be returned
     * otherwise, the nearest end-point of the interval will be returned
     *
     * @param test
     * @param start
     * @param end
     */
    private int setWithinInterval(int test, int start, int end) {
        // With an empty list end is -1, so the result is -1 even though start is 0.
        return Math.min(Math.max(test, start), end);
    }
}
