/*
 * Binds each partner from the inherited partners list into the large badge layout through
 * DefaultBadgeAdapter's bindPartner; only the layout choice and the bind step are set here.
 */
package se.elderel.android.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.helper.PreferencesHandler;

public class PartnerLargeBadgeAdapter extends DefaultBadgeAdapter {
    private static final String TAG = "PartnerLargeBadgeAdapter";

    public PartnerLargeBadgeAdapter(PreferencesHandler preferencesHandler) {
        super(preferencesHandler);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the base adapter creating DefaultPartnerViewHolder instances.
        bindPartner(((DefaultPartnerViewHolder) holder), partners.get(position));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_discount_badge_large;
    }
}
