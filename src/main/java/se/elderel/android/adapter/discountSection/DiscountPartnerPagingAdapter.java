/*
 * Variant of the normal section adapter that shows every partner, two per row, rather than only
 * the first four. Each pair gets its own inner DiscountNormalCategoryAdapter, so each row's grid
 * holds one chunk.
 */
package se.elderel.android.adapter.discountSection;

import io.realm.RealmList;

import java.util.Map;

import se.elderel.android.adapter.DiscountNormalCategoryAdapter;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.PreferencesHandler;

public class DiscountPartnerPagingAdapter extends DiscountNormalAdapter {

    public DiscountPartnerPagingAdapter(PreferencesHandler preferencesHandler, DiscountSection discountSection) {
        super(preferencesHandler, discountSection);
    }


    @Override
    public void setPartners(RealmList<Partner> partners) {
        partitionedPartners.clear();
        adapters.clear();

        // Steps through the partners in pairs, and the last chunk may be short: 5 partners give
        // chunks of 2, 2 and 1. An empty list gives no chunks, and so no rows.
        for (int i = 0; i < partners.size(); i += PARTNERS_PER_GRID_ROW) {
            RealmList<Partner> chunk = new RealmList<>();
            chunk.addAll(partners.subList(i, Math.min(PARTNERS_PER_GRID_ROW + i, partners.size())));
            partitionedPartners.add(chunk);

        }

        for (int i = 0; i < partitionedPartners.size(); i++) {
            DiscountNormalCategoryAdapter adapter = new DiscountNormalCategoryAdapter(preferencesHandler, discountSection);

            adapter.setPartners(partitionedPartners.get(i));
            adapters.add(adapter);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return partitionedPartners.size();
    }

    @Override
    public void setDistanceMap(Map<Integer, Float> distanceMap) {
        this.distanceMap = distanceMap;

        for (int i = 0; i < adapters.size(); i++) {
            adapters.get(i).setDistanceMap(distanceMap);
        }
    }
}
