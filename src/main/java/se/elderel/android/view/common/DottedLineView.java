/*
 * Draws a row of filled circles when orientation is 0 and a column otherwise. Radius, gap, color
 * and orientation come from XML attributes, falling back to 4 dp, 8 dp and grey. After init,
 * spacing holds the center-to-center step, which is the gap plus one diameter. Both draw methods
 * advance by that step, so it must not be changed without keeping that sum.
 */
package se.elderel.android.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import se.elderel.android.R;

public class DottedLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private float spacing;
    private int orientation;

    public DottedLineView(Context context) {
        super(context);
        init(context, null);
    }

    public DottedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        float density = getResources().getDisplayMetrics().density;

        dotRadius = 4 * density;
        spacing = 8 * density;
        paint.setColor(0xFFAAAAAA);

        orientation = 0;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DottedLineView);
            dotRadius = a.getDimension(R.styleable.DottedLineView_dotRadius, dotRadius);
            spacing = a.getDimension(R.styleable.DottedLineView_dotSpacing, spacing);
            paint.setColor(a.getColor(R.styleable.DottedLineView_dotColor, paint.getColor()));
            orientation = a.getInt(R.styleable.DottedLineView_orientation, orientation);
            // The TypedArray must be recycled only after every attribute has been read.
            a.recycle();
        }

        // With the defaults at density 1, radius 4 and gap 8 give a step of 16.
        spacing += dotRadius * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {
            drawHorizontal(canvas);
        } else {
            drawVertical(canvas);
        }
    }

    private void drawHorizontal(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float totalDotWidth = dotRadius * 2;
        // Split the leftover space evenly on both sides to center the dots
        float sideOffset = (getWidth() - totalDotWidth) % spacing / 2f;

        for (float cx = dotRadius + sideOffset; cx + dotRadius <= getWidth(); cx += spacing) {
            canvas.drawCircle(cx, centerY, dotRadius, paint);
        }
    }

    private void drawVertical(Canvas canvas) {
        float centerX = getWidth() / 2f;

        // The vertical case is not centered by the remainder; it keeps half a step clear at both
        // ends. Example: height 100, step 16, radius 4 draws at 8, 24, …, 88, because 88 + 4 ≤ 92
        // but 104 is past it.
        for (float cy = spacing / 2f; cy + dotRadius <= getHeight() - spacing / 2f; cy += spacing) {
            canvas.drawCircle(centerX, cy, dotRadius, paint);
        }
    }
}
