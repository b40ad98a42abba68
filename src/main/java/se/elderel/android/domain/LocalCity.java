/*
 * Stores one city of the local discounts page in Realm. Every getter and setter goes through the
 * realmGet$ and realmSet$ accessors, so a managed proxy reads and writes the database while an
 * unmanaged city uses the plain fields. No field is a primary key, so Realm has no key to match a
 * saved city against a stored one.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.se_elderel_android_domain_LocalCityRealmProxyInterface;

/**
 * A city of the local discounts page; term_id is the id the local sections are filtered by.
 */
public class LocalCity extends RealmObject implements se_elderel_android_domain_LocalCityRealmProxyInterface {

    private String image;
    private String name;
    /**
     * An int, so a city whose term_id was never set reads as 0 rather than null.
     */
    private int term_id;
    private String zip_code;

    /**
     * Gives a Realm proxy its object context before any accessor runs. A plain new LocalCity()
     * skips this.
     */
    public LocalCity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getTerm_id() {
        return realmGet$term_id();
    }

    public void setTerm_id(int term_id) {
        realmSet$term_id(term_id);
    }

    public String getZip_code() {
        return realmGet$zip_code();
    }

    public void setZip_code(String zip_code) {
        realmSet$zip_code(zip_code);
    }

    /**
     * These realm accessors are direct field reads and writes, used when the city is not managed
     * by Realm.
     */
    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        image = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public int realmGet$term_id() {
        return term_id;
    }

    @Override
    public void realmSet$term_id(int value) {
        term_id = value;
    }

    @Override
    public String realmGet$zip_code() {
        return zip_code;
    }

    @Override
    public void realmSet$zip_code(String value) {
        zip_code = value;
    }
}
