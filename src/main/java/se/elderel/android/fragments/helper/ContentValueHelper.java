/*
 * Strips a ContentValues set down to the entries worth keeping. Integer values are kept only when
 * above zero and String values only when non-empty. Every other type, including null, Long or
 * Boolean, is dropped.
 */
package se.elderel.android.fragments.helper;

import android.content.ContentValues;
import android.text.TextUtils;

public class ContentValueHelper {

    /**
     * Builds a new set and leaves the input untouched. For example {a=0, b="x", c="", d=5} yields
     * {b="x", d=5}.
     */
    public ContentValues nonEmptyEntries(ContentValues contentValues) {
        ContentValues filtered = new ContentValues();

        for (String key : contentValues.keySet()) {
            Object object = contentValues.get(key);

            if(object instanceof Integer) {
                Integer integerObject = (Integer) object;

                if (integerObject > 0) {
                    filtered.put(key, integerObject);
                }
            } else {
                if(object instanceof String) {
                    String stringObject = (String) object;

                    if (!TextUtils.isEmpty(stringObject)) {
                        filtered.put(key, stringObject);
                    }
                }
            }
        }

        return filtered;
    }

}
