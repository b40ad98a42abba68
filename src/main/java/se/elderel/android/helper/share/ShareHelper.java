/*
 * Sends a link through the system share chooser, and decides from a ShareButton and a link whether
 * a share control is shown and what text it carries. isShareVisible is the common test that both
 * the visibility getter and the text getter build on.
 */
package se.elderel.android.helper.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import se.elderel.android.domain.ShareButton;
import se.elderel.android.helper.ViewUtil;

public class ShareHelper {

  public void shareLink(Context context, String link, String messageTitle) {
    if (TextUtils.isEmpty(link) || context == null) {
      return;
    }
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    if (TextUtils.isEmpty(messageTitle)) {
      sendIntent.putExtra(Intent.EXTRA_TEXT, link);
    } else {
      // When a title is present, the shared text is the title, a newline, and then the link.
      sendIntent.putExtra(Intent.EXTRA_TEXT, messageTitle + "\n" + link);
    }
    Intent receiver = Intent.createChooser(sendIntent, "Share via");
    // The chooser starts only when some activity can handle a plain-text send; otherwise the call
    // does nothing.
    if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(receiver);
    }
  }

  public int getShareVisibility(ShareButton shareButton, String link) {
    return ViewUtil.visibilityFromBoolean(isShareVisible(shareButton, link));
  }

  public boolean isShareVisible(ShareButton shareButton, String link) {
    return shareButton.isVisible() && !TextUtils.isEmpty(link);
  }

  public String getShareText(ShareButton shareButton, String link) {
    // Returns the button text only for a visible share whose text type is 1; every other case
    // returns null.
    if (isShareVisible(shareButton, link) && shareButton.getTextType() == 1) {
      return shareButton.getText();
    } else {
      return null;
    }
  }
}
