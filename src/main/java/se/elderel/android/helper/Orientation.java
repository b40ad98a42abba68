/*
 * Four orientation values: two landscape sides and two portrait ones.
 */
package se.elderel.android.helper;

/**
 * Orientation enum
 */
public enum Orientation {
	LANDSCAPE_LEFT,
	LANDSCAPE_RIGHT,
	PORTRAIT_UP,
	PORTRAIT_DOWN
}
