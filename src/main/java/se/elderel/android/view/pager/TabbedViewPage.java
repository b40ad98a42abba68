/*
 * Mutable pair of a tab title and the fragment shown for that tab. The pager manager reads these
 * in list order, the title for the tab label and the fragment for the adapter.
 */
package se.elderel.android.view.pager;

import se.elderel.android.fragments.TabPageFragment;

public class TabbedViewPage {
    private String title;
    private TabPageFragment tabPageFragment;

    public TabbedViewPage(String title, TabPageFragment tabPageFragment) {
        this.title = title;
        this.tabPageFragment = tabPageFragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TabPageFragment getTabPageFragment() {
        return tabPageFragment;
    }

    public void setTabPageFragment(TabPageFragment tabPageFragment) {
        this.tabPageFragment = tabPageFragment;
    }
}
