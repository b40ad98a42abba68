/*
 * Adds one query parameter to a URL through OkHttp's HttpUrl, which encodes the name and value.
 */
package se.elderel.android.helper.util.network;

import android.text.TextUtils;

import okhttp3.HttpUrl;

public class HttpUtil {

    public static String appendParameter(String URL, String paramName, String paramValue) {
        HttpUrl httpUrl = HttpUrl.parse(URL);
        // An unparsable URL or an empty or null value returns the input unchanged. A name already
        // present is added again, not replaced.
        return httpUrl != null && !TextUtils.isEmpty(paramValue) ? httpUrl.newBuilder()
                .addQueryParameter(paramName, paramValue)
                .build()
                .toString() : URL;
    }
}
