/*
 * Extends the downloader to remember chosen response headers from image loads. The constructor
 * records which header names to watch, onLoad copies the matching headers into a map after every
 * response, and getHeader reads the latest stored value by name.
 */
package se.elderel.android.helper.image;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import se.elderel.android.helper.util.ArrayUtil;

public class PicassoHttpDownloader extends BaseDownloader {

  /**
   * Keyed by lowercased header name; each later response overwrites earlier values, and only the
   * first value of each header is kept.
   */
  private final Map<String, String> headers = new HashMap<>();
  private final List<String> headerKeys = new ArrayList<>();

  public PicassoHttpDownloader(Context context, String accessToken, String... headerKeys) {
    super(context, accessToken);
    Collections.addAll(this.headerKeys, headerKeys);
  }

  @Override
  protected void onLoad(Request request, Response response) {
    super.onLoad(request, response);
    addHeaders(response);
  }

  public String getHeader(String key) {
    return headers.get(key);
  }

  private void addHeaders(Response response) {
    for (Map.Entry<String, List<String>> entry : response.headers().toMultimap().entrySet()) {
      // Names are lowercased before matching, so a watched key matches only when it was passed in
      // lowercase.
      if (ArrayUtil.stringListContains(headerKeys, entry.getKey().toLowerCase())) {
        List<String> headerValues = entry.getValue();
        if (headerValues != null && !headerValues.isEmpty()) {
          headers.put(entry.getKey().toLowerCase(), headerValues.get(0));
        }
      }
    }
  }
}
