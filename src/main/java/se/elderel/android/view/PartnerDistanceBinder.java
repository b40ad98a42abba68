/*
 * Shows a partner's distance in a single TextView: onBindDistance turns kilometres into text
 * through LocationUtil.getDistanceText, and displayDistance switches the view between VISIBLE and
 * GONE.
 */
package se.elderel.android.view;

import android.view.View;
import android.widget.TextView;

import se.elderel.android.helper.LocationUtil;
import se.elderel.android.helper.ViewUtil;

public class PartnerDistanceBinder implements PartnerBadgeView.PartnerDistanceBinderInterface {

    /**
     * Supplied by the caller, and both methods write to it, so it must not be null.
     */
    private TextView distanceTextView;

    public PartnerDistanceBinder(
            TextView distanceTextView
    ){
        this.distanceTextView = distanceTextView;
    }

    @Override
    public void onBindDistance(float distanceInKm) {
        String distanceText = LocationUtil.getDistanceText(distanceInKm);
        distanceTextView.setText(distanceText);
    }

    @Override
    public void displayDistance(boolean displayDistance) {
        ViewUtil.setVisibility(distanceTextView, displayDistance ? View.VISIBLE : View.GONE);
    }
}
