/*
 * Realm model for a bouncer button that is also Parcelable. Every public accessor is routed
 * through realmGet$ and realmSet$. This lets a managed proxy serve values from the database while
 * an unmanaged instance keeps them in the fields. Parcelling writes an int, a boolean as one byte,
 * then four strings, and the Parcel constructor reads them back in the same sequence.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_BouncerRealmProxyInterface;

/**
 * The "go to offer" button of a partner or event: its bouncer id, look and link.
 */
public class Bouncer extends RealmObject implements Parcelable, se_elderel_android_domain_BouncerRealmProxyInterface {

    private int id;
    private boolean visible;
    private String buttonText;
    private String buttonBgColor;
    private String buttonTextColor;
    private String link;

    public Bouncer() {
        // Injects the Realm context only for proxy instances; new Bouncer() stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Read order must mirror writeToParcel.
     */
    private Bouncer(Parcel in) {
        // Reached only from CREATOR, so the result is never managed by a Realm.
        realmSet$id(in.readInt());
        // Any non-zero byte reads as true, and writeToParcel only writes 0 or 1.
        realmSet$visible(in.readByte() != 0);
        realmSet$buttonText(in.readString());
        realmSet$buttonBgColor(in.readString());
        realmSet$buttonTextColor(in.readString());
        realmSet$link(in.readString());
    }

    /**
     * Parcelable's required static creator; newArray only allocates an empty array.
     */
    public static final Creator<Bouncer> CREATOR = new Creator<Bouncer>() {
        @Override
        public Bouncer createFromParcel(Parcel in) {
            return new Bouncer(in);
        }

        @Override
        public Bouncer[] newArray(int size) {
            return new Bouncer[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor step for step; a mismatch makes each later read take
        // the wrong value.
        dest.writeInt(realmGet$id());
        // visible is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (realmGet$visible() ? 1 : 0));
        dest.writeString(realmGet$buttonText());
        dest.writeString(realmGet$buttonBgColor());
        dest.writeString(realmGet$buttonTextColor());
        dest.writeString(realmGet$link());
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public boolean isVisible() {
        return realmGet$visible();
    }

    public void setVisible(boolean visible) {
        realmSet$visible(visible);
    }

    public String getButtonText() {
        return realmGet$buttonText();
    }

    public void setButtonText(String buttonText) {
        realmSet$buttonText(buttonText);
    }

    public String getButtonBgColor() {
        return realmGet$buttonBgColor();
    }

    public void setButtonBgColor(String buttonBgColor) {
        realmSet$buttonBgColor(buttonBgColor);
    }

    public String getButtonTextColor() {
        return realmGet$buttonTextColor();
    }

    public void setButtonTextColor(String buttonTextColor) {
        realmSet$buttonTextColor(buttonTextColor);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    /**
     * Plain field access that a managed proxy overrides; the public methods above always come
     * through here.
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
    public boolean realmGet$visible() {
        return visible;
    }

    @Override
    public void realmSet$visible(boolean value) {
        visible = value;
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
    public String realmGet$buttonBgColor() {
        return buttonBgColor;
    }

    @Override
    public void realmSet$buttonBgColor(String value) {
        buttonBgColor = value;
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
    public String realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$link(String value) {
        link = value;
    }
}
