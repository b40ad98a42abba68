/*
 * Tabbed pager host that can also select a page, set tab titles and toggle swiping.
 */
package se.elderel.android.interfaces;

public interface EventTabbedViewPagerHost extends TabbedViewPagerHost {

	void onSelectPage(int page);

	void setTabTitles(String[] tabTitles);

	void onToggleSwipe(boolean isSwiping);
}
