/*
 * Loads every Category stored in the default Realm, ordered by insertOrder. It returns unmanaged
 * copies so callers can still use them after the Realm is closed.
 */
package se.elderel.android.classes.service.database;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.domain.Category;

public class RealmServiceImpl {

    public List<Category> getAllCategories() {
        Realm realm = Realm.getDefaultInstance();
        List<Category> categories = realm
                .where(Category.class)
                .sort("insertOrder", Sort.ASCENDING)
                .findAll();

        if (categories.isEmpty()) {
            categories = realm.where(Category.class).findAll();
        }

        // Detach the items from Realm before returning them.
        List<Category> clonedCategories = new ArrayList<>();
        for (Category category : categories) {
            clonedCategories.add(realm.copyFromRealm(category));
        }

        // Closing comes only after copying because managed results can no longer be used once
        // their Realm is closed, while the copies stay readable.
        realm.close();
        return clonedCategories;
    }
}
