/*
 * Declares what a screen may ask of its host's action bar: showing it with tabs, search or
 * favorite buttons, title, logo, expansion, tab visibility and elevation.
 */
package se.elderel.android.listener;

public interface ActionBarHost {
    void displayActionBar(boolean actionBar, int tabs);

    void displaySearchButton(boolean actionBar);

    void hideRightIcon();

    void displayFavoriteButton(boolean actionBar, boolean isFavorite, FavoriteDelegate favoriteDelegate);

    void setAppBarLayoutExpanded(boolean expanded, boolean shouldAnimate);

    void displayTitle(String title);

    void toggleTabLayout(int visibility);

    void displayLogo();

    void setActionBarElevation(float elevation);
}
