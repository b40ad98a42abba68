/*
 * Fetches discount content from the Node API and either stores it in the default Realm or passes
 * it to the caller. The start-page refresh sends the sections and categories requests together.
 * Both share a counter set to two, and the last callback to finish sets the status and broadcasts
 * the result through LocalBroadcastManager. Most other public methods send a single request and
 * report through the delegate or listeners they were given; some of them also write to Realm and
 * to Cache. The singleton instance and its status field are shared by every caller, and receivers
 * listen on INTENT_FILTER and read BUNDLE_EXTRA_RESULTS.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.classes.service.discount.CategoryDelegate;
import se.elderel.android.classes.service.discount.RelatedPartnersDelegate;
import se.elderel.android.classes.service.discount.SectionDelegate;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.domain.LocalSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.StartSection;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.LocalDiscountsDelegate;
import se.elderel.android.interfaces.LocalMapDelegate;
import se.elderel.android.interfaces.OnTaskCompletedListener;
import se.elderel.android.interfaces.OnTaskFailedListener;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.AsyncApiListener;
import se.elderel.android.networking.AsyncJsonArrayRequest;
import se.elderel.android.networking.JsonArrayRequest;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.networking.SuccessApiListener;

public class DownloadContentService {
    private static final String TAG = "DownloadContentService";

    /**
     * Intent action used for every broadcast this class sends; receivers must register for exactly
     * this string to get start-page results.
     */
    public static final String INTENT_FILTER = "intent_filter.download_content_service";
    /**
     * Extra key whose value is one of RESULT_STARTED, RESULT_SUCCESS or RESULT_FAILED, the only
     * strings sendBroadcast is given.
     */
    public static final String BUNDLE_EXTRA_RESULTS = "bundle_extra.result";
    public static final String RESULT_STARTED = "result.started";
    public static final String RESULT_SUCCESS = "result.success";
    public static final String RESULT_FAILED = "result.failed";
    /**
     * Lazily created shared instance; it keeps the context passed on the first getInstance call
     * for its whole life.
     */
    private static DownloadContentService downloadContentService = null;

    /**
     * Key read from the local section response; the response must contain it with a non-null
     * value, or the delegate is told the fetch failed.
     */
    private String LOCAL_SECTION_ARRAY = "local_sections";

    /**
     * Key passed to getLocalCities; when no array is found under it, no cities section is added.
     */
    private String LOCAL_CITIES_ARRAY  = "local_categories";

    /**
     * Lifecycle of the start-page refresh: PENDING until the first refresh, RUNNING while its
     * requests are in flight, FINISHED once the counter reaches zero.
     */
    private enum Status {
        PENDING, RUNNING, FINISHED
    }

    private final Context context;
    /**
     * Written only by the start-page path and read by isContentDownloading; the shown code never
     * sets it back to PENDING.
     */
    private Status status = Status.PENDING;
    /**
     * Used only to delete the stored discounts before a fresh section list is saved.
     */
    private RealmService realmService = new RealmService();

    private DownloadContentService(Context context) {
        this.context = context;
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance and ignore the context they pass.
     */
    public static DownloadContentService getInstance(Context context) {
        if (downloadContentService == null)
            downloadContentService = new DownloadContentService(context);
        return downloadContentService;
    }

    public boolean isContentDownloading() {
        // PENDING counts as downloading, so before the first start-page call this returns true.
        return (status == Status.PENDING || status == Status.RUNNING);
    }

    /**
     * Gets the token asynchronously from the user service, then continues in the overload below.
     * The token may be null, which that overload accepts.
     */
    public void getStartPageContent() {
        NullableTokenDelegate delegate = new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(@Nullable String accessToken) {
                getStartPageContent(accessToken);
            }
        };
        ElderelApplication.getUserService().getAccessToken(delegate);
    }

    /**
     * The status is set and RESULT_STARTED is broadcast before any request runs, so receivers see
     * the start even if both requests fail at once.
     */
    public void getStartPageContent(@Nullable String accessToken) {
        status = Status.RUNNING;
        sendBroadcast(RESULT_STARTED);

        // Clearing the cache drops the cached-sections flag and the cached partner and category
        // ids, so those are rebuilt from this refresh.
        Cache.getInstance().clearCache();
        // Starts at 2 because exactly two requests decrement it in didFinishStartPageCall. Adding
        // a third request here means raising this number, or the result broadcast would fire too
        // early.
        AtomicInteger atomicInteger = new AtomicInteger(2);
        getSections(accessToken, atomicInteger);
        getCategories(accessToken, atomicInteger);
    }

    /**
     * The result goes to Realm rather than to a caller, and its success decides whether the
     * refresh as a whole is broadcast as succeeded.
     */
    private void getSections(@Nullable String accessToken, final AtomicInteger atomicInteger) {
        String url = APIEndPoints.getNodeApiUrl("/section/?display_area=app");
        AsyncApiListener<JSONArray> listener = new AsyncApiListener<JSONArray>() {
            // Set per request. It stays false on a null body or any exception, and onPostExecute
            // reads it after onResponse has run.
            boolean success = false;

            @Override
            public void onResponse(JSONArray jsonArray) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    if (jsonArray != null) {
                        // Old discounts are deleted only when a body arrived, so a null response
                        // leaves the previous start-page data in place.
                        realmService.deleteDiscounts(realm);
                        saveSectionsToRealm(jsonArray, realm);
                        success = true;
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error saving sections to realm! ", e);
                } finally {
                    realm.close();
                }
            }

            @Override
            public void onPostExecute() {
                // The stored flag is what sendSectionsBroadcast checks later, so the sections
                // result decides SUCCESS or FAILED even when categories finishes last.
                Cache.getInstance().setHasCachedSections(success);
                didFinishStartPageCall(atomicInteger, success);
            }
        };
        new AsyncJsonArrayRequest(url, accessToken, listener).execute();
    }

    /**
     * Saves the category list in server order. Its outcome never makes the refresh fail, because
     * onPostExecute always reports true.
     */
    private void getCategories(@Nullable String accessToken, final AtomicInteger atomicInteger) {
        String url = APIEndPoints.getNodeApiUrl("/categories?display_area=app");
        AsyncApiListener<JSONArray> listener = new AsyncApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    // saveCategoriesToRealm catches its own exceptions, so parse or save errors
                    // are only logged and the outer catch mainly guards the Realm handling.
                    saveCategoriesToRealm(jsonArray, realm);
                } catch (Exception e) {
                    Log.e(TAG, "Error saving categories to realm", e);
                } finally {
                    realm.close();
                }
            }

            @Override
            public void onPostExecute() {
                didFinishStartPageCall(atomicInteger, true);
            }
        };
        new AsyncJsonArrayRequest(url, accessToken, listener).execute();
    }

    /**
     * Parses the partner list without saving it and without a token. A null body, a parse
     * exception and a request error all lead to onGetLocalPartnersFail, and a null delegate is
     * skipped on every path.
     */
    public void getLocalPartners(final LocalMapDelegate localMapDelegate) {
        String url = APIEndPoints.getNodeApiUrl("/local/partners");
        ApiListener<JSONArray> listener = new ApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                if (jsonArray != null) {
                    try {
                        // The parsed RealmList is not managed by Realm here; it is handed to the
                        // delegate as plain objects.
                        RealmList<Partner> partners = JsonParserHelper.parsePartners(jsonArray);
                        if (localMapDelegate != null) {
                            localMapDelegate.onGetLocalPartnersSuccess(partners);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error parsing JSON");
                        if (localMapDelegate != null) {
                            localMapDelegate.onGetLocalPartnersFail();
                        }
                    }
                } else {
                    if (localMapDelegate != null)
                        localMapDelegate.onGetLocalPartnersFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (localMapDelegate != null)
                    localMapDelegate.onGetLocalPartnersFail();
            }
        };
        new JsonArrayRequest(url, null, listener).execute();
    }

    /**
     * Loads every category for the map without saving it. Only a success listener is given, and on
     * a JSON error the catch only logs, so the delegate receives no callback in that case.
     */
    public void getLocalCategories(final LocalMapDelegate localMapDelegate) {
        String url = APIEndPoints.getNodeApiUrl("/categories/all?display_area=app");
        SuccessApiListener<JSONArray> listener = new SuccessApiListener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray){
                List<Category> categories = new ArrayList<Category>();
                try {
                    // Categories are added in array order, so the delegate gets them in the order
                    // the server sent them.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Category category = JsonParserHelper.parseCategory(jsonObject);
                        categories.add(category);
                    }
                    if (localMapDelegate != null) {
                        localMapDelegate.onGetLocalCategoriesSuccess(categories);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing local categories");
                }
            }
        };
        new JsonArrayRequest(url, null, listener).execute();
    }

    /**
     * Fetches the local sections, optionally filtered by category, stores them as one
     * LocalSection, and then notifies the delegate with no data. The caller reads the result back
     * from Realm.
     */
    public void getLocalSections(@Nullable String accessToken, final int categoryId, final LocalDiscountsDelegate localDiscountsDelegate) {
        String parameters = "";
        // Only a positive id adds the filter. For example, 7 gives "/local/section?category_id=7",
        // while 0 or a negative id fetches everything.
        if(categoryId>0)
            parameters = "?category_id="+categoryId;

        String url = APIEndPoints.getNodeApiUrl("/local/section")+parameters;

        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObjects) {
                try {
                    if (jsonObjects != null && jsonObjects.has((LOCAL_SECTION_ARRAY)) && !jsonObjects.isNull(LOCAL_SECTION_ARRAY)) {
                        LocalSection localSection = new LocalSection();
                        RealmList<DiscountSection> discountSections = JsonParserHelper.parseDiscountSections(jsonObjects, LOCAL_SECTION_ARRAY);
                        // Returns null when the city array is missing or fails to parse; either
                        // way the cities section below is skipped.
                        RealmList<LocalCity> localCities = getLocalCities(jsonObjects, LOCAL_CITIES_ARRAY);

                        if(localCities!=null && ! localCities.isEmpty()){ //We add a section containing the local cities.
                            DiscountSection citiesSection = new DiscountSection();
                            citiesSection.setId("localCities_1");
                            citiesSection.setType("localCities");
                            citiesSection.setLocalCities(localCities);

                            if(discountSections!=null){
                                // Inserted at index 0 so the cities block comes before every
                                // discount section. If discountSections is null, the cities
                                // section is dropped.
                                discountSections.add(0,citiesSection);
                            }
                        }

                        // A new LocalSection is built on every call and only the parsed sections
                        // are set on it before it is saved.
                        localSection.setDiscountSections(discountSections);

                        Realm realm = Realm.getDefaultInstance();
                        try {
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(localSection);
                            realm.commitTransaction();
                        } finally {
                            // Cancels a transaction that was started but not committed, for
                            // example when the copy throws; that exception then reaches the outer
                            // catch, which reports failure.
                            if (realm.isInTransaction())
                                realm.cancelTransaction();
                            realm.close();
                        }

                        // This success call has no null check, unlike the fail paths. A null
                        // delegate throws here, and the catch below then reports a failure to that
                        // same null delegate, which skips it. The Realm opened above is closed
                        // before this call.
                        localDiscountsDelegate.onGetLocalSectionsSuccess();
                    } else {
                        if (localDiscountsDelegate != null)
                            localDiscountsDelegate.onGetLocalSectionsFail();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error parsing JSON");
                    if (localDiscountsDelegate != null)
                        localDiscountsDelegate.onGetLocalSectionsFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (localDiscountsDelegate != null)
                    localDiscountsDelegate.onGetLocalSectionsFail();
            }
        };
        new JsonObjectRequest(url, accessToken, listener).execute();
    }

    /**
     * Asks for up to ten related partners in shuffled order. The int id is formatted into the
     * path, for example 42 gives "/related-partners/42?shuffle=true&limit=10".
     */
    public void getRelatedPartners(int partnerId, final RelatedPartnersDelegate delegate) {
        String url = String.format(APIEndPoints.getNodeApiUrl("/related-partners/%d?shuffle=true&limit=10"), partnerId);
        final SuccessApiListener<JSONObject> listener = new SuccessApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                try {
                    List<Partner> partners = JsonParserHelper.parseRelatedPartners(jsonObject);
                    if (delegate != null) {
                        delegate.onGetRelatedPartnersSuccess(partners);
                    }
                } catch (JSONException e) {
                    // On a parse error only a log line is written; the delegate gets no callback
                    // because this listener has no failure path.
                    Log.e(TAG, "Error parsing related partners", e);
                }
            }
        };
        new JsonObjectRequest(url, null, listener).execute();
    }

    /**
     * Fetches a Partner object from the given id.
     * The listener is called upon success.
     *
     * @param partnerId                   the partner id to fetch.
     * @param onTaskCompletedListener the listener to call when task is completed.
     * @param onTaskFailedListener    the listener to call when fetching partner failed.
     * @param saveToCache             if this partner should be saved to cache.
     */
    public void getPartner(final int partnerId, final OnTaskCompletedListener onTaskCompletedListener, final OnTaskFailedListener onTaskFailedListener, final boolean saveToCache) {
        // On a cache hit the completed listener fires at once, with no request and no Realm
        // access. Ids enter the cache only on fetches made with saveToCache true, and
        // getStartPageContent clears it.
        if (Cache.getInstance().contains(partnerId)) {
            if (onTaskCompletedListener != null)
                onTaskCompletedListener.onTaskCompleted();
            return;
        }
        // The id is appended to the path, so 42 gives "/partners/42"; no access token is sent.
        String url = APIEndPoints.getNodeApiUrl("/partners/") + partnerId;
        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        // savePartnerToRealm parses before opening its transaction, so a parse
                        // error leaves nothing to roll back, while a failed copy is rolled back by
                        // the finally block.
                        savePartnerToRealm(response, realm);
                        // The id is cached only after a successful save, so a failed save leaves
                        // it uncached and the next call fetches again.
                        if (saveToCache)
                            Cache.getInstance().addId(partnerId);
                        if (onTaskCompletedListener != null)
                            onTaskCompletedListener.onTaskCompleted();
                        // This returns early so the failure listener below is reached only on a
                        // null body or an exception. The Realm opened here is closed on every
                        // path.
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "Error parsing saving partner to Realm", e);
                    } finally {
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                        realm.close();
                    }
                }
                if (onTaskFailedListener != null)
                    onTaskFailedListener.onFailedTask();
            }

            @Override
            public void onError(ApiError error) {
                if (onTaskFailedListener != null)
                    onTaskFailedListener.onFailedTask();
            }
        };
        new JsonObjectRequest(url, null, listener).execute();
    }

    /**
     * Fetches a single section and hands the parsed object to the delegate without storing it. The
     * fail callback also runs if the success callback throws, because that exception lands in the
     * same catch.
     */
    public void getSection(final String sectionId, final SectionDelegate sectionDelegate) {
        String url = String.format(APIEndPoints.getNodeApiUrl("/section/%s?display_area=app"), sectionId);

        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        DiscountSection discountSection = JsonParserHelper.parseDiscountSection(response);
                        if (sectionDelegate != null) {
                            sectionDelegate.onGetSectionSuccess(discountSection);
                        }
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "Error updating section to realm (id: " + sectionId + ")", e);
                    }
                }
                if (sectionDelegate != null) {
                    sectionDelegate.onGetSectionFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (sectionDelegate != null) {
                    sectionDelegate.onGetSectionFail();
                }
            }
        };
        new JsonObjectRequest(url, null, listener).execute();
    }

    /**
     * Fetches a DiscountSection from its id.
     * Object is then added to realm. If object already exists it will be overwritten.
     * <p>
     * If successful onTaskCompletedListener will be emitted.
     * If any error onTaskFailedListener will be emitted.
     *
     * @param sectionId                   id of the discount section to fetch.
     * @param onTaskCompletedListener the listener to call when section is fetched and saved.
     * @param onTaskFailedListener    the listener to call if saving or fetching section failed.
     */
    public void createOrUpdateSection(final String sectionId, final OnTaskCompletedListener onTaskCompletedListener, final OnTaskFailedListener onTaskFailedListener) {
        // Uses the same endpoint as getSection but writes the parsed section to Realm before
        // reporting.
        String url = String.format(APIEndPoints.getNodeApiUrl("/section/%s?display_area=app"), sectionId);

        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The Realm is opened only when a body arrived, and it is closed before this
                // listener returns.
                if (response != null) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        DiscountSection discountSection = JsonParserHelper.parseDiscountSection(response);
                        // The transaction is opened only after parsing succeeds, so a JSON error
                        // skips the rollback and goes straight to the failure listener.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(discountSection);
                        realm.commitTransaction();
                        if (onTaskCompletedListener != null)
                            onTaskCompletedListener.onTaskCompleted();
                        // Returning here skips the failure call below; the finally block still
                        // closes the Realm.
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "Error updating section to realm (id: " + sectionId + ")", e);
                    } finally {
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                        realm.close();
                    }
                }
                if (onTaskFailedListener != null)
                    onTaskFailedListener.onFailedTask();
            }

            @Override
            public void onError(ApiError error) {
                if (onTaskFailedListener != null)
                    onTaskFailedListener.onFailedTask();
            }
        };
        new JsonObjectRequest(url, null, listener).execute();
    }

    /**
     * Fetches a Category object from its id.
     * The returned object is not necessarily saved to the database.
     *
     * @param categoryId       the id of the category to fetch
     * @param categoryDelegate the listener to call when task is completed
     */
    public void getCategory(@Nullable String accessToken, final int categoryId, final CategoryDelegate categoryDelegate) {
        // The int id is formatted with %s, so 12 gives "/categories/id/12?display_area=app"; the
        // token, which may be null, is passed with the request.
        String url = String.format(APIEndPoints.getNodeApiUrl("/categories/id/%s?display_area=app"), categoryId);

        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    try {
                        // A parse exception, a null body and a request error all lead to
                        // onGetCategoryFail; only a successful parse reaches the success callback.
                        Category category = JsonParserHelper.parseCategory(response);
                        if (categoryDelegate != null) {
                            categoryDelegate.onGetCategorySuccess(category);
                        }
                    } catch (Exception e) {
                        if (categoryDelegate != null) {
                            categoryDelegate.onGetCategoryFail();
                        }
                    }
                } else {
                    if (categoryDelegate != null) {
                        categoryDelegate.onGetCategoryFail();
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (categoryDelegate != null) {
                    categoryDelegate.onGetCategoryFail();
                }
            }

        };
        new JsonObjectRequest(url, accessToken, listener).execute();
    }

    /**
     * Fetches a Category from its id.
     * Object is then added to realm. If object already exists it will be overwritten.
     * <p>
     * Also if the category is a root category (parentId <= 0) the id is added to the cache.
     * <p>
     * If successful categoryDelegate will be emitted.
     * If any error categoryDelegate will be emitted.
     *
     * @param categoryId       id of category to fetch.
     * @param categoryDelegate the listener to call when category is fetched.
     */
    public void createOrUpdateCategory(@Nullable String accessToken, final int categoryId, final CategoryDelegate categoryDelegate) {
        // Fetches a category, stores it and reports it; the Realm write happens before any
        // delegate call.
        String url = String.format(APIEndPoints.getNodeApiUrl("/categories/id/%s?display_area=app"), categoryId);
        ApiListener<JSONObject> listener = new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response != null) {
                    Realm realm = Realm.getDefaultInstance();
                    try {
                        Category category = JsonParserHelper.parseCategory(response);

                        // Parsing comes before the transaction, so a JSON error gets the failure
                        // callback with no transaction open.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(category);
                        realm.commitTransaction();

                        if (categoryDelegate != null) {
                            // The id is cached only when a delegate is present and the parent id
                            // is zero or below. For example, parentId 0 is cached, while parentId
                            // 5 is not.
                            if (category.getParentId() <= 0)
                                Cache.getInstance().addCategoryId(categoryId);
                            categoryDelegate.onGetCategorySuccess(category);
                        }
                        // Both the success and the catch paths return, so the fail call after this
                        // block runs only when the body is null.
                        return;
                    } catch (Exception e) {
                        Log.e(TAG, "Error updating category to realm (id: " + categoryId + ")", e);
                        if (categoryDelegate != null) {
                            categoryDelegate.onGetCategoryFail();
                        }
                        return;
                    } finally {
                        if (realm.isInTransaction())
                            realm.cancelTransaction();
                        realm.close();
                    }
                }
                if (categoryDelegate != null) {
                    categoryDelegate.onGetCategoryFail();
                }
            }

            @Override
            public void onError(ApiError error) {
                if (categoryDelegate != null) {
                    categoryDelegate.onGetCategoryFail();
                }
            }

        };
        new JsonObjectRequest(url, accessToken, listener).execute();
    }


    /**
     * Parse and save Partner object to Realm database.
     *
     * @param jsonObject the json to parse.
     * @param realm      reference to instance of Realm.
     * @throws JSONException if error occurs during parsing.
     */
    private void savePartnerToRealm(JSONObject jsonObject, Realm realm) throws JSONException {
        // The partner is parsed before the transaction begins, so a JSONException reaches the
        // caller with no transaction open.
        Partner partner = JsonParserHelper.parsePartner(jsonObject);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(partner);
        realm.commitTransaction();
    }

    /**
     * Saves categories in jsonArray in the order of the jsonArray to Realm database.
     *
     * @param jsonArray the JSONArray of categories.
     * @param realm     reference to instance of Realm.
     */
    private void saveCategoriesToRealm(JSONArray jsonArray, Realm realm) {
        // Any parse or save exception is caught and logged here, so callers cannot tell whether
        // the categories were saved.
        try {
            RealmList<Category> categories = JsonParserHelper.parseCategories(jsonArray);
            realm.beginTransaction();
            for (int i = 0; i < categories.size(); i++) {
                Category category = categories.get(i);
                if (category != null) {
                    // Records each category's position in the server array. A null entry is
                    // skipped but still uses its index, so a null at index 1 gives the orders 0
                    // and 2.
                    category.setInsertOrder(i);
                    realm.copyToRealmOrUpdate(category);
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Log.e(TAG, "error parsing categories");
        }
    }

    /**
     * Saves the jsonArray to Realm database.
     *
     * @param jsonArray the sections to save.
     * @param realm     reference to instance of Realm.
     */
    private void saveSectionsToRealm(JSONArray jsonArray, Realm realm) throws Exception {
        // Unlike saveCategoriesToRealm, this rethrows, so getSections sees the failure and leaves
        // its success flag false.
        RealmList<DiscountSection> discountSections = JsonParserHelper.parseDiscountSections(jsonArray);

        // The parsed list is wrapped in a new StartSection, and that one object is saved with the
        // whole list in a single transaction.
        StartSection startSection = new StartSection();
        startSection.setDiscountSections(discountSections);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(startSection);
        realm.commitTransaction();
    }

    /**
     * Each finished start-page request decrements the shared counter once. The decrement runs even
     * on failure, so a later success still sees the true count. A failure broadcasts RESULT_FAILED
     * at once, and sets status to FINISHED when it is the last call. If sections fail first, the
     * categories callback still reaches zero and calls sendSectionsBroadcast, which sends
     * RESULT_FAILED a second time because the cached-sections flag is false.
     */
    private void didFinishStartPageCall(AtomicInteger atomicInteger, boolean success) {
        // Each of the two start-page callbacks decrements once. The first leaves 1 and sends
        // nothing on success; the second leaves 0 and sends the result.
        int i = atomicInteger.decrementAndGet();
        if (success) {
            if (i <= 0) {
                sendSectionsBroadcast();
            }
        } else {
            if (i <= 0) {
                status = Status.FINISHED;
            }
            sendBroadcast(RESULT_FAILED);
        }
    }

    private void sendSectionsBroadcast() {
        // FINISHED is set before the broadcast, so a receiver that calls isContentDownloading gets
        // false.
        status = Status.FINISHED;

        // Reads the flag stored by the sections callback, so a successful categories call alone
        // still produces RESULT_FAILED.
        if (Cache.getInstance().isHasCachedSections()) {
            sendBroadcast(RESULT_SUCCESS);
        } else {
            sendBroadcast(RESULT_FAILED);
        }
    }

    /**
     * Triggers broadcast to registered receivers.
     *
     * @param broadcastString the string to send in broadcast.
     */
    private void sendBroadcast(String broadcastString) {
        // Each broadcast carries one result string under BUNDLE_EXTRA_RESULTS and uses the context
        // stored in the singleton.
        Intent intent = new Intent(INTENT_FILTER);
        intent.putExtra(BUNDLE_EXTRA_RESULTS, broadcastString);
        // A local broadcast only reaches receivers registered with LocalBroadcastManager in this
        // app process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Builds the city list for getLocalSections. It returns null when no array is found or on any
     * JSON error, and the caller treats null the same as an empty list.
     */
    private RealmList<LocalCity> getLocalCities(JSONObject jsonObject, String json_localCities_array){
        try{
            boolean hasLocalCitiesDiscounts = JsonHelper.hasJSONArray(jsonObject, json_localCities_array);
            if(hasLocalCitiesDiscounts) {
                // The array is read only after the helper check passes, so a missing key does not
                // throw here.
                JSONArray localCitiesArray = jsonObject.getJSONArray( json_localCities_array );
                RealmList<LocalCity> localCities = new RealmList<>();
                // A single city that fails to parse throws out of the loop, so the cities parsed
                // so far are dropped and null is returned.
                for(int i = 0; i < localCitiesArray.length(); i++){
                    LocalCity lc = JsonParserHelper.parseLocalCity( localCitiesArray.getJSONObject( i ) );
                    localCities.add(lc);
                }
                return localCities;
            }
        }catch(JSONException e){
            Log.e(TAG, "Error parsing json", e);
        }
        return  null;
    }
}
