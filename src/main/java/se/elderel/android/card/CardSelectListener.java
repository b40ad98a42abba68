/*
 * Receives the chosen card string; OrderCardAdapter passes the card's image string.
 */
package se.elderel.android.card;

public interface CardSelectListener {
    void onSelectCard(String card);
}
