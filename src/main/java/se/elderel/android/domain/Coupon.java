/*
 * Realm entity for a coupon, keyed by its integer id, holding display text, image and logo URLs,
 * expiry and activation values, QR code settings, a consumed timestamp and a link to a
 * RealmPartnerRef. Most members are plain accessors. The three methods at the end derive values:
 * two read through the partner link with fallbacks for a missing partner, and one tests whether
 * the code field holds a usable value.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Coupon extends RealmObject {

    /**
     * Realm keeps one stored coupon per id, so each coupon that must be stored separately needs a
     * distinct id.
     */
    @PrimaryKey
    private int id;
    private String image_url;
    private String description;
    private String offer;
    private int activation_time;
    /**
     * Kept as raw text; nothing in this class parses or compares it, unlike consumedAt, which is a
     * Date.
     */
    private String expires_at;
    private String logo_url;
    private String partner_logo_url;
    private String terms;
    private String title;
    private String code;
    private String type;
    /**
     * Stays null until setConsumedAt is called with a date.
     */
    private Date consumedAt;
    private String url;
    private String bouncerImageUrl;
    private boolean weekly_tip;
    /**
     * May be null; getPartnerId and getPartnerName check for this before reading from it.
     */
    private RealmPartnerRef partner;
    private boolean hasQrCode;
    private String qrCodeText;
    private String background_color;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public int getActivation_time() {
        return activation_time;
    }

    public void setActivation_time(int activation_time) {
        this.activation_time = activation_time;
    }

    public String getExpires_at() {
        return expires_at;
    }

    public void setExpires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getPartner_logo_url() {
        return partner_logo_url;
    }

    public void setPartner_logo_url(String partner_logo_url) {
        this.partner_logo_url = partner_logo_url;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getConsumedAt() {
        return consumedAt;
    }

    public void setConsumedAt(Date consumedAt) {
        this.consumedAt = consumedAt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isWeekly_tip() {
        return weekly_tip;
    }

    public void setWeekly_tip(boolean weekly_tip) {
        this.weekly_tip = weekly_tip;
    }

    public RealmPartnerRef getPartner() {
        return partner;
    }

    public void setPartner(RealmPartnerRef partner) {
        this.partner = partner;
    }

    public boolean isHasQrCode() {
        return hasQrCode;
    }

    public void setHasQrCode(boolean hasQrCode) {
        this.hasQrCode = hasQrCode;
    }

    public String getQrCodeText() {
        return qrCodeText;
    }

    public void setQrCodeText(String qrCodeText) {
        this.qrCodeText = qrCodeText;
    }

    public String getBouncerImageUrl() {
        return bouncerImageUrl;
    }

    public void setBouncerImageUrl(String bouncerImageUrl) {
        this.bouncerImageUrl = bouncerImageUrl;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    /**
     * Returns -1 when no partner is linked, otherwise the partner's id; for example, a null
     * partner gives -1 and a partner with id 12 gives 12.
     */
    public int getPartnerId() {
        return partner != null ? partner.getId() : -1;
    }

    /**
     * Falls back to an empty string rather than null when no partner is linked, so callers can
     * display the result without a null check.
     */
    public String getPartnerName() {
        return partner != null ? partner.getName() : "";
    }

    /**
     * True only when code is non-null and is not the literal word "null" in any letter case; for
     * example, null gives false, "NULL" gives false and "AB12" gives true.
     */
    public boolean hasDynamicCode() {
        return code != null && !code.equalsIgnoreCase("null");
    }

}
