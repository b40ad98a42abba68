/*
 * Gives typed access to a scrollable screen frame whose root is a drawer layout holding a toolbar,
 * app bar, sliding tabs, a pager and a navigation view. inflate creates the tree without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind resolves each required
 * child in order and fails on the first missing one, so a binding object only exists when every
 * view was found. Because the root doubles as drawerLayout, getRoot and drawerLayout return the
 * same object.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import se.elderel.android.R;
import se.elderel.android.view.menu.NonSwipeableDrawerLayout;
import se.elderel.android.view.pager.NonSwipeableViewPager;

public final class ContentFrameScrollableBinding implements ViewBinding {
  @NonNull
  private final NonSwipeableDrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NonSwipeableDrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  private ContentFrameScrollableBinding(@NonNull NonSwipeableDrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NonSwipeableDrawerLayout drawerLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull NavigationView navigationView,
      @NonNull NonSwipeableViewPager pager, @NonNull TabLayout slidingTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
    this.navigationView = navigationView;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public NonSwipeableDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrameScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false so the call returns the inflated root instead of parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.content_frame_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFrameScrollableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it still holds the
      // resource id of the view that was not found. The app bar is checked first and is reported
      // ahead of any later missing view.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root view itself is the drawer layout
      NonSwipeableDrawerLayout drawerLayout = (NonSwipeableDrawerLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.pager;
      // The lookup is generic, so the result is typed as NonSwipeableViewPager without a written
      // cast; a view with this id of another class fails with ClassCastException at this
      // assignment.
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentFrameScrollableBinding((NonSwipeableDrawerLayout) rootView, appBarLayout,
          drawerLayout, mainContent, navigationView, pager, slidingTabs, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // toolbar yields a message ending in the toolbar's package-qualified name, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
