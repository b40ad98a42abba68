/*
 * Shows at most two horizontal rows, favorite partners and last visited partners, each built from
 * a DiscountBadgeHorizontalViewHolder. getItemCount rebuilds viewItemTypes from the current list
 * sizes. getItemViewType and onBindViewHolder then read that list by position, so an empty section
 * gets no row, and favorites come first when both are present. Partner clicks in either row are
 * also logged to GoogleAnalyticsHelper along with the section name.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.discountSection.DiscountBadgeHorizontalViewHolder;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ViewUtil;

public class MyDiscountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyDiscountsAdapter";
    private static final int ITEM_TYPE_MY_FAVORITES = 0;
    /**
     * Stored in viewItemTypes and returned as the RecyclerView view type.
     */
    private static final int ITEM_TYPE_LAST_VISITED = 2;
    /**
     * Maps each adapter position to its section. It is valid only after getItemCount has run.
     * Example: no favorites and three last visited partners gives [2], a single last-visited row
     * at position 0.
     */
    private ArrayList<Integer> viewItemTypes = new ArrayList<>();
    private List<Partner> favorites = new ArrayList<>();
    private List<Partner> lastVisited = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        return viewItemTypes.get(position);
    }

    @Override
    public int getItemCount() {
        // Clearing first makes the list reflect only the current sizes; without it, entries would
        // pile up on every call.
        viewItemTypes.clear();

        if (isSectionActive(favorites.size())) {
            viewItemTypes.add(ITEM_TYPE_MY_FAVORITES);
        }

        if (isSectionActive(lastVisited.size())) {
            viewItemTypes.add(ITEM_TYPE_LAST_VISITED);
        }

        return viewItemTypes.size();
    }

    private boolean isSectionActive(int sectionSize) {
        // A section is shown only when it has at least one partner.
        return sectionSize != 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int itemType) {
        // Both sections use the same holder and layout; they differ only in the title and list
        // passed at bind time.
        if (itemType == ITEM_TYPE_MY_FAVORITES || itemType == ITEM_TYPE_LAST_VISITED) {
            return new DiscountBadgeHorizontalViewHolder(
                    ViewUtil.inflateView(viewGroup, R.layout.layout_partner_horizontal_small)) {
                @Override
                public void onClickPartner(Context context, Partner partner, String sectionName) {
                    // Keeps the base click behaviour, then logs the partner id, name and section
                    // name.
                    super.onClickPartner(context, partner, sectionName);
                    GoogleAnalyticsHelper.trackEvent(context, "my_discounts_partner_click", ImmutableMap.of("partner_id", partner.getId(),
                            "partner_name", partner.getName(), "section_name", sectionName));
                }
            };
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_MY_FAVORITES) {
            DiscountBadgeHorizontalViewHolder holder = ((DiscountBadgeHorizontalViewHolder) viewHolder);
            // The title comes from resources. The "show all" link is hidden in both sections.
            holder.bind(holder.itemView.getContext().getString(R.string.favorites_title), favorites);
            holder.showAllTextView.setVisibility(View.GONE);
        }
        if (getItemViewType(position) == ITEM_TYPE_LAST_VISITED) {
            DiscountBadgeHorizontalViewHolder holder = ((DiscountBadgeHorizontalViewHolder) viewHolder);
            holder.bind(holder.itemView.getContext().getString(R.string.header_last_visited), lastVisited);
            holder.showAllTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the given list references rather than copying them; a RealmList is accepted for last
     * visited. The notification makes RecyclerView call getItemCount again, which rebuilds the
     * section rows.
     */
    public void setData(List<Partner> favorites, RealmList<Partner> lastVisited) {
        this.favorites = favorites;
        this.lastVisited = lastVisited;
        notifyDataSetChanged();
    }
}
