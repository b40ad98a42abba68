/*
 * Small string helpers: a fallback for empty text, a length cap, and building text with clickable
 * browser links.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.View;

import java.util.Map;

public class TextUtil {
    private static final String TAG = TextUtil.class.getSimpleName();

    public static final String ELLIPSIS_CHAR = "…";

    private static Map<Character, Character> ACCENT_MAP;

    /**
     * Returns def when text is null or has no characters.
     */
    public static String or(String text, String def) {
        return !TextUtils.isEmpty(text) ? text : def;
    }

    /**
     * Caps the result at length characters; shorter input comes back whole, so limitString("abc",
     * 10) gives "abc".
     */
    public static String limitString(String string, int length) {
        return string.substring(0, Math.min(length, string.length()));
    }

    /**
     * Each pair is (phrase, url). Only the first case-insensitive occurrence of the trimmed phrase
     * in s becomes a link that opens the url in a browser.
     */
    public static CharSequence createSpannableLink(final Activity activity, String s, Pair<String, String>... webStrings) {
        final SpannableString spannableString = new SpannableString(s);

        for (Pair<String, String> webString : webStrings) {
            final String webStringId = webString.first.trim().toLowerCase();
            final String url = webString.second;

            String input = s.toLowerCase();
            int start = input.indexOf(webStringId);
            int end = start + webStringId.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    IntentHelper.startBrowserIntent(activity, url);
                }
            };
            spannableString.setSpan(clickableSpan, start, end, 0);
        }

        // Applied after the links, this span covers the whole text, so linked and plain parts
        // share the regular font.
        CustomFontTypefaceSpan regularWeight = new CustomFontTypefaceSpan(FontUtil.getTypeFace(activity, "Poppins-Regular.ttf"));
        spannableString.setSpan(regularWeight, 0, spannableString.length(), 0);

        return spannableString;
    }

}
