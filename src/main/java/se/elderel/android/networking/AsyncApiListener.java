/*
 * A no-op ApiListener that adds an onPostExecute hook, so subclasses override only what they need.
 */
package se.elderel.android.networking;

public abstract class AsyncApiListener<T> implements ApiListener<T> {

    public void onPostExecute() {

    }

    @Override
    public void onResponse(T response) {

    }

    @Override
    public void onError(ApiError error) {

    }
}
