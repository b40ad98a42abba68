/*
 * Binds each partner from the inherited partners list into the compact badge layout, reusing
 * DefaultBadgeAdapter's bindPartner, so only the layout resource and the bind step are defined
 * here.
 */
package se.elderel.android.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.helper.PreferencesHandler;

public class PartnerCompactBadgeAdapter extends DefaultBadgeAdapter {
    private static final String TAG = "PartnerCompactBadgeAdapter";

    public PartnerCompactBadgeAdapter(PreferencesHandler preferencesHandler) {
        super(preferencesHandler);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_discount_badge_compact;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the base adapter creating DefaultPartnerViewHolder instances.
        bindPartner(((DefaultPartnerViewHolder) holder), partners.get(position));
    }
}
