/*
 * Draws one dot per page but shows at most five at a time, in a window kept around the selected
 * page. setIndicatorCount rebuilds the dots, and every colour or selection change reruns
 * updateIndicators. That method recolours, hides and scales all the dots together. Every child is
 * assumed to be a dot made by setIndicatorCount, because updateIndicators casts each child.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.helper.DeviceUtil;

/**
 * Row of page dots. With more pages than MAX_INDICATORS only a window of dots around the selected
 * page is shown, and its outer dots shrink when more pages lie beyond them.
 */
public class OverflowPagerIndicator extends LinearLayout {

    private static final int MAX_INDICATORS = 5;
    /**
     * Edge dots are drawn at 60% size to show that more pages lie beyond them.
     */
    private static final float SCALE_EDGE = 0.6f;
    private static final int DOT_SIZE_DIP = 6;
    private static final int DOT_MARGIN_DIP = 3;

    private int indicatorCount;
    private int selectedPosition;
    private int normalColor;
    private int selectedColor;

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        normalColor = ContextCompat.getColor(context, R.color.mediumGrey);
        selectedColor = ContextCompat.getColor(context, R.color.radicalRed);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Before setIndicatorCount there are no dots, so this only stores the colour.
        updateIndicators();
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        updateIndicators();
    }

    /**
     * Rebuilds the dots and selects the first page.
     */
    public void setIndicatorCount(int count) {
        indicatorCount = count;
        // The selection goes back to the first page on each rebuild, so callers must call
        // onPageSelected again to keep their place.
        selectedPosition = 0;
        removeAllViews();
        int size = DeviceUtil.dpToPx(DOT_SIZE_DIP);
        int margin = DeviceUtil.dpToPx(DOT_MARGIN_DIP);
        // A count of 0 or less leaves no dots.
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(new OverflowPageIndicatorDotView(getContext(), size), params);
        }
        updateIndicators();
    }

    /**
     * Positions outside the dots, such as RecyclerView.NO_POSITION, are ignored.
     */
    public void onPageSelected(int position) {
        if (position < 0 || position >= indicatorCount) {
            return;
        }
        selectedPosition = position;
        updateIndicators();
    }

    private void updateIndicators() {
        // The window is centred on the selection and clamped to both ends. For 10 pages with page
        // 7 selected: min(7-2, 10-5) = 5, so the window starts at 5. With 3 pages the value is
        // negative, so it is clamped to 0.
        int first = Math.max(0, Math.min(selectedPosition - MAX_INDICATORS / 2, indicatorCount - MAX_INDICATORS));
        // The window ends four dots after first, or at the last page. For 10 pages starting at 5
        // this gives 9.
        int last = Math.min(indicatorCount, first + MAX_INDICATORS) - 1;
        for (int i = 0; i < getChildCount(); i++) {
            OverflowPageIndicatorDotView dot = (OverflowPageIndicatorDotView) getChildAt(i);
            dot.setColor(i == selectedPosition ? selectedColor : normalColor);
            dot.setVisibility(i >= first && i <= last ? VISIBLE : GONE);
            // A dot shrinks only at a window end that has hidden pages past it, and never when it
            // is the selected dot. For 10 pages on page 0, dot 4 shrinks but dot 0 does not.
            boolean edge = i != selectedPosition && ((i == first && first > 0) || (i == last && last < indicatorCount - 1));
            dot.setScaleX(edge ? SCALE_EDGE : 1f);
            dot.setScaleY(edge ? SCALE_EDGE : 1f);
        }
    }
}
