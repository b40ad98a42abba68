/*
 * Callback that receives a downloaded bitmap, or null when the download failed.
 */
package se.elderel.android.helper.html;

import android.graphics.Bitmap;

interface BitmapDownloadListener {
    void onBitmapDownloaded(Bitmap bitmap);
}
