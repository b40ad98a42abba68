/*
 * Search screen that shows either the user's recent searches or the live results for what is
 * typed, switching between the two lists as the query changes. Each text change calls search(),
 * which passes a non-empty query to the shared SearchManager, or cancels the pending search and
 * goes back to history when the field is empty. Results arrive through switchData, which fills the
 * result adapter and shows an empty-state message when there is nothing to list. Recent searches
 * are loaded once, in onCreate, by a background task that turns stored JSON entries into domain
 * objects. The visibility of both lists, the empty state and the progress bar is kept in fields,
 * so a recreated view shows what the user last saw.
 */
package se.elderel.android.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.SearchHistoryAdapter;
import se.elderel.android.adapter.SearchResultAdapter;
import se.elderel.android.classes.SaveSearchWordAsyncTask;
import se.elderel.android.classes.SearchManager;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.Coupon;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.search.SearchDTO;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.KeyboardUtil;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.view.SwipeToDeleteCallback;
import se.elderel.android.view.decorator.DividerItemDecoration;

/**
 * Both adapters are built in onCreate and outlive the view, while the views are looked up again in
 * every onViewCreated.
 */
public class SearchResultFragment extends DetailFragment {

    private static final String TAG = SearchResultFragment.class.getSimpleName();

    private RecyclerView searchResultRecyclerView;
    private SearchResultAdapter searchResultAdapter;

    private RecyclerView searchHistoryRecyclerView;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Set in onViewCreated and never reset in this class, so it reports whether a view was created
     * at least once.
     */
    private boolean viewCreated = false;

    private boolean userDidSearch = false;

    private ProgressBar progressBar;
    /**
     * Starts VISIBLE so the progress bar shows until the history task or a result hides it;
     * onResume reapplies whatever value was stored last.
     */
    private int lastProgressBarVisibility = View.VISIBLE;
    /**
     * These three values are captured in onDestroyView and applied in onViewCreated, so the lists
     * and the empty state keep their state across view recreation.
     */
    private int lastSearchHistoryRecyclerViewVisibility = View.GONE;
    private int lastSearchResultRecyclerViewVisibility = View.GONE;
    private int lastEmptyStateVisibility = View.GONE;

    private Group emptyStateGroup;

    private EditText searchField;
    private View closeButton;

    private TextView emptyStateTextView;

    /**
     * Query of the results last delivered to switchData; adapter clicks send it as "search_term"
     * and skip the event when it is null or empty.
     */
    private String lastSearchQuery;

    /**
     * One list instance reused for every result set: switchData clears and refills it instead of
     * handing the adapter a new list.
     */
    private RealmList<Partner> searchResultPartners = new RealmList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // History rows: each click override runs the default handling, logs an analytics event and
        // hides the keyboard through onItemClick.
        searchHistoryAdapter = new SearchHistoryAdapter(ElderelApplication.getPreferencesHandler(), getContext()) {
            @Override
            public void onClickCategory(Context context, Category category) {
                super.onClickCategory(context, category);
                GoogleAnalyticsHelper.trackEvent(getActivity(), "recent_search_click", ImmutableMap.of("category_name", category.getName()));
                onItemClick(context);
            }

            @Override
            public void onClickSubCategory(Context context, Category category, SubCategory subCategory) {
                super.onClickSubCategory(context, category, subCategory);
                // A sub-category click logs its parent category's name under "search_category".
                GoogleAnalyticsHelper.trackEvent(getActivity(), "search_category", ImmutableMap.of("category_name", category.getName()));
                onItemClick(context);
            }

            @Override
            public void onClickSearchProduct(Context context, DiscountProduct product, int relativePosition, String partnerName) {
                super.onClickSearchProduct(context, product, relativePosition, partnerName);

                // Event value joins the partner and product names, e.g. partner "Cafe" and product
                // "Coffee" give "Cafe: Coffee".
                String partnerDotProduct = partnerName + ": " + product.getName();
                GoogleAnalyticsHelper.trackEvent(getActivity(), "recent_search_click", ImmutableMap.of("partner_product", partnerDotProduct));
                onItemClick(context);
            }

            @Override
            public void onClickSearchPartner(Context context, Partner partner) {
                super.onClickSearchPartner(context, partner);
                GoogleAnalyticsHelper.trackEvent(getActivity(), "recent_search_click", ImmutableMap.of("partner_name", partner.getName(), "partner_id", partner.getId()));
                onItemClick(context);
            }

            // Empty overrides, so these two callbacks do nothing for rows in the history list.
            @Override
            public void clickCategory(Context context, Category category) {
            }

            @Override
            public void clickSubCategory(Context context, Category category, SubCategory subCategory) {
            }
        };

