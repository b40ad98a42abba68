/*
 * Builds and drives the app's side drawer. The constructor stores the views and, through init,
 * creates the ActionBarDrawerToggle that links the toolbar button to the DrawerLayout, so the
 * toggle exists before any other method uses it. setupMenu replaces the drawer's standard menu
 * with a single header view holding a RecyclerView of the fixed entries and categories, and
 * registers this object as the click listener. A click on a fixed entry logs an analytics event
 * and shows its fragment. Clicks on fixed entries and on categories then close the drawer.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.common.collect.ImmutableMap;

import java.util.List;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.domain.Category;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.CustomerSupportFragment;
import se.elderel.android.fragments.MyDiscountsFragment;
import se.elderel.android.fragments.SearchEducationFragment;
import se.elderel.android.fragments.SettingsFragment;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.fragments.event.TicketsFragment;
import se.elderel.android.helper.util.RecyclerViewUtil;
import se.elderel.android.listener.TabFragmentHost;
import se.elderel.android.view.NavigationMenuAdapter;
import se.elderel.android.view.menu.NavigationMenu;
import se.elderel.android.view.menu.OnClickNavigationMenuItemListener;

/**
 * Used for handling the create of Navigation Drawer, for example adding items and showing custom
 * header view. It is also used for make links between the Navigation Drawer, its items and
 * SlidingContentActivity.
 */
public class NavigationViewHelper implements OnClickNavigationMenuItemListener {

    /**
     * Last non-null toolbar navigation icon seen by setDrawerIndicatorEnabled, kept so the icon
     * can be restored after it was cleared.
     */
    private Drawable defaultNavigationIcon = null;

    private final Activity activity;
    private final NavigationView navigationView;
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final TabFragmentHost tabFragmentHost;

    private ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * The header added by the last setupMenu call, remembered so the next call removes it instead
     * of stacking a second header.
     */
    private View headerView;

    public NavigationViewHelper(Activity activity, NavigationView navigationView,
                                DrawerLayout drawerLayout, Toolbar toolbar, TabFragmentHost tabFragmentHost) {
        this.activity = activity;
        this.navigationView = navigationView;
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.tabFragmentHost = tabFragmentHost;
        // init uses activity, drawerLayout, toolbar and navigationView, so it must run after they
        // are assigned.
        init();
    }

    /**
     * Can be called again, e.g. with a changed category list: the old header is swapped out and a
     * fresh adapter is built from categoryList.
     */
    public void setupMenu(Context context, List<Category> categoryList) {
        navigationView.getMenu().clear();

        View customMenuView = LayoutInflater.from(context)
                .inflate(R.layout.navigation_menu_view, navigationView, false);
        RecyclerView recyclerView = customMenuView.findViewById(R.id.recyclerView);
        setupMenuAdapter(context, recyclerView, customMenuView, categoryList);
        navigationView.invalidate();
    }

    @Override
    public void onClickMenuItem(se.elderel.android.view.menu.NavigationMenuItem item) {
        switch (item.getId()) {
            case 0:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "blog"));
                tabFragmentHost.switchContent(ArticleListFragment.newInstance(), true, false);
                break;
            case 1:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "tickets"));
                tabFragmentHost.switchContent(TicketsFragment.getInstance(), true, false);
                break;
            case 2:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "customer_support"));
                tabFragmentHost.switchContent(new CustomerSupportFragment(), true, false);
                break;
            case 3:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "my_discounts"));
                tabFragmentHost.switchContent(new MyDiscountsFragment(), true, false);
                break;
            case 4:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "jobs"));

                // Jobs open as a dialog fragment over the current content instead of replacing it.
                tabFragmentHost.showDialogFragment(new StudentJobListFragment());
                break;
            case 5:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "educations"));

                SearchEducationFragment fragment =  SearchEducationFragment.getInstance();
                // activity must be a BaseActivity here or the cast throws. Without a stub fragment
                // at index 0, or without its fragment manager, nothing is shown but the drawer
                // still closes.
                Fragment stubFragment = ((BaseActivity) activity).getStubFragmentAt(0);
                if (stubFragment == null || stubFragment.getFragmentManager() == null) {
                    break;
                }
                fragment.show(stubFragment.getFragmentManager(), "");
                break;
            case 6:
                GoogleAnalyticsHelper.trackEvent(activity,"menu_item_click", ImmutableMap.of("item_name", "settings"));

                tabFragmentHost.switchContent(SettingsFragment.getInstance(), true, false);
                break;
        }
        closeDrawer();
    }

    @Override
    public void onClickCategoryMenuItem(Category category) {
        // Category clicks log no analytics event and pass -1 as the second argument, as
        // CategoryView does in NavigationHelper.
        tabFragmentHost.switchContent(CategoryFragment.newInstance(category.getId(), -1), true);
        closeDrawer();
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return actionBarDrawerToggle;
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public void closeDrawer() {
        // Guarded so closing an already closed drawer does nothing; openDrawer mirrors this.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    public void openDrawer() {
        if (!isDrawerOpen()) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Disabling clears the toolbar icon after saving it; enabling restores the saved one. Trace:
     * with icon X, enabled=false stores X and sets null; then enabled=true finds null, keeps X and
     * sets X. If no icon was ever seen, enabling sets null.
     */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(enabled);
        if(toolbar.getNavigationIcon() != null){
            defaultNavigationIcon = toolbar.getNavigationIcon();
        }
        toolbar.setNavigationIcon(enabled ? defaultNavigationIcon : null);
    }

    private void init() {
        // The two string resources are the accessibility descriptions for the drawer's open and
        // close actions.
        actionBarDrawerToggle = new ActionBarDrawerToggle(
                activity,
                drawerLayout,
                toolbar,
                R.string.open_drawer_content_desc,
                R.string.close_drawer_content_desc
        );
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(
                activity.getResources().getColor(R.color.black)
        );
        // Registered as a drawer listener so the toolbar indicator follows the drawer's open and
        // close state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // Apply the top inset as padding, not margin.
        ViewUtil.getTopInset(navigationView, topInset ->
                navigationView.setPadding(0, topInset, 0, 0));
    }

    private void setupMenuAdapter(Context context, RecyclerView recyclerView,
                                  View customMenuView, List<Category> categoryList) {
        NavigationMenu navigationMenu = NavigationMenu.of(context, categoryList);
        addCustomMenuView(customMenuView);
        NavigationMenuAdapter adapter = new NavigationMenuAdapter();
        RecyclerViewUtil.setManagerAndAdapter(recyclerView, adapter, new LinearLayoutManager(context));
        adapter.setNavigationMenu(navigationMenu);
        // Clicks in the list come back to onClickMenuItem and onClickCategoryMenuItem on this
        // object.
        adapter.setOnClickNavigationMenuItemListener(this);
    }

    private void addCustomMenuView(View customMenuView) {
        if (headerView != null) {
            // Removing the previous header first keeps exactly one menu header in the drawer.
            navigationView.removeHeaderView(headerView);
        }
        headerView = customMenuView;
        navigationView.addHeaderView(customMenuView);
    }
}
