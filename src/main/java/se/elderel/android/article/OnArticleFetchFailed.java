/*
 * Callback for a failed article request, given an error message.
 */
package se.elderel.android.article;

public interface OnArticleFetchFailed {
    void onFailure(String message);
}
