/*
 * Tracks a one-based page position and page count for a list, with a fixed page size of ten.
 */
package se.elderel.android.classes.pager;

public class Pager implements Pageable {
	private int currentPage = 1;
	private int totalPages = 1;

	private static final int PAGE_SIZE_DEFAULT = 10;

	@Override
	public int getPage() {
		return currentPage;
	}

	@Override
	public int getNextPage() {
		return currentPage + 1;
	}

	@Override
	public int getTotalPages() {
		return totalPages;
	}

	@Override
	public boolean hasNextPage() {
		// With currentPage 3 and totalPages 3 this is false, while getNextPage would still return
		// 4.
		return currentPage < totalPages;
	}

	/**
	 * Goes back to page one with a single page until setTotalPages is called again.
	 */
	public void reset() {
		currentPage = getFirstPage();
		totalPages = 1;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getFirstPage() {
		return 1;
	}

	@Override
	public int getPageSize() {
		return PAGE_SIZE_DEFAULT;
	}
}
