/*
 * Keeps the local Realm store of coupons in step with the server and answers time and state
 * questions about single coupons. checkCoupons fetches the coupon list and, in one transaction,
 * deletes stored coupons not yet consumed, drops response entries whose ids are cached in
 * preferences, and writes the rest. It then prunes expired coupons, clears their viewed marks, and
 * asks the server to consume each cached id, removing an id from preferences once the server
 * reports success. isConsumed, calculateActivationTime and isCouponExpired build on one another,
 * and getTimeActiveAsString turns second counts into text from string resources. One shared
 * instance comes from getInstance, and downloadStarted tracks whether a fetch is pending.
 */
package se.elderel.android.classes;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.interfaces.ConsumeCouponCallback;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonArrayRequest;
import se.elderel.android.networking.JsonObjectRequest;

/**
 * Handles various coupon functionality.
 */
public class CouponService {

    private static final String TAG = CouponService.class.getSimpleName();
    private static final String CONSUME_COUPON_ID = "coupon_id";
    /**
     * Shared by the expiry parses in getWeeklyTipTimeLeft and isCouponExpired; with no zone or
     * locale given, it reads expires_at in the device's default time zone.
     */
    public static final SimpleDateFormat expireDateCheckFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static CouponService couponService = null;
    public static final String TYPE_SHOP = "shop";
    public static final String TYPE_ONLINE = "online";
    private final RealmService realmService = new RealmService();
    /**
     * Stays null until the first checkCoupons call; isDownloadStarted reads null as false.
     */
    private Boolean downloadStarted = null;
    private final PreferencesHandler preferencesHandler;

    /**
     * Creates the instance lazily on the first call; once it exists, later arguments are ignored
     * and the first handler and context stay in use.
     */
    public static CouponService getInstance(PreferencesHandler preferencesHandler, Context applicationContext) {
        if (couponService == null) {
            couponService = new CouponService(preferencesHandler, applicationContext);
        }

        return couponService;
    }

    private final Context context;

    private CouponService(PreferencesHandler preferencesHandler, Context applicationContext) {
        this.preferencesHandler = preferencesHandler;
        this.context = applicationContext;
    }

    /**
     * True only when url is null or empty and the type equals "shop"; for example ("", "shop")
     * gives true and ("x", "shop") gives false. couponType must not be null, since equals is
     * called on it.
     */
    public boolean isShopCoupon(String url, String couponType) {
        return TextUtils.isEmpty(url) && couponType.equals(TYPE_SHOP);
    }

