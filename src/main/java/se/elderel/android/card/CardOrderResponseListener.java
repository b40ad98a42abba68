/*
 * Reports the outcome of a card order as success or failure, without data.
 */
package se.elderel.android.card;

public interface CardOrderResponseListener {
    void onOrderSuccess();

    void onOrderFail();
}
