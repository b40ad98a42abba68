/*
 * Realm accessor pair for a stored record holding an int id and a name.
 */
package io.realm;

public interface se_elderel_android_domain_event_EventOrganizationDetailRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
}
