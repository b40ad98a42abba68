/*
 * Remove-click callback that identifies the item by an integer location.
 */
package se.elderel.android.interfaces;

public interface OnClickRemoveInterface {

	public void onClickRemove(int location);

}
