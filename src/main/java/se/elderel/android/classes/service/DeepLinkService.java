/*
 * Handles deep links that launch an activity: initSession resolves the intent's URI asynchronously
 * through DestinationResolver and tells the NavigationPayloadHost either to navigate to the
 * resolved URL or that no deep link was handled. The fromDeeplink flag records that outcome for
 * mayHaveDeeplink. getLocalizedDestination separately picks a country-specific destination string
 * out of a JSON payload.
 */
package se.elderel.android.classes.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.service.deeplink.DestinationResolver;
import se.elderel.android.classes.service.deeplink.OnUrlResolvedListener;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.interfaces.NavigationPayloadHost;

public class DeepLinkService {
    private static final String TAG = DeepLinkService.class.getSimpleName();
    private final DestinationResolver destinationResolver;
    /**
     * Null until initSession runs, false once it starts, and true only after a non-empty
     * destination has resolved.
     */
    private Boolean fromDeeplink = null;

    public DeepLinkService() {
        destinationResolver = new DestinationResolver();
    }

    public void initSession(Activity context, final NavigationPayloadHost navigationPayloadHost, Intent intent) {
        // Reset before resolving, so mayHaveDeeplink reports false while a resolution is still
        // pending.
        fromDeeplink = false;
        Uri data = intent.getData();

        // An intent without a data URI completes at once, reporting false to the host.
        if (data == null) {
            navigationPayloadHost.didHandleDeepLink(fromDeeplink);
            return;
        }

        destinationResolver.getDestination(data, new OnUrlResolvedListener() {
            @Override
            public void onResolved(String destinationUrl) {
                if (TextUtils.isEmpty(destinationUrl)) {
                    Log.i(TAG, "No payload destination, ignoring deep link");
                    navigationPayloadHost.didHandleDeepLink(fromDeeplink);
                } else {
                    fromDeeplink = true;
                    navigationPayloadHost.handleDeepLinkedNavigation(destinationUrl);
                }
            }
        });
    }

    /**
     * True before initSession has run and after a resolved deep link; false when none was found or
     * a lookup is still running.
     */
    public boolean mayHaveDeeplink() {
        return fromDeeplink == null || fromDeeplink;
    }

    /**
     * Starts from the generic "destination" value and, for FR, PL, UK, NO and SE, replaces it with
     * the matching destination_xx value when that key holds a non-null value; e.g. country PL with
     * only "destination" set returns the generic one. Returns null if neither key holds a value.
     */
    public String getLocalizedDestination(JSONObject payload) throws JSONException {
        String country = CountryUtil.getCurrentCountry();
        String destination = JsonHelper.hasNotNullValue(payload, "destination") ? payload.getString("destination") : null;

        // CountryUtil must return a non-null code here, since switching on a null String throws
        // NullPointerException.
        switch (country) {
            case "FR":
                if (JsonHelper.hasNotNullValue(payload, "destination_fr")) {
                    destination = payload.getString("destination_fr");
                }
                break;
            case "PL":
                if (JsonHelper.hasNotNullValue(payload, "destination_pl")) {
                    destination = payload.getString("destination_pl");
                }
                break;
            case "UK":
                if (JsonHelper.hasNotNullValue(payload, "destination_uk")) {
                    destination = payload.getString("destination_uk");
                }
                break;
            case "NO":
                if (JsonHelper.hasNotNullValue(payload, "destination_no")) {
                    destination = payload.getString("destination_no");
                }
                break;
            case "SE":
                if (JsonHelper.hasNotNullValue(payload, "destination_se")) {
                    destination = payload.getString("destination_se");
                }
                break;
            default:
                if (JsonHelper.hasNotNullValue(payload, "destination")){
                    destination = payload.getString("destination");
                }
                break;
        }
        return destination;
    }
}
