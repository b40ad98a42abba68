/*
 * Lists education providers in a RecyclerView and narrows them with a case-insensitive name
 * search. originalProviders holds every provider and filterProvider holds the rows shown. Adds,
 * removals and setProviders update both lists, while the filter rebuilds only the shown list from
 * the full one. Click positions and getProviderAt both index the shown list, so a clicked position
 * must be resolved while the same filter result is displayed.
 */
package se.elderel.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.EducationProvider;
import se.elderel.android.interfaces.OnItemClickListener;

public class EducationProviderAdapter extends RecyclerView.Adapter<EducationProviderAdapter.ViewHolder> implements Filterable {

    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private ProviderFilter filter;

    private List<EducationProvider> originalProviders = new ArrayList<>();
    private List<EducationProvider> filterProvider = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_provider, parent, false));
        // Attached once per holder; the position is read at click time so recycled holders report
        // their current row.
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

        EducationProvider item = filterProvider.get(position);
        holder.textView.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // filterProvider is swapped for the filter's result list on publish, and a null list
        // counts as zero rows.
        if (filterProvider == null) {
            return 0;
        }

        return filterProvider.size();
    }

    public EducationProvider getProviderAt(int position) {
        // Builds a new provider from the shown entry at that position, which is a position in the
        // filtered list, not the full list.
        return new EducationProvider(filterProvider.get(position));
    }

    public void removeItem(EducationProvider provider) {

        // Every provider in the full list with a matching identifier is removed, but in the shown
        // list only the first match is removed and notified.
        for (Iterator<EducationProvider> iterator = originalProviders.iterator(); iterator.hasNext(); ) {
            EducationProvider educationProvider = iterator.next();
            if (equals(educationProvider, provider)) {
                iterator.remove();
            }
        }

        int index = -1;
        for (int i = 0; i < filterProvider.size(); i++) {
            if (equals(provider, filterProvider.get(i))) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            filterProvider.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void addItem(EducationProvider providerItem) {

        // The same object goes to the top of both lists and is shown at row 0 whatever search text
        // is active.
        originalProviders.add(0, providerItem);
        filterProvider.add(0, providerItem);
        notifyItemInserted(0);
    }

    public void addAll(List<EducationProvider> providerItem) {
        originalProviders.addAll(0, providerItem);
        filterProvider.addAll(0, providerItem);
        notifyItemRangeInserted(0, providerItem.size());
    }

    /**
     * Identity is the identifier alone, compared with equals, so the first provider's identifier
     * must not be null.
     */
    public boolean equals(EducationProvider first, EducationProvider second) {
        return first.getIdentifier().equals(second.getIdentifier());
    }

    /**
     * Both lists are refilled with the same elements and no notification is sent; the caller
     * refreshes the view.
     */
    public void setProviders(List<EducationProvider> providers) {
        filterProvider.clear();
        originalProviders.clear();
        originalProviders.addAll(providers);
        filterProvider.addAll(providers);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProviderFilter();
        }

        return filter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.providerTextView);
        }
    }


    private class ProviderFilter extends Filter {

        /**
         * Android's Filter runs performFiltering on a worker thread and publishResults on the main
         * thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty constraint returns the full list. Otherwise a provider is kept when
            // its lower-cased name contains the lower-cased key, so "ab" matches both "Cabin" and
            // "ABC".
            if (!TextUtils.isEmpty(constraint)) {
                constraint = constraint.toString().toLowerCase();
                String key = constraint.toString();

                ArrayList<EducationProvider> values = new ArrayList<>();
                for (int i = 0; i < originalProviders.size(); i++) {
                    EducationProvider providerItem = originalProviders.get(i);

                    if (providerItem.getName().toLowerCase().contains(key)) {
                        values.add(providerItem);
                    }
                }

                filterResults.values = values;
                filterResults.count = values.size();

            } else {
                // A copy of the full list is handed back, so after publishing filterProvider and
                // originalProviders stay separate objects.
                filterResults.values = new ArrayList<>(originalProviders);
                filterResults.count = originalProviders.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The shown list becomes the result list itself, and later adds and removals change
            // that list.
            filterProvider = (List<EducationProvider>) results.values;
            notifyDataSetChanged();
        }
    }
}
