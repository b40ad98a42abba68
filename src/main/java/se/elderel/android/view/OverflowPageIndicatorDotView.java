/*
 * Draws a filled circle, grey until setColor changes it. Its measured size is a fixed pixel value,
 * whatever the parent's layout asks for.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;

/**
 * Circular page indicator dot view.
 */
public class OverflowPageIndicatorDotView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;

    public OverflowPageIndicatorDotView(Context context, int size) {
        super(context);
        init();
        this.size = size;
    }

    public OverflowPageIndicatorDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverflowPageIndicatorDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mPaint.setAntiAlias(true);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.mediumGrey));
    }

    /**
     * Set the color of the dot.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs. size is assigned only by the (Context, int)
        // constructor and stays 0 with the other constructors.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centred circle with a radius of half the width. Integer division means a 9 px wide view
        // draws at centre 4 with radius 4.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, mPaint);
    }
}
