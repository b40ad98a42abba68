/*
 * Callback contract for an API call that delivers either the response or an ApiError.
 */
package se.elderel.android.networking;

public interface ApiListener<T> {

    void onResponse(T response);

    void onError(ApiError error);
}
