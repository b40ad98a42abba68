/*
 * Click callback that carries the chosen NavigationMenuItem.
 */
package se.elderel.android.interfaces;

import se.elderel.android.helper.NavigationMenuItem;

public interface OnClickMenuItemListener {
	void onClickMenuItem(NavigationMenuItem siteMenuItem);
}
