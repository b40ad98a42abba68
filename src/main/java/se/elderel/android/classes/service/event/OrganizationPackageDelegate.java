/*
 * Callback that reports either the bounce value from a package bouncer URL or a failure.
 */
package se.elderel.android.classes.service.event;

public interface OrganizationPackageDelegate {

    void onGetPackageBounce(String eventIdUrl);
    void onGetPackageBounceError();
}
