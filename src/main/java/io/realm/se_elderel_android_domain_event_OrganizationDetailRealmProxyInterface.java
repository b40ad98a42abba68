/*
 * Realm reads and writes a stored organization record through this interface: text fields, an int
 * id, a to-one ShareButton link and four to-many RealmList links. Each realmGet$ has a realmSet$
 * with the same name and type. Two of the lists hold OrganizationEventOccurrence objects, and each
 * occurrence can link on to its OrganizationEvent, so an organization reaches its events through
 * these occurrences. On a managed object the setters write to the database, which Realm allows
 * only inside a write transaction.
 */
package io.realm;

import se.elderel.android.domain.ShareButton;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.domain.organizationpackage.OrganizationPackage;

public interface se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public ShareButton realmGet$shareButton();
    public String realmGet$deepLink();
    public String realmGet$logoImageUrl();
    public String realmGet$imageUrl();
    public String realmGet$aboutText();
    public String realmGet$descriptionText();
    /**
     * RealmList getters return live lists, so adding or removing items on a managed object also
     * needs a write transaction.
     */
    public RealmList<OrganizationPackage> realmGet$organizationPackages();
    public RealmList<OrganizationInterest> realmGet$organizationInterests();
    public String realmGet$address();
    public String realmGet$addressLink();
    public String realmGet$phoneNumber();
    public String realmGet$email();
    public String realmGet$website();
    /**
     * Upcoming and previous occurrences are kept in separate lists, so moving an occurrence
     * between them means editing both.
     */
    public RealmList<OrganizationEventOccurrence> realmGet$upcomingOrganizationEventOccurrences();
    public RealmList<OrganizationEventOccurrence> realmGet$previousOrganizationEventOccurrences();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$shareButton(ShareButton value);
    public void realmSet$deepLink(String value);
    public void realmSet$logoImageUrl(String value);
    public void realmSet$imageUrl(String value);
    public void realmSet$aboutText(String value);
    public void realmSet$descriptionText(String value);
    public void realmSet$organizationPackages(RealmList<OrganizationPackage> value);
    public void realmSet$organizationInterests(RealmList<OrganizationInterest> value);
    public void realmSet$address(String value);
    public void realmSet$addressLink(String value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$email(String value);
    public void realmSet$website(String value);
    public void realmSet$upcomingOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> value);
    public void realmSet$previousOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> value);
}
