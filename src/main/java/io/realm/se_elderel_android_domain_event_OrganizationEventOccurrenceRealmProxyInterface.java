/*
 * Realm reads and writes a stored event occurrence through this interface, which covers twenty-one
 * fields, each read by a realmGet$ and written by the realmSet$ of the same name and type. Dates
 * and times are held as strings alongside boolean flags, and three to-one links point at Bouncer,
 * Badge and Countdown records. The organizationEvent link ties each occurrence to its parent
 * event, the reverse direction of the occurrence lists kept on the organization record.
 */
package io.realm;

import se.elderel.android.domain.Badge;
import se.elderel.android.domain.Bouncer;
import se.elderel.android.domain.Countdown;
import se.elderel.android.domain.event.OrganizationEvent;

public interface se_elderel_android_domain_event_OrganizationEventOccurrenceRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$organizationName();
    public String realmGet$location();
    public String realmGet$datePeriod();
    public String realmGet$ticketSaleStartDate();
    public String realmGet$deepLink();
    /**
     * These flags are stored values, not derived here from the date strings, so they keep whatever
     * was last set until a setter changes them.
     */
    public boolean realmGet$ticketSaleOpeningSoon();
    public boolean realmGet$ticketSaleClosed();
    public boolean realmGet$showMessage();
    public String realmGet$messageText();
    /**
     * Formatted values are stored as text, and nothing here parses them back into dates.
     */
    public String realmGet$formattedStartDay();
    public String realmGet$formattedTime();
    public String realmGet$formattedStartMonthAndYear();
    public boolean realmGet$datePassed();
    public String realmGet$formattedStartDayTime();
    public Bouncer realmGet$bouncer();
    public Badge realmGet$badge();
    public Countdown realmGet$countdown();
    public String realmGet$address();
    public String realmGet$addressLink();
    public OrganizationEvent realmGet$organizationEvent();
    public void realmSet$id(int value);
    public void realmSet$organizationName(String value);
    public void realmSet$location(String value);
    public void realmSet$datePeriod(String value);
    public void realmSet$ticketSaleStartDate(String value);
    public void realmSet$deepLink(String value);
    public void realmSet$ticketSaleOpeningSoon(boolean value);
    public void realmSet$ticketSaleClosed(boolean value);
    public void realmSet$showMessage(boolean value);
    public void realmSet$messageText(String value);
    public void realmSet$formattedStartDay(String value);
    public void realmSet$formattedTime(String value);
    public void realmSet$formattedStartMonthAndYear(String value);
    public void realmSet$datePassed(boolean value);
    public void realmSet$formattedStartDayTime(String value);
    public void realmSet$bouncer(Bouncer value);
    public void realmSet$badge(Badge value);
    public void realmSet$countdown(Countdown value);
    public void realmSet$address(String value);
    public void realmSet$addressLink(String value);
    public void realmSet$organizationEvent(OrganizationEvent value);
}
