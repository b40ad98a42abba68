/*
 * Loads the user's card list on the service's worker thread and reports it to the app through
 * local broadcasts on INTENT_FILTER. Each incoming intent picks one of three paths: compare the
 * server's card hash and card URLs with what is cached, force a fresh download, or re-broadcast
 * the cached cards. Downloads go through downloadCardArray, which answers a FetchCardListener
 * directly, before returning, with the cards array and md5 hash or with an error message. A new
 * card set is stored by saveCards, which replaces the cached cards and images and records the hash
 * that later checks compare against.
 */
package se.elderel.android.classes.service.card;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.CardManager;
import se.elderel.android.domain.card.Card;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.HttpHelper;

public class FetchCardIntentService extends IntentService implements FetchCardService {
    private static final String TAG = FetchCardIntentService.class.getSimpleName();

    /**
     * Success and error broadcasts share this action; receivers tell them apart by
     * BUNDLE_EXTRA_SUCCESS.
     */
    public static final String INTENT_FILTER = "intent_filter.fetch_cards";
    public static final String BUNDLE_EXTRA_CARDS = "bundle_args.cards";
    public static final String BUNDLE_EXTRA_SUCCESS = "bundle_args.success";
    public static final String BUNDLE_EXTRA_ERROR_MESSAGE = "bundle_args.error_message";
    /**
     * Request extras read by onHandleIntent; when both the check and refresh flags are set, the
     * check wins.
     */
    public static final String BUNDLE_EXTRA_REFRESH = "bundle_args.refresh";
    public static final String BUNDLE_EXTRA_ACCESS_TOKEN = "bundle_args.access_token";
    public static final String BUNDLE_EXTRA_CHECK_CARDS = "bundle_args.check_cards";

    /**
     * Used by saveCards both to delete the old cards' images and to fetch the new ones.
     */
    private CardManager cardManager = new CardManager();

    /**
     * The platform creates services through a public no-argument constructor; the class name
     * becomes the worker thread name.
     */
    public FetchCardIntentService() {
        this(TAG);
    }

    public FetchCardIntentService(String name) {
        super(name);
    }

    /**
     * Default check handling: a diff saves and broadcasts the new cards, and no diff re-broadcasts
     * the stored cards, so callers get a broadcast either way unless the check returns early for
     * the V2 API.
     */
    public void checkCardHash(final String accessToken) {
        checkCardHash(accessToken, new CardHashListener() {
            @Override
            public void onCardDiff(JSONArray cards, String hash) {
                try {
                    Log.i(TAG, "onCardDiff");
                    // A JSONException here is only logged, so this failure produces no broadcast
                    // at all.
                    saveCards(cards, hash, accessToken);
                } catch (JSONException e) {
                    Log.e(TAG, "Error saving cards!");
                }
            }

            @Override
            public void onNoDiff() {
                Log.i(TAG, "onNoDiff");
                List<Card> cards = ElderelApplication.getPreferencesHandler().getCards();
                sendCardsBroadcast(cards);
            }
        });
    }

