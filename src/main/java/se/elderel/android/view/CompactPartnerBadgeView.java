/*
 * Fills a smaller badge layout with the partner's name and slug text, and shows distance through a
 * binder tied to its own distance text view. The hooks overridden here are init,
 * getLayoutResource, setPartner and the distance-binder getter.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;

/**
 * Child class to PartnerBadgeView. A compact badge with the partner name, slug text and, where
 * known, the distance.
 */
public class CompactPartnerBadgeView extends PartnerBadgeView {

    private TextView partnerNameTextView;
    private TextView slugTextView;
    private PartnerDistanceBinder partnerDistanceBinder;

    public CompactPartnerBadgeView(Context context) {
        super(context);
    }

    public CompactPartnerBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompactPartnerBadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The text views are looked up only after super.init() has run. setPartner needs them, so
        // it must not be called before init.
        super.init();
        partnerNameTextView = findViewById(R.id.partnerNameTextView);
        slugTextView = findViewById(R.id.slugTextView);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_badge_partner_compact;
    }

    @Override
    public void setPartner(Partner partner) {
        super.setPartner(partner);
        // partner must not be null, because its name and slug are read here.
        partnerNameTextView.setText(partner.getName());
        slugTextView.setText(partner.getSlugText());
    }

    @Override
    public PartnerDistanceBinderInterface getOnPartnerDistanceBinderInterface() {
        // Created lazily once and then reused, so every distance update goes to the same text
        // view.
        if (partnerDistanceBinder == null) {
            partnerDistanceBinder = new PartnerDistanceBinder((TextView) findViewById(R.id.distanceTextView));
        }
        return partnerDistanceBinder;
    }
}
