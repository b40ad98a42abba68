/*
 * Host that supplies the pages shown in a tabbed view pager.
 */
package se.elderel.android.interfaces;

import java.util.List;

import se.elderel.android.view.pager.TabbedViewPage;

public interface TabbedViewPagerHost {
	List<TabbedViewPage> getTabbedViewPages();
}
