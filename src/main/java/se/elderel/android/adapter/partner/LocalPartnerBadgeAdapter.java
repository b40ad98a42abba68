/*
 * Adds a distance line to each partner badge. After the base adapter binds the image, logo,
 * discount and campaign, the partner's id is looked up in a caller-supplied map. A matching entry
 * shows the formatted distance; otherwise the distance view is hidden.
 */
package se.elderel.android.adapter.partner;

import android.view.View;

import java.util.Map;

import se.elderel.android.domain.Partner;
import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.ViewUtil;

/**
 * Adapter class for local  partner badges
 */
public class LocalPartnerBadgeAdapter extends PartnerBadgeAdapter {

    /**
     * Keyed by partner id; may stay null, in which case every badge hides its distance.
     */
    private Map<Integer, Float> distanceMap;

    public Map<Integer, Float> getDistanceMap() {
        return distanceMap;
    }

    public void setDistanceMap(Map<Integer, Float> distanceMap) {
        this.distanceMap = distanceMap;
    }

    @Override
    public void onBindViewHolder(PartnerBadgeAdapterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Partner partner = partners.get(position);

        // Display distance information
        if(distanceMap != null && distanceMap.containsKey(partner.getId())) {
            final float distance = distanceMap.get(partner.getId());
            final String distanceText  = LocationUtil.getDistanceText(distance);
            holder.distanceTextView.setText(distanceText);
            ViewUtil.setVisibility(holder.distanceTextView, View.VISIBLE);
        }
        else {
            ViewUtil.setVisibility(holder.distanceTextView, View.GONE);
        }
    }


}
