/*
 * Declares the getters and setters Realm-backed objects expose for an organization's display name
 * and logo image URL.
 */
package io.realm;

public interface se_elderel_android_domain_event_OrganizationRealmProxyInterface {
    public String realmGet$displayName();
    public String realmGet$logoImageUrl();
    public void realmSet$displayName(String value);
    public void realmSet$logoImageUrl(String value);
}
