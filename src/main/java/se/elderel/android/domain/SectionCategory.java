/*
 * Realm record for a category with a string primary key, a name, a type and a list of RealmId
 * entries, each carrying one int id, the same key type Partner uses.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SectionCategory extends RealmObject {

    @PrimaryKey
    private String id;
    private String name;
    private String type;
    @SuppressWarnings("CanBeFinal")
    private RealmList<RealmId> partners;

    /**
     * Name and type start as empty strings rather than null, so readers get "" until a setter
     * runs; id has no default and stays null until setId.
     */
    @SuppressWarnings("UnusedDeclaration")
    public SectionCategory() {
        name = "";
        type = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmList<RealmId> getPartners() {
        return partners;
    }

    public void setPartners(RealmList<RealmId> partners) {
        this.partners = partners;
    }
}
