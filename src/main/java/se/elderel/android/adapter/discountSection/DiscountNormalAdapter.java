/*
 * Outer adapter for a normal discount section. Each row holds an inner two-column grid of partner
 * badges, driven by a DiscountNormalCategoryAdapter. setPartners splits the partners into chunks
 * and keeps one inner adapter per chunk, in the same order. onBindViewHolder then swaps in the
 * adapter at the row's position. This class's setPartners builds exactly one chunk; a subclass can
 * override it to chunk differently.
 */
package se.elderel.android.adapter.discountSection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.adapter.DiscountNormalCategoryAdapter;
import se.elderel.android.adapter.PartnerCompactBadgeAdapter;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.view.decorator.SmallPartnerBadgeDecorator;

public class DiscountNormalAdapter extends RecyclerView.Adapter<DiscountNormalAdapter.NormalSectionViewHolder> {

    public static final int PARTNERS_PER_GRID_ROW = 2;

    /**
     * Maximum partners to display in a section
     */
    public static final int PARTNERS_PER_SECTION = 4;

    protected PreferencesHandler preferencesHandler;

    protected final DiscountSection discountSection;
    /**
     * partitionedPartners and adapters are parallel lists in which index i of each belongs to row
     * i, so they are cleared and rebuilt together.
     */
    protected List<RealmList<Partner>> partitionedPartners = new ArrayList<>();
    protected List<PartnerCompactBadgeAdapter> adapters = new ArrayList<>();
    protected Map<Integer, Float> distanceMap;
    /**
     * One view pool is shared by every row's inner grid, so badge views can be reused across rows.
     */
    private RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();

    public DiscountNormalAdapter(PreferencesHandler preferencesHandler, DiscountSection discountSection) {
        this.preferencesHandler = preferencesHandler;
        this.discountSection = discountSection;
    }

    @Override
    public NormalSectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        NormalSectionViewHolder holder = new NormalSectionViewHolder(
            LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_categories_multiple_badges, viewGroup, false)
        );


        holder.recyclerView.setRecycledViewPool(pool);

        return holder;
    }

    @Override
    public void onBindViewHolder(NormalSectionViewHolder viewHolder, int position) {
        viewHolder.recyclerView.swapAdapter(adapters.get(position), true);
    }

    public void setPartners(RealmList<Partner> partners) {
        partitionedPartners.clear();
        adapters.clear();

        RealmList<Partner> chunk = new RealmList<>();
        // Takes at most PARTNERS_PER_SECTION partners: 7 partners give a chunk of 4, and 2 give a
        // chunk of 2. An empty list still yields one empty chunk, and so one row.
        chunk.addAll(partners.subList(0, Math.min(PARTNERS_PER_SECTION, partners.size())));

        partitionedPartners.add(chunk);

        DiscountNormalCategoryAdapter adapter = new DiscountNormalCategoryAdapter(this.preferencesHandler, discountSection);

        adapter.setPartners(partitionedPartners.get(0));

        adapters.add(adapter);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return partitionedPartners.size();
    }

    /**
     * The map is stored and pushed only into the inner adapters that exist now. Adapters built by
     * a later setPartners do not receive it from this method.
     */
    public void setDistanceMap(Map<Integer, Float> distanceMap) {
        this.distanceMap = distanceMap;

        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setDistanceMap(distanceMap);
        }
    }

    /**
     * Container for adapter view components
     */
    class NormalSectionViewHolder extends RecyclerView.ViewHolder {
        protected final RecyclerView recyclerView;

        NormalSectionViewHolder(final View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyclerview);

            // The grid has PARTNERS_PER_GRID_ROW = 2 columns, so a chunk of 4 fills two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), PARTNERS_PER_GRID_ROW));

            recyclerView.addItemDecoration(new SmallPartnerBadgeDecorator());
        }
    }


}
