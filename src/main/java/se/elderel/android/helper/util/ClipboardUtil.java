/*
 * Copies trimmed text to the system clipboard as plain text; null or empty text, or a null
 * context, is ignored.
 */
package se.elderel.android.helper.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtil {

  public static void copy(String link, Context context) {
    if (TextUtils.isEmpty(link)) {
      return;
    }
    if (context == null) {
      return;
    }
    ClipboardManager clipboard =
        (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip label is empty; only the trimmed text is stored.
    ClipData clip = ClipData.newPlainText("", link.trim());
    clipboard.setPrimaryClip(clip);
  }
}
