/*
 * Turns the scroll offset of a horizontal RecyclerView into a page number. The offset is read each
 * time scrolling settles, and onPageScrolled is called only when the page differs from the last
 * one reported.
 */
package se.elderel.android.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * For horizontal lists whose pages are a given width wide: when scrolling stops on another page
 * than before, reports that page's index (the scroll offset divided by the page width, rounded).
 */
public abstract class FullPageWidthScrollListener extends RecyclerView.OnScrollListener {

    private final int pageWidth;
    /**
     * Starts at 0, so settling back on the first page reports nothing.
     */
    private int currentPage = 0;

    public FullPageWidthScrollListener(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only settled scrolls are measured. A width of 0 or less is skipped, because dividing by
        // it would give infinity or NaN.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || pageWidth <= 0) {
            return;
        }
        // With 1080 px pages, an offset of 1700 gives 1.57, which rounds to page 2.
        int page = Math.round(recyclerView.computeHorizontalScrollOffset() / (float) pageWidth);
        if (page != currentPage) {
            currentPage = page;
            onPageScrolled(page);
        }
    }

    public abstract void onPageScrolled(int page);
}