    @Override
    public void checkCardHash(final String accessToken, final CardHashListener cardHashListener) {
        // With the V2 card API enabled the check is skipped entirely and neither listener method
        // is called.
        if (APIEndPoints.isCardApiV2()) {
            return;
        }
        Log.e(TAG, "Checking card hash...");

        downloadCardArray(accessToken, new FetchCardListener() {
            @Override
            public void didGetCards(JSONArray cards, String hash) {
                // Checked again after the request, so no callback is made if the flag is set by
                // the time the response arrives.
                if (APIEndPoints.isCardApiV2()) {
                    return;
                }

                try {
                    // E.g. stored hash "abc", server hash "abd" gives a hash diff; with an empty
                    // stored hash only the URL and count comparison decides.
                    if (shouldDownloadCards(cards, hash)) {
                        // A changed but empty array counts as no change, so the cached cards are
                        // kept rather than replaced with nothing.
                        if (cards.length() > 0) {
                            Log.e(TAG, "Card hash differs, download new cards");
                            // New cards and cards.size() != 0, download new cards
                            cardHashListener.onCardDiff(cards, hash);
                        } else {
                            Log.i(TAG, "New cards array empty, doing nothing");
                            cardHashListener.onNoDiff();
                        }
                        // Cards has not changed, do nothing
                    } else {
                        Log.i(TAG, "Checked card hash, no new cards");
                        cardHashListener.onNoDiff();
                    }
                } catch (JSONException e) {
                    // No new cards either, do nothing
                    Log.e(TAG, "Error checking card hash");
                    // A JSON error during comparison, such as an entry that is not an object,
                    // falls back to the cached cards.
                    cardHashListener.onNoDiff();
                }
            }

            @Override
            public void failedToGetCards(String errorMessage) {
                // Download failures also map to no diff, so a check never sends an error
                // broadcast.
                Log.e(TAG, "Failed to get cards: " + errorMessage);
                // No new cards either, do nothing
                cardHashListener.onNoDiff();
            }
        });
    }

    @Override
    public void loadCachedCards(List<Card> cards) {
        // Broadcasts the given list as a success without any network access.
        Log.e(TAG, "Loading cached cards");
        sendCardsBroadcast(cards);
    }

    /**
     * The V2 branch asks the node API with a fixed flip=3 query; otherwise the legacy app endpoint
     * is used.
     */
    private String getCardApiUrl() {
        if (APIEndPoints.isCardApiV2()) {
            return APIEndPoints.getNodeApiUrl("/cards?flip=3");
        } else {
            return APIEndPoints.getUrl("/api/app/cards");
        }
    }

    /**
     * Unconditional download with no hash comparison; failures broadcast the server's error
     * message or the default one.
     */
    @Override
    public void downloadNewCards(final String accessToken) {
        Log.e(TAG, "Downloading new cards");
        downloadCardArray(accessToken, new FetchCardListener() {
            @Override
            public void didGetCards(JSONArray cards, String hash) {
                try {
                    saveCards(cards, hash, accessToken);
                } catch (JSONException e) {
                    sendErrorBroadcast("Ett fel inträffade");
                }
            }

            @Override
            public void failedToGetCards(String errorMessage) {
                sendErrorBroadcast(errorMessage);
            }
        });
    }

    @Override
    public List<Card> getCachedCards() {
        return ElderelApplication.getPreferencesHandler().getCards();
    }

    /**
     * The check flag comes first, then refresh or an empty cache triggers a download, otherwise
     * the cache is re-broadcast. E.g. refresh=true with checkCards=true runs only the hash check.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        boolean refresh = false;
        boolean checkCards = false;

        // Stays empty only when the intent itself is null; a missing token extra yields null from
        // getStringExtra.
        String accessToken = "";
        if (intent != null) {
            refresh = intent.getBooleanExtra(BUNDLE_EXTRA_REFRESH, false);
            checkCards = intent.getBooleanExtra(BUNDLE_EXTRA_CHECK_CARDS, false);
            accessToken = intent.getStringExtra(BUNDLE_EXTRA_ACCESS_TOKEN);
        }

        // Read up front because an empty cache forces a download even without the refresh flag.
        List<Card> cachedCards = getCachedCards();

        if (checkCards) { // Should check card hash
            checkCardHash(accessToken);
        } else if (refresh || cachedCards.isEmpty()) {
            downloadNewCards(accessToken);
        } else {
            loadCachedCards(cachedCards);
        }
    }

    /**
     * The hash test is true only when both hashes are non-empty and differ. E.g. stored "" and new
     * "abc" give false, leaving the URL test to decide; stored "abc" and new "" give false on both
     * tests, so nothing is downloaded.
     */
    private boolean shouldDownloadCards(JSONArray cards, String newHash) throws JSONException {
        // Fetch our latest cards MD5
        String currentHash = ElderelApplication.getPreferencesHandler().getLatestCardHash();
        // Compares URLs only while no hash is stored, so it covers exactly the case where the hash
        // test is forced false.
        boolean cardsUrlDiff = isCardsUrlDiff(cards);
        // If the new md5 differs then we should go
        boolean hashDiff = !newHash.equals(currentHash) &&
                !TextUtils.isEmpty(newHash) && !TextUtils.isEmpty(currentHash);

        Log.i(TAG, "hash diff: " + hashDiff + ", cards diff: " + cardsUrlDiff);
        return hashDiff || cardsUrlDiff;
    }

