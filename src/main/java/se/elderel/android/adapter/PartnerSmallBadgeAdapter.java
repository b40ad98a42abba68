/*
 * Binds each partner from the inherited partners list through DefaultBadgeAdapter's bindPartner,
 * using the same compact badge layout that PartnerCompactBadgeAdapter returns.
 */
package se.elderel.android.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.helper.PreferencesHandler;

public class PartnerSmallBadgeAdapter extends DefaultBadgeAdapter {

    private static final String TAG = "PartnerSmallBadgeAdapter";

    public PartnerSmallBadgeAdapter(PreferencesHandler preferencesHandler) {
        super(preferencesHandler);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_discount_badge_compact;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast relies on the base adapter creating DefaultPartnerViewHolder instances.
        bindPartner(((DefaultPartnerViewHolder) viewHolder), partners.get(position));
    }
}
