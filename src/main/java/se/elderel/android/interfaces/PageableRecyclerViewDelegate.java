package se.elderel.android.interfaces;

/**
 * Used to load the next page of a paged list.
 */
public interface PageableRecyclerViewDelegate {

	/**
	 * Called when the last item is viewed.
	 */
	void didViewLastItem();

}
