/*
 * Realm model for a bouncer answer; unlike Bouncer, it is not Parcelable. Three public
 * constructors pick a shape: empty, a verification flag alone, or type, data and bounce. The
 * chained this() call ensures a proxy still gets its Realm context. After construction, only
 * imageUrl, hasQrCode and qrCodeText have public setters, and hasCodes is derived from data.
 */
package se.elderel.android.domain;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_BouncerDTORealmProxyInterface;

/**
 * The answer to a bouncer request: a code or link (type, data, bounce), an optional QR code, or
 * the flag that the member must verify as a student first.
 */
public class BouncerDTO extends RealmObject implements se_elderel_android_domain_BouncerDTORealmProxyInterface {

    /**
     * Reachable only through the Realm accessors below; no public getter exists.
     */
    private int id;
    private String type;
    private String data;
    private String bounce;
    private String imageUrl;
    private boolean needsVerification;
    private boolean hasQrCode;
    private String qrCodeText;

    public BouncerDTO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Leaves type, data and bounce null, so hasCodes returns false for this shape.
     */
    public BouncerDTO(boolean needsVerification) {
        this();
        realmSet$needsVerification(needsVerification);
    }

    /**
     * needsVerification stays false and the QR fields stay unset.
     */
    public BouncerDTO(String type, String data, String bounce) {
        this();
        realmSet$type(type);
        realmSet$data(data);
        realmSet$bounce(bounce);
    }

    public String getType() {
        return realmGet$type();
    }

    public String getData() {
        return realmGet$data();
    }

    public String getBounce() {
        return realmGet$bounce();
    }

    /**
     * The code is the data; a code bouncer without one has run out of codes.
     */
    public boolean hasCodes() {
        // TextUtils.isEmpty is true for both null and "", so e.g. new BouncerDTO(type, null,
        // bounce).hasCodes() is false, and so is one built with data "".
        return !TextUtils.isEmpty(realmGet$data());
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    /**
     * True only when built with true through the flag constructor or set through
     * realmSet$needsVerification.
     */
    public boolean isNeedsVerification() {
        return realmGet$needsVerification();
    }

    /**
     * hasQrCode and qrCodeText are set separately, and nothing here keeps them consistent.
     */
    public boolean isHasQrCode() {
        return realmGet$hasQrCode();
    }

    public void setHasQrCode(boolean hasQrCode) {
        realmSet$hasQrCode(hasQrCode);
    }

    public String getQrCodeText() {
        return realmGet$qrCodeText();
    }

    public void setQrCodeText(String qrCodeText) {
        realmSet$qrCodeText(qrCodeText);
    }

    /**
     * Plain field accessors; the public methods above go through them so a managed proxy can
     * supply stored values.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String value) {
        data = value;
    }

    @Override
    public String realmGet$bounce() {
        return bounce;
    }

    @Override
    public void realmSet$bounce(String value) {
        bounce = value;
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
    public boolean realmGet$needsVerification() {
        return needsVerification;
    }

    @Override
    public void realmSet$needsVerification(boolean value) {
        needsVerification = value;
    }

    @Override
    public boolean realmGet$hasQrCode() {
        return hasQrCode;
    }

    @Override
    public void realmSet$hasQrCode(boolean value) {
        hasQrCode = value;
    }

    @Override
    public String realmGet$qrCodeText() {
        return qrCodeText;
    }

    @Override
    public void realmSet$qrCodeText(String value) {
        qrCodeText = value;
    }
}
