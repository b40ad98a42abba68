/*
 * Large variant of PartnerBadgeView. It names its own layout, finds its logo, distance and slug
 * views in init, fills the logo and slug in setPartner, and hands distance updates to a
 * PartnerDistanceBinder bound to its distance text.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.BitmapUtil;

public class LargeBadgeView extends PartnerBadgeView {

    private static final String TAG = LargeBadgeView.class.getSimpleName();

    private ImageView logoImageView;
    private TextView distanceTextView;
    private TextView slugTextView;
    private PartnerDistanceBinder partnerDistanceBinder;

    public LargeBadgeView(Context context) {
        super(context);
    }

    public LargeBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();

        logoImageView = findViewById(R.id.logoImageView);
        distanceTextView = findViewById(R.id.distanceTextView);
        slugTextView = findViewById(R.id.slugTextView);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_badge_partner_large;
    }

    @Override
    public void setPartner(Partner partner) {
        // partner must be non-null, since its getters are called directly after the base class
        // handles it.
        super.setPartner(partner);

        BitmapUtil.loadImageFit(getContext(), partner.getLogoImageUrl(), logoImageView);
        slugTextView.setText(partner.getSlugText());
    }

    @Override
    public PartnerDistanceBinderInterface getOnPartnerDistanceBinderInterface() {
        // The binder is created once and reused, so every caller gets the same instance tied to
        // distanceTextView; init must already have found that view.
        if (partnerDistanceBinder == null)
            partnerDistanceBinder = new PartnerDistanceBinder(distanceTextView);

        return partnerDistanceBinder;
    }
}
