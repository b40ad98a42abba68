/*
 * Declares the getter and setter pairs through which a Realm proxy reads and writes each stored
 * field of a coupon. Every field has one realmGet$ and one realmSet$ method of the same type. Code
 * holding a coupon can cast it to this interface to copy values field by field.
 */
package io.realm;

import java.util.Date;

import se.elderel.android.domain.RealmPartnerRef;

public interface se_elderel_android_domain_CouponRealmProxyInterface {
    /**
     * Primitive int and boolean fields here cannot hold null, unlike the String and Date fields.
     */
    public int realmGet$activation_time();
    public void realmSet$activation_time(int value);
    public String realmGet$background_color();
    public void realmSet$background_color(String value);
    public String realmGet$bouncerImageUrl();
    public void realmSet$bouncerImageUrl(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    /**
     * This is the only Date field. expires_at is held as a String, so comparing the two needs a
     * parse first.
     */
    public Date realmGet$consumedAt();
    public void realmSet$consumedAt(Date value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$expires_at();
    public void realmSet$expires_at(String value);
    public boolean realmGet$hasQrCode();
    public void realmSet$hasQrCode(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$image_url();
    public void realmSet$image_url(String value);
    public String realmGet$logo_url();
    public void realmSet$logo_url(String value);
    public String realmGet$offer();
    public void realmSet$offer(String value);
    /**
     * Typed as the RealmPartnerRef model rather than as a scalar value.
     */
    public RealmPartnerRef realmGet$partner();
    public void realmSet$partner(RealmPartnerRef value);
    public String realmGet$partner_logo_url();
    public void realmSet$partner_logo_url(String value);
    public String realmGet$qrCodeText();
    public void realmSet$qrCodeText(String value);
    public String realmGet$terms();
    public void realmSet$terms(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$weekly_tip();
    public void realmSet$weekly_tip(boolean value);
}