    /**
     * Uses the stored card list only when no hash has been saved yet; otherwise it reports no
     * difference.
     */
    private boolean isCardsUrlDiff(JSONArray newCards) throws JSONException {
        if (TextUtils.isEmpty(ElderelApplication.getPreferencesHandler().getLatestCardHash())) {
            List<Card> cards = ElderelApplication.getPreferencesHandler().getCards();
            List<String> cardUrls = getStoredCardUrls(cards);

            boolean urlChanged = cardUrlDiffers(newCards, cardUrls);
            // Check card count
            boolean cardCountChanged = cardUrls.size() / 2 != newCards.length();
            return urlChanged || cardCountChanged;

        }
        return false;
    }

    /**
     * Delivery needs success true plus non-null cards and md5; anything else reports failure. An
     * exception thrown inside didGetCards is caught below as well, after which failedToGetCards
     * also runs.
     */
    private void downloadCardArray(final String accessToken, FetchCardListener fetchCardListener) {
        HttpHelper httpHelper = new HttpHelper();
        String errorMessage = "Ett fel inträffade";
        try {
            // Any exception from the request or from reading the JSON leads to the failure
            // callback with the default message, or with the server's message if it was already
            // read.
            JSONObject object = httpHelper.getData(getCardApiUrl(), accessToken);
            if (object != null && JsonHelper.hasNotNullValue(object, "success")) {
                if (object.getBoolean("success")) {
                    if (JsonHelper.hasNotNullValue(object, "cards")) {
                        JSONArray cards = object.getJSONArray("cards");
                        if (JsonHelper.hasNotNullValue(object, "md5")) {
                            String hash = object.getString("md5");
                            if (fetchCardListener != null) {
                                fetchCardListener.didGetCards(cards, hash);
                                // Returning here keeps failedToGetCards from also running after a
                                // delivered result.
                                return;
                            }
                        }
                    }
                } else if (JsonHelper.hasNotNullValue(object, "errorMessage")) {
                    errorMessage = object.getString("errorMessage");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error downloadCardArray", e);
        }

        // Reached when success is false or missing, cards or md5 is missing, the response is null,
        // or an exception was caught.
        if (fetchCardListener != null) {
            fetchCardListener.failedToGetCards(errorMessage);
        }
    }

    /**
     * Flattens the non-empty front and back URLs of all stored cards, so each card adds zero, one
     * or two entries.
     */
    private List<String> getStoredCardUrls(List<Card> cards) {
        List<String> storedCardUrls = new ArrayList<>();
        for (Card card : cards) {
            if (!TextUtils.isEmpty(card.getFrontUrl())) {
                storedCardUrls.add(card.getFrontUrl());
            }
            if (!TextUtils.isEmpty(card.getBackUrl())) {
                storedCardUrls.add(card.getBackUrl());
            }
        }

        return storedCardUrls;
    }

    /**
     * E.g. stored [a, b] with front a and back c returns true, so a card that keeps either URL
     * counts as unchanged.
     */
    private boolean cardUrlsContainsEither(List<String> storedCardUrls, String front, String back) {
        for (String cardUrl : storedCardUrls) {
            if (cardUrl.equals(front) || cardUrl.equals(back)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True if any new card that has both front and back matches neither stored URL; entries
     * missing either key are skipped. The loop does not stop at the first change, and a non-object
     * entry throws to the caller.
     */
    private boolean cardUrlDiffers(JSONArray cards, List<String> storedCardUrls) throws JSONException {
        boolean changed = false;
        for (int i = 0; i < cards.length(); ++i) {
            JSONObject jsonCard = cards.getJSONObject(i);

            if (JsonHelper.hasNotNullValue(jsonCard, "front") && JsonHelper.hasNotNullValue(jsonCard, "back")) {
                String front = jsonCard.getString("front");
                String back = jsonCard.getString("back");

                if (!cardUrlsContainsEither(storedCardUrls, front, back)) {
                    changed = true;
                }
            }
        }

        return changed;
    }

    /**
     * Steps run in order: reset that preference, delete the old cards' images, parse, fetch the
     * new images, store cards, store hash, broadcast. A JSONException from parsing stops after the
     * old images are deleted, leaving the stored list and hash unchanged.
     */
    private void saveCards(JSONArray cards, String hash, String accessToken) throws JSONException {
        ElderelApplication.getPreferencesHandler().setBooleanPreference("TravelLogoCache", false);
        // Get the old cards
        List<Card> oldCards = ElderelApplication.getPreferencesHandler().getCards();
        // Delete the old cards from cache
        cardManager.deleteOldCards(getApplicationContext(), oldCards);
        // Parse the new cards
        List<Card> newCards = parseCards(cards);
        // Fetch the images of the new cards and mark which of them have been cached
        CardManager.setIfImagesHasBeenCached(newCards, cardManager.fetchAllCards(getApplicationContext(), newCards, accessToken));
        // Save the new cards in the preferences
        ElderelApplication.getPreferencesHandler().saveCard(newCards);
        // Set the new latest hash
        ElderelApplication.getPreferencesHandler().setLatestCardHash(hash);
        Log.i(TAG, "New cards successfully downloaded");
        // Send broadcast with the new cards
        sendCardsBroadcast(newCards);
    }

    /**
     * front and back are required and throw when missing; qr needs only key presence. An
     * extra_attributes error aborts the whole parse, while a card_info error only leaves that card
     * without info.
     */
    private List<Card> parseCards(JSONArray cards) throws JSONException {
        final List<Card> newCards = new ArrayList<>();
        for (int i = 0; i < cards.length(); ++i) {
            final Card card = new Card();
            JSONObject jsonCard = cards.getJSONObject(i);
            final String frontUrl = jsonCard.getString("front");
            final String backUrl = jsonCard.getString("back");
            card.setFrontUrl(frontUrl);
            card.setBackUrl(backUrl);
            if (jsonCard.has("qr")) {
                final String qrPath = jsonCard.getString("qr");
                card.setQrCodePath(qrPath);
            }
            if (JsonHelper.hasNotNullValue(jsonCard, "extra_attributes")) {
                final JSONObject extraAttributes = jsonCard.getJSONObject("extra_attributes");
                card.setCardExtraAttributes(extraAttributes);
            }
            if (JsonHelper.hasNotNullValue(jsonCard, "card_info")) {
                try {
                    final JSONObject cardInfo = jsonCard.getJSONObject("card_info");
                    card.setCardInfo(cardInfo);
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing card info");
                }
            }
            newCards.add(card);
        }
        return newCards;
    }

    private void sendCardsBroadcast(List<Card> cards) {
        Intent in = new Intent(INTENT_FILTER);
        in.putExtra(BUNDLE_EXTRA_SUCCESS, true);
        // Copied into an ArrayList so the Serializable putExtra overload accepts it; receivers
        // read it under BUNDLE_EXTRA_CARDS.
        in.putExtra(BUNDLE_EXTRA_CARDS, new ArrayList<>(cards));
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(in);
    }

    /**
     * Carries only the failure flag and message; no cards are sent with an error.
     */
    private void sendErrorBroadcast(String errorMessage) {
        Intent in = new Intent(INTENT_FILTER);
        in.putExtra(BUNDLE_EXTRA_SUCCESS, false);
        in.putExtra(BUNDLE_EXTRA_ERROR_MESSAGE, errorMessage);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(in);
    }
}
