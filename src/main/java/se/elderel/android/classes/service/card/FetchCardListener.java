/*
 * Callback for a card download: the JSON cards with their md5 hash, or an error message.
 */
package se.elderel.android.classes.service.card;

import org.json.JSONArray;

public interface FetchCardListener {
    void didGetCards(JSONArray cards, String hash);

    void failedToGetCards(String errorMessage);
}
