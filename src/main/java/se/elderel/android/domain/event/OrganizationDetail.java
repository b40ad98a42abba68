/*
 * Realm entity describing one organization in full, keyed by an integer id. It holds images, name,
 * contact details, texts, an address and its link, a deep link and a share button. It also holds
 * four related lists: upcoming and previous event occurrences, packages and interests. Each public
 * getter and setter only forwards to a realmGet$/realmSet$ accessor. A managed Realm proxy can
 * therefore read and write these values in the database, while an unmanaged instance keeps them in
 * its plain fields.
 */
package se.elderel.android.domain.event;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface;

import se.elderel.android.domain.ShareButton;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.domain.organizationpackage.OrganizationPackage;

public class OrganizationDetail extends RealmObject
        implements se_elderel_android_domain_event_OrganizationDetailRealmProxyInterface {
    /**
     * Primary key; details saved with the same id end up in a single Realm row.
     */
    @PrimaryKey
    private int id;
    /**
     * Image and logo are separate addresses kept as text; nothing here loads or checks them.
     */
    private String imageUrl;
    private String logoImageUrl;
    private String name;
    /**
     * Contact and text fields are free strings with no format checks, so an email or phone number
     * may be null or in whatever form the source supplied.
     */
    private String email;
    private String descriptionText;
    private String phoneNumber;
    private String website;
    private String aboutText;
    /**
     * address holds the readable text and addressLink a separate link for it; the two are set
     * independently and nothing here keeps them in sync.
     */
    private String address;
    private String addressLink;

    /**
     * deepLink is a plain string, while shareButton is a Realm object of its own, so it is stored
     * as a link to another row rather than copied into this one.
     */
    private String deepLink;
    private ShareButton shareButton;

    /**
     * Upcoming and previous occurrences are kept in two separate lists. This class compares no
     * dates, so whoever fills the lists decides which one an occurrence lands in.
     */
    private RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrences;
    private RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrences;
    /**
     * With no field initializers, all four lists start null on an unmanaged instance until a
     * setter supplies one.
     */
    private RealmList<OrganizationPackage> organizationPackages;
    private RealmList<OrganizationInterest> organizationInterests;

    /**
     * Injects the Realm object context when this instance is a proxy; a plain constructor call
     * yields an unmanaged object.
     */
    public OrganizationDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * On a managed object, reading the fields directly instead of through realmGet$ would return
     * default values, since the proxy keeps its data in Realm rather than in these fields.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getLogoImageUrl() {
        return realmGet$logoImageUrl();
    }

    public void setLogoImageUrl(String logoImageUrl) {
        realmSet$logoImageUrl(logoImageUrl);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getDescriptionText() {
        return realmGet$descriptionText();
    }

    public void setDescriptionText(String descriptionText) {
        realmSet$descriptionText(descriptionText);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getAboutText() {
        return realmGet$aboutText();
    }

    public void setAboutText(String aboutText) {
        realmSet$aboutText(aboutText);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddressLink() {
        return realmGet$addressLink();
    }

    public void setAddressLink(String addressLink) {
        realmSet$addressLink(addressLink);
    }

    public String getDeepLink() {
        return realmGet$deepLink();
    }

    public void setDeepLink(String deepLink) {
        realmSet$deepLink(deepLink);
    }

    public ShareButton getShareButton() {
        return realmGet$shareButton();
    }

    public void setShareButton(ShareButton shareButton) {
        realmSet$shareButton(shareButton);
    }

    /**
     * May be null on an unmanaged instance if never set, so callers that iterate it need a null
     * check.
     */
    public RealmList<OrganizationEventOccurrence> getUpcomingOrganizationEventOccurrences() {
        return realmGet$upcomingOrganizationEventOccurrences();
    }

    /**
     * On an unmanaged instance this swaps in the given list reference; earlier entries are not
     * merged with it.
     */
    public void setUpcomingOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrences) {
        realmSet$upcomingOrganizationEventOccurrences(upcomingOrganizationEventOccurrences);
    }

    public RealmList<OrganizationEventOccurrence> getPreviousOrganizationEventOccurrences() {
        return realmGet$previousOrganizationEventOccurrences();
    }

    public void setPreviousOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrences) {
        realmSet$previousOrganizationEventOccurrences(previousOrganizationEventOccurrences);
    }

    /**
     * The same null rule as for the occurrence lists applies to packages and interests when they
     * were never set.
     */
    public RealmList<OrganizationPackage> getOrganizationPackages() {
        return realmGet$organizationPackages();
    }

    public void setOrganizationPackages(RealmList<OrganizationPackage> organizationPackages) {
        realmSet$organizationPackages(organizationPackages);
    }

    public RealmList<OrganizationInterest> getOrganizationInterests() {
        return realmGet$organizationInterests();
    }

    public void setOrganizationInterests(RealmList<OrganizationInterest> organizationInterests) {
        realmSet$organizationInterests(organizationInterests);
    }

    /**
     * Each field has exactly one realmGet$/realmSet$ pair below, matching the proxy interface this
     * class implements. They are ordered alphabetically, not in field order, and a new field needs
     * a pair here as well as a public wrapper above.
     */
    @Override
    public String realmGet$aboutText() {
        return aboutText;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$addressLink() {
        return addressLink;
    }

    @Override
    public String realmGet$deepLink() {
        return deepLink;
    }

    @Override
    public String realmGet$descriptionText() {
        return descriptionText;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    /**
     * Only the id accessors work with an int; every other scalar field here is a String.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$logoImageUrl() {
        return logoImageUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * List accessors hand back the field reference itself; on an unmanaged object that is the
     * exact list passed to the setter.
     */
    @Override
    public RealmList<OrganizationInterest> realmGet$organizationInterests() {
        return organizationInterests;
    }

    @Override
    public RealmList<OrganizationPackage> realmGet$organizationPackages() {
        return organizationPackages;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public RealmList<OrganizationEventOccurrence> realmGet$previousOrganizationEventOccurrences() {
        return previousOrganizationEventOccurrences;
    }

    /**
     * shareButton is the only to-one related object; every other relation is a list.
     */
    @Override
    public ShareButton realmGet$shareButton() {
        return shareButton;
    }

    @Override
    public RealmList<OrganizationEventOccurrence> realmGet$upcomingOrganizationEventOccurrences() {
        return upcomingOrganizationEventOccurrences;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    /**
     * Setters store the value as given, with no null or format check, so passing null simply
     * clears the field.
     */
    @Override
    public void realmSet$aboutText(String aboutText) {
        this.aboutText = aboutText;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$addressLink(String addressLink) {
        this.addressLink = addressLink;
    }

    @Override
    public void realmSet$deepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    @Override
    public void realmSet$descriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$logoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$organizationInterests(RealmList<OrganizationInterest> organizationInterests) {
        this.organizationInterests = organizationInterests;
    }

    @Override
    public void realmSet$organizationPackages(RealmList<OrganizationPackage> organizationPackages) {
        this.organizationPackages = organizationPackages;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Setting one list has no effect on the others, so upcoming and previous can hold the same
     * occurrence if the caller supplies it to both.
     */
    @Override
    public void realmSet$previousOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> previousOrganizationEventOccurrences) {
        this.previousOrganizationEventOccurrences = previousOrganizationEventOccurrences;
    }

    @Override
    public void realmSet$shareButton(ShareButton shareButton) {
        this.shareButton = shareButton;
    }

    @Override
    public void realmSet$upcomingOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> upcomingOrganizationEventOccurrences) {
        this.upcomingOrganizationEventOccurrences = upcomingOrganizationEventOccurrences;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }
}
