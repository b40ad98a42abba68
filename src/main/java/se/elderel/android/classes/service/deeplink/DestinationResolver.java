/*
 * Turns a deep-link Uri into a navigation destination path and hands it to the caller's listener.
 * The path is first built from the Uri itself. If NavigationHelper can parse it, it is reported at
 * once with no network call. Otherwise the full Uri is POSTed to the node API's /app/destination
 * endpoint, and the returned destination is reported instead, or null on any failure.
 */
package se.elderel.android.classes.service.deeplink;

import android.content.ContentValues;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.NavigationHelper;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class DestinationResolver {

    private static final String TAG = DestinationResolver.class.getSimpleName();
    private static final String STUK_URL_SCHEME = "stuk";

    private String getUrlDestination(final Uri url) {
        final String scheme = url.getScheme();
        final List<String> realPathSegments = new ArrayList<>();
        if (scheme != null && scheme.equals(STUK_URL_SCHEME)) {
            // For stuk:// urls the host is treated as the first path segment
            if (url.getHost() != null) {
                realPathSegments.add(url.getHost());
            }

            realPathSegments.addAll(url.getPathSegments());
        } else {
            realPathSegments.addAll(url.getPathSegments());
        }

        return TextUtils.join("/", realPathSegments);
    }

    private boolean isValidDestination(final String destination) {
        return NavigationHelper.parseNavigationPayload(destination) != null;
    }

    public void getDestination(
            final Uri url,
            final OnUrlResolvedListener onUrlResolvedListener
    ) {
        final String destination = getUrlDestination(url);
        // A path that parses locally is reported at once, so the server is asked only about
        // destinations the app cannot read itself.
        if (isValidDestination(destination)) {
            onUrlResolvedListener.onResolved(destination);
            return;
        }

        final String destinationUrl = APIEndPoints.getNodeApiUrl("/app/destination");
        final ApiListener<JSONObject> apiListener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing or null destination, or a JSONException while reading it, falls
                    // through to the null result below.
                    if (JsonHelper.hasNotNullValue(response, Jsonkeys.DESTINATION)) {
                        String destination = response.getString(Jsonkeys.DESTINATION);
                        onUrlResolvedListener.onResolved(destination);
                        return;
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Unable to resolve url: " + url);
                }

                onUrlResolvedListener.onResolved(null);
            }

            @Override
            public void onError(ApiError error) {
                onUrlResolvedListener.onResolved(null);
            }
        };

        // The server receives the complete original Uri string, not the joined path built above.
        final ContentValues body = new ContentValues();
        body.put(Jsonkeys.URL, url.toString());

        new JsonObjectRequest(
                "POST",
                destinationUrl,
                null,
                body,
                apiListener
        ).execute();
    }

    private static final class Jsonkeys {
        public static final String DESTINATION = "destination";
        public static final String URL = "url";
    }
}
