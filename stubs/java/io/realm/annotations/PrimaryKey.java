// Stands in for Realm's @PrimaryKey (io.realm, whose native library loads on Android devices only, not under
// Robolectric): marks the field the in-memory Realm upserts by.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
