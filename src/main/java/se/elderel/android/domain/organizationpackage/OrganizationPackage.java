/*
 * A Realm-stored record for one organization package: id, name, long and short descriptions, a
 * price held as text, and a link. All values go through plain getters and setters, with the JSON
 * key names kept alongside.
 */
package se.elderel.android.domain.organizationpackage;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrganizationPackage extends RealmObject {
    /**
     * Realm primary key, so each stored package needs its own id. The int is 0 until set.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String descriptionText;
    private String shortDescriptionText;
    /**
     * Held as display text rather than a number, so no arithmetic or currency handling happens on
     * it here.
     */
    private String priceText;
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

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getBouncerLink() {
        return bouncerLink;
    }

    public void setBouncerLink(String bouncerLink) {
        this.bouncerLink = bouncerLink;
    }

    /**
     * Key names as constants, reached as OrganizationPackage.JsonKeys.ID and so on.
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
