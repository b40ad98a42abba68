/*
 * Declares two card calls: fetching the cards that can be ordered, and submitting a postal card
 * order. Each call reports its outcome through a listener.
 */
package se.elderel.android.card.service;

import se.elderel.android.card.CardOrderDelegate;
import se.elderel.android.card.CardOrderResponseListener;

public interface CardOrderService {
    void orderCard(final String accessToken, final String address, final String co, final String zip, final String city, final int memberMembership, final CardOrderResponseListener delegate);

    void getOrderableCards(String accessToken, int flip, CardOrderDelegate delegate);
}
