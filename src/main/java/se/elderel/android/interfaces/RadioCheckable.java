package se.elderel.android.interfaces;

import android.view.View;
import android.widget.Checkable;

/**
 * Continuation of {@link Checkable} by adding support of multiple listeners for checked changes.
 */
public interface RadioCheckable extends Checkable{

	/**
	 * Several listeners can be registered, unlike the single listener of a standard
	 * CompoundButton.
	 */
	interface OnCheckedChangeListener {
		/**
		 * Called when the checked state has changed.
		 *
		 * @param view	 the radio view whose state has changed
		 * @param isChecked  The new checked state of checkbox.
		 */
		void onCheckedChanged(View view, boolean isChecked);
	}

	/**
	 * Adds a listener to be invoked when the checked state changes.
	 *
	 * @param listener the listener
	 * @see #removeOnCheckChangeListener(OnCheckedChangeListener)
	 */
	void addOnCheckChangeListener(OnCheckedChangeListener listener);

	/**
	 * Removes a listener from being invoked when the checked state changes.
	 *
	 * @param listener the listener
	 * @see #addOnCheckChangeListener(OnCheckedChangeListener)
	 */
	void removeOnCheckChangeListener(OnCheckedChangeListener listener);
}
