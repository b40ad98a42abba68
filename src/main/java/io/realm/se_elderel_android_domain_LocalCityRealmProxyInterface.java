/*
 * Declares the getter and setter pairs a Realm proxy implements for a local city: image, name, an
 * int term_id and a String zip_code.
 */
package io.realm;

public interface se_elderel_android_domain_LocalCityRealmProxyInterface {
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$term_id();
    public void realmSet$term_id(int value);
    public String realmGet$zip_code();
    public void realmSet$zip_code(String value);
}
