/*
 * Binds a horizontal row of local partner badges with a title, per-partner distances and an
 * empty-state view. Each bind builds a fresh badge adapter whose click handler first runs the
 * adapter's own behaviour. It then reports an analytics event that carries the row title through
 * onClickPartner.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import se.elderel.android.R;
import se.elderel.android.adapter.partner.LocalPartnerBadgeAdapter;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.ViewUtil;

public class LocalDiscountBadgeHorizontalViewHolder extends DiscountBadgeHorizontalViewHolder {

    protected View emptyStateView;

    public LocalDiscountBadgeHorizontalViewHolder(View itemView) {
        super(itemView);

        // Hidden with GONE here, so the link takes no space until toggleShowAll(true) is called.
        showAllTextView.setVisibility(View.GONE);

        emptyStateView = itemView.findViewById(R.id.emptyStateView);
        // Setting a listener makes the empty-state view clickable, so taps on it are consumed
        // there instead of reaching views underneath.
        emptyStateView.setOnClickListener(ViewUtil.emptyClickListener());
    }

    @Override
    public void onClickPartner(Context context, Partner partner, String name) {
        GoogleAnalyticsHelper.trackEvent(context, "local_section_partner_click", ImmutableMap.of("partner_id", partner.getId(), "partner_name", partner.getName(), "section_name", name));
    }

    public void bind(final String title, final List<Partner> partners, Map<Integer, Float> distanceMap) {

        LocalPartnerBadgeAdapter adapter = new LocalPartnerBadgeAdapter() {

            @Override
            public void onClickPartner(Context context, Partner partner) {
                super.onClickPartner(context, partner);
                // The title is captured when bind runs, so each adapter reports the title of the
                // row it was built for.
                LocalDiscountBadgeHorizontalViewHolder.this.onClickPartner(context, partner, title);
            }

        };

        adapter.setDistanceMap(distanceMap);

        adapter.setPartners(partners);

        titleTextView.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.swapAdapter(adapter, true);
    }

    /**
     * Hiding uses INVISIBLE, unlike the constructor's GONE, so once toggled the row keeps the
     * link's space.
     */
    public void toggleShowAll(boolean visible) {
        showAllTextView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void toggleEmptyState(boolean visible) {
        emptyStateView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
