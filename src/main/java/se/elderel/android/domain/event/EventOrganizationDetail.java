/*
 * Stores an organization reference in Realm as a numeric id and a name, and can also pass between
 * Android components as a Parcelable. The public getters and setters go through the
 * realmGet$/realmSet$ accessors. A managed Realm proxy can then serve the values from the
 * database, while an unmanaged instance uses its plain fields.
 */
package se.elderel.android.domain.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_event_EventOrganizationDetailRealmProxyInterface;

public class EventOrganizationDetail extends RealmObject implements Parcelable,
        se_elderel_android_domain_event_EventOrganizationDetailRealmProxyInterface {
    /**
     * Primary key, so Realm keeps one row per id.
     */
    @PrimaryKey
    private int id;
    private String name;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * True only when the name is non-empty and the id is positive; for example, id 0 with name
     * "Club" returns false.
     */
    public boolean hasData() {
        return !TextUtils.isEmpty(realmGet$name()) && realmGet$id() > 0;
    }

    /**
     * When the instance is a Realm proxy, its object context is injected here before use.
     */
    public EventOrganizationDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id, then the name; the Parcel constructor below must read in this same order,
        // or the values would land in the wrong fields.
        dest.writeInt(this.realmGet$id());
        dest.writeString(this.realmGet$name());
    }

    private EventOrganizationDetail(Parcel in) {
        this.realmSet$id(in.readInt());
        this.realmSet$name(in.readString());
    }

    public static final Creator<EventOrganizationDetail> CREATOR = new Creator<EventOrganizationDetail>() {
        @Override
        public EventOrganizationDetail createFromParcel(Parcel source) {
            return new EventOrganizationDetail(source);
        }

        @Override
        public EventOrganizationDetail[] newArray(int size) {
            return new EventOrganizationDetail[size];
        }
    };

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
