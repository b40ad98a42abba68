/*
 * Holds, in Realm, a partner's numeric id and its name. There are only getters and no setters.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;

/**
 * The partner a coupon belongs to, as the coupon JSON names it ("partner": {"id", "name"}).
 */
public class RealmPartnerRef extends RealmObject {

    /**
     * An int, so a partner whose id was never set reads as 0 rather than null.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
