/*
 * Draws a confetti bitmap at a position, rotated about its own center, with an optional fixed
 * opacity.
 */
package se.elderel.android.card;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.github.jinatonic.confetti.confetto.BitmapConfetto;

public class CardBitmapConfetto extends BitmapConfetto {

    private final float bitmapCenterX;
    private final float bitmapCenterY;

    private final double alpha;
    private final Bitmap bitmap;

    public CardBitmapConfetto(Bitmap bitmap, double alpha) {
        super(bitmap);
        this.alpha = alpha;
        this.bitmap = bitmap;
        bitmapCenterX = bitmap.getWidth() / 2f;
        bitmapCenterY = bitmap.getHeight() / 2f;
    }

    @Override
    protected void drawInternal(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float rotationDegrees, float scale) {
        // Pre-concatenated, so rotation about the cached center applies to the bitmap before it is
        // moved to (x, y).
        matrix.preTranslate(x, y);
        matrix.preRotate(rotationDegrees, bitmapCenterX, bitmapCenterY);

        // alpha is a 0–1 fraction, so 0.5 gives 127; a value of 0 or less keeps the paint's
        // current alpha.
        if (alpha > 0) paint.setAlpha((int) (alpha * 255));
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
