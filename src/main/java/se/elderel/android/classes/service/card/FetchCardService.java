/*
 * Card operations the service performs: check the server hash, download new cards, or read and
 * broadcast the cached ones.
 */
package se.elderel.android.classes.service.card;

import java.util.List;

import se.elderel.android.domain.card.Card;

public interface FetchCardService {

    void checkCardHash(String accessToken, CardHashListener cardHashListener);

    void loadCachedCards(List<Card> cards);

    void downloadNewCards(String accessToken);

    List<Card> getCachedCards();
}
