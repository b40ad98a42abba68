/*
 * Shows a row of numbered indicators, one TextView per page, where the selected page gets a filled
 * dot and full scale. With up to five pages every indicator stays visible, and a selection change
 * only rescales the old and new indicator. With more than five, a five-wide window around the
 * selection is shown with smaller dots at its edges, and all other indicators are hidden, animated
 * by a combined bounds and fade transition. setIndicatorCount rebuilds the children and selects
 * page 0, and onPageSelected then moves the selection. The count and selection are saved with
 * instance state and rebuilt on restore.
 */
package se.elderel.android.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import java.util.Arrays;

import se.elderel.android.R;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.FontUtil;

/**
 * Simple implementation of the overflow page indicator, using numbered dots.
 */
public class OverflowNumberDotIndicator extends LinearLayout {

    /**
     * Scale factors for each indicator. STATE_GONE also marks a view to hide, and any scale other
     * than selected or smallest is drawn without the dot background.
     */
    private static final float STATE_GONE = 0.0f;
    private static final float STATE_SMALLEST = 0.2f;
    private static final float STATE_NORMAL = 0.8f;
    private static final float STATE_SMALL = 0.8f;
    private static final float STATE_SELECTED = 1.0f;

    private static final int INDICATOR_MARGIN_DIP = 2;
    /**
     * Both the window width in overflow mode and the count above which overflow mode applies.
     */
    private static final int MAX_INDICATORS = 5;

    private int mIndicatorCount;
    private int mIndicatorSpacing;
    /**
     * Index of the selected indicator, or -1 just after the indicators are rebuilt.
     */
    private int mLastSelected;

    private int selectedColor = 0;
    private int normalColor = 0;

    private TransitionSet transition;
    private ChangeBounds changeBounds = new ChangeBounds();
    private Fade fade = new Fade();

