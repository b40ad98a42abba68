/*
 * Declares the getter and setter pairs Realm-backed objects expose for an interest record: an
 * integer id plus name, short and long description texts and a link, each read and written
 * independently.
 */
package io.realm;

public interface se_elderel_android_domain_interest_OrganizationInterestRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public String realmGet$shortDescriptionText();
    public String realmGet$descriptionText();
    public String realmGet$bouncerLink();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$shortDescriptionText(String value);
    public void realmSet$descriptionText(String value);
    public void realmSet$bouncerLink(String value);
}
