package se.elderel.android.listener;

import java.util.List;

import se.elderel.android.domain.Partner;

/**
 * Callback for getAllFavoritePartners: receives the parsed partner list, or a failure.
 */
public interface FavoriteListDelegate {
    void onGetAllFavorites(List<Partner> favorites);
    void onGetAllFavoritesFail();
}
