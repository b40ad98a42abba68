/*
 * Manages the app's custom action-bar and toolbar views. It inflates them and wires their search
 * button, shows or hides the search and favorite buttons, swaps the header between image and text,
 * and adds or clears notification badges on tabs. Button lookups go through the action bar's
 * custom view and its defaultToolbarLayout child; only setActionBarButtonsEnabled also reaches the
 * separately inflated toolbarView. createActionBar or createToolbarView must run before
 * openSearch, because each one stores the activity that openSearch uses, and whichever runs last
 * wins.
 */
package se.elderel.android.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableMap;

import se.elderel.android.R;
import se.elderel.android.classes.SearchManager;
import se.elderel.android.listener.FavoriteDelegate;
import se.elderel.android.listener.FavoritesHelper;
import se.elderel.android.view.ViewPagerAdapter;

public class ActionBarHelper {

    /**
     * Stored by createActionBar and createToolbarView; openSearch uses it for the search fragment,
     * analytics and the input method service.
     */
    private Activity activity;
    /**
     * The view inflated by createToolbarView, kept so setActionBarButtonsEnabled can reach a
     * search button that lives outside the action bar's custom view.
     */
    private View toolbarView;

    /**
     * Variant with an empty label, for badge layouts that carry no text.
     */
    public void setTabNotification(final TabLayout tabLayout, final int tabPosition, final int layout) {
        setTabNotification(tabLayout, tabPosition, "", layout);
    }

