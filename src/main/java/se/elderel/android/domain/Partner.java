/*
 * Holds one partner shop as a Realm object: names, headline and info texts, discount fields,
 * image, video and deep-link strings, plus lists of selling points, discount products, shop
 * locations and bouncers. Most members are plain getters and setters over these fields. Three
 * methods derive values: hasBouncer and getFirstBouncer test the bouncer list through
 * ArrayUtil.isEmpty, and getDisplayName prefers the extra title over the name. The nested JsonKeys
 * class gathers key strings for the JSON form of a partner, while the class itself reads no JSON.
 */
package se.elderel.android.domain;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.elderel.android.helper.util.ArrayUtil;

public class Partner extends RealmObject {

    /**
     * Top-level key string kept on the class itself rather than inside JsonKeys.
     */
    public static final String JSON_KEY = "partner";

    /**
     * Five strings named after discount kinds; the class stores discountFormat as a free string
     * and does not check it against any of them.
     */
    public static final String DISCOUNT_PERCENT       = "procent";
    public static final String DISCOUNT_SEK           = "kr";
    public static final String DISCOUNT_X_FOR_Y       = "xfory";
    public static final String DISCOUNT_FREE_SHIPPING = "frifrakt";
    public static final String DISCOUNT_CUSTOM_TEXT   = "fritext";

    //Main shop json area

    @PrimaryKey
    private int id;
    private String name;
    private String partnerExtraTitle;
    private String logoImageUrl;
    private String headline;
    private String discountFormat;
    private String discountValue;
    /**
     * Selling points are held as RealmString wrappers, one per text, so plain strings can sit in a
     * RealmList.
     */
    private RealmList<RealmString> uniqueSellingPoints;
    private RealmList<DiscountProduct> products;
    private String infoText;
    private String discountText;
    private String discountText2;
    private String headerImageUrl;
    private String slugText;
    private String campaignTitle;
    private String campaignBgColor;
    private String videoUrl;
    private String deepLink;

    /**
     * These annotations only silence inspection hints and change nothing at runtime.
     */
    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private RealmList<ShopLocation> shopLocations;

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    private RealmList<Bouncer> bouncers;

    /**
     * Public no-argument constructor for Realm to create instances; the id starts at -1, so an
     * object whose id was never set stands apart from any non-negative id.
     */
    @SuppressWarnings("UnusedDeclaration")
    public Partner() {
        id = -1;
    }

    public RealmList<Bouncer> getBouncers() {
        return bouncers;
    }

    public void setBouncers(RealmList<Bouncer> bouncers) {
        this.bouncers = bouncers;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartnerExtraTitle() {
        return partnerExtraTitle;
    }

    public void setPartnerExtraTitle(String partnerExtraTitle) {
        this.partnerExtraTitle = partnerExtraTitle;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }

    public String getSlugText() {
        return slugText;
    }

    public void setSlugText(String slugText) {
        this.slugText = slugText;
    }

    public RealmList<ShopLocation> getShopLocations() {
        return shopLocations;
    }

    public void setShopLocations(RealmList<ShopLocation> shopLocations) {
        this.shopLocations = shopLocations;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getDiscountFormat() {
        return discountFormat;
    }

    public void setDiscountFormat(String discountFormat) {
        this.discountFormat = discountFormat;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public RealmList<RealmString> getUniqueSellingPoints() {
        return uniqueSellingPoints;
    }

    public void setUniqueSellingPoints(RealmList<RealmString> uniqueSellingPoints) {
        this.uniqueSellingPoints = uniqueSellingPoints;
    }

    public RealmList<DiscountProduct> getProducts() {
        return products;
    }

    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setProducts(RealmList<DiscountProduct> products) {
        this.products = products;
    }

    public String getDiscountText2() {
        return discountText2;
    }

    public void setDiscountText2(String discountText2) {
        this.discountText2 = discountText2;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public void setCampaignTitle(String campaignTitle) {
        this.campaignTitle = campaignTitle;
    }

    public String getCampaignBgColor() {
        return campaignBgColor;
    }

    public void setCampaignBgColor(String campaignBgColor) {
        this.campaignBgColor = campaignBgColor;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Checks if partner object holds a bouncer
     * @return true if has bouncer, false otherwise
     */
    public boolean hasBouncer() {
        // Uses the same ArrayUtil.isEmpty test that getFirstBouncer uses, so for one list state a
        // true here means getFirstBouncer returns bouncers.get(0) rather than null.
        return !ArrayUtil.isEmpty(bouncers);
    }

    /**
     * @return first bouncer in bouncers list if one exist, null otherwise
     */
    public Bouncer getFirstBouncer() {
        // Guards the get(0) call, so when the list is empty by this test the method returns null
        // instead of indexing into it.
        if (ArrayUtil.isEmpty(bouncers)) {
            return null;
        }
        return bouncers.get(0);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so with name "Shop" and extra title null or ""
     * this returns "Shop", while extra title "Shop Outlet" returns "Shop Outlet"; if both are null
     * the result is null.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(getPartnerExtraTitle())
                ? getName() : getPartnerExtraTitle();
    }

    //Json key class area
    public static final class JsonKeys {
        /**
         * Keys from ID down to DEEP_LINK pair one by one with the fields above, for example
         * DISCOUNT_TEXT2 with discountText2 and SLUG_TEXT with slugText.
         */
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String PARTNER_EXTRA_TITLE = "partner_extra_title";
        public static final String LOGO_IMAGE_URL = "logo_image_url";
        public static final String SHOP_LOCATIONS = "shop_locations";
        public static final String HEADLINE = "headline";
        public static final String DISCOUNT_FORMAT = "discount_format";
        public static final String DISCOUNT_VALUE = "discount_value";
        public static final String HEADER_IMAGE_URL = "header_image_url";
        public static final String INFO_TEXT = "info_text";
        public static final String DISCOUNT_TEXT = "discount_text";
        public static final String DISCOUNT_TEXT2 = "discount_text2";
        public static final String PRODUCTS = "products";
        public static final String SLUG_TEXT = "slug_text";
        public static final String CAMPAIGN_BACKGROUND_COLOR = "campaign_bg_color";
        public static final String CAMPAIGN_TITLE = "campaign_title";
        public static final String VIDEO_URL = "video_url";
        public static final String DEEP_LINK = "deep_link";

        /**
         * From here down the keys do not follow the field names one by one: BOUNCERS matches the
         * bouncers list, while LOGO_URL, PARTNER_HEADER_IMAGE_URL and PARTNER_VIDEO_URL differ
         * from LOGO_IMAGE_URL, HEADER_IMAGE_URL and VIDEO_URL.
         */
        public static final String BENEFITS = "benefits";

        /**
         * SHARE and SHARE_VISIBLE hold the same strings as ShareButton.JsonKeys.SHARE and
         * ShareButton.JsonKeys.VISIBLE.
         */
        public static final String SHARE = "share";
        public static final String SHARE_VISIBLE = "visible";

        public static final String BOUNCERS = "bouncers";
        public static final String LOGO_URL = "logo_url";
        public static final String PARTNER_HEADER_IMAGE_URL = "partner_image_url";
        public static final String PARTNER_VIDEO_URL = "partner_video_url";

        /**
         * Plural key "partners", distinct from the singular JSON_KEY "partner".
         */
        public static final String PARTNERS = "partners";
    }
}
