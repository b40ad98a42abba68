/*
 * Declares the getter and setter pairs a Realm proxy implements for a banner's stored fields. All
 * of them are Strings: link targets, texts, colour values, image and video URLs, and an id.
 */
package io.realm;

public interface se_elderel_android_domain_InternalBannerRealmProxyInterface {
    public String realmGet$androidLink();
    public void realmSet$androidLink(String value);
    public String realmGet$bottomText();
    public void realmSet$bottomText(String value);
    public String realmGet$bottomTextColor();
    public void realmSet$bottomTextColor(String value);
    public String realmGet$buttonBackgroundColor();
    public void realmSet$buttonBackgroundColor(String value);
    public String realmGet$buttonText();
    public void realmSet$buttonText(String value);
    public String realmGet$buttonTextColor();
    public void realmSet$buttonTextColor(String value);
    public String realmGet$httpLink();
    public void realmSet$httpLink(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * linkType is a plain String, so nothing in this type limits it to matching androidLink or
     * httpLink.
     */
    public String realmGet$linkType();
    public void realmSet$linkType(String value);
    public String realmGet$logoImageUrl();
    public void realmSet$logoImageUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}
