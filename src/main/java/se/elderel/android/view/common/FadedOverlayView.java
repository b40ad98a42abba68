/*
 * Fills the view with a vertical linear gradient that runs from the bottom edge up to the top,
 * with four colors at fixed stops 0, 0.2, 0.6 and 1. By default it is opaque black at the bottom
 * and fully transparent from 60% of the height upward. The shader depends on the view size, so it
 * is rebuilt in onSizeChanged and whenever setFadeColors is called. Until the view has a non-zero
 * size, no shader exists and onDraw paints nothing.
 */
package se.elderel.android.view.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom view which creates a gradient from any color to any color.
 */
public class FadedOverlayView extends View {

    private final Paint paint = new Paint();
    private LinearGradient shader;

    private int[] colors       = {0xFF000000, 0xCC000000, 0x00000000, 0x00000000};
    private static final float[] POSITIONS = {0f, 0.2f, 0.6f, 1f};

    public FadedOverlayView(Context context) {
        super(context);
    }

    public FadedOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadedOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The array must hold four colors to match POSITIONS; LinearGradient throws
     * IllegalArgumentException if the lengths differ. The clone keeps later edits to the caller's
     * array out of this view.
     */
    public void setFadeColors(int[] colors) {
        this.colors = colors.clone();
        rebuildShader(getWidth(), getHeight());
        invalidate();
    }

    private void rebuildShader(int w, int h) {
        // With zero width or height there is nothing to span, so the shader is built later in
        // onSizeChanged.
        if (w == 0 || h == 0) return;
        // The gradient runs from y = h to y = 0, so stop 0 and the first color sit at the bottom
        // edge.
        shader = new LinearGradient(0, h, 0, 0, this.colors, POSITIONS, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildShader(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shader != null) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
    }
}
