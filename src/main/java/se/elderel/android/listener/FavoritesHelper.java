/*
 * Sends the favourite requests of the node API for partner favorites and reports results through
 * FavoriteDelegate or FavoriteListDelegate. toggleFavorite reads the delegate's current state and
 * gets a token, then deletes or creates a favorite and tracks an analytics event. It flips the
 * delegate's state right after issuing the request, whatever the later callback says; the create
 * and delete callbacks report success or failure separately. checkFavorite lists all partner
 * favorites and searches them for one partner's favorite id. getAllFavoritePartners parses the
 * whole list into Partner objects. Each method that sends a request takes its token from the
 * caller and simply skips callbacks when the delegate is null.
 */
package se.elderel.android.listener;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

public class FavoritesHelper {
    private static final String TAG = FavoritesHelper.class.getSimpleName();
    private static final String TYPE_PARTNER = "partner";
    private static final String TYPE = "type";
    /**
     * The key under which an entry stores the favorited partner's id.
     */
    private static final String ITEM_ID = "item_id";
    /**
     * The key for the favorite's own id. It is distinct from ITEM_ID, and it is the id that
     * deletion needs.
     */
    private static final String FAVORITE_ID = "id";

    public void toggleFavorite(Context context, FavoriteDelegate favoriteDelegate) {
        // Returns before any token is requested, so a null delegate leads to no request and no
        // analytics.
        if (favoriteDelegate == null) {
            return;
        }

        // Captured before the token call, so the branch and the flip use the state as it was at
        // tap time.
        final boolean isFavorite = favoriteDelegate.isFavorite();

        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String token) {
                // With an empty token no request is sent and the state stays as it was.
                if (!TextUtils.isEmpty(token)) {
                    if (isFavorite) {
                        // Deletion targets the favorite id, not the partner id. The delegate
                        // receives such ids through checkFavorite and onCreateFavoriteSuccess.
                        deleteFavorite(token, favoriteDelegate.getFavoriteId(), favoriteDelegate);

                        // Events are sent only with a non-empty name. This check also keeps a null
                        // name out of ImmutableMap.of, which rejects null values.
                        if (!TextUtils.isEmpty(favoriteDelegate.getPartnerName())) {
                            GoogleAnalyticsHelper.trackEvent(context, "favorite_remove", ImmutableMap.of(
                                    "partner_name", favoriteDelegate.getPartnerName(),
                                    "partner_id", favoriteDelegate.getPartnerId()
                            ));
                        }
                    } else {
                        createFavorite(token, favoriteDelegate.getPartnerId(), favoriteDelegate);

                        if (!TextUtils.isEmpty(favoriteDelegate.getPartnerName())) {
                            GoogleAnalyticsHelper.trackEvent(context, "favorite_add", ImmutableMap.of(
                                    "partner_name", favoriteDelegate.getPartnerName(),
                                    "partner_id", favoriteDelegate.getPartnerId()
                            ));
                        }
                    }

                    // Set opposite of current isFavorite;
                    favoriteDelegate.setFavorite(!isFavorite);
                }
            }

        });
    }

    /**
     * Asks for every partner favorite rather than one, and decides locally. A positive id means
     * the partner is favorited. A null response calls nothing on the delegate. A request error
     * reports (false, -1).
     */
    public void checkFavorite(String accessToken, final int partnerId, final FavoriteDelegate delegate) {
        String url = APIEndPoints.getNodeApiUrl("/favourite/?favourite_type=" + TYPE_PARTNER);

        new JsonObjectRequest(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    int favoriteId = getFavoriteId(response, partnerId);
                    if (delegate != null) {
                        delegate.checkFavorite(favoriteId > 0, favoriteId);
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (delegate != null) {
                    delegate.checkFavorite(false, -1);
                }
            }
        }).execute();
    }

    /**
     * Sends a POST with type=partner and item_id set to the partner id.
     */
    public void createFavorite(String accessToken, final int partnerId, final FavoriteDelegate delegate) {
        String url = APIEndPoints.getNodeApiUrl("/favourite/");

        ContentValues params = new ContentValues();
        params.put(TYPE, TYPE_PARTNER);
        params.put(ITEM_ID, partnerId);

        new JsonObjectRequest("POST", url, accessToken, params, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // Success needs both a success status and a non-null id. A success callback
                // returns early. A missing id or a parse error falls through to
                // onCreateFavoriteFail.
                if (JsonHelper.statusSuccess(result) && JsonHelper.hasNotNullValue(result, FAVORITE_ID)) {
                    try {
                        int favoriteId = result.getInt(FAVORITE_ID);

                        if (delegate != null) {
                            delegate.onCreateFavoriteSuccess(favoriteId);
                            return;
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "Error creating favorite");
                    }
                }

                if (delegate != null) {
                    delegate.onCreateFavoriteFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (delegate != null) {
                    delegate.onCreateFavoriteFail();
                }
            }
        }).execute();
    }

    /**
     * The favorite id is formatted into the query. For example, id 5 gives
     * ".../favourite/delete?id=5".
     */
    public void deleteFavorite(String accessToken, int favoriteId, final FavoriteDelegate delegate) {
        String url = String.format(APIEndPoints.getNodeApiUrl("/favourite/delete?id=%d"), favoriteId);

        new JsonObjectRequest(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // Anything other than a success status, a null result included, is reported as a
                // failed delete.
                if (JsonHelper.statusSuccess(result)) {
                    if (delegate != null) {
                        delegate.onDeleteFavoriteSuccess();
                        return;
                    }
                }

                if (delegate != null) {
                    delegate.onDeleteFavoriteFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (delegate != null) {
                    delegate.onDeleteFavoriteFail();
                }
            }
        }).execute();
    }

    public void getAllFavoritePartners(String accessToken, final FavoriteListDelegate delegate) {
        String url = APIEndPoints.getNodeApiUrl("/favourite/partners/");

        new JsonObjectRequest(url, accessToken, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject result) {
                // A null result is reported as failure. A non-success status or a missing
                // "partners" array is still reported as success, with an empty list.
                if (result != null) {
                    List<Partner> favorites = new ArrayList<>();

                    try {
                        if (JsonHelper.statusSuccess(result) && JsonHelper.hasJSONArray(result, "partners")) {
                            JSONArray partners = result.getJSONArray("partners");

                            // A JSONException on any entry aborts the loop and reports failure.
                            // Partners already parsed are thrown away.
                            for (int i = 0; i < partners.length(); i++) {
                                JSONObject partner = partners.getJSONObject(i);
                                Partner p = JsonParserHelper.parsePartner(partner);

                                favorites.add(p);
                            }
                        }

                        if (delegate != null) {
                            delegate.onGetAllFavorites(favorites);
                        }
                        return;
                    } catch (JSONException e) {
                        // Ignore
                    }
                }

                if (delegate != null) {
                    delegate.onGetAllFavoritesFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (delegate != null) {
                    delegate.onGetAllFavoritesFail();
                }
            }
        }).execute();
    }

    /**
     * Returns the id of the first entry whose item_id equals partnerId. Entries missing either key
     * are skipped. For example, data [{item_id:12,id:5}] gives 5 for partner 12 and -1 for partner
     * 13. A non-success status, a missing array or a parse error also gives -1.
     */
    private int getFavoriteId(JSONObject result, int partnerId) {
        try {
            if (JsonHelper.statusSuccess(result) && JsonHelper.hasJSONArray(result, "data")) {
                JSONArray favorites = result.getJSONArray("data");

                for (int i = 0; i < favorites.length(); i++) {
                    JSONObject favorite = favorites.getJSONObject(i);

                    if (JsonHelper.hasNotNullValue(favorite, ITEM_ID) && JsonHelper.hasNotNullValue(favorite, FAVORITE_ID)) {
                        int favoritedPartnerId = favorite.getInt(ITEM_ID);
                        int id = favorite.getInt(FAVORITE_ID);

                        if (favoritedPartnerId == partnerId) {
                            return id;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Ignore
        }

        return -1;
    }
}
