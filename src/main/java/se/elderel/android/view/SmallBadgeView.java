/*
 * Compact partner badge that reuses the base badge's setup and partner binding, then fills two
 * text views from its small layout with the partner's name and slug text. The view lookups in init
 * run after super.init(), and setPartner writes into the views that init stored.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;

/**
 * Child class to PartnerBadgeView. Used to display badge in a compact way.
 */
public class SmallBadgeView extends PartnerBadgeView {
    private static final String TAG = "SmallBadgeView";

    private TextView partnerNameTextView;
    private TextView slugTextView;
    private PartnerDistanceBinderInterface noPartnerDistanceBinder;


    public SmallBadgeView(final Context context) {
        super(context);
    }

    public SmallBadgeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallBadgeView(final Context context, final AttributeSet attrs, final int styleAttribute) {
        super(context, attrs, styleAttribute);
    }

    @Override
    protected void init() {
        super.init();
        partnerNameTextView = findViewById(R.id.partnerNameTextView);
        slugTextView = findViewById(R.id.slugTextView);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_badge_partner_small;
    }

    @Override
    public void setPartner(final Partner partner) {
        super.setPartner(partner);

        // Dereferences partner directly, so a null partner throws here unless the base call has
        // already thrown.
        partnerNameTextView.setText(partner.getName());
        slugTextView.setText(partner.getSlugText());
    }

    @Override
    public PartnerDistanceBinderInterface getOnPartnerDistanceBinderInterface() {
        // The binder is created on the first call and the same instance is returned on every later
        // call.
        if (noPartnerDistanceBinder == null) {
            noPartnerDistanceBinder = new NoPartnerDistanceBinder();
        }

        return noPartnerDistanceBinder;
    }
}
