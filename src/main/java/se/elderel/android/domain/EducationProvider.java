/*
 * Holds an education provider's identifier, name and town, and lets it be copied field by field or
 * passed between Android components as a Parcelable. The parcel form is just the three strings in
 * a fixed order: writeToParcel writes them and the Parcel constructor, reached through CREATOR,
 * reads them back in the same order.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A school that gives educations, as the education search knows it (identifier, name, town).
 */
public class EducationProvider implements Parcelable {

    private String identifier;
    private String name;
    private String town;

    public EducationProvider() {
    }

    /**
     * Copies the three references from original. original must not be null, or the first getter
     * call throws NullPointerException.
     */
    public EducationProvider(EducationProvider original) {
        this.identifier = original.getIdentifier();
        this.name = original.getName();
        this.town = original.getTown();
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    /**
     * Reads identifier, name and town in the order writeToParcel writes them, so changing one
     * without the other mixes the fields up. A null written by writeString reads back as null, so
     * unset fields survive the round trip.
     */
    protected EducationProvider(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        town = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(town);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EducationProvider> CREATOR = new Parcelable.Creator<EducationProvider>() {
        @Override
        public EducationProvider createFromParcel(Parcel in) {
            return new EducationProvider(in);
        }

        @Override
        public EducationProvider[] newArray(int size) {
            return new EducationProvider[size];
        }
    };
}
