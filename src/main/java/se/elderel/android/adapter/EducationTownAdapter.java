/*
 * Lists education locations by name in a RecyclerView and searches the towns inside them.
 * originalEducationTowns holds the EducationLocation objects, originalPairLocation holds one
 * (name, null) pair per location for the unfiltered view, and filteredLocations holds the pairs
 * shown. A search replaces the shown list with a (location name, town) pair for each town
 * containing the text, shown as "name, town"; an empty search restores the plain names. Clicks
 * report a shown position, which getLocationAt maps back to a location by name.
 */
package se.elderel.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.EducationLocation;
import se.elderel.android.interfaces.OnItemClickListener;

public class EducationTownAdapter extends RecyclerView.Adapter<EducationTownAdapter.ViewHolder> implements Filterable {

    private static final String TAG = "EducationTownAdapter";

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private TownsFilter filter;
    private ArrayList<EducationLocation> originalEducationTowns = new ArrayList<>();
    /**
     * The second value of each pair is null here; only search results carry a town there.
     */
    private ArrayList<Pair<String, String>> originalPairLocation = new ArrayList<>();
    private ArrayList<Pair<String, String>> filteredLocations = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public EducationTownAdapter() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_town, parent, false));
        // Attached once per holder; the position is read at click time, and the tap is ignored
        // while updates are pending or with no listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onClickItem(adapterPosition);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Pair<String, String> pairLocation = filteredLocations.get(position);
        // Plain rows have a null town and show only the location name.
        if (TextUtils.isEmpty(pairLocation.second)) {
            holder.townTextView.setText(pairLocation.first);
        } else {
            holder.townTextView.setText(pairLocation.first + ", " + pairLocation.second);
        }
    }

    @Override
    public int getItemCount() {
        return filteredLocations.size();
    }

    /**
     * Rebuilds both full lists and the shown list from the given locations, then redraws every
     * row.
     */
    public void setEducationTowns(ArrayList<EducationLocation> educationTowns) {

        originalEducationTowns.clear();
        originalEducationTowns.addAll(educationTowns);

        originalPairLocation.clear();
        for (EducationLocation k : educationTowns) {
            originalPairLocation.add(new Pair<>(k.getName(), null));
        }
        // The visible list is replaced with a copy of the full list.
        filteredLocations = new ArrayList<>(originalPairLocation);
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new TownsFilter();
        }

        return filter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Matches the exact, case-sensitive name and the first match wins, returning a new
     * EducationLocation built from it, or null when no stored name matches. Example: a search row
     * ("X", "Town") maps to the location named "X".
     */
    public EducationLocation getLocationAt(int position) {

        String location = filteredLocations.get(position).first;
        for (EducationLocation k : originalEducationTowns) {
            if (k.getName().equals(location)) {
                return new EducationLocation(k);
            }
        }

        return null;
    }

    public void addItem(EducationLocation locationItem) {

        // The location is stored along with the pair lists, so getLocationAt and the search find it.
        originalEducationTowns.add(0, locationItem);
        // Separate Pair objects are created for the full and shown lists.
        originalPairLocation.add(0, new Pair<>(locationItem.getName(), null));
        filteredLocations.add(0, new Pair<>(locationItem.getName(), null));
        notifyItemInserted(0);
    }

    public void addAll(List<EducationLocation> locationItems) {

        // Pairs are built once and the same objects go into both pair lists, keeping the input
        // order at the top.
        List<Pair<String,String>> tmp = new ArrayList<>();
        for (int i = 0; i < locationItems.size(); i++) {
            tmp.add(new Pair<>(locationItems.get(i).getName(), null));
        }

        originalEducationTowns.addAll(0, locationItems);
        originalPairLocation.addAll(0, tmp);
        filteredLocations.addAll(0, tmp);
        notifyItemRangeInserted(0, locationItems.size());
    }

    public void removeItem(EducationLocation educationTown) {

        // Names are compared lower-cased here, unlike in getLocationAt. Every location and plain
        // pair whose name matches, ignoring case, leaves the full lists, but in the shown list
        // only the first matching row is removed and notified. Search results can hold several
        // rows for one location, and the rest stay until the next filter run.
        String town = educationTown.getName().toLowerCase();
        for (Iterator<EducationLocation> locationIterator = originalEducationTowns.iterator(); locationIterator.hasNext(); ) {
            if (town.equals(locationIterator.next().getName().toLowerCase())) {
                locationIterator.remove();
            }
        }
        for (Iterator<Pair<String, String>> iterator = originalPairLocation.iterator(); iterator.hasNext(); ) {
           Pair<String, String> current = iterator.next();
            String current_normalized = current.first.toLowerCase();
            if (town.equals(current_normalized)) {
                iterator.remove();
            }
        }

        int indexToRemove = -1;
        for (int i = 0; i < filteredLocations.size(); i++) {
            Pair<String, String> pair = filteredLocations.get(i);
            String current_normalized = pair.first.toLowerCase();
            if (current_normalized.equals(town)) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove != -1) {
            filteredLocations.remove(indexToRemove);
            notifyItemRemoved(indexToRemove);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView townTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            townTextView = (TextView) itemView.findViewById(R.id.townsTextView);
        }
    }

    private class TownsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults filterResults = new FilterResults();

            if (!TextUtils.isEmpty(constraint)) {

                constraint = constraint.toString().toLowerCase();
                String key = constraint.toString();

                ArrayList<Pair<String,String>> values = new ArrayList<>();
                for (EducationLocation location : originalEducationTowns) {

                    // One location can give several rows, one per matching town: the key "berg"
                    // against towns "Bergby" and "Strandberg" gives two rows with the same
                    // location name.
                    for (int i = 0; i < location.getTowns().size(); i++) {
                        String town = location.getTowns().get(i);

                        if (town.toLowerCase().contains(key)) {
                            values.add(new Pair<>(location.getName(), town));
                        }
                    }
                }

                filterResults.values = values;
                filterResults.count = values.size();

            } else {

                // Hands back a copy of the full list, so the visible and full lists stay separate.
                filterResults.values = new ArrayList<>(originalPairLocation);
                filterResults.count = originalPairLocation.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result list itself, and later adds and removals act on it
            // directly.
            filteredLocations = (ArrayList<Pair<String, String>>) results.values;
            notifyDataSetChanged();
        }
    }
}
