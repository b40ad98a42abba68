/*
 * Outer adapter for a section list in which each row holds a nested RecyclerView. The row count
 * follows the list given to setOrganizationEventOccurrences. Binding a row swaps its nested view
 * to the adapter stored at the same index in adapters, so the two lists are read in parallel by
 * position. Every row's nested list uses one shared view pool.
 */
package se.elderel.android.adapter.discountSection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.adapter.PartnerCompactBadgeAdapter;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.helper.PreferencesHandler;

public class OrganizationEventSectionAdapter extends RecyclerView.Adapter<OrganizationEventSectionViewHolder> {

    protected List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();
    protected List<PartnerCompactBadgeAdapter> adapters = new ArrayList<>();
    protected final DiscountSection discountSection;
    protected PreferencesHandler preferencesHandler;
    protected Map<Integer, Float> distanceMap;
    /**
     * Shared by every nested RecyclerView, so child views that scroll out in one row can be reused
     * by another row instead of being inflated again.
     */
    private final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    public OrganizationEventSectionAdapter(PreferencesHandler preferencesHandler, DiscountSection discountSection) {
        super();
        this.preferencesHandler = preferencesHandler;
        this.discountSection = discountSection;
    }

    @Override
    public OrganizationEventSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories_multiple_badges, parent, false);
        OrganizationEventSectionViewHolder holder = new OrganizationEventSectionViewHolder(itemView);
        holder.recyclerView.setRecycledViewPool(pool);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrganizationEventSectionViewHolder holder, int position) {
        // Needs an entry in adapters for every position that getItemCount reports. Passing true
        // removes and recycles the views of the adapter this holder showed before.
        holder.recyclerView.swapAdapter(adapters.get(position), true);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the occurrences, not from the size of adapters.
        return organizationEventOccurrences.size();
    }

    public void setOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> organizationEventOccurrences) {
        // Keeps the Realm list by reference and redraws every row.
        this.organizationEventOccurrences  = organizationEventOccurrences;
        notifyDataSetChanged();
    }

}
