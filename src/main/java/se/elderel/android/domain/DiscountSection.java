/*
 * Realm entity for one section of a discount listing. It is keyed by a string id and has a name, a
 * style and a type string, plus optional lists of partners, banners, event occurrences, local
 * cities and organization details, two category ids and a header flag. The string constants name
 * page and section kinds, JsonKeys with its nested Header and Category classes name JSON fields,
 * and Style names style values. The constructor gives id and style empty-string values so neither
 * starts as null.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public class DiscountSection extends RealmObject {

    /**
     * Candidate values for the type field; the setter accepts any string, so nothing here
     * restricts type to these constants.
     */
    public static final String PAGE_START = "startPage";
    public static final String PAGE_LOCAL = "localPage";
    public static final String SEARCH = "search";
    public static final String CUSTOM_SECTION = "custom";
    public static final String CATEGORY_SECTION_SINGLE = "category";
    public static final String LOCAL_SECTION = "local";
    public static final String LOCAL_BANNER_SECTION = "localBanner";
    public static final String CUSTOM_LOCAL_SECTION = "localCustom";
    public static final String TYPE_MAP = "localMap";
    public static final String EVENT = "organization_event_occurrence";
    public static final String BANNER_SECTION = "banners";
    public static final String LOCAL_CITIES = "localCities";
    public static final String ORGANIZATION_DETAILS = "organization_details";

    /**
     * Field keys for a section object; JsonKeys.ID and Category.ID are both "id", and the nesting
     * shows which JSON object each is read from.
     */
    public static final class JsonKeys {

        public static final String TYPE = "type";

        public static final String ID = "id";

        public static final String TITLE = "title";

        public static final String NAME = "name";

        public static final String STYLE = "style";

        public static final String PARTNERS = "partners";

        public static final String BANNERS = "banners";

        /**
         * Keys inside the section's header object, which controls visibility, style and a show-all
         * option.
         */
        public static final class Header {

            public static final String HEADER = "header";

            public static final String VISIBLE = "visible";

            public static final String STYLE = "style";

            public static final String SHOW_ALL = "show_all";

        }

        public static final class Category {

            public static final String CATEGORY = "category";

            public static final String ID = "id";

            public static final String PARENT = "parent";

        }

    }

    /**
     * Style values; the style field is a free string, and a new section starts with "" rather than
     * DEFAULT.
     */
    public static final class Style {

        public static final String SMALL = "small";

        public static final String LARGE = "large";

        public static final String DEFAULT = "default";

    }

    /**
     * Realm keeps one section per id. Because the constructor sets id to "", all sections stored
     * without calling setId share the same empty key.
     */
    @PrimaryKey
    private String id;

    private String name;

    private String style;

    /**
     * Has no initializer, so getPartners returns null until setPartners is called, unlike banners.
     */
    private RealmList<Partner> partners;

    /**
     * Starts as an empty unmanaged list, so getBanners on a new instance is non-null until
     * setBanners(null) is called.
     */
    private RealmList<InternalBanner> banners = new RealmList<>();

    private String type;

    private RealmList<OrganizationEventOccurrence> organizationEventOccurrences;

    private RealmList<LocalCity> localCities;

    /**
     * categoryId and subCategoryId are 0 until set, so 0 is their value for sections not tied to a
     * category.
     */
    private int categoryId;

    private int subCategoryId;

    /**
     * False by default; only setHasHeader changes it.
     */
    private boolean hasHeader;

    private RealmList<OrganizationDetail> organizationDetails;

    /**
     * Sets id and style to empty strings so getId and getStyle do not return null on a fresh
     * instance; name, type and all lists except banners stay null.
     */
    public DiscountSection() {
        setId("");
        setStyle("");
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<Partner> getPartners() {
        return partners;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartners(RealmList<Partner> partners) {
        this.partners = partners;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<InternalBanner> getBanners() {
        return banners;
    }

    public void setBanners(RealmList<InternalBanner> banners) {
        this.banners = banners;
    }

    public RealmList<OrganizationEventOccurrence> getOrganizationEventOccurrences() {
        return organizationEventOccurrences;
    }

    public void setOrganizationEventOccurrences(RealmList<OrganizationEventOccurrence> organizationEventOccurrences) {
        this.organizationEventOccurrences = organizationEventOccurrences;
    }

    public RealmList<LocalCity> getLocalCities() {
        return localCities;
    }

    public void setLocalCities(RealmList<LocalCity> localCities) {
        this.localCities = localCities;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public RealmList<OrganizationDetail> getOrganizationDetails() {
        return organizationDetails;
    }

    public void setOrganizationDetails(RealmList<OrganizationDetail> organizationDetails) {
        this.organizationDetails = organizationDetails;
    }
}
