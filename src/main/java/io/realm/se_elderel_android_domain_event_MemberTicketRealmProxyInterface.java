/*
 * Realm reads and writes the nine stored fields of a ticket record through this interface, and
 * each getter is matched by a setter of the same name and type.
 */
package io.realm;

public interface se_elderel_android_domain_event_MemberTicketRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$organizationName();
    public String realmGet$name();
    public String realmGet$location();
    public String realmGet$datePeriod();
    /**
     * Ticket count and price are stored as text rather than numbers, so any arithmetic on them
     * needs parsing first.
     */
    public String realmGet$ticketCount();
    public String realmGet$price();
    public String realmGet$eventName();
    public String realmGet$qrImageUrl();
    public void realmSet$id(int value);
    public void realmSet$organizationName(String value);
    public void realmSet$name(String value);
    public void realmSet$location(String value);
    public void realmSet$datePeriod(String value);
    public void realmSet$ticketCount(String value);
    public void realmSet$price(String value);
    public void realmSet$eventName(String value);
    public void realmSet$qrImageUrl(String value);
}
