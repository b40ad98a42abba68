package se.elderel.android.interfaces;

/**
 * Implemented by fragments that should be shown full screen.
 */
public interface FullScreenWindowedFragment {

	/**
	 * Marker interface, nothing to implement.
	 */

}
