/*
 * Callback that delivers a list of partners; it declares no failure method.
 */
package se.elderel.android.classes.service.discount;

import java.util.List;

import se.elderel.android.domain.Partner;

public interface RelatedPartnersDelegate {

    void onGetRelatedPartnersSuccess(List<Partner> partners);
}
