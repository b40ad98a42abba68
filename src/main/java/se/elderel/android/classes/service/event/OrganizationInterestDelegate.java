/*
 * Callback that reports either the bounce value from an interest bouncer URL or a failure.
 */
package se.elderel.android.classes.service.event;

public interface OrganizationInterestDelegate {

    void onGetInterestBounce(String eventIdUrl);

    void onGetInterestBounceError();
}
