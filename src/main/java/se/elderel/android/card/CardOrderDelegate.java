/*
 * Receives an OrderableCardsResponse on success; no failure callback is declared.
 */
package se.elderel.android.card;

public interface CardOrderDelegate {
    void onDownloadPlasticCardsSuccess(OrderableCardsResponse cardsResponse);
}
