/*
 * Implements the card calls with JsonObjectRequest. Each method builds a URL from APIEndPoints,
 * attaches the access token, executes the request and passes the JSON reply on to the given
 * listener. The orderable-cards list comes from the country site chosen by getUrl, while orders go
 * as a POST to the country's Node API host. Both callbacks check the listener for null, so a
 * caller may pass none and the request still runs.
 */
package se.elderel.android.card.service;

import android.content.ContentValues;

import java.util.Locale;

import org.json.JSONObject;

import se.elderel.android.card.CardOrderDelegate;
import se.elderel.android.card.CardOrderResponseListener;
import se.elderel.android.card.OrderableCardsResponse;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class CardOrderServiceImpl implements CardOrderService {

    private static final String TAG = CardOrderServiceImpl.class.getSimpleName();
    public static final String BROADCAST_CARD_ORDERED = "broadcast_card_ordered";

    public void getOrderableCards(String accessToken, int flip, final CardOrderDelegate delegate) {
        // getUrl prefixes the country site first, then String.format fills the single %d with flip
        // using the Swedish locale; flip 3 ends the URL with ?flip=3.
        String url = String.format(new Locale("sv", "se"),
                APIEndPoints.getUrl(APIEndPoints.CardOrder.GET_ORDERABLE_CARDS), flip);
        JsonObjectRequest request = new JsonObjectRequest(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // Only a reply that JsonHelper.isSuccess accepts reaches the delegate; any other
                // reply ends here without a callback.
                if (JsonHelper.isSuccess(response)) {
                    OrderableCardsResponse cards = new OrderableCardsResponse(response);
                    if (delegate != null)
                        delegate.onDownloadPlasticCardsSuccess(cards);
                }
            }

            @Override
            public void onError(final ApiError error) {

            }
        });
        request.execute();
    }

    public void orderCard(final String accessToken, final String address, final String co, final String zip, final String city, final int memberMembership, final CardOrderResponseListener delegate) {
        // Orders go to the Node API host for the current country, not to the site that
        // getOrderableCards uses.
        String url = APIEndPoints.getNodeApiUrl(APIEndPoints.CardOrder.CREATE);

        ContentValues values = new ContentValues();
        values.put("street_address", address);
        values.put("co_address", co);
        values.put("zip_code", zip);
        values.put("city", city);
        // Fixed value sent with every order to mark it as coming from the Android app.
        values.put("source", "app-android");
        values.put("member_membership_id", memberMembership);

        JsonObjectRequest objectRequest = new JsonObjectRequest(
                "POST", url, accessToken, values, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply that statusSuccess rejects is reported as a failure, the same way as a
                // transport error in onError.
                if (JsonHelper.statusSuccess(response)) {
                    if (delegate != null)
                        delegate.onOrderSuccess();
                } else {
                    if (delegate != null)
                        delegate.onOrderFail();
                }
            }

            @Override
            public void onError(final ApiError error) {
                if (delegate != null)
                    delegate.onOrderFail();
            }
        });

        objectRequest.execute();
    }
}
