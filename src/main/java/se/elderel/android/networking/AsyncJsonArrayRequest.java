/*
 * Runs a request through JsonArrayRequest's background step and reports the outcome to an
 * AsyncApiListener from doInBackground. A status of 200 sends the body, parsed as a JSONArray, to
 * onResponse. Any other status parses the body as a JSON object into an ApiError for onError, and
 * a missing response sends an empty ApiError. onPostExecute then calls the listener's own
 * onPostExecute hook.
 */
package se.elderel.android.networking;

import android.content.ContentValues;
import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;

public class AsyncJsonArrayRequest extends JsonArrayRequest {
    private static final String TAG = "AsyncJsonArrayRequest";

    private final AsyncApiListener<JSONArray> asyncApiListener;

    public AsyncJsonArrayRequest(String url, String accessToken, AsyncApiListener<JSONArray> asyncApiListener) {
        // The single-listener form defaults to a GET with no parameters.
        super("GET", url, accessToken, null, asyncApiListener);
        this.asyncApiListener = asyncApiListener;
    }

    public AsyncJsonArrayRequest(String method, String url, String accessToken, ContentValues params, AsyncApiListener<JSONArray> asyncApiListener) {
        super(method, url, accessToken, params, asyncApiListener);
        this.asyncApiListener = asyncApiListener;
    }

    @Override
    protected HttpResponseDTO doInBackground(String... body) {
        HttpResponseDTO httpResponseDTO = super.doInBackground(body);

        if (httpResponseDTO == null || httpResponseDTO.getHttpResponse() == null) {
            if (asyncApiListener != null) {
                Log.e(TAG, "Error, getHttpResponse is empty");
                asyncApiListener.onError(new ApiError());
            }
            // Returning null here and below means onPostExecute receives no result. The outcome
            // travels only through the listener callbacks.
            return null;
        }

        HttpResponse response = httpResponseDTO.getHttpResponse();
        StatusLine statusLine = response.getStatusLine();

        // Only exactly 200 counts as success, so other 2xx codes such as 201 go to onError.
        if (statusLine.getStatusCode() == 200) {
            if (asyncApiListener != null) {
                JSONArray result = JsonHelper.toJsonArray(httpResponseDTO.getResponseEntity());
                asyncApiListener.onResponse(result);
            }
        } else {
            if (asyncApiListener != null) {
                JSONObject result = JsonHelper.toJsonObject(httpResponseDTO.getResponseEntity());
                Log.e(TAG, "Error, http status: " + statusLine.getStatusCode());
                asyncApiListener.onError(ApiError.of(result));
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(HttpResponseDTO result) {
        if (asyncApiListener != null) {
            asyncApiListener.onPostExecute();
        }
    }
}