    /**
     * Fetch and update all local coupons
     *
     * @param jsonWebToken The JWT
     */
    public void checkCoupons(final String jsonWebToken, final OnTaskCompletedListener onTaskCompletedListener) {
        // Set before the request goes out, and reset to false when the response or the error
        // arrives.
        downloadStarted = true;
        final String url = APIEndPoints.getNodeApiUrl("/coupon/");

        new JsonArrayRequest("GET", url, jsonWebToken, null, new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Realm realm = Realm.getDefaultInstance();

                try {
                    // Remove old non-consumed coupons
                    realm.beginTransaction();

                    // The open realm is passed so these deletions join the transaction begun
                    // above; consumed coupons are left in place.
                    removeAllNonConsumedCouponsFromRealm(realm);

                    // Filter out cached coupons
                    response = removeCachedCouponsFromResponse(response);

                    // Realm matches the JSON objects to stored coupons by primary key, updating
                    // those that exist and inserting the others.
                    realm.createOrUpdateAllFromJson(Coupon.class, response);
                    realm.commitTransaction();

                    // Read after the commit so the results include the coupons just written.
                    final RealmResults<Coupon> coupons = realmService.getAllCoupons();

                    deleteExpiredCoupons(coupons);

                    List<Integer> couponIds = new ArrayList<>();
                    for (Coupon c : coupons) {
                        couponIds.add(c.getId());
                    }

                    // Collects the ids of coupons that count as expired so their viewed marks are
                    // removed from preferences.
                    List<Integer> expiredCouponIds = new ArrayList<>();
                    for (int i = 0; i < coupons.size(); i++) {
                        Coupon coupon = coupons.get(i);
                        if (isCouponExpired(coupon)) {
                            expiredCouponIds.add(coupon.getId());
                        }
                    }
                    preferencesHandler.removeViewedCoupons(expiredCouponIds);

                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing JSON", e);
                    // Cancelling rolls back the deletions made earlier in this transaction, so a
                    // bad response leaves the stored coupons unchanged; the steps below still run.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }

                downloadStarted = false;

                // Runs after a successful write and after a parse failure, but not when the
                // request itself fails, since onError does not call it.
                consumeAllCachedCoupons(jsonWebToken);

                if (onTaskCompletedListener != null) {
                    onTaskCompletedListener.onTaskCompleted();
                }
            }

            @Override
            public void onError(ApiError error) {
                downloadStarted = false;
                if (onTaskCompletedListener != null) {
                    onTaskCompletedListener.onTaskCompleted();
                }
            }
        }).execute();
    }


    /**
     * @return True if a download has been started and not yet finished, false otherwise.
     */
    public Boolean isDownloadStarted() {
        // Null, meaning no download was ever started, counts as false.
        return this.downloadStarted != null && this.downloadStarted;
    }

    /**
     * Do we have active coupons?
     *
     * @return True if yes, false otherwise.
     */
    public boolean hasActiveCoupons() {
        // Counts every stored coupon, with no expiry check.
        return !realmService.getAllCouponsSortedByIdDesc().isEmpty();
    }

    /**
     * Delete coupon by id from Realm.
     *
     * @param id The coupon id
     */
    public void deleteCoupon(int id) {
        Log.e(TAG, "delete: " + id);
        realmService.deleteCouponById(id);
    }

    /**
     * Get weekly tip coupons' activation time.
     *
     * @return The time left in seconds (int).
     */
    public int getWeeklyTipTimeLeft(Coupon coupon) {
        // For a consumed coupon this is the remaining activation time. Otherwise it is the number
        // of seconds until expires_at; for example, an expiry one hour ahead gives 3600, and a
        // past expiry gives a negative value. An unparseable date gives 0.
        if (isConsumed(coupon)) {
            return this.calculateActivationTime(coupon);
        } else {
            long expireDate;
            long now;

            try {
                expireDate = expireDateCheckFormat.parse(coupon.getExpires_at()).getTime() / 1000L;
                now = new Date(System.currentTimeMillis()).getTime() / 1000L;
            } catch (ParseException e) {
                Log.e(TAG, "Error parsing expireDate", e);
                return 0;
            }

            return (int) (expireDate - now);
        }
    }

    /**
     * @return The numeric activation time
     */
    public int calculateActivationTime(Coupon coupon) {
        // Shop coupons and unconsumed coupons report their full activation_time. Others subtract
        // the seconds since consumption: activation 900 with consumption 300 s ago gives 600. The
        // result can drop below zero, which isCouponExpired treats as expired.
        if (isShopCoupon(coupon.getUrl(), coupon.getType()) || !isConsumed(coupon)) {
            return coupon.getActivation_time();
        }

        // getConsumedAt is non-null here because isConsumed returned true.
        long timeConsumed = coupon.getConsumedAt().getTime() / 1000L;
        long timeNow = new Date(System.currentTimeMillis()).getTime() / 1000L;
        int timeConsumedDiff = (int) (timeNow - timeConsumed);

        return coupon.getActivation_time() - timeConsumedDiff;
    }

    public String getTimeActiveAsStringFull(int time) {
        return this.getTimeActiveAsString(time, true);
    }

    public String getTimeActiveAsString(int time) {
        return this.getTimeActiveAsString(time, false);
    }

    /**
     * Consume a coupon
     *
     * @param jsonWebToken           The JWT
     * @param couponId               The coupon id
     * @param consumeCouponCallback  The callback
     */
    public void consumeCoupon(String jsonWebToken, int couponId, final ConsumeCouponCallback consumeCouponCallback) {
        // Sends the coupon id as the coupon_id form field. The callback gets the response object,
        // or null when the request fails; postHandleConsumedCachedCoupon relies on this.
        String url = APIEndPoints.getNodeApiUrl("/coupon/consume");
        final ContentValues requestParams = new ContentValues();
        requestParams.put(CONSUME_COUPON_ID, couponId);

        new JsonObjectRequest("POST", url, jsonWebToken, requestParams, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (consumeCouponCallback != null) {
                    consumeCouponCallback.onPostConsume(response);
                }
            }

            @Override
            public void onError(ApiError error) {
                if (consumeCouponCallback != null) {
                    consumeCouponCallback.onPostConsume(null);
                }
            }
        }).execute();
    }

    /**
     * A consumedAt of null, or one equal to the epoch (new Date(0L)), counts as not consumed.
     */
    public boolean isConsumed(Coupon coupon) {
        if (coupon == null) {
            return false;
        }
        if (coupon.getConsumedAt() == null) {
            return false;
        }

        return !coupon.getConsumedAt().equals(new Date(0L));
    }

    /**
     * @return The logo url
     */
    public String getLogoUrl(Coupon coupon) {
        // The partner logo takes precedence whenever it is non-empty.
        String partnerLogoUrl = coupon.getPartner_logo_url();
        if (!TextUtils.isEmpty(partnerLogoUrl)) {
            return partnerLogoUrl;
        }

        return coupon.getLogo_url();
    }

    /**
     * @return True if yes, false otherwise
     */
    public boolean isCouponExpired(Coupon coupon) {
        // A coupon is expired if expires_at lies in the past, or if calculateActivationTime gives
        // 0 or less. For example, a coupon consumed 1000 s ago with an activation time of 900
        // gives -100 and is expired. An unparseable date is logged, and the coupon counts as not
        // expired.
        try {
            Date expireDate = expireDateCheckFormat.parse(coupon.getExpires_at());

            if (expireDate.before(new Date())) {
                Log.e(TAG, "Coupon with id " + coupon.getId() + " is expired!");
                return true;
            }

            if (calculateActivationTime(coupon) <= 0) {
                Log.e(TAG, "Coupon with id " + coupon.getId() + " is expired! (consumed but inactive)");
                return true;
            }
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing expire date", e);
        }

        return false;
    }

    /**
     * Returns a List<Coupon> with weekly tips first, if any
     *
     * @return The non-expired coupons, weekly tips first
     */
    public List<Coupon> getAllCouponsSorted() {
        // Two passes over the same results put weekly tips first, while each group keeps the order
        // of the stored results; expired coupons are left out of both groups.
        RealmResults<Coupon> coupons = realmService.getAllCoupons();
        List<Coupon> sortedCoupons = new ArrayList<>();

        for (Coupon coupon : coupons) {
            if (coupon.isWeekly_tip() && !couponService.isCouponExpired(coupon)) {
                sortedCoupons.add(coupon);
            }
        }

        for (Coupon coupon : coupons) {
            if (!coupon.isWeekly_tip() && !couponService.isCouponExpired(coupon)) {
                sortedCoupons.add(coupon);
            }
        }

        return sortedCoupons;
    }

    /**
     * Remove all non consumed coupons
     */
    protected void removeAllNonConsumedCouponsFromRealm(Realm realm) {
        // Ids are gathered first and deleted in one call inside the caller's open transaction, so
        // nothing is committed here.
        List<Coupon> allCoupons = realmService.getAllCouponsSortedByIdDesc();
        List<Integer> couponIdsToDelete = new ArrayList<>();
        for (Coupon coupon : allCoupons) {
            if (!couponService.isConsumed(coupon)) {
                couponIdsToDelete.add(coupon.getId());
            }
        }

        realmService.deleteCouponsByIds(couponIdsToDelete, realm);
    }

    /**
     * Delete expired coupons from realm
     */
    protected void deleteExpiredCoupons(RealmResults<Coupon> coupons) {
        // Ids are gathered before any deletion, so the loop over coupons finishes before the store
        // changes. Each deletion is a separate realmService call.
        List<Integer> idsToDelete = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            Coupon coupon = coupons.get(i);
            if (isCouponExpired(coupon)) {
                idsToDelete.add(coupon.getId());
            }
        }

        for (int i = 0; i < idsToDelete.size(); i++) {
            realmService.deleteCouponById(idsToDelete.get(i));
        }
    }

    /**
     * Loop through coupons in response. If they exist in shared preferences, delete them from response.
     */
    protected JSONArray removeCachedCouponsFromResponse(JSONArray response) throws JSONException {
        // These ids are coupons still waiting for a successful server consume;
        // postHandleConsumedCachedCoupon removes them on success. With none cached, the response
        // is returned as it is.
        int[] cachedCouponIds = preferencesHandler.getAllCouponsAsIds();
        if (cachedCouponIds.length < 1) {
            return response;
        }

        int index;
        for (int i = 0; i < cachedCouponIds.length; i++) {
            int cachedId = cachedCouponIds[i];
            // The index is looked up again for each id because every removal shifts later
            // positions. For example, response ids [5, 7, 9] with cached id 7 give index 1 and
            // leave [5, 9]. An id absent from the response gives -1.
            index = getIndexOfCouponWithId(cachedId, response);
            response = JsonHelper.remove(response, index);
        }

        return response;
    }

    /**
     * @param id       The coupon id to find
     * @param response The response to look through
     * @return The index. Returns -1 if nothing found
     */
    private int getIndexOfCouponWithId(int id, JSONArray response) throws JSONException {
        // Each element must be an object with an integer "id"; otherwise the JSONException
        // propagates to checkCoupons, which cancels its transaction.
        for (int i = 0; i < response.length(); i++) {
            int couponId = response.getJSONObject(i).getInt("id");
            if (couponId == id) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Get active time as a string
     *
     * @param time The time (seconds).
     * @param full Whether to include all units down to seconds.
     */
    private String getTimeActiveAsString(int time, boolean full) {
        // Covers 60 s or less in both modes, including zero and negative times; for example, -5
        // gives "-5" followed by the seconds string and "!".
        if (time <= 60) {
            return time + " " + context.getString(R.string.seconds) + "!";
        }

        String output;
        // Each unit is the total in that unit minus what the larger units already cover. For 90061
        // s this gives 1 day, 25 - 24 = 1 hour, 1501 - 1500 = 1 minute and 90061 - 90060 = 1
        // second.
        int days = (int) TimeUnit.SECONDS.toDays(time);
        long hours = TimeUnit.SECONDS.toHours(time) - (days * 24);
        long minutes = TimeUnit.SECONDS.toMinutes(time) - (TimeUnit.SECONDS.toHours(time) * 60);
        long seconds = TimeUnit.SECONDS.toSeconds(time) - (TimeUnit.SECONDS.toMinutes(time) * 60);

        output = "";

        if (days > 1) {
            output += days + " " + context.getString(R.string.days);
        } else if (days == 1) {
            output += days + " " + context.getString(R.string.day);
        }

        // In short mode with days present, the output stops after the hours, as in 2 days, 3
        // hours. If the hours are 0, it falls through and ends with the days alone.
        if (hours > 1) {
            if (days > 0) {
                output += ", ";
            }

            output += hours + " " + context.getString(R.string.hours);
            if (!full && days > 0) {
                return output;
            }
        } else if (hours == 1) {
            if (days > 0) {
                output += ", ";
            }
            output += hours + " " + context.getString(R.string.hour);
            if (!full && days > 0) {
                return output;
            }
        }

        // In short mode with no days, minutes follow the hours; 3700 s gives 1 hour, 1 minute, and
        // the 40 leftover seconds are never shown in short mode.
        if (!full && days == 0 && hours > 0 && minutes > 0) {
            if (minutes > 1) {
                output += ", " + minutes + " " + context.getString(R.string.minutes);
            } else {
                output += ", " + minutes + " " + context.getString(R.string.minute);
            }
        } else if (!full && days == 0 && hours == 0 && minutes > 0) {
            if (minutes > 1) {
                output = minutes + " " + context.getString(R.string.minutes);
            } else {
                output = minutes + " " + context.getString(R.string.minute);
            }
        } else if (full && minutes > 0) {
            if (days > 0 || hours > 0) {
                output += ", ";
            }

            if (minutes > 1) {
                output += minutes + " " + context.getString(R.string.minutes);
            } else {
                output += minutes + " " + context.getString(R.string.minute);
            }
        }

        if (full && seconds > 0) {
            if (days > 0 || hours > 0 || minutes > 0) {
                output += " " + context.getString(R.string.and) + " ";
            }
            if (seconds > 1) {
                output += seconds + " " + context.getString(R.string.seconds);
            } else {
                output += seconds + " " + context.getString(R.string.second);
            }
        }

        return output;
    }

    /**
     * Consume all cached coupons
     */
    private void consumeAllCachedCoupons(String jsonWebToken) {
        // Each cached id gets its own consume request. Ids are skipped when the token is empty or
        // the id is 0.
        int[] couponIds = preferencesHandler.getAllCouponsAsIds();
        for (final int couponId : couponIds) {
            if (!TextUtils.isEmpty(jsonWebToken) && couponId != 0) {
                this.consumeCoupon(jsonWebToken, couponId, new ConsumeCouponCallback() {
                    @Override
                    public void onPostConsume(JSONObject jsonObject) {
                        // couponId is captured so the reply can be tied to the id that produced
                        // it.
                        postHandleConsumedCachedCoupon(jsonObject, couponId);
                    }
                });
            }
        }
    }

    /**
     * Handle offline caches. Called asynchronously when a coupon has been (attempted)
     * consumed.
     */
    private void postHandleConsumedCachedCoupon(JSONObject jsonObject, int couponId) {
        // Only a reported success removes the id. A failure or any exception leaves it cached, so
        // the next checkCoupons filters it out and tries to consume it again.
        try {
            boolean success = JsonHelper.statusSuccess(jsonObject);

            if (success) {
                preferencesHandler.removeCouponId(couponId);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting JSON array", e);
        }
    }
}
