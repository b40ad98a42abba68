/*
 * Realm-stored countdown settings: an earliest start date kept as text, a visibility flag, an hour
 * count and a prefix string. The class also implements Parcelable so it can be passed between
 * Android components. writeToParcel and the private Parcel constructor must handle the four fields
 * in the same order, and CREATOR is how the platform rebuilds an instance from a Parcel. JsonKeys
 * holds the key strings for the countdown object and its fields.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class Countdown extends RealmObject implements Parcelable {

    private String earliestStartDate;
    private boolean visible;
    /**
     * Defaults to 1 when an instance comes from the no-arg constructor; the Parcel constructor
     * overwrites it with whatever value was written.
     */
    private int hours = 1;
    private String prefix;

    public Countdown() {
    }

    /**
     * Reads string, boolean, int, string, the exact sequence writeToParcel writes; reordering
     * either method would put values into the wrong fields.
     */
    private Countdown(Parcel in) {
        earliestStartDate = in.readString();
        visible = in.readBoolean();
        hours = in.readInt();
        prefix = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor or other special
        // object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(earliestStartDate);
        dest.writeBoolean(visible);
        dest.writeInt(hours);
        dest.writeString(prefix);
    }

    public static final Parcelable.Creator<Countdown> CREATOR = new Parcelable.Creator<Countdown>() {
        @Override
        public Countdown createFromParcel(Parcel in) {
            return new Countdown(in);
        }

        @Override
        public Countdown[] newArray(int size) {
            return new Countdown[size];
        }
    };

    public String getEarliestStartDate() {
        return earliestStartDate;
    }

    public void setEarliestStartDate(String earliestStartDate) {
        this.earliestStartDate = earliestStartDate;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Key strings for this object in JSON: COUNTDOWN names the enclosing object and the others
     * name one field each.
     */
    public static final class JsonKeys {

        public static final String COUNTDOWN = "countdown";

        public static final String EARLIEST_START_DATE = "earliest_start_date";

        public static final String VISIBLE = "visible";

        public static final String HOURS = "hours";

        public static final String PREFIX = "prefix";

    }
}
