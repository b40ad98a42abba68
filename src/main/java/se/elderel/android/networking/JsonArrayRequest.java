/*
 * Runs one request for a JSON array, first on a worker thread in doInBackground and then on the
 * main thread in onPostExecute. The null or non-null DTO returned by the first step tells the
 * second step which listener callback to call. Each instance runs once, as AsyncTask instances do.
 */
package se.elderel.android.networking;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.json.JSONArray;

import se.elderel.android.helper.JsonHelper;

/**
 * Sends one request in the background and hands the JSON array answer to the listener on the main
 * thread: status 200 goes to onResponse, any other status to onError with the body read as an
 * ApiError, and no answer at all to onError with an empty ApiError (as AsyncJsonArrayRequest).
 */
public class JsonArrayRequest extends AsyncTask<String, Void, HttpResponseDTO> {
    private static final String TAG = "JsonArrayRequest";

    private final String method;
    private final String url;
    private final String accessToken;
    private final ContentValues params;
    private final ApiListener<JSONArray> apiListener;

    public JsonArrayRequest(String url, String accessToken, ApiListener<JSONArray> apiListener) {
        // Plain GET: params is null, so no body is sent.
        this("GET", url, accessToken, null, apiListener);
    }

    public JsonArrayRequest(String method, String url, String accessToken, ContentValues params, ApiListener<JSONArray> apiListener) {
        this.method = method;
        this.url = url;
        this.accessToken = accessToken;
        this.params = params;
        this.apiListener = apiListener;
    }

    @Override
    protected HttpResponseDTO doInBackground(String... body) {
        try {
            return HttpHelper.send(method, url, accessToken, "application/json", params != null ? HttpHelper.toJson(params) : null);
        } catch (IOException e) {
            Log.e(TAG, "Error requesting " + url, e);
            // Null is the only sign of a failed connection that onPostExecute sees.
            return null;
        }
    }

    @Override
    protected void onPostExecute(HttpResponseDTO result) {
        // With no listener the result is dropped, but the request has still been sent.
        if (apiListener == null) {
            return;
        }
        if (result == null) {
            apiListener.onError(new ApiError());
        } else if (result.getHttpResponse().getStatusLine().getStatusCode() == 200) {
            // Only exactly 200 counts as success, so a 201 or 204 goes to the error branch and its
            // body is read as an error object.
            apiListener.onResponse(JsonHelper.toJsonArray(result.getResponseEntity()));
        } else {
            apiListener.onError(ApiError.of(JsonHelper.toJsonObject(result.getResponseEntity())));
        }
    }
}
