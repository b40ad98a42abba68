/*
 * Builds a media source factory whose reads go through the shared VideoCache and fall back to
 * HTTP, so media fetched once can be served from disk. Each call makes new factory objects, but
 * they all share the one cache.
 */
package se.elderel.android.helper.video;

import android.content.Context;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

public class VideoSourceFactory {

    public static DefaultMediaSourceFactory get(Context context) {
        // Redirects between http and https are followed, which the default factory does not do.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);

        CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
                .setCache(VideoCache.get(context))
                .setUpstreamDataSourceFactory(http)
                // FLAG_IGNORE_CACHE_ON_ERROR (2): after a cache error the cache
                // is bypassed and the request goes to the network.
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        return new DefaultMediaSourceFactory(cacheFactory);
    }

}
