/*
 * Realm-persisted subcategory holding an id, a name and a list of RealmId entries for its
 * partners, plus the JSON key names used to map those three fields.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;

public class SubCategory extends RealmObject {

    public static final String JSON_KEY = "subCategory";
    /**
     * Reserved id -1, which is distinct from the id 0 left by the name-only constructor.
     */
    public static final int SUB_CATEGORY_ALL_ID = -1;

    private int id;
    private String name;
    private RealmList<RealmId> partners;

    public SubCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves id at its default 0 and partners null.
     */
    public SubCategory(String name) {
        this.name = name;
    }

    /**
     * Realm needs a no-argument constructor to create instances when it reads them back.
     */
    public SubCategory() {
    }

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

    public RealmList<RealmId> getPartners() {
        return partners;
    }

    public void setPartners(RealmList<RealmId> partners) {
        this.partners = partners;
    }

    public static final class JsonKeys {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String PARTNERS = "partners";
    }
}
