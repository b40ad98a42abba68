/*
 * Declares the getter and setter pairs a Realm proxy implements for each stored field of a
 * discount product. Each getter has a setter of the same type.
 */
package io.realm;

public interface se_elderel_android_domain_DiscountProductRealmProxyInterface {
    public String realmGet$bouncerButtonBgColor();
    public void realmSet$bouncerButtonBgColor(String value);
    public String realmGet$bouncerButtonText();
    public void realmSet$bouncerButtonText(String value);
    public String realmGet$bouncerButtonTextColor();
    public void realmSet$bouncerButtonTextColor(String value);
    /**
     * A boxed Integer, so bouncerId may be null, whereas id and partnerId are primitive ints and
     * cannot be.
     */
    public Integer realmGet$bouncerId();
    public void realmSet$bouncerId(Integer value);
    public String realmGet$description_text();
    public void realmSet$description_text(String value);
    public String realmGet$featuredImageUrl();
    public void realmSet$featuredImageUrl(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Both prices are Strings, so they cannot be summed or compared as numbers without parsing.
     */
    public String realmGet$ordinaryPrice();
    public void realmSet$ordinaryPrice(String value);
    public int realmGet$partnerId();
    public void realmSet$partnerId(int value);
    public String realmGet$partnerName();
    public void realmSet$partnerName(String value);
    public String realmGet$studentPrice();
    public void realmSet$studentPrice(String value);
}
