/*
 * Callback through which a component takes over a back press.
 */
package se.elderel.android.interfaces;

public interface BackPressInterceptor {
	void onBackPressIntercept();
}