        PreferencesHandler preferencesHandler = ElderelApplication.getPreferencesHandler();
        // Result rows: clicks log an analytics event carrying lastSearchQuery and hide the
        // keyboard; product and partner clicks also save the item as a recent search.
        searchResultAdapter = new SearchResultAdapter(preferencesHandler, getActivity()) {
            @Override
            public void onClickSearchProduct(Context context, DiscountProduct product, int relativePosition, String partnerName) {
                super.onClickSearchProduct(context, product, relativePosition, partnerName);
                // The type string "product" (and "partner" below) must match a case in
                // FetchSearchHistory's switch, or the saved entry is skipped when history is
                // loaded again.
                new SaveSearchWordAsyncTask(product, "product", product.getId()).execute();

                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    String partnerDotProduct = partnerName + ": " + product.getName();
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_product", ImmutableMap.of("partner_product", partnerDotProduct, "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

            @Override
            public void onClickSearchPartner(Context context, Partner partner) {
                super.onClickSearchPartner(context, partner);
                new SaveSearchWordAsyncTask(partner, "partner", partner.getId()).execute();

                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_partner", ImmutableMap.of("partner_name", partner.getName(), "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

            // Related-partner clicks are logged but not saved as a recent search.
            @Override
            public void onClickRelatedPartners(Context context, Partner partner) {
                super.onClickRelatedPartners(context, partner);
                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_partner", ImmutableMap.of("partner_name", partner.getName(), "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

            @Override
            public void clickCategory(Context context, Category category) {
                super.clickCategory(context, category);
                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_category", ImmutableMap.of("category_name", category.getName(), "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

            @Override
            public void clickOrganizationDetail(Context context, OrganizationDetail organizationDetail) {
                super.clickOrganizationDetail(context, organizationDetail);
                onItemClick(context);
            }

            @Override
            public void clickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence eventOccurrence) {
                super.clickOrganizationEventOccurrence(context, eventOccurrence);
                onItemClick(context);
            }

            @Override
            public void clickSubCategory(Context context, Category category, SubCategory subCategory) {
                super.clickSubCategory(context, category, subCategory);
                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_category", ImmutableMap.of("sub_category_name", category.getName(), "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

            @Override
            public void clickCoupon(Context context, Coupon coupon) {
                super.clickCoupon(context, coupon);
                if (!TextUtils.isEmpty(lastSearchQuery)) {
                    GoogleAnalyticsHelper.trackEvent(getActivity(), "search_coupon", ImmutableMap.of("coupon_name", coupon.getTitle(), "search_term", lastSearchQuery));
                }

                onItemClick(context);
            }

        };

        // The first view opens on the history list with the result list hidden.
        lastSearchHistoryRecyclerViewVisibility = View.VISIBLE;
        lastSearchResultRecyclerViewVisibility = View.GONE;

        // Reads history off the main thread; onPostExecute fills the history adapter and hides the
        // progress bar.
        new FetchSearchHistory().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared adapters let a FetchSearchHistory that finishes after destruction skip its
        // update through the null check in onPostExecute.
        searchResultAdapter = null;
        searchHistoryAdapter = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_result, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewCreated = true;
        searchResultRecyclerView = view.findViewById(R.id.searchResultRecyclerView);
        progressBar = view.findViewById(R.id.searchResultProgressBar);
        searchHistoryRecyclerView = view.findViewById(R.id.searchHistoryRecyclerView);
        emptyStateGroup = view.findViewById(R.id.emptyStateView);

        // Pads the root view by the system bar insets so content is not drawn under the status and
        // navigation bars; the insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, (view1, sysWindowInsets) -> {
            Insets sysWindowInsetsCompat = sysWindowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            view1.setPadding(sysWindowInsetsCompat.left, sysWindowInsetsCompat.top,
                    sysWindowInsetsCompat.right, sysWindowInsetsCompat.bottom);
            return sysWindowInsets;
        });

        emptyStateTextView = view.findViewById(R.id.emptyStateTextView);
        searchField = view.findViewById(R.id.searchField);
        closeButton = view.findViewById(R.id.closeButton);
        // Every edit runs a search, including deleting the last character, which leaves an empty
        // query and switches back to history.
        searchField.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                search(s.toString());
            }
        });

        // Close acts as a back press on the host activity; the null check covers a click arriving
        // after the fragment has been detached.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() == null) {
                    return;
                }

                getActivity().onBackPressed();
            }
        });

        // Forgets the last query, so click events send no search term until switchData delivers
        // new results.
        lastSearchQuery = null;

        // Hides the keyboard when the user touches either list
        KeyboardUtil.hideKeyboardOnViewTouch(searchResultRecyclerView, getActivity());
        KeyboardUtil.hideKeyboardOnViewTouch(searchHistoryRecyclerView, getActivity());

        searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.list_divider_medium);
        searchResultRecyclerView.addItemDecoration(dividerItemDecoration);
        searchResultRecyclerView.setHasFixedSize(true);
        // The result adapter was created in onCreate, so rows already loaded are shown again on a
        // recreated view.
        searchResultRecyclerView.setAdapter(searchResultAdapter);

        // Restores the visibility saved when
        // the previous view was destroyed
        searchResultRecyclerView.setVisibility(lastSearchResultRecyclerViewVisibility);

        searchHistoryRecyclerView.setHasFixedSize(true);
        searchHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchHistoryRecyclerView.setAdapter(searchHistoryAdapter);
        final DividerItemDecoration historyDecoration = new DividerItemDecoration(getActivity(), R.drawable.list_divider_medium);
        searchHistoryRecyclerView.addItemDecoration(historyDecoration);
        searchHistoryRecyclerView.setVisibility(lastSearchHistoryRecyclerViewVisibility);

        // Swipe on a history row removes it and offers undo in a Snackbar.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getContext(), searchHistoryAdapter) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Position, view type, relative position and item are read before removeItem,
                // because after removal the adapter no longer holds them at that position; undo
                // needs all four to put the row back.
                final int position = viewHolder.getAdapterPosition();
                final int viewType = searchHistoryAdapter.getItemViewType(position);
                final Integer relativePosition = searchHistoryAdapter.getRelativePosition(position);
                final RealmObject item = searchHistoryAdapter.getItemAt(position);
                searchHistoryAdapter.removeItem(position);

                GoogleAnalyticsHelper.trackEvent(getActivity(), "search_recent_delete");

                Snackbar snackbar = Snackbar
                        .make(view, getResources().getString(R.string.localized_search_item_deleted), Snackbar.LENGTH_LONG);
                snackbar.setAction(getResources().getString(R.string.localized_search_item_deleted_undo), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Puts the item back at its old position and scrolls there so the restored
                        // row is visible.
                        searchHistoryAdapter.restoreItem(item, viewType, position, relativePosition);
                        searchHistoryRecyclerView.scrollToPosition(position);
                    }
                });

                int snackbarActionTextColorId = R.color.pesoPink;
                snackbar.setActionTextColor(ContextCompat.getColor(getActivity(), snackbarActionTextColorId));
                snackbar.show();
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(searchHistoryRecyclerView);

        emptyStateGroup.setVisibility(lastEmptyStateVisibility);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the visibilities while the views still exist, for onViewCreated to restore.
        lastSearchHistoryRecyclerViewVisibility = searchHistoryRecyclerView.getVisibility();
        lastSearchResultRecyclerViewVisibility = searchResultRecyclerView.getVisibility();
        lastEmptyStateVisibility = emptyStateGroup.getVisibility();
        searchResultRecyclerView = null;
        // Hides the keyboard when the view goes away, so it does not stay open over the next
        // screen.
        KeyboardUtil.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new view's progress bar starts in its layout state; this reapplies the last requested
        // visibility.
        toggleProgressBar(lastProgressBarVisibility);
    }

    private void onItemClick(Context context) {
        // The context passed in by the adapters must be a SlidingContentActivity, since the cast
        // fails for any other context.
        SlidingContentActivity activity = (SlidingContentActivity) context;
        KeyboardUtil.hideKeyboard(activity);
    }

    /**
     * Receives the results of a search. It returns early if the fragment is not attached, so
     * results arriving after detach are dropped.
     */
    public void switchData(List<Partner> partners, String searchQuery, List<Category> categories, List<Coupon> coupons, RealmList<Partner> relatedPartners, List<DiscountProduct> products, List<OrganizationDetail> organizationDetails, List<OrganizationEventOccurrence> organizationEventOccurrences) {

        if (!isAdded()) {
            return;
        }

        // Partners are copied into the reused RealmList before being passed with the other lists
        // to the adapter.
        searchResultPartners.clear();
        searchResultPartners.addAll(partners);
        searchResultAdapter.setData(categories, coupons, searchResultPartners, relatedPartners, products, organizationDetails, organizationEventOccurrences);
        searchResultAdapter.notifyDataSetChanged();

        // The count covers the rows the adapter builds from all the lists; zero shows the empty
        // state with the query inserted into the localized message, e.g. "xyz" for a query with no
        // matches.
        if (searchResultAdapter.getItemCount() == 0) {
            emptyStateGroup.setVisibility(View.VISIBLE);
            emptyStateTextView.setText(String.format(getString(R.string.localized_search_empty_state), searchQuery));
        } else {
            emptyStateGroup.setVisibility(View.GONE);
        }

        // Shows results over history and hides the progress bar, since results have arrived.
        lastSearchQuery = searchQuery;
        ViewUtil.setVisibility(searchHistoryRecyclerView, View.GONE);
        ViewUtil.setVisibility(searchResultRecyclerView, View.VISIBLE);
        toggleProgressBar(View.GONE);
    }

    /**
     * Stores the visibility as well as applying it, so onResume can restore it on a recreated
     * view.
     */
    public void toggleProgressBar(int visibility) {
        ViewUtil.setVisibility(progressBar, visibility);

        lastProgressBarVisibility = visibility;
    }

    /**
     * Called on every edit of the search field. It returns early if the fragment is not attached.
     */
    public void search(String query) {

        if (!isAdded()) {
            return;
        }

        userDidSearch = true;

        // A non-empty query starts a search and shows the result list, with the empty state hidden
        // until switchData decides on it. An empty query cancels the pending search, shows history
        // and hides the progress bar.
        if (!TextUtils.isEmpty(query)) {
            SearchManager.getInstance().doSearch(query);
            searchHistoryRecyclerView.setVisibility(View.GONE);
            searchResultRecyclerView.setVisibility(View.VISIBLE);
            emptyStateGroup.setVisibility(View.GONE);
        } else {
            SearchManager.getInstance().cancelCurrentSearch();
            searchHistoryRecyclerView.setVisibility(View.VISIBLE);
            searchResultRecyclerView.setVisibility(View.GONE);
            emptyStateGroup.setVisibility(View.GONE);
            toggleProgressBar(View.GONE);
        }
    }

    public boolean isViewCreated() {
        return viewCreated;
    }

    /**
     * Converts the recent searches stored in preferences into a SearchDTO. Each entry's "type"
     * string selects the domain class, and Gson then reads the whole entry JSON into that class.
     */
    private class FetchSearchHistory extends AsyncTask<Void, Void, SearchDTO> {

        @Override
        protected SearchDTO doInBackground(Void... params) {
            JSONArray array = ElderelApplication.getPreferencesHandler().getRecentSearches();
            Gson gson = new Gson();
            SearchDTO searchDTO = new SearchDTO();

            // A JSONException on one entry is logged and the loop moves on, so one bad entry does
            // not drop the rest.
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject object = array.getJSONObject(i);

                    if (JsonHelper.hasNotNullValue(object, "type")) {
                        String name = object.getString("type");
                        // -1 marks an unknown type string; no case of the second switch matches
                        // it, so such entries, like entries without a non-null "type", are
                        // skipped.
                        int type = -1;

                        switch (name) {
                            case "partner":
                                type = 0;
                                break;
                            case "product":
                                type = 1;
                                break;
                            case "category":
                                type = 2;
                                break;
                            case "subCategory":
                                type = 3;
                                break;
                            case "eventoccurrence":
                                type = 4;
                                break;
                            case "organizationdetails":
                                type = 5;
                                break;
                        }

                        switch (type) {
                            case 0:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), Partner.class));
                                break;
                            case 1:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), DiscountProduct.class));
                                break;
                            case 2:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), Category.class));
                                break;
                            case 3:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), SubCategory.class));
                                break;
                            case 4:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), OrganizationEventOccurrence.class));
                                break;
                            case 5:
                                searchDTO.addRecentSearch(gson.fromJson(object.toString(), OrganizationDetail.class));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Error parsing recent search", e);
                }
            }

            return searchDTO;
        }

        @Override
        protected void onPostExecute(SearchDTO searchDTO) {
            super.onPostExecute(searchDTO);

            // The list is reversed before display, so entries read as a, b, c are shown c, b, a;
            // nothing changes when no history was found.
            if (!searchDTO.getRecentSearches().isEmpty()) {
                // The adapter is null once onDestroy has run, so a task finishing late skips the
                // update.
                if (searchHistoryAdapter != null) {
                    Collections.reverse(searchDTO.getRecentSearches());
                    searchHistoryAdapter.setSearchHistoryList(
                            searchDTO.getRecentSearches(),
                            Collections.emptyList());
                    searchHistoryAdapter.notifyDataSetChanged();
                    ViewUtil.setVisibility(searchHistoryRecyclerView, View.VISIBLE);
                    ViewUtil.setVisibility(searchResultRecyclerView, View.GONE);
                }
            }

            // Runs whether or not any history was found, so the progress bar shown initially
            // always ends hidden.
            toggleProgressBar(View.GONE);
        }
    }

}
