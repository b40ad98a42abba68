/*
 * Keeps decoded card images in an in-memory LRU cache, keyed by the md5 file name of each image
 * URL plus ".jpg". loadBitmap shows a cached front image at once, or else starts a
 * BitmapWorkerTask. That task reads both card sides from app-private files, caches them, and
 * updates the views and delegate on the main thread.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import se.elderel.android.card.CardLoadDelegate;
import se.elderel.android.domain.card.Card;

public class StudentCardImageCache {

    private LruCache<String, Bitmap> memoryCache;

    public StudentCardImageCache() {
        // The cache gets one eighth of the maximum heap, measured in kilobytes. For example, a 256
        // MB heap gives 262144 KB, so the cache holds 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        final int cacheSize = maxMemory / 8;

        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entry size is given in kilobytes to match the unit of the capacity above.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    /**
     * An existing entry is kept; a second bitmap under the same key is dropped.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }

    public void loadBitmap(Activity activity, Card card, ImageView imageView, ProgressBar progressBar, View emptyState, CardLoadDelegate cardLoadDelegate) {

        // The lookup key is the md5 file name of the front URL, the key the worker stores under.
        Bitmap bitmap = getBitmapFromMemCache(FileUtils.md5StringFromString(card.getFrontUrl()) + ".jpg");
        // On a cache hit the image is set directly; the progress bar, empty state and delegate are
        // not touched.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            BitmapWorkerTask bitmapWorkerTask = new BitmapWorkerTask(activity, imageView, progressBar, emptyState, cardLoadDelegate);
            bitmapWorkerTask.execute(card);
        }
    }

    public void clear() {
        memoryCache.evictAll();
    }

    /**
     * Holds views and the activity through weak references so a pending load does not keep a
     * closed screen alive. The delegate is held strongly.
     */
    public class BitmapWorkerTask extends AsyncTask<Card, Void, Bitmap> {

        private WeakReference<ImageView> imageViewWeakReference;
        private WeakReference<ProgressBar> progressBarWeakReference;
        private WeakReference<View> emptyStateViewWeakReference;
        private WeakReference<Activity> activityWeakReference;
        private CardLoadDelegate cardLoadDelegate;

        public BitmapWorkerTask(Activity activity, ImageView imageView, ProgressBar progressBar, View emptyState, CardLoadDelegate cardLoadDelegate) {
            activityWeakReference = new WeakReference<>(activity);
            imageViewWeakReference = new WeakReference<>(imageView);
            progressBarWeakReference = new WeakReference<>(progressBar);
            emptyStateViewWeakReference = new WeakReference<>(emptyState);
            this.cardLoadDelegate = cardLoadDelegate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (progressBarWeakReference.get() != null) {
                progressBarWeakReference.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Bitmap doInBackground(Card... authCards) {
            String fileName = FileUtils.md5StringFromString(authCards[0].getFrontUrl()) + ".jpg";
            String fileNameBack = FileUtils.md5StringFromString(authCards[0].getBackUrl()) + ".jpg";

            Activity activity = activityWeakReference.get();

            // Without a live activity there is no way to open app files, so the task ends as a
            // failed load.
            if (activity == null) {
                return null;
            }

            try {
                // A missing file throws FileNotFoundException, which is logged and ends in a null
                // result.
                Bitmap bitmap = BitmapFactory.decodeStream(activity.openFileInput(fileName));
                Bitmap bitmapBack = BitmapFactory.decodeStream(activity.openFileInput(fileNameBack));

                // Both sides must decode for success. The back is mirrored horizontally (x scaled
                // by -1) and cached under the back file name, while only the front is returned for
                // display.
                if (bitmap != null && bitmapBack != null) {
                    Matrix matrix = new Matrix();
                    matrix.preScale(-1.0f, 1.0f);

                    Bitmap mirroredBitmapBack = Bitmap.createBitmap(bitmapBack, 0, 0, bitmapBack.getWidth(), bitmapBack.getHeight(), matrix, true);

                    addBitmapToMemoryCache(fileName, bitmap);
                    addBitmapToMemoryCache(fileNameBack, mirroredBitmapBack);

                    return bitmap;
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // If the image view has been collected, neither the empty state nor the delegate is
            // updated, but the progress bar is still hidden below.
            if (imageViewWeakReference.get() != null) {
                if (bitmap != null) {
                    imageViewWeakReference.get().setImageBitmap(bitmap);

                    if (emptyStateViewWeakReference.get() != null) {
                        emptyStateViewWeakReference.get().setVisibility(View.GONE);
                    }

                    if (cardLoadDelegate != null) {
                        cardLoadDelegate.onCardLoadSuccess();
                    }

                } else {
                    if (emptyStateViewWeakReference.get() != null) {
                        emptyStateViewWeakReference.get().setVisibility(View.VISIBLE);
                    }

                    if (cardLoadDelegate != null) {
                        cardLoadDelegate.onCardLoadFail();
                    }
                }
            }

            if (progressBarWeakReference.get() != null) {
                progressBarWeakReference.get().setVisibility(View.GONE);
            }
        }
    }
}
