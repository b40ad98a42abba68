/*
 * Realm entity and Parcelable for an organization's display name and logo image address. Getters
 * and setters pass through the realmGet$/realmSet$ accessors, so a managed Realm proxy can serve
 * the database values.
 */
package se.elderel.android.domain.event;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_event_OrganizationRealmProxyInterface;

public class Organization extends RealmObject implements Parcelable,
        se_elderel_android_domain_event_OrganizationRealmProxyInterface {
    /**
     * The display name itself is the primary key, so two organizations with the same name share
     * one Realm row.
     */
    @PrimaryKey
    private String displayName;
    private String logoImageUrl;

    /**
     * Proxy instances get their Realm object context here; plain instances are left unmanaged.
     */
    public Organization() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads displayName, then logoImageUrl, matching the order in which writeToParcel writes them;
     * changing one order without the other swaps the two values.
     */
    private Organization(Parcel in) {
        this.realmSet$displayName(in.readString());
        this.realmSet$logoImageUrl(in.readString());
    }

    public static final Creator<Organization> CREATOR = new Creator<Organization>() {
        @Override
        public Organization createFromParcel(Parcel in) {
            return new Organization(in);
        }

        @Override
        public Organization[] newArray(int size) {
            return new Organization[size];
        }
    };

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getLogoImageUrl() {
        return realmGet$logoImageUrl();
    }

    public void setLogoImageUrl(String logoImageUrl) {
        realmSet$logoImageUrl(logoImageUrl);
    }

    /**
     * Returns 0 because the parcel holds only two strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$displayName());
        dest.writeString(this.realmGet$logoImageUrl());
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$logoImageUrl() {
        return logoImageUrl;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$logoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }
}
