/*
 * Shows a partner's shop locations in a RecyclerView, each row with city and address and, when
 * present, a phone line. addShopLocations appends to both the shown list and the full list.
 * ShopLocationFilter narrows the shown list by city text, does all its work in publishResults on
 * the UI thread, and orders matches by nearness or by address. Tapping a row logs an analytics
 * event and switches the hosting activity to a map focused on that partner and location.
 */
package se.elderel.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.LocationManager;
import se.elderel.android.domain.Partner;
import se.elderel.android.domain.ShopLocation;
import se.elderel.android.fragments.MapFragment;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.MapBuilder;
import se.elderel.android.helper.util.KeyboardUtil;

public class ShopLocationAdapter extends RecyclerView.Adapter<ShopLocationAdapter.ViewHolder> implements Filterable {

    private final Activity activity;
    private final Partner partner;
    private ShopLocationFilter filter;

    /**
     * Full set of added locations; filtering always starts from this list, while locationList
     * holds what is shown.
     */
    private List<ShopLocation> originalList = new ArrayList<>();
    private List<ShopLocation> locationList = new ArrayList<>();

    public ShopLocationAdapter(Activity activity, Partner partner) {
        this.activity = activity;
        this.partner = partner;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_location, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With a phone number the row gets a two-line styled text; otherwise a single line of city
        // and address.
        final ShopLocation shopLocation = locationList.get(position);
        if (!TextUtils.isEmpty(shopLocation.getPhone())) {
            holder.shopLocationTextView.setText(createSpannablePhoneString(holder.itemView.getContext(), shopLocation));
        } else {
            holder.shopLocationTextView.setText(shopLocation.getCity() + ", " + shopLocation.getAddress());
        }

        // The listener reads the position captured when the row was bound, and the partner given
        // to the constructor.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleAnalyticsHelper.trackEvent(holder.itemView.getContext(), "partner_show_on_map" , ImmutableMap.<String,Object>of("partner_name",partner.getName(), "partner_id",partner.getId()));

                MapBuilder mapBuilder = new MapBuilder()
                    .setPartnerId(partner.getId())
                    .setShopLocationId(locationList.get(position).getId())
                    .build();

                // Both the row's context and the activity passed in must be SlidingContentActivity
                // instances, or these casts throw.
                KeyboardUtil.hideKeyboard((SlidingContentActivity) holder.itemView.getContext());
                ((SlidingContentActivity) activity).switchContent(MapFragment.getInstance(mapBuilder), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return locationList.size();
    }

    /**
     * Appends and does not notify; callers must refresh the RecyclerView themselves.
     */
    public void addShopLocations(List<ShopLocation> shopLocations) {
        locationList.addAll(shopLocations);
        originalList.addAll(shopLocations);
    }

    /**
     * Builds "City, Address" and, on a new line, the localized phone label in bold followed by ":
     * " and the number. Only the label carries the bold span.
     */
    private CharSequence createSpannablePhoneString(Context context, ShopLocation shopLocation) {
        SpannableString telefonString = new SpannableString(context.getString(R.string.telefon));
        telefonString.setSpan(new StyleSpan(Typeface.BOLD), 0, telefonString.length(), 0);
        return TextUtils.concat(
                String.format("%s, %s", shopLocation.getCity(), shopLocation.getAddress()),
                "\n",
                telefonString,
                ": ",
                shopLocation.getPhone());
    }

    /**
     * Created on first request and then reused, so its isLocationEnabled value persists between
     * calls.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ShopLocationFilter();
        }

        return filter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView shopLocationTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            shopLocationTextView = (TextView) itemView.findViewById(R.id.informationView);
        }
    }

    private class ShopLocationFilter extends Filter {
        private boolean isLocationEnabled = false;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The constraint must not be null here, since toString is called on it right away.
            constraint = constraint.toString().toLowerCase();
            // Read once per pass so that the sort below follows the current location setting.
            isLocationEnabled = LocationManager.getInstance().isLocationsEnabled(activity);

            locationList.clear();
            // An empty constraint restores every location in its original order, with no sorting.
            if (constraint.length() == 0) {
                locationList.addAll(originalList);
            } else {
                locationList.addAll(performFiltering(constraint.toString()));
            }

            notifyDataSetChanged();
        }

        /**
         * Splits matches by city: those starting with the text come first, then those containing
         * it elsewhere, each group sorted on its own. Example: "sund" puts "Sundsvall" in the
         * first group and "Östersund" in the second. A city matching neither is dropped.
         */
        private List<ShopLocation> performFiltering(String constraint) {
            List<ShopLocation> locationsStartsWithName = new ArrayList<>();
            List<ShopLocation> locationsContainsName = new ArrayList<>();

            constraint = constraint.toLowerCase();

            for (ShopLocation shopLocation : originalList) {
                String locationName = shopLocation.getCity().toLowerCase();

                if (locationName.startsWith(constraint)) {
                    locationsStartsWithName.add(shopLocation);
                } else if (locationName.contains(constraint) && !containsShop(shopLocation)) {
                    locationsContainsName.add(shopLocation);
                }
            }

            SortLocations(locationsStartsWithName, locationsContainsName);
            locationsStartsWithName.addAll(locationsContainsName);

            return locationsStartsWithName;
        }

        /**
         * Uses distance ordering when location is enabled, otherwise address ordering, applied to
         * each group separately so the starts-with group stays ahead.
         */
        private void SortLocations(List<ShopLocation> locationsStartsWithName, List<ShopLocation> locationsContainsName) {
            if (isLocationEnabled) {
                LocationUtil.sortShopLocationsByClosest(locationsStartsWithName);
                LocationUtil.sortShopLocationsByClosest(locationsContainsName);
            } else {
                LocationUtil.sortByAddress(locationsStartsWithName);
                LocationUtil.sortByAddress(locationsContainsName);
            }
        }

        private boolean containsShop(ShopLocation location) {
            for (ShopLocation shopLocation : locationList) {
                if (shopLocation.getId() == location.getId()) {
                    return true;
                }
            }

            return false;
        }
    }
}
