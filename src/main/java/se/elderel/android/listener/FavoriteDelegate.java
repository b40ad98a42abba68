/*
 * Per-partner favorite state. FavoritesHelper reads it before toggling and reports back to it the
 * results of checking, creating and deleting.
 */
package se.elderel.android.listener;

public interface FavoriteDelegate {
    boolean isFavorite();
    int getFavoriteId();
    int getPartnerId();
    String getPartnerName();

    void checkFavorite(boolean isFavorite, int favoriteId);
    void setFavorite(boolean isFavorite);
    void onCreateFavoriteSuccess(int favoriteId);
    void onCreateFavoriteFail();
    void onDeleteFavoriteSuccess();
    void onDeleteFavoriteFail();
}
