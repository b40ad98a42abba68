/*
 * Runs one request for a JSON object in two steps: the worker thread sends it, and the main thread
 * sends the outcome to the listener. Unlike the array request, a failed connection reaches
 * onResponse with null. Listeners must therefore treat a null response as "no answer" and not as
 * an empty object.
 */
package se.elderel.android.networking;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;

/**
 * Sends one request in the background and hands the JSON object answer to the listener on the main
 * thread: status 200 goes to onResponse, any other status to onError with the body read as an
 * ApiError, and no answer at all (no connection) to onResponse with null.
 */
public class JsonObjectRequest extends AsyncTask<String, Void, HttpResponseDTO> {
    private static final String TAG = "JsonObjectRequest";

    private final String method;
    private final String url;
    private final String accessToken;
    private final ContentValues params;
    private final ApiListener<JSONObject> apiListener;

    public JsonObjectRequest(String url, String accessToken, ApiListener<JSONObject> apiListener) {
        // GET with null params, so no body is sent.
        this("GET", url, accessToken, null, apiListener);
    }

    public JsonObjectRequest(String method, String url, String accessToken, ContentValues params, ApiListener<JSONObject> apiListener) {
        this.method = method;
        this.url = url;
        this.accessToken = accessToken;
        this.params = params;
        this.apiListener = apiListener;
    }

    public static void execute(String url, String accessToken, ApiListener<JSONObject> apiListener) {
        // Builds the request and starts it at once. The caller gets no handle on it, so the
        // request cannot be cancelled.
        new JsonObjectRequest(url, accessToken, apiListener).execute();
    }

    @Override
    protected HttpResponseDTO doInBackground(String... body) {
        try {
            return HttpHelper.send(method, url, accessToken, "application/json", params != null ? HttpHelper.toJson(params) : null);
        } catch (IOException e) {
            Log.e(TAG, "Error requesting " + url, e);
            // Null marks an IOException, and onPostExecute turns it into onResponse(null).
            return null;
        }
    }

    @Override
    protected void onPostExecute(HttpResponseDTO result) {
        if (apiListener == null) {
            return;
        }
        if (result == null) {
            // No answer is reported as a successful null response, not as an error.
            apiListener.onResponse(null);
        } else if (result.getHttpResponse().getStatusLine().getStatusCode() == 200) {
            // Only status 200 is success, so any other code, even another 2xx, is parsed as an
            // ApiError.
            apiListener.onResponse(JsonHelper.toJsonObject(result.getResponseEntity()));
        } else {
            apiListener.onError(ApiError.of(JsonHelper.toJsonObject(result.getResponseEntity())));
        }
    }
}
