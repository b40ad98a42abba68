package se.elderel.android.listener;

import se.elderel.android.domain.DiscountSection;

/**
 * Callbacks for "show all" on a discount section: by section object, by id and type, or in a local
 * variant.
 */
public interface OnClickShowAllListener {
    public void onClickShowAll(DiscountSection section);
    public void onClickShowAll(int id, int type);
    void onClickShowAllLocal(DiscountSection section);
}
