/*
 * Snaps a RecyclerView one page at a time and keeps an optional OverflowPagerIndicator in step
 * with the page the fling will settle on.
 */
package se.elderel.android.helper;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.view.OverflowPagerIndicator;

public class SnapHelperOneByOne extends PagerSnapHelper {

    private static final String TAG = SnapHelperOneByOne.class.getSimpleName();

    private OverflowPagerIndicator overflowPagerIndicator;

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The page is reported as soon as the snap target is computed, before the scroll finishes;
        // with no indicator set, only the position is returned.
        int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);

        if (overflowPagerIndicator != null) {
            overflowPagerIndicator.onPageSelected(targetPosition);
        }
        return targetPosition;
    }

    public void setOverflowPagerIndicator(OverflowPagerIndicator overflowPagerIndicator) {
        this.overflowPagerIndicator = overflowPagerIndicator;
    }
}
