/*
 * Builds the search history list on top of SearchResultAdapter: a recent header with up to five
 * recent searches, then a trending header with partners loaded by id. Each row is described by two
 * lists that are filled in step, viewTypes and relativePosition. For an item row, relativePosition
 * holds its index in the per-type list (partners, categories, products and so on); for a header,
 * it holds the index into titles. removeItem shifts those indexes and schedules a delayed delete,
 * and restoreItem reverses the shift and cancels the pending delete through the same type:id key.
 * setSearchHistoryList fills the rows, and itemCount must stay equal to the length of the two row
 * lists.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.classes.DeleteSearchQueryAsyncTask;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.Category;
import se.elderel.android.domain.DiscountProduct;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.helper.PreferencesHandler;

public class SearchHistoryAdapter extends SearchResultAdapter {

    /**
     * Raw list because entries may be partners, categories, subcategories, products, event
     * occurrences or organization details; entries of any other kind are skipped when the rows are
     * built.
     */
    private List recentSearches = new ArrayList<>();
    private List<Partner> trendingPartners = new ArrayList<>();
    /**
     * Indexed by a header row's relativePosition: 0 for the recent header, 1 for the trending one.
     * The constructor replaces both entries with localized strings.
     */
    private String titles[] = {"Nyligen sökta", "Populära"};
    private int itemCount = 0;
    /**
     * Counts recent-search rows without their header; it is shown on the recent header and is
     * adjusted by removals and restores.
     */
    private int recentSearchesCount = 0;
    /**
     * Maps "type:id" keys to the delayed delete currently scheduled for that item.
     */
    private final Map<String, Runnable> pendingDeletes = new HashMap<>();
    public static final int MAX_RECENT_SEARCHES = 5;

    public SearchHistoryAdapter(PreferencesHandler preferencesHandler, Context content) {
        super(preferencesHandler, content);
        titles[0] = content.getString(R.string.localized_search_titles_recent);
        titles[1] = content.getString(R.string.localized_search_titles_trending);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            // For a header, relativePosition holds the title index rather than a list index, so 0
            // selects the recent title and count, and 1 selects the trending ones.
            int listPosition = relativePosition.get(position);
            PartnerNameSuggestionAdapter.HeaderItemView headerItemView = (PartnerNameSuggestionAdapter.HeaderItemView) holder;;
            headerItemView.bind(titles[listPosition]);
            if (listPosition == 0) {
                headerItemView.bind(recentSearchesCount);
            } else  if (listPosition == 1){
                headerItemView.bind(trendingPartners.size());
            }
            return;
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private void addRecentSearchItems() {
        if (recentSearches.isEmpty()) {
            return;
        }
        viewTypes.add(ITEM_TYPE_HEADER);
        // Reset before counting, so the header takes row 0 and itemCount becomes 1.
        itemCount = 0;
        relativePosition.add(itemCount++);
        for(Object item : recentSearches) {
            // The header counts as one row, so the loop stops once five items have been added;
            // e.g. seven recent searches give itemCount 6 and the last two are left out. Items of
            // an unknown type add no row and are not counted.
            if (itemCount >= MAX_RECENT_SEARCHES + 1) {
                return;
            }
            if (item instanceof Partner){
                Partner partner = (Partner) item;
                // The index is read before the add, so it equals the position the item takes in
                // its list.
                addRecentSearchViewType(ITEM_TYPE_PARTNER, partners.size());
                partners.add(partner);
            } else if (item instanceof Category) {
                Category category = (Category) item;
                addRecentSearchViewType(ITEM_TYPE_CATEGORY, categories.size());
                categories.add(category);
            } else if (item instanceof SubCategory) {
                SubCategory subCategory = (SubCategory) item;
                // Subcategories share the category view type and the categories list, which holds
                // both kinds as RealmObject.
                addRecentSearchViewType(ITEM_TYPE_CATEGORY, categories.size());
                categories.add(subCategory);
            } else if (item instanceof DiscountProduct) {
                DiscountProduct product = (DiscountProduct) item;
                addRecentSearchViewType(ITEM_TYPE_PRODUCT, products.size());
                products.add(product);
            } else if(item instanceof OrganizationEventOccurrence) {
                OrganizationEventOccurrence eventOccurrence = (OrganizationEventOccurrence) item;
                addRecentSearchViewType(ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE, organizationEventOccurrences.size());
                organizationEventOccurrences.add(eventOccurrence);
            } else if(item instanceof OrganizationDetail) {
                    OrganizationDetail organizationDetail = (OrganizationDetail) item;
                    addRecentSearchViewType(ITEM_TYPE_ORGANIZATION_DETAIL, organizationDetails.size());
                    organizationDetails.add(organizationDetail);
            }
        }
    }

    /**
     * Adds one row to both row lists and counts it as a recent search.
     */
    private void addRecentSearchViewType(int type, int position) {
        viewTypes.add(type);
        relativePosition.add(position);
        itemCount++;
        recentSearchesCount++;
    }

    private  void addTrendingPartners(List<Integer> partnerIds) {
        RealmService realmService = new RealmService();
        trendingPartners = realmService.getPartnersByIds(partnerIds);

        if (trendingPartners.isEmpty()) {
            return;
        }

        viewTypes.add(ITEM_TYPE_HEADER);
        // Selects titles[1] when this header is bound.
        relativePosition.add(1);
        itemCount++;

        // Trending partners are appended after any recent-search partners, so their indexes start
        // at the current list size; e.g. with two recent partners, the first trending partner gets
        // index 2.
        int startAtPosition = partners.size();


        for (int i = 0; i < trendingPartners.size(); i++) {
            viewTypes.add(ITEM_TYPE_PARTNER);
            relativePosition.add(startAtPosition + i);
            partners.add(trendingPartners.get(i));
            itemCount++;
        }

    }

    /**
     * Rows after the removed one that share its type point into the same per-type list, which
     * loses one entry, so their indexes drop by one. Example: partner rows 2 and 4 hold indexes 0
     * and 1; removing row 2 leaves row 4 with index 0, and the removal below then makes it row 3.
     * This loop must run while the row is still present, because it reads view types by the old
     * row numbers.
     */
    private void removeFromPositions(int type, int position) {

        for(int i = 0; i < itemCount; i++) {
            if (getItemViewType(i) == type) {
                if (i > position) {
                    relativePosition.set(i, relativePosition.get(i) - 1);
                }
            }
        }

        // position is an int, so this removes by index.
        relativePosition.remove(position);
        viewTypes.remove(position);
        // Every removal is counted against the recent searches.
        recentSearchesCount--;

        itemCount--;
    }

    /**
     * Returns the object behind a row through its relativePosition, or null for headers and
     * unknown types. Callers can keep it, together with getItemViewType and getRelativePosition,
     * to pass back to restoreItem.
     */
    public RealmObject getItemAt(int position) {
        if (getItemViewType(position) == ITEM_TYPE_PARTNER) {
            return partners.get(relativePosition.get(position));
        }
        if (getItemViewType(position) == ITEM_TYPE_CATEGORY) {
           return categories.get(relativePosition.get(position));
        }
        if (getItemViewType(position) == ITEM_TYPE_PRODUCT) {
            return products.get(relativePosition.get(position));
        }
        if(getItemViewType(position) == ITEM_TYPE_ORGANIZATION_DETAIL) {
            return organizationDetails.get(relativePosition.get(position));
        }
        if(getItemViewType(position) == ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE) {
            return organizationEventOccurrences.get(relativePosition.get(position));
        }
        return null;
    }

    /**
     * Each branch reads the object before removeFromPositions changes the indexes. It then
     * schedules the stored delete, removes the object from its list and notifies the view.
     * notifyItemChanged(0) redraws the top row, the recent header, so that its count updates.
     */
    public void removeItem(int position) {
        if (getItemViewType(position) == ITEM_TYPE_PARTNER) {
            int positionInSearchList = relativePosition.get(position);
            Partner partner = partners.get(positionInSearchList);
            if (partner != null) {
                removeFromPositions(ITEM_TYPE_PARTNER, position);
                deleteRecentSearchFromPreferences(partner.getId(), "partner");
                // Removes by object, which takes out the first equal entry in the list.
                partners.remove(partner);
                notifyItemRemoved(position);
                notifyItemChanged(0);
            }
        } else if (getItemViewType(position) == ITEM_TYPE_CATEGORY) {
            RealmObject object = categories.get(relativePosition.get(position));
            if (object != null) {
                removeFromPositions(ITEM_TYPE_CATEGORY, position);
                if (object instanceof Category) {
                    deleteRecentSearchFromPreferences(((Category) object).getId(), "category");
                } else if (object instanceof SubCategory) {
                    deleteRecentSearchFromPreferences(((SubCategory) object).getId(), "subCategory");
                }
                categories.remove(object);
                notifyItemRemoved(position);
                notifyItemChanged(0);
            }
        } else if (getItemViewType(position) == ITEM_TYPE_PRODUCT) {
            DiscountProduct product = products.get(relativePosition.get(position));
            if (product != null) {
                removeFromPositions(ITEM_TYPE_PRODUCT, position);
                deleteRecentSearchFromPreferences(product.getId(), "product");
                products.remove(product);
                notifyItemRemoved(position);
                notifyItemChanged(0);
            }
        } else if(getItemViewType(position) == ITEM_TYPE_ORGANIZATION_DETAIL) {
            int orgPosition = relativePosition.get(position);
            OrganizationDetail organizationDetail = organizationDetails.get(orgPosition);
            if (organizationDetail != null) {
                removeFromPositions(ITEM_TYPE_ORGANIZATION_DETAIL, position);
                deleteRecentSearchFromPreferences(organizationDetail.getId(), "organizationdetails");
                organizationDetails.remove(organizationDetail);
                notifyItemRemoved(position);
                notifyItemChanged(0);
            }
        } else if(getItemViewType(position) == ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE) {
            int eventOccurnceIndex = relativePosition.get(position);
            OrganizationEventOccurrence eventOccurrence = organizationEventOccurrences.get(eventOccurnceIndex);
            if (eventOccurrence != null) {
                removeFromPositions(ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE, position);
                deleteRecentSearchFromPreferences(eventOccurrence.getId(), "eventoccurrence");
                organizationEventOccurrences.remove(eventOccurrence);
                notifyItemRemoved(position);
                notifyItemChanged(0);
            }
        }
    }

    /**
     * The actual delete waits 2800 ms so an undo can cancel it. Each pending delete is tracked by
     * its type and id, so restoring an item cancels only its own delete.
     */
    private void deleteRecentSearchFromPreferences(int itemId, String type) {
                // The type strings passed in here must match the ones built by pendingDeleteKey,
                // or a restore would not find the entry to cancel.
                final String key = type + ":" + itemId;
                Runnable pendingDelete = new Runnable() {
                    @Override
                    public void run() {
                        // Runs the delete only if this runnable is still the one stored for the
                        // key. Example: delete, restore, then delete the same partner again; the
                        // first runnable finds the newer one in the map and does nothing, so only
                        // the second one deletes.
                        if(pendingDeletes.get(key) == this) {
                            pendingDeletes.remove(key);
                            new DeleteSearchQueryAsyncTask(itemId, type).execute();
                        }
                    }
                };
                pendingDeletes.put(key, pendingDelete);
                new Handler(Looper.getMainLooper()).postDelayed(pendingDelete, 2800);
    }

    /**
     * Returns null for any other type; removing a null key from the map then changes nothing,
     * since every stored key is a string.
     */
    private String pendingDeleteKey(RealmObject object) {
        if (object instanceof Partner) return "partner:" + ((Partner) object).getId();
        if (object instanceof Category) return "category:" + ((Category) object).getId();
        if (object instanceof SubCategory) return "subCategory:" + ((SubCategory) object).getId();
        if (object instanceof DiscountProduct) return "product:" + ((DiscountProduct) object).getId();
        if (object instanceof OrganizationDetail) return "organizationdetails:" + ((OrganizationDetail) object).getId();
        if (object instanceof OrganizationEventOccurrence) return "eventoccurrence:" + ((OrganizationEventOccurrence) object).getId();
        return null;
    }

    public Integer getRelativePosition(int position) {
        return relativePosition.get(position);
    }

    private boolean isHeader(int position) {
        return getItemViewType(position) == ITEM_TYPE_HEADER;
    }

    private boolean isTrendingPartner(int position) {
        // Trending partners are added after the recent rows by setSearchHistoryList; e.g.
        // itemCount 10 with three trending partners makes rows 7 to 9 trending.
        return position >= itemCount - trendingPartners.size();
    }

    /**
     * Headers and trending partners cannot be swiped away, so only recent-search rows can be.
     */
    public boolean itemNotSwipable(int position) {
        return isHeader(position) || isTrendingPartner(position);
    }

    /**
     * Expects the values captured before removeItem: the object from getItemAt, the type from
     * getItemViewType, the row, and the index from getRelativePosition. Removing the pending key
     * first stops the scheduled delete.
     */
    public void restoreItem(RealmObject object, int type, int position, Integer relativePosition) {
        pendingDeletes.remove(pendingDeleteKey(object));

        // Opposite of removeFromPositions: same-type rows at or after the row move up one index,
        // because the object goes back into its list at relativePosition.
        for(int i = 0; i < itemCount; i++) {
            if (getItemViewType(i) == type) {
                if (i >= position) {
                    this.relativePosition.set(i, this.relativePosition.get(i) + 1);
                }
            }
        }
        // Here relativePosition is the parameter, while this.relativePosition is the inherited row
        // list.
        this.relativePosition.add(position, relativePosition);
        viewTypes.add(position, type);
        itemCount++;
        recentSearchesCount++;

        if (type == ITEM_TYPE_PARTNER) {
            partners.add(relativePosition, (Partner) object);
        } else if(type == ITEM_TYPE_CATEGORY) {
            categories.add(relativePosition, object);
        } else if (type == ITEM_TYPE_PRODUCT) {
            products.add(relativePosition, (DiscountProduct) object);
        }else if(type == ITEM_TYPE_ORGANIZATION_DETAIL) {
            organizationDetails.add(relativePosition, (OrganizationDetail) object);
        } else if (type == ITEM_TYPE_ORGANIZATION_EVENT_OCCURRENCE){
            organizationEventOccurrences.add(relativePosition, (OrganizationEventOccurrence) object);
        }

        notifyItemInserted(position);
        notifyItemChanged(0);
    }

    /**
     * Clears every row and item list, including coupons, then rebuilds them: recent searches first
     * and trending partners after, which isTrendingPartner relies on.
     */
    public void setSearchHistoryList(List recentSearches, List<Integer> trendingParnersIds) {
        this.recentSearches = recentSearches;
        this.viewTypes.clear();
        this.relativePosition.clear();
        itemCount = 0;
        recentSearchesCount = 0;
        this.products.clear();
        this.categories.clear();
        this.coupons.clear();
        this.partners.clear();
        this.organizationDetails.clear();
        this.organizationEventOccurrences.clear();

        addRecentSearchItems();
        addTrendingPartners(trendingParnersIds);

    }
}
