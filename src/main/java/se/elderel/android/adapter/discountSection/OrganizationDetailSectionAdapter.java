/*
 * Shows organization detail sections as rows, each holding a nested RecyclerView whose adapter is
 * taken from the adapters list by position. Every row created here points its nested list at one
 * shared pool, so item views scrolled out in one row can be reused by another.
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
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.helper.PreferencesHandler;

public class OrganizationDetailSectionAdapter extends RecyclerView.Adapter<OrganizationDetailSectionViewHolder> {

    private final String TAG = "OrgDetailSectionAdap.";

    protected final DiscountSection discountSection;
    protected PreferencesHandler preferencesHandler;
    protected Map<Integer, Float> distanceMap;
    protected List<PartnerCompactBadgeAdapter> adapters = new ArrayList<>();
    protected List<OrganizationDetail> organizationDetails = new ArrayList<>();
    private final RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    public OrganizationDetailSectionAdapter(PreferencesHandler preferencesHandler, final DiscountSection discountSection) {
        this.preferencesHandler = preferencesHandler;
        this.discountSection = discountSection;
    }

    @Override
    public OrganizationDetailSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categories_multiple_badges, parent, false);
        OrganizationDetailSectionViewHolder holder = new OrganizationDetailSectionViewHolder(v);
        // Sharing the pool lets nested lists with matching view types recycle views across rows
        // instead of inflating their own.
        holder.recyclerView.setRecycledViewPool(pool);
        return holder;
    }

    @Override
    public void onBindViewHolder(final OrganizationDetailSectionViewHolder holder, int position) {

        // Row count comes from organizationDetails, but content comes from adapters at the same
        // index, so adapters needs an entry for every position. Passing true recycles the old
        // nested views.
        holder.recyclerView.swapAdapter(adapters.get(position), true);

    }

    public void setOrganizationDetails(RealmList<OrganizationDetail> organizationDetails) {
        // Stores the RealmList itself and redraws every row; no item-level change events are sent.
        this.organizationDetails = organizationDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return organizationDetails.size();
    }

}
