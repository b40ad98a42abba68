/*
 * Draws one horizontal dashed line across the vertical middle of the view. It defaults to 4 dp
 * dashes, 2 dp gaps and a 1 dp stroke in lightGrey. setDash replaces the dash length, gap and
 * color at runtime and redraws; the stroke width stays at its default.
 */
package se.elderel.android.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;

public class DashedDividerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float dashLengthPx;
    private float dashGapPx;

    public DashedDividerView(Context context) {
        super(context);
        init(context, null);
    }

    public DashedDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Density turns dp into pixels. At density 2.0 the dashes are 8 px long with 4 px gaps,
        // and the stroke is 2 px.
        float density = getResources().getDisplayMetrics().density;

        dashLengthPx = 4f * density;
        dashGapPx = 2f * density;

        paint.setColor(ContextCompat.getColor(context, R.color.lightGrey));
        paint.setStrokeWidth(1f * density);
        paint.setStyle(Paint.Style.STROKE);
        // A phase of 0 starts a full dash at the left edge.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLengthPx, dashGapPx}, 0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line runs at half the height, so the stroke is centered vertically at any view
        // height.
        float y = getHeight() / 2f;
        canvas.drawLine(0, y, getWidth(), y, paint);
    }

    public void setDash(float lengthDp, float gapDp, int color) {
        float density = getResources().getDisplayMetrics().density;
        dashLengthPx = lengthDp * density;
        dashGapPx = gapDp * density;
        paint.setPathEffect(new DashPathEffect(new float[]{dashLengthPx, dashGapPx}, 0f));
        paint.setColor(color);
        // invalidate is needed because only the paint changed, and onDraw must run again to show
        // it.
        invalidate();
    }
}
