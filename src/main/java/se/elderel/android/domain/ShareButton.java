/*
 * Describes a share button with its text, an int text type and a visibility flag, stored through
 * Realm and passed between Android components as a Parcelable. writeToParcel and the private
 * Parcel constructor must handle the fields in one shared order. CREATOR is the hook Android uses
 * to rebuild instances and arrays from a Parcel.
 */
package se.elderel.android.domain;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class ShareButton extends RealmObject implements Parcelable {

    private String text;
    private int textType;
    private boolean visible;

    @SuppressWarnings("UnusedDeclaration")
    public ShareButton() {}

    /**
     * Reads text, textType, then visible, the same order writeToParcel writes them; changing one
     * side without the other shifts every later value.
     */
    private ShareButton(Parcel in) {
        text     = in.readString();
        textType = in.readInt();
        visible  = in.readBoolean();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(textType);
        dest.writeBoolean(visible);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<ShareButton> CREATOR = new Creator<ShareButton>() {
        @Override
        public ShareButton createFromParcel(Parcel in) {
            return new ShareButton(in);
        }

        @Override
        public ShareButton[] newArray(int size) {
            return new ShareButton[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextType() {
        return textType;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    //Json key class area
    public static class JsonKeys {
        public static final String SHARE = "share";
        public static final String TEXT = "text";
        public static final String TEXT_TYPE = "text_type";
        public static final String VISIBLE = "visible";
    }
}
