/*
 * Shows search results in two sections: a header followed by partner name rows, then a second
 * header followed by one row per shop location. setPartnerList flattens the data into two parallel
 * lists. viewTypeList gives each row's type, and relativePosition gives its index within that
 * section's source: partnerNames, partnerList, or headerTitles for a header. Binding and both
 * click handlers look up rows through these lists by adapter position. FilterPartner narrows
 * originalPartners by name and feeds the result back into setPartnerList. Row clicks go to
 * OnClickSuggestionInterface and are logged through GoogleAnalyticsHelper.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.ArraySetList;
import se.elderel.android.classes.LocalPartner;
import se.elderel.android.helper.CustomFontTypefaceSpan;
import se.elderel.android.helper.FontUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;

public class PartnerNameSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_PARTNER = 1;
    private static final int ITEM_TYPE_PARTNER_ADDRESS = 2;
    /**
     * Indexed by a header's relativePosition: 0 for the names header, 1 for the shops header.
     */
    private int[] headerTitles = new int[]{R.string.discounts, R.string.shops};
    /**
     * When true, the first header shows the suggestion title instead of headerTitles[0].
     */
    private boolean isSuggestion = false;
    private Filter filter;
    /**
     * Unfiltered source that FilterPartner searches; filled by setFullList.
     */
    private List<LocalPartner> originalPartners = new ArrayList<>();
    private List<Integer> viewTypeList = new ArrayList<>();
    /**
     * Parallel to viewTypeList, with the same length and positions; each entry is the row's index
     * inside its own section.
     */
    private List<Integer> relativePosition = new ArrayList<>();
    /**
     * Filled from partnerList's names in setPartnerList. Its size sets the names header count and
     * the number of name rows, and name rows index it through relativePosition.
     */
    private ArraySetList<String> partnerNames = new ArraySetList<>();
    private OnClickSuggestionInterface onClickSuggestionInterface;
    private List<LocalPartner> partnerList = new ArrayList<>();

    public PartnerNameSuggestionAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        // Any type other than header or partner becomes a shop-location row, which in
        // setPartnerList is ITEM_TYPE_PARTNER_ADDRESS.
        if (viewType == ITEM_TYPE_HEADER) {
            return new HeaderItemView(inflateView(parent, R.layout.item_header_search));
        } else if (viewType == ITEM_TYPE_PARTNER) {
            return new PartnerNameItemView(inflateView(parent, R.layout.item_partner_name));
        } else {
            return new ShopLocationItemView(inflateView(parent, R.layout.item_partner_shoplocation));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = viewTypeList.get(position);

        if (type == ITEM_TYPE_HEADER) {
            HeaderItemView headerView = ((HeaderItemView) holder);

            // Each header shows its own section's title and count. The names header shows the
            // partnerNames size, the shops header the partnerList size.
            if (relativePosition.get(position) == 0) {
                if (isSuggestion) {
                    headerView.bind(holder.itemView.getContext()
                            .getString(R.string.suggestion));
                } else {
                    headerView.bind(holder.itemView.getContext()
                            .getString(headerTitles[relativePosition.get(position)]));
                }
                headerView.bind(partnerNames.size());
            } else {
                headerView.bind(partnerList.size());
                headerView.bind(holder.itemView.getContext()
                        .getString(headerTitles[relativePosition.get(position)]));
            }

        } else if (type == ITEM_TYPE_PARTNER) {
            PartnerNameItemView partnerView = ((PartnerNameItemView) holder);
            // relativePosition turns the adapter position into an index in partnerNames.
            partnerView.bind(partnerNames.get(relativePosition.get(position)));
        } else {
            ShopLocationItemView shopLocationView = ((ShopLocationItemView) holder);
            // relativePosition turns the adapter position into an index in partnerList.
            shopLocationView.bind(partnerList.get(relativePosition.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return viewTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeList.get(position);
    }

    private View inflateView(ViewGroup parent, @LayoutRes int itemResourceId) {
        return LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
    }

    public boolean isSuggestion() {
        return isSuggestion;
    }

    public void setSuggestion(boolean suggestion) {
        isSuggestion = suggestion;
    }

    public void setOnClickSuggestionInterface(OnClickSuggestionInterface listener) {
        onClickSuggestionInterface = listener;
    }

    /**
     * Sets the source that the filter searches and also appends those partners to partnerList. It
     * builds no rows; rows come only from setPartnerList.
     */
    public void setFullList(List<LocalPartner> partner) {
        originalPartners.clear();
        originalPartners.addAll(partner);
        partnerList.addAll(originalPartners);
    }

    /**
     * Rebuilds all rows from scratch. Example: two partners, with partnerNames ending up holding
     * two names, give viewTypeList [header, partner, partner, header, address, address] and
     * relativePosition [0, 0, 1, 1, 0, 1]. Both headers are always added, so an empty list still
     * yields two headers that show the zero-results text.
     */
    public void setPartnerList(List<LocalPartner> partnerList) {
        this.partnerList.clear();
        viewTypeList.clear();
        relativePosition.clear();
        partnerNames.clear();
        this.partnerList.addAll(partnerList);
        viewTypeList.add(ITEM_TYPE_HEADER);
        relativePosition.add(0);
        for (int i = 0; i < this.partnerList.size(); i++) {
            partnerNames.add(this.partnerList.get(i)
                    .getPartner()
                    .getName());
        }
        // The number of name rows follows partnerNames.size(), not partnerList.size().
        for (int i = 0; i < partnerNames.size(); i++) {
            viewTypeList.add(ITEM_TYPE_PARTNER);
            relativePosition.add(i);
        }
        viewTypeList.add(ITEM_TYPE_HEADER);
        relativePosition.add(1);
        for (int i = 0; i < this.partnerList.size(); i++) {
            viewTypeList.add(ITEM_TYPE_PARTNER_ADDRESS);
            relativePosition.add(i);
        }
        // Every row may have changed type or index, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused for later calls.
        if (filter == null) {
            filter = new FilterPartner();
        }
        return filter;
    }

    public static class HeaderItemView extends RecyclerView.ViewHolder {

        protected TextView headerTextView;
        protected TextView resultTextView;

        public HeaderItemView(@NonNull View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.headerTitleTextView);
            resultTextView = itemView.findViewById(R.id.resultTextView);
        }

        public void bind(String headerText) {
            headerTextView.setText(headerText);
        }

        /**
         * A count of 0 shows zero_results; otherwise the count, e.g. 3 as "3", fills the
         * search_results format.
         */
        public void bind(int resultCount) {
            if (resultCount == 0) {
                resultTextView.setText(itemView.getContext()
                        .getString(R.string.zero_results));
            } else {
                resultTextView.setText(itemView.getContext()
                        .getString(R.string.search_results, String.valueOf(resultCount)));
            }
        }
    }

    public class ShopLocationItemView extends RecyclerView.ViewHolder {

        private TextView partnerInfoTextView;
        private TextView distanceTextView;

        public ShopLocationItemView(@NonNull View itemView) {
            super(itemView);
            partnerInfoTextView = itemView.findViewById(R.id.partnerInformationTextView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION is returned while the item is being removed or the data awaits
                    // layout; skipping then avoids a lookup with -1.
                    int adapterPosition = getAdapterPosition();

                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        if (onClickSuggestionInterface != null) {
                            // Example: in a layout of [header, partner, partner, header, address,
                            // address], position 5 maps through relativePosition to partnerList
                            // index 1.
                            onClickSuggestionInterface.onClickShopLocation(partnerList.get(
                                    relativePosition.get(adapterPosition)));
                        }
                        GoogleAnalyticsHelper.trackEvent(itemView.getContext(), "map_shop_location_search", ImmutableMap.of("partner_name",
                                partnerList.get(relativePosition.get(adapterPosition)).getPartner().getName(), "partner_id", partnerList.get(relativePosition.get(adapterPosition)).getPartner().getId()));
                    }
                }
            });
        }

        public void bind(LocalPartner localPartner) {
            partnerInfoTextView.setText(getShopLocationSpannableString(localPartner));

            if (localPartner.hasDistance()) {
                distanceTextView.setText(localPartner.getDistanceSpannableString());
                distanceTextView.setVisibility(View.VISIBLE);
            } else {
                distanceTextView.setVisibility(View.GONE);
            }
        }

        /**
         * Gives the partner name a medium font and the address a regular font, joined by a
         * newline. TextUtils.isEmpty treats null and empty alike, so a missing address becomes an
         * empty string before it reaches SpannableString.
         */
        private CharSequence getShopLocationSpannableString(LocalPartner localPartner) {
            SpannableString spannableStringName = new SpannableString(localPartner.getPartner()
                    .getName());
            SpannableString spannableStringAddress = new SpannableString(TextUtils.isEmpty(localPartner.getShopLocation()
                    .getAddress()) ? "" : localPartner.getShopLocation()
                    .getAddress());
            Context context = itemView.getContext();
            spannableStringName.setSpan(new CustomFontTypefaceSpan(FontUtil.getTypeFace(context,
                    context.getString(R.string.calibreMedium))), 0, spannableStringName.length(), 0);
            spannableStringAddress.setSpan(new CustomFontTypefaceSpan(FontUtil.getTypeFace(context,
                    context.getString(R.string.calibreRegular))), 0, spannableStringAddress.length(), 0);
            return TextUtils.concat(spannableStringName, "\n", spannableStringAddress);
        }
    }

    public class PartnerNameItemView extends RecyclerView.ViewHolder {

        private TextView partnerNameTextView;

        public PartnerNameItemView(@NonNull View itemView) {
            super(itemView);
            partnerNameTextView = itemView.findViewById(R.id.partnerNameTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();

                    if (adapterPosition != RecyclerView.NO_POSITION) {

                        if (onClickSuggestionInterface != null) {
                            // Passes the name string itself, not the LocalPartner object.
                            onClickSuggestionInterface.onClickPartnerName(partnerNames.get(
                                    relativePosition.get(adapterPosition)));
                        }
                        GoogleAnalyticsHelper.trackEvent(itemView.getContext(), "map_partner_search", ImmutableMap.of("partner_name",
                                partnerList.get(relativePosition.get(adapterPosition)).getPartner().getName(), "partner_id", partnerList.get(relativePosition.get(adapterPosition)).getPartner().getId()));
                    }
                }
            });
        }

        public void bind(String name) {
            partnerNameTextView.setText(name);
        }
    }

    private class FilterPartner extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<LocalPartner> filteredList = new ArrayList<>();

            if (constraint.length() == 0) {
                filteredList.addAll(originalPartners);
            } else {
                for (int i = 0, size = originalPartners.size(); i < size; i++) {
                    if (originalPartners.get(i)
                            .getPartner()
                            .getName()
                            .toLowerCase()
                            .contains(constraint.toString())) {
                        filteredList.add(originalPartners.get(i));
                    }
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always stores a List<LocalPartner> in values, so this cast holds.
            List<LocalPartner> newList = (List<LocalPartner>) results.values;
            setPartnerList(newList);
        }
    }

    /**
     * Receives search clicks: the name string for a partner name row, the full LocalPartner for a
     * shop location row.
     */
    public interface OnClickSuggestionInterface {

        void onClickPartnerName(String partnerName);

        void onClickShopLocation(LocalPartner localPartner);
    }
}
