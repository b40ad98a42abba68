/*
 * Lazily creates one shared SimpleCache in the app cache's media_cache folder, limited by
 * least-recently-used eviction. It can be released so that the next get builds a new one.
 */
package se.elderel.android.helper.video;

import android.content.Context;

import androidx.media3.database.ExoDatabaseProvider;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

public class VideoCache {

    // 200 mb
    private static final long MAX_BYTES = 200L * 1024L * 1024L;
    /**
     * Null until the first get and again after release.
     */
    private static SimpleCache cache;

    /**
     * Synchronized so concurrent first calls do not open two SimpleCache instances on one folder.
     */
    public static synchronized Cache get(Context context) {
        if (cache == null) {
            File dir = new File(context.getCacheDir(), "media_cache");
            ExoDatabaseProvider db = new ExoDatabaseProvider(context);
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(MAX_BYTES);
            cache = new SimpleCache(dir, evictor, db);
        }
        return cache;
    }

    /**
     * After this, get opens the folder again with a new instance.
     */
    public static void release() {
        if (cache != null) { cache.release(); cache = null; }
    }
}
