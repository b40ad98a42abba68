/*
 * Lets a component take over a tab press, receiving the tab and its selection listener.
 */
package se.elderel.android.interfaces;

import com.google.android.material.tabs.TabLayout;

public interface TabPressInterceptor {
	void tabPressIntercept(TabLayout.OnTabSelectedListener tabSelectedListener, TabLayout.Tab tab);
}
