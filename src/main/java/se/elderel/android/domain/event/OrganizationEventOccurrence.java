/*
 * Holds one dated occurrence of an event as a Realm record keyed by id. Besides the parent
 * OrganizationEvent, it carries display-ready date strings, ticket-sale flags, an optional
 * message, and Badge, Bouncer and Countdown values. It moves between Android components as a
 * Parcelable: writeToParcel writes the twenty-one fields in a fixed order, and the private
 * constructor, reached through CREATOR, reads them back in that same order. getOrganizationNames
 * picks the organization name to show, preferring the occurrence's own organizationName over the
 * one reached through the parent event.
 */
package se.elderel.android.domain.event;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import se.elderel.android.domain.Badge;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.Countdown;

public class OrganizationEventOccurrence extends RealmObject implements Parcelable {

    /**
     * As the Realm primary key, id identifies the stored occurrence, so no two stored occurrences
     * share an id.
     */
    @PrimaryKey
    private int id;
    private String datePeriod;
    private String location;
    private String address;
    private Bouncer bouncer;
    /**
     * The parent event is held in full. Parcelling an occurrence therefore also parcels the event
     * with its organization, share button and detail list.
     */
    private OrganizationEvent organizationEvent;
    /**
     * Dates are kept only as ready strings. Nothing in this class parses or compares them, so
     * datePassed and the ticket-sale flags are stored values and are not derived from these
     * strings.
     */
    private String formattedStartDay;
    private String formattedStartDayTime;
    private String formattedTime;
    private String formattedStartMonthAndYear;
    private boolean datePassed;
    private String addressLink;
    private boolean ticketSaleClosed;
    private boolean ticketSaleOpeningSoon;
    private String ticketSaleStartDate;
    private boolean showMessage;
    private String messageText;
    private Badge badge;
    private Countdown countdown;
    private String organizationName; //Preferred over the organization's display name when set

    /**
     * deepLink is the last value in the parcel order, so a new field added at the end must be
     * appended to both writeToParcel and the constructor.
     */
    private String deepLink;

    /**
     * Realm needs a public no-argument constructor to create model instances itself, so it must
     * stay even though this class never calls it.
     */
    public OrganizationEventOccurrence() {
    }

    /**
     * Reads the twenty-one values in exactly the order writeToParcel writes them, with booleans
     * interleaved among strings. For example, datePassed is the eleventh value and
     * ticketSaleClosed the thirteenth. Reading one out of place shifts every later value into the
     * wrong field.
     */
    private OrganizationEventOccurrence(Parcel in) {
        setId(in.readInt());
        setDatePeriod(in.readString());
        setLocation(in.readString());
        setAddress(in.readString());
        // readParcelable returns a generic result, so each nested value is cast to its type. The
        // class loader lets the matching CREATOR be found.
        setBouncer((Bouncer) in.readParcelable(Bouncer.class.getClassLoader()));
        setOrganizationEvent((OrganizationEvent) in.readParcelable(OrganizationEvent.class.getClassLoader()));
        setFormattedStartDay(in.readString());
        setFormattedStartDayTime(in.readString());
        setFormattedTime(in.readString());
        setFormattedStartMonthAndYear(in.readString());
        setDatePassed(in.readBoolean());
        setAddressLink(in.readString());
        setTicketSaleClosed(in.readBoolean());
        setTicketSaleOpeningSoon(in.readBoolean());
        setTicketSaleStartDate(in.readString());
        setShowMessage(in.readBoolean());
        setMessageText(in.readString());
        setBadge((Badge) in.readParcelable(Badge.class.getClassLoader()));
        setCountdown((Countdown) in.readParcelable(Countdown.class.getClassLoader()));
        setOrganizationName(in.readString());
        setDeepLink(in.readString());
    }

    /**
     * Android finds this static field by name when rebuilding an occurrence from a Parcel;
     * newArray supplies typed arrays of the given size.
     */
    public static final Creator<OrganizationEventOccurrence> CREATOR = new Creator<OrganizationEventOccurrence>() {
        @Override
        public OrganizationEventOccurrence createFromParcel(Parcel in) {
            return new OrganizationEventOccurrence(in);
        }

        @Override
        public OrganizationEventOccurrence[] newArray(int size) {
            return new OrganizationEventOccurrence[size];
        }
    };

