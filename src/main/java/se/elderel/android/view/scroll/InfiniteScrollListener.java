/*
 * Watches RecyclerView scrolling and asks a delegate for the next page once the last visible item
 * is within five positions of the end of the list. It keeps the current page number and two flags
 * that the owner must maintain: it clears canFetchMore when no pages remain and sets
 * isFetchingNextPage while a request is running. It also checks the loading state of a fragment,
 * which must be set before any scroll event arrives. reset starts again at page one and turns
 * fetching back on, but it leaves isFetchingNextPage unchanged.
 */
package se.elderel.android.view.scroll;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.fragments.LoadableContentFragment;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public static final int FIRST_PAGE = 1;
    private static final int VISIBLE_THRESHOLD = 5;

    private int currentPage = FIRST_PAGE;
    private boolean canFetchMore = true;
    private boolean isFetchingNextPage = false;

    private InfiniteScrollDelegate infiniteScrollDelegate;
    private LoadableContentFragment loadableContentFragment;

    /**
     * Once scrolling reaches near the last visible item, trigger potential fetch for next page
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (canFetchMore && !isFetchingNextPage && recyclerView.getLayoutManager() != null) {
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            // The cast requires a LinearLayoutManager or a subclass of it; any other layout
            // manager throws ClassCastException here.
            int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            // For example, with 20 items and item 15 the last one visible, 20 <= 15 + 5, so a
            // fetch starts. loadableContentFragment is dereferenced without a check, so it must be
            // set first.
            if (!loadableContentFragment.isLoading() && totalItemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) {
                int nextPage = currentPage + 1;
                // The page counter moves forward even when no delegate is set. Repeated scroll
                // events are held back only by the owner's flags or by the fragment's loading
                // state.
                currentPage = nextPage;

                if (infiniteScrollDelegate != null) {
                    infiniteScrollDelegate.fetchNextPage(nextPage);
                }
            }
        }
    }

    public void reset() {
        currentPage = FIRST_PAGE;
        canFetchMore = true;
    }

    public void setInfiniteScrollDelegate(InfiniteScrollDelegate infiniteScrollDelegate) {
        this.infiniteScrollDelegate = infiniteScrollDelegate;
    }

    public void setLoadableContentFragment(LoadableContentFragment loadableContentFragment) {
        this.loadableContentFragment = loadableContentFragment;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isCanFetchMore() {
        return canFetchMore;
    }

    public void setCanFetchMore(boolean canFetchMore) {
        this.canFetchMore = canFetchMore;
    }

    public boolean isFetchingNextPage() {
        return isFetchingNextPage;
    }

    public void setFetchingNextPage(boolean fetchingNextPage) {
        isFetchingNextPage = fetchingNextPage;
    }
}
