/*
 * Holds one immutable name and value pair behind the NameValuePair interface and flattens it to a
 * Parcel as two strings. The Parcel constructor and writeToParcel must stay in step, and CREATOR
 * lets Android rebuild the pair from the Parcel.
 */
package se.elderel.android.helper.api;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.http.NameValuePair;

/**
 * A form field name and value that can travel in a Bundle between the sign-up screens.
 */
public class ParcelableNameValuePair implements NameValuePair, Parcelable {

    private final String name;
    private final String value;

    public ParcelableNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Reads name and then value, the same order writeToParcel writes them. Changing either order
     * alone would swap the two fields.
     */
    protected ParcelableNameValuePair(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0 because the pair holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by its name, CREATOR, to unparcel the class.
     */
    public static final Creator<ParcelableNameValuePair> CREATOR = new Creator<ParcelableNameValuePair>() {
        @Override
        public ParcelableNameValuePair createFromParcel(Parcel in) {
            return new ParcelableNameValuePair(in);
        }

        @Override
        public ParcelableNameValuePair[] newArray(int size) {
            return new ParcelableNameValuePair[size];
        }
    };
}
