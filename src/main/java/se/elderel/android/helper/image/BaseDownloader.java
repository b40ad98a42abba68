/*
 * Builds one OkHttp client for Picasso image loads, with a 50 MB disk cache in the app cache
 * directory and an interceptor that adds a bearer token to every request when a token was given.
 * load runs each request synchronously, then passes the request and its response to the onLoad
 * hook before returning the response, so subclasses can inspect responses without changing them.
 */
package se.elderel.android.helper.image;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseDownloader implements Downloader {

  private final OkHttpClient client;
  /**
   * Cache size limit in bytes; it is read once in the constructor, so changing it later has no
   * effect on the built client.
   */
  long cacheSize = 50 * 1024 * 1024; // 50 MB, in bytes

  public BaseDownloader(Context context, String accessToken) {
    File httpCache = new File(context.getCacheDir(), "picasso_cache_custom");
    Cache cache = new Cache(httpCache, cacheSize);
    this.client =
        new OkHttpClient.Builder()
            .addInterceptor(
                new Interceptor() {
                  @Override
                  public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();
                    Request.Builder requestBuilderRequest = original.newBuilder();
                    // A null or empty token leaves the request unchanged; otherwise the
                    // Authorization header is set, replacing any existing value.
                    if (!TextUtils.isEmpty(accessToken)) {
                      requestBuilderRequest =
                          original.newBuilder().header("Authorization", "Bearer " + accessToken);
                    }
                    Request request = requestBuilderRequest.build();
                    return chain.proceed(request);
                  }
                })
            .cache(cache)
            .build();
  }

  @Override
  public Response load(Request request) throws IOException {
    Response response = client.newCall(request).execute();
    // Runs only after execute returns, because a failed call throws before this point, so onLoad
    // sees only received responses.
    onLoad(request, response);
    return response;
  }

  protected void onLoad(Request request, Response response) {}

  @Override
  public void shutdown() {}
}
