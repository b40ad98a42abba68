/*
 * Callback pair reporting whether a card load succeeded or failed, with no data.
 */
package se.elderel.android.card;

public interface CardLoadDelegate {

    void onCardLoadSuccess();

    void onCardLoadFail();
}
