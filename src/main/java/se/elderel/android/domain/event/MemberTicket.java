/*
 * Realm entity holding one member ticket for display, keyed by an integer id. It keeps the event
 * and ticket names, price, date period, location, QR image address, ticket count and organization
 * name. Each public getter and setter delegates to a realmGet$/realmSet$ accessor. A managed Realm
 * proxy can therefore read and write the database, while an unmanaged instance uses its own
 * fields. Unlike the organization classes in this package, it does not implement Parcelable.
 */
package se.elderel.android.domain.event;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_event_MemberTicketRealmProxyInterface;

public class MemberTicket extends RealmObject
        implements se_elderel_android_domain_event_MemberTicketRealmProxyInterface {
    /**
     * Primary key, so Realm keeps at most one row per ticket id.
     */
    @PrimaryKey
    private int id;

    private String eventName;
    private String name;
    /**
     * Price, date period and ticket count are stored as ready-made strings; nothing here parses or
     * validates them, so any arithmetic or date logic needs them parsed first.
     */
    private String price;
    private String datePeriod;


    private String location;
    /**
     * Address of the QR code image, kept as text; this class neither loads nor checks it.
     */
    private String qrImageUrl;
    private String ticketCount;
    private String organizationName;

    /**
     * Injects the Realm object context only when the instance is a proxy; a plain new
     * MemberTicket() skips this and stays unmanaged.
     */
    public MemberTicket() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getEventName() {
        return realmGet$eventName();
    }

    public void setEventName(String eventName) {
        realmSet$eventName(eventName);
    }

    public String getOrganizationName() {
        return realmGet$organizationName();
    }

    public void setOrganizationName(String organizationName) {
        realmSet$organizationName(organizationName);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getDatePeriod() {
        return realmGet$datePeriod();
    }

    public void setDatePeriod(String datePeriod) {
        realmSet$datePeriod(datePeriod);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getQrImageUrl() {
        return realmGet$qrImageUrl();
    }

    public void setQrImageUrl(String qrImageUrl) {
        realmSet$qrImageUrl(qrImageUrl);
    }

    public String getTicketCount() {
        return realmGet$ticketCount();
    }

    public void setTicketCount(String ticketCount) {
        realmSet$ticketCount(ticketCount);
    }

    /**
     * These bodies read or write the raw fields, and a managed proxy overrides them. The public
     * getters above must therefore keep calling these rather than the fields directly.
     */
    @Override
    public String realmGet$datePeriod() {
        return datePeriod;
    }

    @Override
    public String realmGet$eventName() {
        return eventName;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$organizationName() {
        return organizationName;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public String realmGet$qrImageUrl() {
        return qrImageUrl;
    }

    @Override
    public String realmGet$ticketCount() {
        return ticketCount;
    }

    @Override
    public void realmSet$datePeriod(String datePeriod) {
        this.datePeriod = datePeriod;
    }

    @Override
    public void realmSet$eventName(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$organizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$qrImageUrl(String qrImageUrl) {
        this.qrImageUrl = qrImageUrl;
    }

    @Override
    public void realmSet$ticketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }
}
