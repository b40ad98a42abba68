/*
 * Holds one event as a Realm-persisted record keyed by id, and lets it travel between Android
 * components as a Parcelable. writeToParcel emits the fields in a fixed sequence, and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence, so the two
 * must always be edited together. The nested Organization and ShareButton values travel as their
 * own Parcelables, and the detail list is rebuilt into a fresh RealmList on the reading side.
 */
package se.elderel.android.domain.event;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.elderel.android.domain.ShareButton;

public class OrganizationEvent extends RealmObject implements Parcelable {

    /**
     * As the Realm primary key, id identifies the stored record, so two stored OrganizationEvent
     * records cannot share the same id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String imageUrl;
    private Organization organization;
    private String subTitle;
    private String description;
    private String content;
    private int organizationDetailId;
    private int nextOccurrenceId;
    private ShareButton shareButton;
    private RealmList<EventOrganizationDetail> eventOrganizationDetails;

    /**
     * Realm needs a public no-argument constructor to create instances of a model class itself, so
     * keep it even though nothing in this class calls it.
     */
    public OrganizationEvent() {
    }

    /**
     * Parcel stores no field names, only values in sequence. Each read here must therefore match
     * writeToParcel position for position. Swapping two reads of the same type silently puts
     * values into the wrong fields, and a type mismatch corrupts every later read.
     */
    private OrganizationEvent(Parcel in) {
        setId(in.readInt());
        setName(in.readString());
        setImageUrl(in.readString());
        // The class loader lets readParcelable find the nested type's CREATOR when the parcel is
        // unpacked.
        setOrganization(in.readParcelable(Organization.class.getClassLoader()));
        setSubTitle(in.readString());
        setDescription(in.readString());
        setContent(in.readString());
        setOrganizationDetailId(in.readInt());
        setNextOccurrenceId(in.readInt());
        setShareButton(in.readParcelable(ShareButton.class.getClassLoader()));
        // readList appends into the list it is given, so an empty RealmList has to be set first or
        // the call would receive null.
        setEventOrganizationDetails(new RealmList<EventOrganizationDetail>());
        in.readList(getEventOrganizationDetails(), EventOrganizationDetail.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; newArray
     * supplies typed arrays of the given size.
     */
    public static final Creator<OrganizationEvent> CREATOR = new Creator<OrganizationEvent>() {
        @Override
        public OrganizationEvent createFromParcel(Parcel in) {
            return new OrganizationEvent(in);
        }

        @Override
        public OrganizationEvent[] newArray(int size) {
            return new OrganizationEvent[size];
        }
    };

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getImageUrl());
        dest.writeParcelable(getOrganization(), flags);
        dest.writeString(getSubTitle());
        dest.writeString(getDescription());
        dest.writeString(getContent());
        dest.writeInt(getOrganizationDetailId());
        dest.writeInt(getNextOccurrenceId());
        dest.writeParcelable(getShareButton(), flags);
        // The list is written last, so the constructor must also read it last.
        dest.writeList(getEventOrganizationDetails());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrganizationDetailId() {
        return organizationDetailId;
    }

    public void setOrganizationDetailId(int organizationDetailId) {
        this.organizationDetailId = organizationDetailId;
    }

    public int getNextOccurrenceId() {
        return nextOccurrenceId;
    }

    public void setNextOccurrenceId(int nextOccurrenceId) {
        this.nextOccurrenceId = nextOccurrenceId;
    }

    public ShareButton getShareButton() {
        return shareButton;
    }

    public void setShareButton(ShareButton shareButton) {
        this.shareButton = shareButton;
    }

    public RealmList<EventOrganizationDetail> getEventOrganizationDetails() {
        return eventOrganizationDetails;
    }

    public void setEventOrganizationDetails(RealmList<EventOrganizationDetail> eventOrganizationDetails) {
        this.eventOrganizationDetails = eventOrganizationDetails;
    }
}
