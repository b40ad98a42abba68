/*
 * Draws the source through a clamped bitmap shader into a new bitmap of equal size, as a rounded
 * rectangle. In TOP mode a plain rectangle is painted over everything below the radius. The source
 * is then recycled.
 */
package se.elderel.android.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of the image: all four, or only the top two.
 */
public class RoundedTransformation implements Transformation {

    public enum Mode {
        TOP,
        ALL
    }

    private final int radius;
    private final Mode mode;

    public RoundedTransformation(int radius) {
        this(radius, Mode.ALL);
    }

    public RoundedTransformation(int radius, Mode mode) {
        this.radius = radius;
        this.mode = mode;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // ARGB_8888 keeps an alpha channel, so the cut-off corners stay transparent.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Canvas canvas = new Canvas(output);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        if (mode == Mode.TOP) {
            // Square corners again below the top radius.
            canvas.drawRect(0, Math.min(radius, source.getHeight()), source.getWidth(), source.getHeight(), paint);
        }
        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // The key names both radius and mode so that Picasso caches each combination apart.
        return "rounded(radius=" + radius + ", mode=" + mode + ")";
    }
}
