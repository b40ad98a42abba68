/*
 * Wraps Picasso for loading URLs into ImageViews and keeps a second, shared Picasso whose
 * downloader carries the member's access token. Also draws bitmaps with Canvas. The blur path
 * takes a screenshot, scales it down to a quarter, runs two separable box-blur passes over an int
 * pixel array, and builds a new bitmap from that array. The token loader is static state that only
 * the synchronized getTokenPicasso reads or replaces.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

import se.elderel.android.domain.ImageSize;
import se.elderel.android.helper.image.BaseDownloader;

/**
 * Image loading into views, screenshots with blur, and small bitmap helpers.
 */
public class BitmapUtil {

    // Blurring works on a copy scaled down to this fraction, which keeps it fast and softens it.
    private static final float BLUR_SCALE = 0.25f;

    // One loader is shared for token-protected images and rebuilt only when the token changes.
    private static Picasso tokenPicasso;
    /**
     * The token the current tokenPicasso was built with; TextUtils.equals treats two nulls as
     * equal.
     */
    private static String tokenPicassoToken;

    /**
     * An empty URL loads nothing and clears the view, so a recycled row does not keep an old image.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // An empty string becomes null because Picasso rejects a blank path but accepts null.
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).into(imageView);
    }

    /**
     * Like loadImage, scaled to fit the view's bounds.
     */
    public static void loadImageFit(Context context, String url, ImageView imageView) {
        Picasso.get().load(TextUtils.isEmpty(url) ? null : url).fit().centerInside().into(imageView);
    }

    /**
     * Loads an image that needs the member's bearer token.
     */
    public static void loadImageWithAccessToken(Context context, String accessToken, String url, ImageView imageView) {
        getTokenPicasso(context, accessToken)
                .load(TextUtils.isEmpty(url) ? null : url)
                .into(imageView);
    }

    private static synchronized Picasso getTokenPicasso(Context context, String accessToken) {
        // When the token changes, the old loader is shut down before the new one is built, which
        // releases its cache and threads. The application context keeps the static field from
        // referring to an Activity.
        if (tokenPicasso == null || !TextUtils.equals(tokenPicassoToken, accessToken)) {
            if (tokenPicasso != null) {
                tokenPicasso.shutdown();
            }
            Context appContext = context.getApplicationContext();
            tokenPicasso = new Picasso.Builder(appContext)
                    .downloader(new BaseDownloader(appContext, accessToken))
                    .build();
            tokenPicassoToken = accessToken;
        }
        return tokenPicasso;
    }

    /**
     * Reads only the pixel size of an image file; an unreadable file gives -1 for both sides.
     */
    public static ImageSize decodeImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return new ImageSize(options.outWidth, options.outHeight);
    }

    /**
     * Returns a mutable copy of the bitmap with the text drawn at the given pixel position; the text
     * size is in sp.
     */
    public static Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text, int color, int textSize, int leftMargin, int topMargin) {
        // Canvas can draw only into a mutable bitmap, so the text goes onto a mutable copy and the
        // input is left unchanged.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // Example: textSize 14 with scaledDensity 2.0 gives a 28-pixel text size.
        paint.setTextSize(textSize * context.getResources().getDisplayMetrics().scaledDensity);
        // drawText uses topMargin as the text baseline, not as the top edge of the glyphs.
        new Canvas(result).drawText(text, leftMargin, topMargin, paint);
        return result;
    }

    /**
     * Draws the activity's whole window into a bitmap.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // A window that is not laid out yet has size 0, and createBitmap fails on 0, so the size
        // is raised to at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBlurredScreenShot(Activity activity, int blurAmount) {
        return blur(activity, takeScreenShot(activity), blurAmount);
    }

    /**
     * Box-blurs a scaled-down copy; blurAmount is the blur radius in pixels of the full-size image.
     * The result is smaller than the input and is meant to be stretched as a background.
     */
    public static Bitmap blur(Context context, Bitmap image, int blurAmount) {
        // Example: a 1080x1920 screenshot becomes 270x480; the max keeps a tiny image at least 1
        // pixel on each side.
        int width = Math.max(1, Math.round(image.getWidth() * BLUR_SCALE));
        int height = Math.max(1, Math.round(image.getHeight() * BLUR_SCALE));
        Bitmap small = Bitmap.createScaledBitmap(image, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is scaled as well, so blurAmount 20 becomes radius 5 on the small copy; an
        // amount of 0 still gives radius 1.
        int radius = Math.max(1, Math.round(blurAmount * BLUR_SCALE));
        // A horizontal pass followed by a vertical pass over the same array gives a
        // two-dimensional blur with a square window of 2 * radius + 1 pixels.
        boxBlur(pixels, width, height, radius, true);
        boxBlur(pixels, width, height, radius, false);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * One pass of a box blur along rows (horizontal) or columns, averaging each channel over
     * 2 * radius + 1 pixels with the edge pixels repeated.
     */
    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // The array is row-major, so neighbours in a row are 1 apart and neighbours in a column
        // are width apart.
        int step = horizontal ? 1 : width;
        int window = 2 * radius + 1;
        // Each line is copied out first because blurred values are written back into pixels while
        // the running sums still need the original ones.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int first = horizontal ? l * width : l;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[first + i * step];
            }
            long[] sums = new long[4];
            // Seeds the window for position 0, clamping indices to the line's ends. Example:
            // radius 2 adds line[0] three times, then line[1] and line[2].
            for (int i = -radius; i <= radius; i++) {
                add(sums, line[Math.min(length - 1, Math.max(0, i))], 1);
            }
            for (int i = 0; i < length; i++) {
                // Each sum is divided by the full window, which is correct because clamping always
                // supplies exactly window samples; the four averages are packed back as ARGB.
                pixels[first + i * step] = (int) (sums[0] / window) << 24 | (int) (sums[1] / window) << 16
                        | (int) (sums[2] / window) << 8 | (int) (sums[3] / window);
                // Slides the window one step: the pixel entering on the right (clamped to the
                // last) is added and the one leaving on the left (clamped to the first) is
                // removed, so each position costs the same whatever the radius.
                add(sums, line[Math.min(length - 1, i + radius + 1)], 1);
                add(sums, line[Math.max(0, i - radius)], -1);
            }
        }
    }

    /**
     * Splits an ARGB int into four channel sums; >>> keeps alpha free of sign extension, and sign
     * -1 subtracts the pixel.
     */
    private static void add(long[] sums, int color, int sign) {
        sums[0] += sign * (color >>> 24);
        sums[1] += sign * ((color >> 16) & 0xFF);
        sums[2] += sign * ((color >> 8) & 0xFF);
        sums[3] += sign * (color & 0xFF);
    }
}
