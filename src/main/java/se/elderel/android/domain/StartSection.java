/*
 * Realm record holding the list of discount sections for the start page, keyed by a string id.
 */
package se.elderel.android.domain;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StartSection extends RealmObject {

    @SuppressWarnings("CanBeFinal")
    private RealmList<DiscountSection> discountSections;
    @PrimaryKey
    private String id;

    public StartSection() {
        // The default key "startPage" is the same for every instance, so two objects built without
        // setId share one primary key value.
        id = "startPage";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RealmList<DiscountSection> getDiscountSections() {
        return discountSections;
    }

    public void setDiscountSections(RealmList<DiscountSection> discountSections) {
        this.discountSections = discountSections;
    }
}
