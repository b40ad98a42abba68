/*
 * Declares the getter and setter pairs a Realm proxy uses to read and write a countdown's fields:
 * start date, hours, prefix and visibility.
 */
package io.realm;

public interface se_elderel_android_domain_CountdownRealmProxyInterface {
    public String realmGet$earliestStartDate();
    public void realmSet$earliestStartDate(String value);
    public int realmGet$hours();
    public void realmSet$hours(int value);
    public String realmGet$prefix();
    public void realmSet$prefix(String value);
    public boolean realmGet$visible();
    public void realmSet$visible(boolean value);
}
