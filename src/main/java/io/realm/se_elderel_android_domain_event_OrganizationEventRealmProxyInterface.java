/*
 * Realm reads and writes a stored event record with eleven fields through this interface, each
 * read by a realmGet$ and written by the matching realmSet$. It links to one Organization, one
 * ShareButton and a RealmList of EventOrganizationDetail records.
 */
package io.realm;

import se.elderel.android.domain.ShareButton;
import se.elderel.android.domain.event.EventOrganizationDetail;
import se.elderel.android.domain.event.Organization;

public interface se_elderel_android_domain_event_OrganizationEventRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public String realmGet$subTitle();
    public String realmGet$description();
    public String realmGet$imageUrl();
    public String realmGet$content();
    /**
     * nextOccurrenceId and organizationDetailId are plain ints, not Realm links, so following them
     * takes a separate query by id, and a primitive int reads 0 when never set.
     */
    public int realmGet$nextOccurrenceId();
    public Organization realmGet$organization();
    public RealmList<EventOrganizationDetail> realmGet$eventOrganizationDetails();
    public ShareButton realmGet$shareButton();
    public int realmGet$organizationDetailId();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$subTitle(String value);
    public void realmSet$description(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$content(String value);
    public void realmSet$nextOccurrenceId(int value);
    public void realmSet$organization(Organization value);
    public void realmSet$eventOrganizationDetails(RealmList<EventOrganizationDetail> value);
    public void realmSet$shareButton(ShareButton value);
    public void realmSet$organizationDetailId(int value);
}
