/*
 * Keeps SkHtmlSpanner's handlers and adds an h3 mapping to the app's helper-package HeaderHandler,
 * built with 1.1 and 0.5.
 */
package se.elderel.android.helper.partner;

import se.elderel.android.helper.HeaderHandler;
import se.elderel.android.helper.SkHtmlSpanner;

public class ContentTextHtmlSpanner extends SkHtmlSpanner {

  @Override
  protected void registerHandlers() {
    super.registerHandlers();
    registerHandler("h3", new HeaderHandler(1.1f, 0.5f));
  }
}
