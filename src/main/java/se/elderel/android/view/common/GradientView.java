/*
 * Fills the whole view with a linear gradient. Its shader is rebuilt on every size change to span
 * from y 0 to the view's height.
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
 * Vertical gradient from getColors()[0] at the top to the last colour at the bottom, by default a
 * dark shade fading out, drawn behind the top bar over images.
 */
public class GradientView extends View {

    private final int[] colors = new int[]{0x66000000, 0x00000000};
    private final Paint paint = new Paint();

    public GradientView(Context context) {
        super(context);
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclasses override this to supply their own colours; LinearGradient needs at least two.
     */
    protected int[] getColors() {
        return colors;
    }

    /**
     * The shader is built here, not in the constructor, because subclasses set their colours after
     * this constructor has run.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With null positions the colours are spread evenly, and CLAMP repeats the end colours
        // outside 0..h.
        paint.setShader(new LinearGradient(0, 0, 0, h, getColors(), null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
