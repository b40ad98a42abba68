/*
 * Wraps the orderable-cards JSON. The constructor copies the card array, two flags and the
 * inactive-text object out of it, and the getters and setters expose them. Each field is read only
 * when its key is present and not null; otherwise it keeps its default of null or false. The keys
 * are read in order, so an error on one key is logged and leaves that field and every later one at
 * its default. A null input gives an object with all defaults.
 */
package se.elderel.android.card;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.helper.JsonHelper;

public class OrderableCardsResponse {

    private static final String TAG = OrderableCardsResponse.class.getSimpleName();
    private JSONArray cards;
    private boolean timeToOrderCard;
    private boolean userHasOrderedCard;
    private JSONObject cardInactiveText;

    public OrderableCardsResponse(JSONObject orderableCardsJson) {
        if (orderableCardsJson != null) {
            try {
                if (JsonHelper.hasJSONArray(orderableCardsJson, JsonKeys.CARDS)) {
                    cards = orderableCardsJson.getJSONArray(JsonKeys.CARDS);
                }

                if (JsonHelper.hasNotNullValue(orderableCardsJson, JsonKeys.TIME_TO_ORDER_CARD)) {
                    timeToOrderCard = orderableCardsJson.getBoolean(JsonKeys.TIME_TO_ORDER_CARD);
                }

                if (JsonHelper.hasNotNullValue(orderableCardsJson, JsonKeys.USER_HAS_ORDERED_CARD)) {
                    userHasOrderedCard = orderableCardsJson.getBoolean(JsonKeys.USER_HAS_ORDERED_CARD);
                }

                if (JsonHelper.hasNotNullValue(orderableCardsJson, JsonKeys.ORDER_INACTIVE_TEXT)) {
                    cardInactiveText = orderableCardsJson.getJSONObject(JsonKeys.ORDER_INACTIVE_TEXT);
                }
            } catch (Exception e) {
                Log.e(TAG, "Error creating OrderableCardsResponse");
            }
        }
    }

    /**
     * Returns false both when no card array was read and when the array is empty.
     */
    public boolean hasCard() {
        return cards != null && cards.length() > 0;
    }

    public JSONArray getCards() {
        return cards;
    }

    public void setCards(JSONArray cards) {
        this.cards = cards;
    }

    /**
     * Collects each card's "front" string and skips cards that lack one. It requires cards to be
     * set, which hasCard() checks. A JSONException mid-loop returns the strings gathered so far.
     */
    public ArrayList<String> getCardFrontImages() {
        ArrayList<String> cardImages = new ArrayList<>();
        try {
            for (int i = 0; i < cards.length(); i++) {
                JSONObject card = cards.getJSONObject(i);
                if (JsonHelper.hasNotNullValue(card, JsonKeys.FRONT_IMAGE)) {
                    cardImages.add(card.getString(JsonKeys.FRONT_IMAGE));
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Error creating getCardFrontImages");
        }
        return cardImages;
    }

    public boolean isTimeToOrderCard() {
        return timeToOrderCard;
    }

    public void setTimeToOrderCard(boolean timeToOrderCard) {
        this.timeToOrderCard = timeToOrderCard;
    }

    public boolean isUserHasOrderedCard() {
        return userHasOrderedCard;
    }

    public void setUserHasOrderedCard(boolean userHasOrderedCard) {
        this.userHasOrderedCard = userHasOrderedCard;
    }

    public JSONObject getCardInactiveText() {
        return cardInactiveText;
    }

    public void setCardInactiveText(JSONObject cardInactiveText) {
        this.cardInactiveText = cardInactiveText;
    }

    /**
     * Returns the string for key, or "" when the key is missing. It needs cardInactiveText to be
     * set.
     */
    public String getCardInactiveText(String key) {
        try {
            return cardInactiveText.getString(key);
        } catch (JSONException ignore) {
            return "";
        }
    }

    /**
     * Key names in the server JSON. The constants are package-private, so only code in this
     * package reads them.
     */
    public static class JsonKeys {
        static final String CARDS = "cards";
        static final String FRONT_IMAGE = "front";
        static final String ORDER_INACTIVE_TEXT = "orderCardInactiveText";
        static final String TIME_TO_ORDER_CARD = "timeToOrderCard";
        static final String USER_HAS_ORDERED_CARD = "userHasOrderedCard";
    }

}
