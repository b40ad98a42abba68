/*
 * Realm entity for a discounted product from a partner, storing partner id and name, product name,
 * image URL, student and ordinary prices, a description and the text and colours for a bouncer
 * button. JSON_KEY names the object that wraps a product, and JsonKeys lists the field keys. No
 * key is defined for the three bouncer button fields. Apart from the bouncer id, every accessor
 * reads or writes its field directly.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;

public class DiscountProduct extends RealmObject {

    private int id;
    private int partnerId;
    private String partnerName;
    private String name;
    private String featuredImageUrl;
    /**
     * Boxed so it can be null when never set; getBouncerId turns null into 0.
     */
    private Integer bouncerId;
    /**
     * Both prices are kept as strings; nothing here parses them or does arithmetic on them.
     */
    private String studentPrice;
    private String ordinaryPrice;
    private String description_text;
    private String bouncerButtonText;
    private String bouncerButtonBgColor;
    private String bouncerButtonTextColor;

    /**
     * Name of the JSON object that holds a single product's fields.
     */
    public static final String JSON_KEY = "product";

    public static final class JsonKeys {

        public static final String ID = "id";

        public static final String PARTNER_ID = "partner_id";

        public static final String PARTNER_NAME = "partner_name";

        public static final String PRODUCT_TITLE = "product_title";

        public static final String BOUNCER_ID = "bouncer_id";

        public static final String FEATURED_IMAGE_URL = "featured_image_url";

        public static final String STUDENT_PRICE = "student_price";

        public static final String ORDINARY_PRICE = "ordinary_price";

        public static final String DESCRIPTION_TEXT = "description_text";

    }

    public DiscountProduct() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFeaturedImageUrl() {
        return featuredImageUrl;
    }

    public void setFeaturedImageUrl(String featuredImageUrl) {
        this.featuredImageUrl = featuredImageUrl;
    }

    /**
     * Returns 0 when the field was never set. For example, a fresh instance gives 0 and one after
     * setBouncerId(7) gives 7, so callers cannot tell an unset id from an explicit 0.
     */
    public int getBouncerId() {
        return bouncerId == null ? 0 : bouncerId;
    }

    /**
     * Takes a primitive int, so after any call the field is non-null and cannot be reset to null
     * through this class.
     */
    public void setBouncerId(int bouncerId) {
        this.bouncerId = bouncerId;
    }

    public String getStudentPrice() {
        return studentPrice;
    }

    public void setStudentPrice(String studentPrice) {
        this.studentPrice = studentPrice;
    }

    public String getOrdinaryPrice() {
        return ordinaryPrice;
    }

    public void setOrdinaryPrice(String ordinaryPrice) {
        this.ordinaryPrice = ordinaryPrice;
    }

    public String getDescription_text() {
        return description_text;
    }

    public void setDescription_text(String description_text) {
        this.description_text = description_text;
    }

    public String getBouncerButtonText() {
        return bouncerButtonText;
    }

    public void setBouncerButtonText(String bouncerButtonText) {
        this.bouncerButtonText = bouncerButtonText;
    }

    public String getBouncerButtonBgColor() {
        return bouncerButtonBgColor;
    }

    public void setBouncerButtonBgColor(String bouncerButtonBgColor) {
        this.bouncerButtonBgColor = bouncerButtonBgColor;
    }

    public String getBouncerButtonTextColor() {
        return bouncerButtonTextColor;
    }

    public void setBouncerButtonTextColor(String bouncerButtonTextColor) {
        this.bouncerButtonTextColor = bouncerButtonTextColor;
    }

}
