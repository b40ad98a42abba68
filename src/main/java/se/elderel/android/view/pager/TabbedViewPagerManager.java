/*
 * Binds a ViewPager and a TabLayout to one list of pages. setup builds the adapter from the pages'
 * fragments, links the tabs to the pager and gives each tab a custom view with its title. It then
 * installs listeners that recolor the tab text, move the pager when a tab is selected, and tell a
 * fragment when its page becomes active. The adapter, tab layout and listener are kept in fields
 * for the public methods. Before setup those methods return null or -1, or do nothing.
 */
package se.elderel.android.view.pager;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.fragments.TabPageFragment;
import se.elderel.android.fragments.event.SimpleTabPagerAdapter;
import se.elderel.android.interfaces.TabbedViewPagerHost;

public class TabbedViewPagerManager {
    private Context context;

    private SimpleTabPagerAdapter simpleTabPagerAdapter;
    private TabLayout tabLayout;
    private TabbedViewPagerOnSelectedAdapter tabbedViewPagerOnSelectedAdapter;

    public void setup(Context context, FragmentManager fragmentManager, TabLayout tabLayout, ViewPager viewPager, TabbedViewPagerHost host) {
        setup(context, fragmentManager, tabLayout, viewPager, host.getTabbedViewPages());
    }

    public void setup(Context context, FragmentManager fragmentManager, TabLayout tabLayout, ViewPager viewPager, List<TabbedViewPage> tabbedViewPages) {
        this.context = context;
        this.tabLayout = tabLayout;
        // Order matters. setupWithViewPager creates the tabs from the adapter, so addTabs must run
        // after it to find tabs to customize. The tab listener needs those custom views to color
        // the text.
        initViewPagerWithAdapter(tabLayout, viewPager, fragmentManager, tabbedViewPages);
        addTabs(tabLayout, tabbedViewPages);
        setupTabListener(tabLayout, viewPager);
        setupPageSelectedListener(viewPager, simpleTabPagerAdapter);
    }

    public TabPageFragment getSelectedPageFragment() {
        if (simpleTabPagerAdapter == null) return null;
        // The tab position can index the adapter because the tabs were generated from this same
        // adapter, in page order.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        return simpleTabPagerAdapter.getFragmentAt(selectedPosition);
    }

    public TabPageFragment getFragmentAt(int index) {
        if (simpleTabPagerAdapter == null) return null;
        return simpleTabPagerAdapter.getFragmentAt(index);
    }

    public void selectTabAt(int index) {
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
            // select() on a tab that is already selected does not fire onTabSelected. The listener
            // is therefore called directly here, so the colors and the pager position are applied
            // even then. For a newly selected tab the callback runs twice.
            if (tabbedViewPagerOnSelectedAdapter != null) tabbedViewPagerOnSelectedAdapter.onTabSelected(tab);
        }
    }

    public int getSelectedTabPosition() {
        if (tabLayout == null) return -1;
        return tabLayout.getSelectedTabPosition();
    }

    public void setTitle(int tabPosition, String title) {
        if (tabLayout == null) return;
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        // A position out of range yields a null tab, which setTabTitle ignores.
        setTabTitle(tab, title);
    }

    public SimpleTabPagerAdapter getAdapter() {
        return simpleTabPagerAdapter;
    }

    private void initViewPagerWithAdapter(TabLayout tabLayout, ViewPager viewPager, FragmentManager fragmentManager, List<TabbedViewPage> tabbedViewPages) {
        TabPageFragment[] fragments = getFragments(tabbedViewPages);
        viewPager.setAdapter(simpleTabPagerAdapter = new SimpleTabPagerAdapter(fragmentManager, fragments));
        tabLayout.setupWithViewPager(viewPager);
    }

    private TabPageFragment[] getFragments(List<TabbedViewPage> tabbedViewPages) {
        // Fragments keep the list order, so adapter index i is tab i.
        int numberOfTabPages = tabbedViewPages.size();
        TabPageFragment[] fragments = new TabPageFragment[numberOfTabPages];
        for (int i = 0; i < numberOfTabPages; i++) {
            TabbedViewPage page = tabbedViewPages.get(i);
            TabPageFragment fragment = page.getTabPageFragment();
            fragments[i] = fragment;
        }

        return fragments;
    }

    private void setupPageSelectedListener(ViewPager viewPager, SimpleTabPagerAdapter simpleTabPagerAdapter) {
        viewPager.addOnPageChangeListener(new OnPageSelectedAdapter() {
            @Override
            public void onPageSelected(int position) {
                // Runs whenever the pager settles on another page, whether after a swipe or after
                // the tab listener's setCurrentItem.
                TabPageFragment fragment = simpleTabPagerAdapter.getFragmentAt(position);
                fragment.pageDidBecomeActive();
            }
        });
    }

    private void setupTabListener(TabLayout tabLayout, ViewPager viewPager) {
        tabbedViewPagerOnSelectedAdapter = new TabbedViewPagerOnSelectedAdapter(context) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Calls super first so the tab text is recolored before the pager moves. The tab
                // position maps straight to the pager index.
                super.onTabSelected(tab);
                if (tab != null) viewPager.setCurrentItem(tab.getPosition());
            }
        };
        // Clearing also removes any selection listener that setupWithViewPager attached. That is
        // why this listener moves the pager itself.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(tabbedViewPagerOnSelectedAdapter);
        // Applies the selected color and pager position to the first tab at setup.
        selectTabAt(0);
    }

    private void addTabs(TabLayout tabLayout, List<TabbedViewPage> tabbedViewPages) {
        for (int i = 0; i < tabbedViewPages.size(); i++) setupTab(tabLayout, i, tabbedViewPages.get(i).getTitle());
    }

    private void setupTab(TabLayout tabLayout, int tabPosition, String tabTitle) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab != null) {
           // The custom view replaces the default tab label. setTabTitle and the color adapter
           // both look up tabTitleTextView in it, and they return early for tabs that have no
           // custom view.
           tab.setCustomView(R.layout.segmented_tab_item);
            setTabTitle(tab, tabTitle);
        }
    }

    private void setTabTitle(TabLayout.Tab tab, String string) {
        if (tab == null) return;
        if (tab.getCustomView() == null) return;
        TextView textView = tab.getCustomView().findViewById(R.id.tabTitleTextView);
        textView.setText(string);
    }
}