    /**
     * Replaces the tab's custom view with the given layout and sets its notificationTextView, so
     * the layout must contain a TextView with that id. A position with no tab is ignored.
     */
    public void setTabNotification(final TabLayout tabLayout, final int tabPosition, final String text, final int layout) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab != null) {
            tab.setCustomView(layout);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView notificationTextView = tabView.findViewById(R.id.notificationTextView);
                notificationTextView.setText(text);
            }
        }
    }

    /**
     * Clearing the custom view removes the badge and returns the tab to its default look; missing
     * tabs and tabs without a badge are left alone.
     */
    public void removeTabNotification(final TabLayout tabLayout, final int tabPosition) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        if (tab != null && tab.getCustomView() != null) {
            tab.setCustomView(null);
        }
    }

    /**
     * Acts only when the pressed tab shows a badge: it clears the badge, then has the adapter
     * re-apply the tab icons with true.
     */
    public void onTabPress(final Context context, final TabLayout tabLayout, final ViewPagerAdapter adapter, final int tabPosition) {
        if (tabHasCustomView(tabLayout, tabPosition)) {
            removeTabNotification(tabLayout, tabPosition);
            adapter.setTabIcons(context, tabLayout, true);
        }
    }

    /**
     * Sets the button image from the delegate's current state. On each click the image is flipped
     * first and then FavoritesHelper toggles the stored state. If the action bar has no custom
     * view, no click listener is attached.
     */
    public void attachFavoriteButtonToDelegate(final ActionBar actionBar,
                                               final Context context,
                                               final FavoriteDelegate delegate) {

        toggleToolbarFavoriteButton(actionBar, context, delegate.isFavorite());

        final FavoritesHelper helper = new FavoritesHelper();

        final ImageButton favoriteButton = getToolbarImageButton(actionBar, R.id.favoriteButton);

        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is read before toggleFavorite runs, so !isFavorite is the state after
                    // the click.
                    boolean isFavorite = delegate.isFavorite();
                    toggleToolbarFavoriteButton(actionBar, context, !isFavorite);
                    helper.toggleFavorite(context, delegate);
                }
            });
        }
    }

    /**
     * Updates the search button in both the action bar's custom view and toolbarView, whichever
     * exist. A null action bar returns early, so toolbarView is skipped too.
     */
    public void setActionBarButtonsEnabled(ActionBar actionBar, boolean searchButtonEnabled) {

        if (actionBar == null) {
            return;
        }

        View customView = actionBar.getCustomView();

        if (customView != null) {
            setSearchButton(customView, searchButtonEnabled);
        }

        if (toolbarView != null) {
            setSearchButton(toolbarView, searchButtonEnabled);
        }
    }

    /**
     * Expects defaultToolbarLayout inside the given view, with searchButton inside that layout.
     */
    private void setSearchButton(final View actionView, final boolean enabled) {
        View toolbarLayout = actionView.findViewById(R.id.defaultToolbarLayout);
        View searchButton = toolbarLayout.findViewById(R.id.searchButton);
        searchButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void toggleToolbarFavoriteButton(final ActionBar actionBar, final Context context, final boolean isFavorite) {
        final ImageButton favoriteButton = getToolbarImageButton(actionBar, R.id.favoriteButton);
        if (favoriteButton != null) {
            setFavoriteImage(context, favoriteButton, isFavorite);
        }
    }

    /**
     * Picks the filled favorite drawable for a favorite and the border variant otherwise.
     */
    public void setFavoriteImage(final Context context, final ImageButton favoriteButton, final boolean isFavorite) {

        if (isFavorite) {
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_favorite_black_24));
        } else {
            favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baseline_favorite_border_black_24));
        }
    }

    public void toggleToolbarButtons(final ActionBar actionBar, final boolean showSearchButton, final boolean showFavoriteButton) {
        toggleToolbarButton(actionBar, R.id.searchButton, showSearchButton);
        toggleToolbarButton(actionBar, R.id.favoriteButton, showFavoriteButton);
    }


    /**
     * Does nothing without a custom view; a hidden button uses GONE, so it takes no layout space.
     */
    public void toggleToolbarButton(final ActionBar actionBar, final int buttonId, final boolean show) {
        final ImageButton imageButton = getToolbarImageButton(actionBar, buttonId);
        if (imageButton != null) {
            if (show) {
                imageButton.setVisibility(View.VISIBLE);
            } else {
                imageButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when actionBar or its custom view is null; otherwise the custom view must
     * contain defaultToolbarLayout. The generic findViewById casts the result, so the id must name
     * an ImageButton or a missing view.
     */
    public ImageButton getToolbarImageButton(final ActionBar actionBar, final int imageButtonId) {

        View customView = actionBar != null ? actionBar.getCustomView() : null;

        if (customView == null) {
            return null;
        }

        View toolbarLayout = customView.findViewById(R.id.defaultToolbarLayout);
        return toolbarLayout.findViewById(imageButtonId);
    }

    /**
     * The visibilities are View constants such as VISIBLE or GONE. When both visibilities and the
     * text already match, it returns early so repeated calls don't restart the fade. Otherwise the
     * text view is made transparent, and it gets the new text and fades in only if it is to be
     * visible.
     */
    public void toggleTitle(final ActionBar actionBar, final int titleImageViewVisibility, final int titleTextViewVisibility,
                            final String titleText) {

        if (actionBar != null) {
            // Unlike getToolbarImageButton, this expects the custom view to exist and to hold both
            // header views.
            View customView = actionBar.getCustomView();

            ImageView headerTitle = customView.findViewById(R.id.headerTitleView);
            TextView headerText = customView.findViewById(R.id.headerTitleTextView);

            int existingImageViewVisibility = headerTitle.getVisibility();
            int existingTextViewVisibility = headerText.getVisibility();

            CharSequence existingTextViewTitle = headerText.getText();

            if (existingImageViewVisibility == titleImageViewVisibility
                    && existingTextViewVisibility == titleTextViewVisibility
                    && existingTextViewTitle.equals(titleText)) {
                return;
            }

            headerTitle.setVisibility(titleImageViewVisibility);
            headerText.setVisibility(titleTextViewVisibility);
            // Alpha is reset before the change so that a newly shown title fades in from
            // transparent.
            headerText.setAlpha(0.0f);

            // A hidden text view stays at alpha 0 and keeps its previous text.
            if (titleTextViewVisibility == View.VISIBLE) {
                headerText.animate().alpha(1.0f);
                headerText.setText(titleText);
            }
        }
    }

    public void toggleActionBar(final ActionBar actionBar, final boolean visible) {
        if (actionBar != null) {
            if (visible) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    /**
     * Inflated without a parent and added to the toolbar by hand; it is kept in toolbarView for
     * later search-button updates.
     */
    @SuppressLint("InflateParams")
    public void createToolbarView (final Toolbar toolbar, final Activity activity, final LayoutInflater inflater, final NavigationViewHelper navigationViewHelper) {

        this.activity = activity;
        View view = inflater.inflate(R.layout.theme_actionbar_fragment, null);
        toolbarView = view;
        toolbar.addView(view);
        setupSearchBar(activity, view, navigationViewHelper);
    }

    /**
     * With a null actionBar the inflated view is not attached to any action bar.
     */
    @SuppressLint("InflateParams")
    public void createActionBar(final ActionBar actionBar, final Activity activity, final LayoutInflater inflater, final NavigationViewHelper navigationViewHelper) {

        // The activity is stored even when actionBar is null, so the inflated view's search button
        // still opens search.
        this.activity = activity;
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Inflated without a parent because the action bar hosts it through setCustomView rather
        // than through a view group.
        View actionBarView = inflater.inflate(R.layout.theme_actionbar, null);

        if (actionBar != null) {
            // Installing and showing this custom view is what lets the getCustomView-based helpers
            // above find the buttons and header views.
            actionBar.setCustomView(actionBarView);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setHomeButtonEnabled(false);
        }

        setupSearchBar(activity, actionBarView, navigationViewHelper);
    }

    /**
     * Expects defaultToolbarLayout with a searchButton inside; a click goes to openSearch, which
     * reads the stored activity field.
     */
    private void setupSearchBar(final Activity activity, View actionBarView, NavigationViewHelper navigationViewHelper) {

        View searchButton = actionBarView.findViewById(R.id.defaultToolbarLayout).findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });
    }

    /**
     * Creates the search fragment, logs a search_open event with the current screen name, then
     * asks the input method manager to toggle the soft keyboard with SHOW_FORCED.
     */
    public void openSearch() {
        SearchManager.getInstance ().createSearchFragment(activity);
        GoogleAnalyticsHelper.trackEvent(activity, // context
                "search_open", // action
                ImmutableMap.of("screen_name", ElderelApplication.getCurrentScreenName()));

        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService can return null, in which case the keyboard step is skipped.
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * False for a missing tab or for a tab without a custom view, meaning it shows no badge.
     */
    private boolean tabHasCustomView(final TabLayout tabLayout, final int tabPosition) {
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        return !(tab == null || tab.getCustomView() == null);
    }
}