    public OverflowNumberDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSaveEnabled(true);
        setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);

        mIndicatorSpacing = DeviceUtil.dpToPx(INDICATOR_MARGIN_DIP);

        selectedColor = ContextCompat.getColor(getContext(), R.color.radicalRed);
        normalColor = ContextCompat.getColor(getContext(), R.color.mediumGrey);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created on attach and dropped on detach, so transition is null whenever the view is
        // detached.
        transition = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(changeBounds)
                .addTransition(fade);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        transition = null;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void onPageSelected(int position) {
        // Reselecting the current page is ignored, except for page 0, which is always applied
        // again.
        if (mLastSelected == position && position != 0) {
            return;
        }

        // Edge case cleanup
        if (position >= mIndicatorCount) {
            // Clamps by one step only: with 5 indicators, position 5 becomes 4.
            position = position - 1;
        }

        if (isOverflowState()) {
            updateOverflowState(position);
        } else {
            updateSimpleState(position);
        }
    }

    /**
     * Set the number of indicators and rebuild them.
     */
    public void setIndicatorCount(int count) {
        // An unchanged count returns early, keeping the current children and selection.
        if (count == mIndicatorCount) {
            return;
        }
        mIndicatorCount = count;
        updateIndicatorsCount();
    }

    void updateIndicatorsCount() {
        initIndicators();
    }

    /**
     * mLastSelected is set to -1 before page 0 is selected, so updateSimpleState does not try to
     * shrink an index left over from the old row.
     */
    private void initIndicators() {
        mLastSelected = -1;
        createIndicators(mIndicatorSpacing);
        onPageSelected(0);
    }

    private void updateSimpleState(int position) {
        int lastSelected = mLastSelected;
        // At -1 there is no earlier indicator to shrink. With a count of 0 or 1 no children exist,
        // getChildAt returns null and animateViewScale ignores it.
        if (lastSelected != -1) {
            TextView lastImage = (TextView) getChildAt(lastSelected);
            animateViewScale(lastImage, STATE_SMALL);
        }
        TextView currentImage = (TextView) getChildAt(position);
        animateViewScale(currentImage, STATE_SELECTED);
        mLastSelected = position;
    }

    private void updateOverflowState(int position) {
        if (mIndicatorCount == 0 || position < 0) {
            return;
        }
        // Only the first mIndicatorCount entries are read by updateIndicators, and each entry left
        // at STATE_GONE hides its indicator.
        float[] scaleValues = new float[mIndicatorCount + 1];
        Arrays.fill(scaleValues, STATE_GONE);
        // The window starts one before the selection, so one neighbour stays on the left. With 10
        // indicators and position 3 the start is 2: indices 2 to 4 are normal, 5 is small, 6 is
        // smallest, 3 is selected, and the rest are hidden.
        int currentPosition = Math.max(0, position - 1);
        // Near the end the window is pinned to the last five. With 10 indicators and position 7, a
        // start of 6 would overrun, so it becomes 5. Indices 8 and 9 are small, 5 to 7 normal,
        // then 5 becomes smallest, 6 small and 7 selected.
        if (currentPosition + MAX_INDICATORS > mIndicatorCount) {
            currentPosition = mIndicatorCount - MAX_INDICATORS;
            scaleValues[mIndicatorCount - 1] = STATE_SMALL;
            scaleValues[mIndicatorCount - 2] = STATE_SMALL;
        } else {
            if (currentPosition + 3 < mIndicatorCount) scaleValues[currentPosition + 3] = STATE_SMALL;
            if (currentPosition + 4 < mIndicatorCount)
                scaleValues[currentPosition + 4] = STATE_SMALLEST;
        }
        for (int i = currentPosition; i < currentPosition + 3; i++) {
            scaleValues[i] = STATE_NORMAL;
        }
        // Past page 5 the left edge shrinks in two steps; at exactly 5 only the first slot of the
        // window is made small.
        if (position > 5) {
            scaleValues[currentPosition] = STATE_SMALLEST;
            scaleValues[currentPosition + 1] = STATE_SMALL;
        } else if (position == 5) {
            scaleValues[currentPosition] = STATE_SMALL;
        }
        // Written last, so it overrides any edge scale already set at the same index.
        scaleValues[position] = STATE_SELECTED;

        TransitionManager.beginDelayedTransition(this, transition);
        updateIndicators(scaleValues);
        mLastSelected = position;
    }

    private void updateIndicators(float[] scaleValues) {
        for (int i = 0; i < mIndicatorCount; i++) {
            TextView indicator = (TextView) getChildAt(i);
            float scaleValue = scaleValues[i];

            // Hidden indicators take no space, which is what slides the visible window along the
            // row.
            if (scaleValue == STATE_GONE) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                animateViewScale(indicator, scaleValue);
            }
        }
    }

    private void createIndicators(int iconSpacing) {
        // Remove current children before creating new indicators
        if (getChildCount() != 0) {
            removeAllViews();
        }
        // With zero or one page no indicators are created and the row stays empty.
        if (mIndicatorCount <= 1) {
            return;
        }
        for (int i = 0; i < mIndicatorCount; i++) {
            addIndicator(isOverflowState(), i);
        }
    }

    private boolean isOverflowState() {
        return mIndicatorCount > MAX_INDICATORS;
    }

    public int getmLastSelected() {
        return mLastSelected;
    }

    /**
     * The starting scale is smallest in overflow mode and small otherwise, until the first
     * onPageSelected sets the real scales. Each indicator is a 24dp square with 2dp margins on the
     * left and right.
     */
    private void addIndicator(boolean isOverflow, int index) {
        TextView indicatorView = createIndicator(index);
        if (isOverflow) {
            animateViewScale(indicatorView, STATE_SMALLEST);
        } else {
            animateViewScale(indicatorView, STATE_SMALL);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.width = DeviceUtil.dpToPx(24);
        params.height = DeviceUtil.dpToPx(24);
        params.setMargins(DeviceUtil.dpToPx(INDICATOR_MARGIN_DIP), 0, DeviceUtil.dpToPx(INDICATOR_MARGIN_DIP), 0);
        indicatorView.setLayoutParams(params);
        addView(indicatorView, params);
    }

    private void animateViewScale(TextView view, float scale) {
        if (view == null) {
            return;
        }

        // Selected gets the dot background and white text. Smallest keeps the dot background and
        // its current text colour. Any other scale, normal and small included, loses the
        // background and turns black.
        if (scale == STATE_SELECTED) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_number_dot));
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else if (scale == STATE_SMALLEST) {
            view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_number_dot));
        } else {
            view.setBackground(null);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }

        view.animate().scaleX(scale).scaleY(scale);
    }

    private TextView createIndicator(int position) {
        TextView textView = new TextView(getContext());
        // Labels are 1-based, so indicator index 0 shows 1.
        textView.setText(String.valueOf(position + 1));
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        textView.setTypeface(FontUtil.getTypeFace(getContext(), getResources().getString(R.string.calibreMedium)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    // Keeps the indicator count and selection across state saves
    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.mIndicatorCount = mIndicatorCount;
        ss.mLastSelected = mLastSelected;
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        mIndicatorCount = ss.mIndicatorCount;
        int restoredSelected = ss.mLastSelected;
        mLastSelected = restoredSelected;
        // initIndicators resets mLastSelected to -1 and selects 0, so the restored selection is
        // selected again afterwards.
        initIndicators();
        // A restored selection of 0 or -1 is left to the page-0 selection that initIndicators has
        // already made.
        if (restoredSelected > 0) {
            onPageSelected(restoredSelected);
        }
    }

    static class SavedState extends BaseSavedState {
        int mIndicatorCount;
        int mLastSelected;

        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the order writeToParcel writes them: count first, then selection.
         */
        private SavedState(Parcel in) {
            super(in);
            mIndicatorCount = in.readInt();
            mLastSelected = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(mIndicatorCount);
            out.writeInt(mLastSelected);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
