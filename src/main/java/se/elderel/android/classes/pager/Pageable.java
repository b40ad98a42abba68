/*
 * Paging contract: current, next and total page numbers plus page size.
 */
package se.elderel.android.classes.pager;

public interface Pageable {
	public int getPage();
	public int getNextPage();
	public int getTotalPages();
	public boolean hasNextPage();
	public int getPageSize();
}