    /**
     * Returning 0 declares that no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getDatePeriod());
        dest.writeString(getLocation());
        dest.writeString(getAddress());
        dest.writeParcelable(getBouncer(), flags);
        dest.writeParcelable(getOrganizationEvent(), flags);
        dest.writeString(getFormattedStartDay());
        dest.writeString(getFormattedStartDayTime());
        dest.writeString(getFormattedTime());
        dest.writeString(getFormattedStartMonthAndYear());
        // Booleans sit at these exact positions between strings, and the constructor reads them
        // back at the same positions.
        dest.writeBoolean(isDatePassed());
        dest.writeString(getAddressLink());
        dest.writeBoolean(isTicketSaleClosed());
        dest.writeBoolean(isTicketSaleOpeningSoon());
        dest.writeString(getTicketSaleStartDate());
        dest.writeBoolean(isShowMessage());
        dest.writeString(getMessageText());
        dest.writeParcelable(getBadge(), flags);
        dest.writeParcelable(getCountdown(), flags);
        dest.writeString(getOrganizationName());
        dest.writeString(getDeepLink());
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDatePeriod() {
        return datePeriod;
    }

    public void setDatePeriod(String datePeriod) {
        this.datePeriod = datePeriod;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Bouncer getBouncer() {
        return bouncer;
    }

    public void setBouncer(Bouncer bouncer) {
        this.bouncer = bouncer;
    }

    public OrganizationEvent getOrganizationEvent() {
        return organizationEvent;
    }

    public void setOrganizationEvent(OrganizationEvent organizationEvent) {
        this.organizationEvent = organizationEvent;
    }

    public String getFormattedStartDay() {
        return formattedStartDay;
    }

    public void setFormattedStartDay(String formattedStartDay) {
        this.formattedStartDay = formattedStartDay;
    }

    public String getFormattedStartDayTime() {
        return formattedStartDayTime;
    }

    public void setFormattedStartDayTime(String formattedStartDayTime) {
        this.formattedStartDayTime = formattedStartDayTime;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public String getFormattedStartMonthAndYear() {
        return formattedStartMonthAndYear;
    }

    public void setFormattedStartMonthAndYear(String formattedStartMonthAndYear) {
        this.formattedStartMonthAndYear = formattedStartMonthAndYear;
    }

    public boolean isDatePassed() {
        return datePassed;
    }

    public void setDatePassed(boolean datePassed) {
        this.datePassed = datePassed;
    }

    public String getAddressLink() {
        return addressLink;
    }

    public void setAddressLink(String addressLink) {
        this.addressLink = addressLink;
    }

    public boolean isTicketSaleClosed() {
        return ticketSaleClosed;
    }

    public void setTicketSaleClosed(boolean ticketSaleClosed) {
        this.ticketSaleClosed = ticketSaleClosed;
    }

    public boolean isTicketSaleOpeningSoon() {
        return ticketSaleOpeningSoon;
    }

    public void setTicketSaleOpeningSoon(boolean ticketSaleOpeningSoon) {
        this.ticketSaleOpeningSoon = ticketSaleOpeningSoon;
    }

    public String getTicketSaleStartDate() {
        return ticketSaleStartDate;
    }

    public void setTicketSaleStartDate(String ticketSaleStartDate) {
        this.ticketSaleStartDate = ticketSaleStartDate;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public Badge getBadge() {
        return badge;
    }

    public void setBadge(Badge badge) {
        this.badge = badge;
    }

    public Countdown getCountdown() {
        return countdown;
    }

    public void setCountdown(Countdown countdown) {
        this.countdown = countdown;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Falls back in three steps. A non-empty organizationName wins. Otherwise the parent event's
     * organization display name is returned. If the event or its organization is missing, the
     * result is null. TextUtils.isEmpty treats both null and "" as empty, so an organizationName
     * of "" still falls through to the organization's display name.
     */
    public String getOrganizationNames() {
        if (!TextUtils.isEmpty(organizationName)) {
            return organizationName;
        }
        OrganizationEvent organizationEvent = getOrganizationEvent();
        // An occurrence without a parent event yields null instead of throwing on the next call.
        if (organizationEvent == null) {
            return null;
        }
        Organization organization = organizationEvent.getOrganization();
        // An event with no organization also yields null, so callers must handle a null name.
        if (organization == null) {
            return null;
        }
        return organization.getDisplayName();
    }
}
