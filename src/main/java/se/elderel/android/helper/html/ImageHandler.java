/*
 * Renders an img tag by appending an object-replacement placeholder character to the spanned text.
 * It then downloads the image from the tag's src URL on a background task. Back on the main
 * thread, it attaches an ImageSpan over that single character. The overridden loadBitmap returns
 * null.
 */
package se.elderel.android.helper.html;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import java.net.URL;

import net.nightwhistler.htmlspanner.SpanStack;

import org.htmlcleaner.TagNode;

public class ImageHandler extends net.nightwhistler.htmlspanner.handlers.ImageHandler {

    @Override
    public void handleTagNode(final TagNode node, final SpannableStringBuilder builder, final int start, final int end, final SpanStack stack) {

        final String url = node.getAttributeByName("src");

        // Records the index of the placeholder appended next; the later span covers exactly that
        // one character, from placeholder to placeholder + 1.
        final int placeholder = builder.length();
        builder.append("\uFFFC");

        final BitmapDownloadListener bitmapDownloadListener = new BitmapDownloadListener(){
            @Override
            public void onBitmapDownloaded(Bitmap bitmap) {

                if (bitmap != null) {
                    Log.e("ImageHandler", "bitmap ok");
                    Drawable drawable = new BitmapDrawable(bitmap);
                    // The bounds are one pixel short of the bitmap in each dimension; a 100x50
                    // bitmap gets bounds from 0,0 to 99,49.
                    drawable.setBounds(0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
                    // The span covers only the placeholder character and is set on the builder
                    // directly, since parsing has already finished when the download completes.
                    builder.setSpan(new ImageSpan(drawable), placeholder, placeholder + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        };

        // Each img tag starts its own task, so the image is set on the builder only after
        // handleTagNode has returned.
        DownloadBitmapAsyncTask downloadBitmapAsyncTask = new DownloadBitmapAsyncTask(url, bitmapDownloadListener);
        downloadBitmapAsyncTask.execute();

    }

    private class DownloadBitmapAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        private final String url;
        private final BitmapDownloadListener bitmapDownloadListener;

        public DownloadBitmapAsyncTask(String url, BitmapDownloadListener bitmapDownloadListener) {
            this.url = url;
            this.bitmapDownloadListener = bitmapDownloadListener;
        }


        @Override
        protected Bitmap doInBackground(Void... params) {

            try {
                // A bad URL or a network error is caught and gives null, as does data that cannot
                // be decoded; the listener then leaves the placeholder without an image.
                return BitmapFactory.decodeStream(new URL(url).openStream());
            } catch (Exception e) {
                // A failed download yields no image.
            }

            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // This runs on the main thread, so the builder is changed there rather than on the
            // background thread.
            if (bitmapDownloadListener != null) {
                bitmapDownloadListener.onBitmapDownloaded(bitmap);
            }

        }
    }

    @Override
    protected Bitmap loadBitmap(String url) {
        Log.e("ImageHandler", "loadBitmap123");
        return null;
    }

}
