/*
 * Generic click callback that identifies the item only by its position.
 */
package se.elderel.android.interfaces;

public interface OnItemClickListener {
	void onClickItem(int position);
}
