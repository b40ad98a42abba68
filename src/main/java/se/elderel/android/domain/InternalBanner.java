/*
 * Stores a discount banner in Realm: its link, image, texts, colours, logo and video, keyed by id.
 * Every public getter and setter goes through the realmGet$ and realmSet$ accessors rather than
 * the fields. A Realm proxy subclass overrides those accessors, so a managed banner is read from
 * and written to the database. An unmanaged banner, made with new, just uses the plain fields.
 * isInternal() is the one method that decides anything: it picks in-app navigation or the browser
 * from linkType.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_InternalBannerRealmProxyInterface;

/**
 * Banner inside a discount section. An internal banner navigates inside the app (androidLink),
 * any other opens httpLink in the browser.
 */
public class InternalBanner extends RealmObject implements se_elderel_android_domain_InternalBannerRealmProxyInterface {

    /**
     * This is the only linkType value isInternal() accepts. The match is exact and case-sensitive,
     * so "Internal" counts as external.
     */
    private static final String LINK_TYPE_INTERNAL = "internal";

    /**
     * Because id is the primary key, Realm stores at most one banner per id.
     */
    @PrimaryKey
    private String id;
    private String linkType;
    private String httpLink;
    private String imageUrl;
    private String androidLink;
    private String title;
    private String bottomText;
    private String bottomTextColor;
    private String buttonText;
    private String buttonTextColor;
    private String buttonBackgroundColor;
    private String logoImageUrl;
    private String videoUrl;

    /**
     * When Realm creates the object as its proxy subclass, this gives the proxy its object context
     * before any accessor is used. A plain new InternalBanner() is not a proxy and skips the step.
     */
    public InternalBanner() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The constant is the receiver of equals, so a null linkType gives false instead of throwing.
     * In that case the banner is treated as a browser link. It reads through realmGet$linkType()
     * so that a managed proxy answers from the database.
     */
    public boolean isInternal() {
        return LINK_TYPE_INTERNAL.equals(realmGet$linkType());
    }

    /**
     * Like every accessor pair below, this delegates to the realm accessor and not the field, so
     * the same code works for managed and unmanaged banners.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * linkType has no plain getter. Callers see it only through isInternal().
     */
    public void setLinkType(String linkType) {
        realmSet$linkType(linkType);
    }

    public String getHttpLink() {
        return realmGet$httpLink();
    }

    public void setHttpLink(String httpLink) {
        realmSet$httpLink(httpLink);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getAndroidLink() {
        return realmGet$androidLink();
    }

    public void setAndroidLink(String androidLink) {
        realmSet$androidLink(androidLink);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getBottomText() {
        return realmGet$bottomText();
    }

    public void setBottomText(String bottomText) {
        realmSet$bottomText(bottomText);
    }

    public void setBottomTextColor(String bottomTextColor) {
        realmSet$bottomTextColor(bottomTextColor);
    }

    public String getButtonText() {
        return realmGet$buttonText();
    }

    public void setButtonText(String buttonText) {
        realmSet$buttonText(buttonText);
    }

    public String getButtonTextColor() {
        return realmGet$buttonTextColor();
    }

    public void setButtonTextColor(String buttonTextColor) {
        realmSet$buttonTextColor(buttonTextColor);
    }

    public String getButtonBackgroundColor() {
        return realmGet$buttonBackgroundColor();
    }

    public void setButtonBackgroundColor(String buttonBackgroundColor) {
        realmSet$buttonBackgroundColor(buttonBackgroundColor);
    }

    public String getLogoImageUrl() {
        return realmGet$logoImageUrl();
    }

    public void setLogoImageUrl(String logoImageUrl) {
        realmSet$logoImageUrl(logoImageUrl);
    }

    public String getVideoUrl() {
        return realmGet$videoUrl();
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    /**
     * The realm accessors from here on implement the proxy interface as direct field reads and
     * writes. These are what an unmanaged banner uses.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public String realmGet$linkType() {
        return linkType;
    }

    @Override
    public void realmSet$linkType(String value) {
        linkType = value;
    }

    @Override
    public String realmGet$httpLink() {
        return httpLink;
    }

    @Override
    public void realmSet$httpLink(String value) {
        httpLink = value;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String value) {
        imageUrl = value;
    }

    @Override
    public String realmGet$androidLink() {
        return androidLink;
    }

    @Override
    public void realmSet$androidLink(String value) {
        androidLink = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        title = value;
    }

    @Override
    public String realmGet$bottomText() {
        return bottomText;
    }

    @Override
    public void realmSet$bottomText(String value) {
        bottomText = value;
    }

    @Override
    public String realmGet$bottomTextColor() {
        return bottomTextColor;
    }

    @Override
    public void realmSet$bottomTextColor(String value) {
        bottomTextColor = value;
    }

    @Override
    public String realmGet$buttonText() {
        return buttonText;
    }

    @Override
    public void realmSet$buttonText(String value) {
        buttonText = value;
    }

    @Override
    public String realmGet$buttonTextColor() {
        return buttonTextColor;
    }

    @Override
    public void realmSet$buttonTextColor(String value) {
        buttonTextColor = value;
    }

    @Override
    public String realmGet$buttonBackgroundColor() {
        return buttonBackgroundColor;
    }

    @Override
    public void realmSet$buttonBackgroundColor(String value) {
        buttonBackgroundColor = value;
    }

    @Override
    public String realmGet$logoImageUrl() {
        return logoImageUrl;
    }

    @Override
    public void realmSet$logoImageUrl(String value) {
        logoImageUrl = value;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$videoUrl(String value) {
        videoUrl = value;
    }
}
