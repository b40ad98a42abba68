/*
 * Carries the state of one default discount section: its LargeBadgeAdapter, its partner list and
 * whether it is a local section.
 */
package se.elderel.android.adapter.discountSection;

import io.realm.RealmList;

import se.elderel.android.adapter.LargeBadgeAdapter;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.Partner;

/**
 * Wrapper around default sections
 *
 * Used to carry state such as being assigned to an adapter
 */
public class DiscountDefaultSectionWrapper extends DiscountSectionWrapper {

    private LargeBadgeAdapter adapter;
    private RealmList<Partner> partners;
    private boolean local;
    private boolean showGPSEmptyState;

    public DiscountDefaultSectionWrapper(DiscountSection discountSection, LargeBadgeAdapter adapter, RealmList<Partner> partners, boolean local) {
        super(discountSection);

        this.adapter = adapter;
        this.partners = partners;
        this.local = local;

        // A local section starts out showing the GPS empty state; a non-local one does not unless
        // set later. After construction the flag changes independently of local, which has no
        // setter and stays fixed.
        showGPSEmptyState = local;
    }

    public LargeBadgeAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(LargeBadgeAdapter adapter) {
        this.adapter = adapter;
    }

    public RealmList<Partner> getPartners() {
        return partners;
    }

    public void setPartners(RealmList<Partner> partners) {
        this.partners = partners;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isShowGPSEmptyState() {
        return showGPSEmptyState;
    }

    public void setShowGPSEmptyState(boolean showGPSEmptyState) {
        this.showGPSEmptyState = showGPSEmptyState;
    }

}
