/*
 * Partner badge list for one discount section, using the compact badge layout and a single view
 * type. Binding goes through the base bindPartner. A badge tap first broadcasts the partner's name
 * inside the app with LocalBroadcastManager, then falls through to the base handling that opens
 * the partner screen.
 */
package se.elderel.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.helper.PreferencesHandler;

public class DiscountNormalCategoryAdapter extends PartnerCompactBadgeAdapter {

    private DiscountSection discountSection;

    private static final int ITEM_TYPE_PARTNER = 0;

    public DiscountNormalCategoryAdapter(PreferencesHandler preferencesHandler, DiscountSection discountSection) {
        super(preferencesHandler);
        this.discountSection = discountSection;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_PARTNER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns ITEM_TYPE_PARTNER, so the exception below is only reached
        // by a direct call with another type.
        if (viewType == ITEM_TYPE_PARTNER) {
            return new DefaultPartnerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_discount_badge_compact,
                    parent, false));
        }

        throw new IllegalArgumentException("No viewType could be found");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reached from the base payload-aware onBindViewHolder when no payloads are present.
        if (getItemViewType(position) == ITEM_TYPE_PARTNER) bindPartner((DefaultPartnerViewHolder) viewHolder, getPartner(position));
    }

    @Override
    protected void onBadgeClick(Context context, int position, String badgeName) {
        Intent intent = new Intent("intent.filter_clicked.partner");
        // getPartner indexes the list directly, so the position must already be valid here, before
        // the base method's own check runs.
        intent.putExtra("intent.data_partner.name", getPartner(position).getName());

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // The broadcast is sent before the base method opens the partner screen.
        super.onBadgeClick(context, position, badgeName);
    }
}
