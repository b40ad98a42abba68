/*
 * Image view that makes its measured height equal its measured width. It measures with the width
 * spec on both axes, then forces the height to the width if the two still differ.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps being a square by adjusting its size to match width
 */
public class SquareImageView extends ImageView {

    public SquareImageView(final Context context) {
        super(context);
    }

    public SquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The width spec is passed in place of the height spec, so both axes get the same
        // constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        final int auto_height = getMeasuredWidth();

        // If the measured height still differs from the width, it is forced to the width, so
        // 300x200 becomes 300x300.
        if (getMeasuredWidth() != getMeasuredHeight()) {
            setMeasuredDimension(auto_height, auto_height);
        }
    }
}
