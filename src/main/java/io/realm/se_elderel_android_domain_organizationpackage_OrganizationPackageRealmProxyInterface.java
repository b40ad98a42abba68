/*
 * Declares the getter and setter pairs Realm-backed objects expose for a package record: an
 * integer id, name, price text, short and long descriptions and a link. Price is kept as text, so
 * any formatting lives in the stored string rather than in a numeric field.
 */
package io.realm;

public interface se_elderel_android_domain_organizationpackage_OrganizationPackageRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$name();
    public String realmGet$priceText();
    public String realmGet$shortDescriptionText();
    public String realmGet$descriptionText();
    public String realmGet$bouncerLink();
    public void realmSet$id(int value);
    public void realmSet$name(String value);
    public void realmSet$priceText(String value);
    public void realmSet$shortDescriptionText(String value);
    public void realmSet$descriptionText(String value);
    public void realmSet$bouncerLink(String value);
}
