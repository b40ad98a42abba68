/*
 * Decodes each font asset only once and returns the same Typeface for later calls with that file
 * name.
 */
package se.elderel.android.helper;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads fonts from the assets by file name, once each.
 */
public class FontUtil {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * Synchronized because the static HashMap is shared and is not safe for concurrent put and
     * get.
     */
    public static synchronized Typeface getTypeFace(Context context, String fontName) {
        Typeface typeface = typefaces.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            typefaces.put(fontName, typeface);
        }
        return typeface;
    }
}
