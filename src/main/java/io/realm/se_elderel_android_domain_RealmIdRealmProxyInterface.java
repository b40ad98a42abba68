/*
 * Declares the id getter and setter that the RealmId proxy implements and casts through.
 */
package io.realm;

public interface se_elderel_android_domain_RealmIdRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
}
