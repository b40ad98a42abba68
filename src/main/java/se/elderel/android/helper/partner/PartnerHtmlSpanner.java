/*
 * Keeps SkHtmlSpanner's handlers and adds an h3 mapping to the htmlspanner library's
 * HeaderHandler, built with 1.1 and 0.
 */
package se.elderel.android.helper.partner;

import net.nightwhistler.htmlspanner.handlers.HeaderHandler;

import se.elderel.android.helper.SkHtmlSpanner;

public class PartnerHtmlSpanner extends SkHtmlSpanner {

  @Override
  protected void registerHandlers() {
    super.registerHandlers();
    registerHandler("h3", new HeaderHandler(1.1f, 0.0f));
  }
}
