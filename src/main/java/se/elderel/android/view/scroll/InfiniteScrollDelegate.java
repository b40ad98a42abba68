/*
 * A callback that the scroll listener uses to ask its owner to load one numbered page of results.
 */
package se.elderel.android.view.scroll;

public interface InfiniteScrollDelegate {
    void fetchNextPage(int nextPage);
}
