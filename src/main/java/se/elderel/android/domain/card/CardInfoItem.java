/*
 * Holds one titled line of a card's info, with a numeric type and an optional travel logo URL. It
 * is Parcelable so lists of these can travel in Bundles and Intents. The parcel layout is string,
 * string, int, string, written by writeToParcel and read in that order by the Parcel constructor
 * through CREATOR.
 */
package se.elderel.android.domain.card;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a card's info: type 1 carries a travel discount logo, type 2 the updated-at text.
 */
public class CardInfoItem implements Parcelable {

    private String title;
    private String text;
    /**
     * Defaults to 0 for a new item, which is neither of the two types named above.
     */
    private int type;
    private String travelLogoUrl;

    /**
     * Leaves every string null and type 0. Callers fill it in through the setters.
     */
    public CardInfoItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTravelLogoUrl() {
        return travelLogoUrl;
    }

    public void setTravelLogoUrl(String travelLogoUrl) {
        this.travelLogoUrl = travelLogoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match CardInfoItem(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeInt(this.type);
        dest.writeString(this.travelLogoUrl);
    }

    /**
     * Reads in write order. The int sits between strings, so adding a field to only one side
     * shifts every later read.
     */
    protected CardInfoItem(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        this.type = in.readInt();
        this.travelLogoUrl = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild items, and arrays of them, from a
     * parcel.
     */
    public static final Creator<CardInfoItem> CREATOR = new Creator<CardInfoItem>() {
        @Override
        public CardInfoItem createFromParcel(Parcel source) {
            return new CardInfoItem(source);
        }

        @Override
        public CardInfoItem[] newArray(int size) {
            return new CardInfoItem[size];
        }
    };
}
