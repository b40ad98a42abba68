/*
 * Draws the image as usual, then paints a vertical gradient rectangle over the whole view, darkest
 * at the bottom edge and fading to transparent toward the top. The shader is rebuilt whenever the
 * size changes or new colors are set. Drawing skips the overlay until a shader exists, which
 * happens only after the first size change.
 */
package se.elderel.android.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public class FadedImageView extends AppCompatImageView {
    private final Paint fadePaint = new Paint();
    private LinearGradient shader;
    private int[] colors = {Color.BLACK, 0xCC000000, Color.TRANSPARENT, Color.TRANSPARENT};
    private final float[] positions = {0f, 0.2f, 0.6f, 1f};

    public FadedImageView(Context context) {
        super(context);
    }

    public FadedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColors(int[] colors) {
        // The array must hold exactly four colors to match positions, because LinearGradient
        // rejects a length mismatch. It is rebuilt here only once the view has a size; before
        // layout, onSizeChanged builds the shader.
        this.colors = colors.clone();
        if (getWidth() > 0 && getHeight() > 0) rebuildShader(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        rebuildShader(w, h);
    }

    private void rebuildShader(int w, int h) {
        // The gradient runs from y = h up to y = 0, so colors[0] sits at the bottom. With the
        // default arrays the fade covers the bottom 60% of the height and the top 40% is fully
        // transparent.
        shader = new LinearGradient(0, h, 0, 0, colors, positions, Shader.TileMode.CLAMP);
        fadePaint.setShader(shader);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (shader != null) canvas.drawRect(0, 0, getWidth(), getHeight(), fadePaint);
    }
}
