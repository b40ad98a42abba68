/*
 * Linear layout that tries to stay square by measuring itself with the width constraint on both
 * axes.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps being a square by adjusting its size to match width
 */
public class SquareLinearLayout extends LinearLayout {

    public SquareLinearLayout(final Context context) {
        super(context);
    }

    public SquareLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Unlike SquareImageView, there is no correction afterwards, so the result is square only
        // when the normal measurement honours the height spec it was given.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
