/*
 * Caches card front and back images on disk and removes old ones. fetchAllCards queues two
 * downloads per card, front then back. setIfImagesHasBeenCached reads the result list in that same
 * order and flags each card whose two images both succeeded. deleteOldCards deletes the files
 * named after each card's image URLs.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.util.Log;

import java.util.List;

import se.elderel.android.domain.card.Card;
import se.elderel.android.helper.FileUtils;
import se.elderel.android.helper.ImageFetcher;
import se.elderel.android.helper.ImageRemover;

public class CardManager {
    private static final String TAG = CardManager.class.getSimpleName();

    /**
     * Results come two per card (front, back), as fetchAllCards queues them.
     */
    public static void setIfImagesHasBeenCached(List<Card> cards, List<Boolean> imagesCached) {
        // Card i uses entries 2i and 2i+1; card 1, for example, reads indexes 2 and 3. The list
        // needs at least twice as many entries as there are cards, and a card is only ever set to
        // cached, never cleared.
        for (int i = 0; i < cards.size(); i++) {
            if (imagesCached.get(2 * i) && imagesCached.get(2 * i + 1))
                cards.get(i).setHasBeenDiskCached(true);
        }
    }

    public List<Boolean> fetchAllCards(Context context, List<Card> cards, String accessToken) {
        ImageFetcher fetcher = new ImageFetcher(3);
        for (Card card : cards) {
            String firstUrl = card.getFrontUrl();
            String secondUrl = card.getBackUrl();
            fetcher.addImage(context, firstUrl, accessToken);
            fetcher.addImage(context, secondUrl, accessToken);
        }
        return fetcher.fetch();
    }

    public void deleteOldCards(Context context, List<Card> cards) {
        ImageRemover remover = new ImageRemover(2);
        for (int i = 0; i < cards.size(); i++) {
            // File names are the MD5 string of each URL plus .jpg.
            String frontName = FileUtils.md5StringFromString(cards.get(i).getFrontUrl()) + ".jpg";
            String backName = FileUtils.md5StringFromString(cards.get(i).getBackUrl()) + ".jpg";
            remover.image(context, frontName);
            remover.image(context, backName);
        }
        boolean deleted = remover.delete();
        // The result is only logged; a failed delete does not stop the caller.
        Log.e(TAG, "Has all old images been deleted: " + deleted);
    }
}
