package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Class to store location towns linked with the "county name".
 */
public class EducationLocation implements Parcelable {

    private String name = "";
    /**
     * The default and copy constructors give a non-null list, but a parcel that carried a null
     * list restores towns as null.
     */
    private ArrayList<String> towns;

    public EducationLocation() {
        towns = new ArrayList<>();
    }

    /**
     * Performs a deep copy of the specified instance to a new one.
     *
     * @param original Original instance to copy.
     */
    public EducationLocation(EducationLocation original) {
        // A new list is filled with the original's town names, so adding to or removing from
        // either list does not affect the other.
        towns = new ArrayList<>();
        this.name = original.getName();
        towns.addAll(original.getTowns());
    }

    /** @return Location county name. */
    public String getName() {
        return name;
    }

    /**
     * Update the county name.
     *
     * @param name New county name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /** @return Array list of town names linked to the county. */
    public ArrayList<String> getTowns() {
        return towns;
    }

    /**
     * Update the array list of town names linked to the county.
     *
     * @param towns New towns array list of town names.
     */
    public void setTowns(ArrayList<String> towns) {
        this.towns = towns;
    }

    //-------------------------------------------------------------------------
    // Parcelable
    //-------------------------------------------------------------------------

    protected EducationLocation(Parcel in) {
        name = in.readString();
        // A leading byte of 0x01 means a list follows; any other value leaves towns null.
        if (in.readByte() == 0x01) {
            towns = new ArrayList<>();
            in.readList(towns, String.class.getClassLoader());
        } else {
            towns = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        if (towns == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(towns);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationLocation> CREATOR = new Parcelable.Creator<EducationLocation>() {
        @Override
        public EducationLocation createFromParcel(Parcel in) {
            return new EducationLocation(in);
        }

        @Override
        public EducationLocation[] newArray(int size) {
            return new EducationLocation[size];
        }
    };

}
