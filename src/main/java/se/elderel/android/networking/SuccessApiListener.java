/*
 * Lets subclasses implement only onResponse, because onError is left empty.
 */
package se.elderel.android.networking;

/**
 * For callers that only act on a response: errors are ignored.
 */
public abstract class SuccessApiListener<T> implements ApiListener<T> {

    @Override
    public void onError(ApiError error) {

    }
}
