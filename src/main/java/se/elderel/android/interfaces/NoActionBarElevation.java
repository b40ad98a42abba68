package se.elderel.android.interfaces;

/**
 * Implemented by screens whose action bar should have no elevation.
 */
public interface NoActionBarElevation {

	/*
		No implementation - marker for when the action bar should lose elevation.
	 */

}
