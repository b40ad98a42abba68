/*
 * A Realm-stored record for one organization interest: an id, a name, long and short description
 * texts and a link. Each value is read and written through plain getters and setters, and the JSON
 * key names for these values sit alongside them.
 */
package se.elderel.android.domain.interest;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrganizationInterest extends RealmObject {
    /**
     * Realm primary key, so each stored interest must have a distinct id.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String descriptionText;
    private String shortDescriptionText;
    private String bouncerLink;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getShortDescriptionText() {
        return shortDescriptionText;
    }

    public void setShortDescriptionText(String shortDescriptionText) {
        this.shortDescriptionText = shortDescriptionText;
    }

    public String getBouncerLink() {
        return bouncerLink;
    }

    public void setBouncerLink(String bouncerLink) {
        this.bouncerLink = bouncerLink;
    }

    /**
     * JSON key names as string constants, reached as OrganizationInterest.JsonKeys.NAME and so on.
     */
    public static final class JsonKeys {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String SHORT_DESCRIPTION = "short_description";
        public static final String DESCRIPTION = "description";
        public static final String FORMATTED_PRICE = "formatted_price";
        public static final String BOUNCER_LINK = "bouncer_link";
    }
}
