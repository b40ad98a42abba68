/*
 * Wraps one String as a Realm object so Partner can keep its selling points as a
 * RealmList<RealmString>; the string stays null until setString is called.
 */
package se.elderel.android.domain;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String string;

    @SuppressWarnings("UnusedDeclaration")
    public RealmString() {}

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    //Json key class area
    public static final class JsonKeys {
        public static final String STRING = "string";
    }
}
