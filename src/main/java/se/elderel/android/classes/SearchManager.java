/*
 * Runs app search through one shared instance that keeps the current SearchResultFragment and the
 * latest request. createSearchFragment shows a new result fragment. doSearch cancels the previous
 * request, fetches an access token, calls the search endpoint with the encoded query and groups
 * the returned hits by their index into a SearchDTO, which is handed to the fragment if its view
 * exists. closeSearchView drops the fragment and cancels the request, and any later response is
 * then discarded.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import io.realm.RealmList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import se.elderel.android.BaseActivity;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.Coupon;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.search.SearchDTO;
import se.elderel.android.fragments.SearchResultFragment;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.JsonParserHelper;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.JsonObjectRequest;
import se.elderel.android.networking.SuccessApiListener;

public class SearchManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SearchManager searchManager;
    /**
     * Set by createSearchFragment and cleared by closeSearchView. Every use checks it for null
     * first.
     */
    private SearchResultFragment searchResultFragment;
    /**
     * Holds the request started last, so cancelCurrentSearch can stop it.
     */
    private JsonObjectRequest jsonObjectRequest;


    public static SearchManager getInstance() {
        if (searchManager == null) {
            searchManager = new SearchManager();
        }
        return searchManager;
    }

    public void createSearchFragment(Context context) {
        // Each call replaces the tracked fragment, so results go only to the newest one.
        searchResultFragment = new SearchResultFragment();
        ((BaseActivity) context).switchContent(searchResultFragment, true);
    }

    public void search(String searchQuery) {
        // Does nothing until a result fragment has been created.
        if (searchResultFragment == null) { return; }
        searchResultFragment.search(searchQuery);

    }

    public void doSearch(final String searchQuery) {
        // The earlier request is cancelled before a new one starts.
        cancelCurrentSearch();

        // Progress is shown only when the fragment's view exists.
        if(searchResultFragment != null && searchResultFragment.isViewCreated()){
            searchResultFragment.toggleProgressBar(View.VISIBLE);
        }

        // Example: "ice cream" becomes "ice%20cream", so spaces or "&" in the query cannot change
        // the URL's query string.
        final String urlSafeSearchQuery = Uri.encode(searchQuery);
        ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
            @Override
            public void onGetAccessToken(String accessToken) {
                // The encoded query fills the %s in the endpoint path.
                String url = String.format(APIEndPoints.getNodeApiUrl("/search/app?query=%s"), urlSafeSearchQuery);
                jsonObjectRequest = new JsonObjectRequest(url, accessToken, new SuccessApiListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Starts empty, so a response without hits still produces empty result
                        // lists for the fragment.
                        SearchDTO searchResult = new SearchDTO();
                        // A parse error ends the loop, but hits already added stay in searchResult
                        // and are still shown.
                        try {
                            // Expected shape: an object "hits" containing an array "hits", where
                            // each entry has an "_index" name and a "_source" object.
                            if (JsonHelper.hasNotNullValue(response, "hits")) {
                                JSONObject hits = response.getJSONObject("hits");
                                if (JsonHelper.hasJSONArray(hits, "hits")) {
                                    JSONArray jsonArray = hits.getJSONArray("hits");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        if (JsonHelper.hasNotNullValue(data, "_index") && JsonHelper.hasNotNullValue(data, "_source")) {
                                            String index = data.getString("_index");
                                            JSONObject source = data.getJSONObject("_source");
                                            // Index names are compared without regard to case, and
                                            // entries with any other index are skipped.
                                            if (index.equalsIgnoreCase("partner")) {
                                                searchResult.addPartner(JsonParserHelper.parsePartner(source));
                                            } else if (index.equalsIgnoreCase("product")) {
                                                searchResult.addProduct(JsonParserHelper.parseProduct(source));
                                            } else if (index.equalsIgnoreCase("category")) {
                                                searchResult.addCategory(JsonParserHelper.parseCategory(source));
                                            } else if(index.equalsIgnoreCase("organizationdetails")){
                                                searchResult.addOrganizationDetail(JsonParserHelper.parseOrganizationDetail(source));
                                            } else if(index.equalsIgnoreCase("eventoccurrence")){
                                                searchResult.addOrganizationEventOccurrence(JsonParserHelper.parseOrganizationEventOccurrence(source));
                                            }
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) { }

                        // Results are dropped if the search view was closed or the fragment's view
                        // is not created.
                        if(searchResultFragment != null && searchResultFragment.isViewCreated()){

                            // Coupons and discount partners are always passed as empty lists.
                            RealmList<Partner> discountPartners = new RealmList<>();
                            ArrayList<Coupon> coupons = new ArrayList<>();
                            searchResultFragment.switchData(searchResult.getPartners(), searchQuery, searchResult.getCategories(), coupons, discountPartners, searchResult.getProducts(), searchResult.getOrganizationDetails(), searchResult.getOrganizationEventOccurrences());
                        }
                    }
                });
                jsonObjectRequest.execute();
            }
        });
    }

    public void closeSearchView() {
        // The fragment is cleared first, so the view checks in doSearch drop any late response.
        searchResultFragment = null;
        cancelCurrentSearch();
    }


    public void cancelCurrentSearch() {
        if(jsonObjectRequest != null) {
            jsonObjectRequest.cancel(true);
        }
    }
}
