/*
 * Callback for a card check: the new cards with their hash, or no change.
 */
package se.elderel.android.classes.service.card;

import org.json.JSONArray;

public interface CardHashListener {
    void onCardDiff(JSONArray cards, String hash);
    void onNoDiff();
}
