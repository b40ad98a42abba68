/*
 * Hosts two event tabs, the event feed and the explore page, in a view pager driven by
 * TabbedViewPagerManager. The pages call back through EventTabbedViewPagerHost to toggle swiping
 * and to rename the tabs. New titles are written to preferences and read back as the starting tab
 * names when the pages are next built. Selection and reselection from the outer tabs are forwarded
 * to the selected page, and routes are handed to EventNavigator.
 */
package se.elderel.android.fragments.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.Navigation.EventNavigator;
import se.elderel.android.classes.Navigation.Navigatable;
import se.elderel.android.fragments.LoadableContentFragment;
import se.elderel.android.fragments.TabPageFragment;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.TextUtil;
import se.elderel.android.interfaces.EventTabbedViewPagerHost;
import se.elderel.android.interfaces.NoActionBarElevation;
import se.elderel.android.interfaces.TabFragment;
import se.elderel.android.view.pager.NonSwipeableViewPager;
import se.elderel.android.view.pager.TabbedViewPage;
import se.elderel.android.view.pager.TabbedViewPagerManager;

public class EventsFragment extends LoadableContentFragment implements TabFragment, EventTabbedViewPagerHost, NoActionBarElevation, Navigatable {
    private static final String TAG = EventsFragment.class.getSimpleName();

    /**
     * Fixed positions of the two pages; getTabbedViewPages, getTabName and
     * trySetTabTitlePreference all depend on this order.
     */
    public static final int INDEX_EVENT_FEED = 0;
    public static final int INDEX_EXPLORE = 1;

    private NonSwipeableViewPager viewPager;
    private final TabbedViewPagerManager tabbedViewPagerManager = new TabbedViewPagerManager();
    private final EventNavigator eventNavigator = new EventNavigator();

    public EventsFragment() {
    }

    @Override
    public void onSelectPage(int index) {
        tabbedViewPagerManager.selectTabAt(index);
    }

    @Override
    public void onToggleSwipe(boolean enable) {
        // Pages call this, for example to stop swiping while a filter sheet is open; viewPager is
        // only set once onCreateView has run.
        viewPager.setSwipeEnabled(enable);
    }

    @Override
    public void navigate(String route) {
        eventNavigator.navigate(getContext(), route, tabbedViewPagerManager);
    }

    @Override
    public void setTabTitles(String[] titles) {
        int tabCount = tabbedViewPagerManager.getAdapter().getCount();

        // Titles are applied only when there is at least one for each tab, and extra ones are
        // ignored. For example, with 2 tabs, 1 title is rejected and 3 titles set the first two.
        if (titles.length <= 0 || titles.length < tabCount) return;

        for (int i = 0; i < tabCount; i++) {
            tabbedViewPagerManager.setTitle(i, titles[i]);

            // Keep the tab title for the next start
            trySetTabTitlePreference(i, titles[i]);
        }
    }

    @Override
    public List<TabbedViewPage> getTabbedViewPages() {
        List<TabbedViewPage> tabbedViewPages = new ArrayList<>();
        // Each page gets this fragment as its host, and its starting name comes from getTabName.
        tabbedViewPages.add(new TabbedViewPage(getTabName(INDEX_EVENT_FEED), new EventFeedFragment(this)));
        tabbedViewPages.add(new TabbedViewPage(getTabName(INDEX_EXPLORE), new ExploreEventsFragment(this)));

        return tabbedViewPages;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflateViewWithDefault(R.layout.fragment_events, inflater, container);

        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setSwipeEnabled(true);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        setContentViews(viewPager);

        tabbedViewPagerManager.setup(getActivity(), getChildFragmentManager(), tabLayout, viewPager, this);

        // Pads the root by the system bar insets so the tabs are not drawn under the status or
        // navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });

        // Marked loaded at once, since the content is loaded by the pages themselves.
        setSuccessState();

        return view;
    }

    @Override
    public void onTabSelected() {
        // The selected page decides for itself whether to load, for example only when its list is
        // empty.
        TabPageFragment pageFragment = tabbedViewPagerManager.getSelectedPageFragment();

        if (pageFragment != null) {
            pageFragment.pageDidBecomeActive();
        }

        if (getActionBarHost() != null) {
            // Removes the action bar shadow while this screen is shown.
            getActionBarHost().setActionBarElevation(0.0F);
        }
    }

    @Override
    public void onTabReSelected() {
        TabPageFragment pageFragment = tabbedViewPagerManager.getSelectedPageFragment();
        if (pageFragment != null) {
            pageFragment.parentViewDidRefresh();
        }
    }

    /**
     * Only the two known indices are stored, each under its own key; any other index is ignored.
     */
    private void trySetTabTitlePreference(int index, String title) {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

        if (index == INDEX_EVENT_FEED) {
            preferencesHandler.setStringPreference("event_tab_0", title);
        }

        if (index == INDEX_EXPLORE) {
            preferencesHandler.setStringPreference("event_tab_1", title);
        }
    }

    private String getTabName(int index) {
        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();

        if (index == INDEX_EVENT_FEED) {
            // Combines the title saved by setTabTitles with the bundled default string through
            // TextUtil.or.
            return TextUtil.or(preferencesHandler.getStringPreference("event_tab_0"), getResources().getString(R.string.event_page_tab_events));
        }

        if (index == INDEX_EXPLORE) {
            return TextUtil.or(preferencesHandler.getStringPreference("event_tab_1"), getResources().getString(R.string.event_page_tab_explore));
        }

        // Only the two page constants are valid; any other index throws.
        throw new IllegalArgumentException("Invalid tab index: " + index);
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }
}
