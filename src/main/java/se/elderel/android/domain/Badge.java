/*
 * Realm model for a badge that can also travel in a Parcel. The public getters and setters call
 * realmGet$ and realmSet$ instead of touching the fields. A managed proxy overrides those
 * accessors to read and write the database, while an unmanaged instance uses the plain fields.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_BadgeRealmProxyInterface;

/**
 * Label shown on an event occurrence, with its colours as colour strings.
 */
public class Badge extends RealmObject implements Parcelable, se_elderel_android_domain_BadgeRealmProxyInterface {

    private String backgroundColor;
    private String borderColor;
    private String text;
    private String textColor;

    public Badge() {
        // Only a proxy subclass gets its Realm context here; new Badge() stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Read order must mirror writeToParcel.
     */
    private Badge(Parcel in) {
        // Reached only through CREATOR, so the result is always an unmanaged copy; a null string
        // that was written comes back as null.
        realmSet$backgroundColor(in.readString());
        realmSet$borderColor(in.readString());
        realmSet$text(in.readString());
        realmSet$textColor(in.readString());
    }

    /**
     * Parcelable's required static creator; newArray only allocates an empty array.
     */
    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };

    /**
     * No file descriptors are written, so no content flags are set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is backgroundColor, borderColor, text, textColor. A new field must go in at
        // the same place in both methods, or every later read takes the wrong value.
        dest.writeString(realmGet$backgroundColor());
        dest.writeString(realmGet$borderColor());
        dest.writeString(realmGet$text());
        dest.writeString(realmGet$textColor());
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    public String getBorderColor() {
        return realmGet$borderColor();
    }

    public void setBorderColor(String borderColor) {
        realmSet$borderColor(borderColor);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getTextColor() {
        return realmGet$textColor();
    }

    public void setTextColor(String textColor) {
        realmSet$textColor(textColor);
    }

    /**
     * Plain field access that a managed proxy replaces; the public accessors above always come
     * through here.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public void realmSet$backgroundColor(String value) {
        backgroundColor = value;
    }

    @Override
    public String realmGet$borderColor() {
        return borderColor;
    }

    @Override
    public void realmSet$borderColor(String value) {
        borderColor = value;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public void realmSet$textColor(String value) {
        textColor = value;
    }
}
