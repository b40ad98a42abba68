/*
 * Takes a blurred screenshot from BitmapUtil and draws it into a fresh bitmap through a
 * colour-matrix filter. The filter adds brightness to red, green and blue and leaves alpha
 * unchanged. The result becomes the dialog window's background drawable.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * Puts a blurred, brightness-shifted screenshot of the activity behind a dialog.
 */
public class BlurHelper {

    /**
     * The context must be an Activity. brightness is added to each colour channel (0-255), so a
     * negative value darkens.
     */
    public void setBlurredBackgroundToDialog(Dialog dialog, Context context, int blurAmount, float brightness) {
        Bitmap blurred = BitmapUtil.getBlurredScreenShot((Activity) context, blurAmount);
        // The filter applies only while drawing, so the screenshot is drawn once through it onto
        // this new bitmap.
        Bitmap shifted = Bitmap.createBitmap(blurred.getWidth(), blurred.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Example: brightness -40 turns a channel value of 200 into 160; the filter clamps results
        // to 0-255.
        paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0})));
        new Canvas(shifted).drawBitmap(blurred, 0, 0, paint);
        // The window stretches the drawable over the dialog, so the quarter-size blur still covers
        // it.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(), shifted));
    }
}
