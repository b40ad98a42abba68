/*
 * Callback contract that reports a loaded file name for a card item, or a failure.
 */
package se.elderel.android.helper.image;

import se.elderel.android.domain.card.CardInfoItem;

public interface TravelLogoDownloader {
  void onLoadSuccess(CardInfoItem cardInfoItem, String responseFileName);

  void onLoadError();
}
