/*
 * Notice with no arguments that some text changed, without passing the text.
 */
package se.elderel.android.interfaces;

public interface OnTextChangedWatcher {

	void onTextChanged();

}
