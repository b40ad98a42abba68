/*
 * Shows card details in a dialog: a travel discount logo fetched with the user's access token, a
 * validity text taken from a response header, and an updated-at line. onCreate must run before
 * setupWithCard, because setupWithCard uses the views that onCreate looks up. setupWithCard shows
 * a progress bar and hands the card's items to handleTravelLogo, along with a callback that hides
 * the bar and shows or hides the logo views. Each logo load first asks the user service for a
 * token, then builds a Picasso instance whose downloader sends that token and records the date
 * header for the success path.
 */
package se.elderel.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.service.user.authorization.NullableTokenDelegate;
import se.elderel.android.domain.card.Card;
import se.elderel.android.domain.card.CardInfoItem;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.image.PicassoHttpDownloader;
import se.elderel.android.helper.image.TravelLogoDownloader;

public class CardInfoDialog extends Dialog {
    private static final String TAG = CardInfoDialog.class.getSimpleName();
    /**
     * Response header that carries the discount validity date. It is also passed to the
     * downloader's constructor, and the success path reads it back from the downloader.
     */
    private static final String KEY_TRAVEL_DISCOUNT_DATE = "travel-discount-date";

    private ImageView travelLogoImageView;
    private View travelLogoDateView;
    private TextView travelLogoHeaderTextView;
    private TextView travelLogoTextView;
    private TextView updatedAtTextView;
    private ProgressBar progressBar;

    /**
     * Kept for string lookups and for building Picasso and the downloader inside the asynchronous
     * callbacks.
     */
    private final Context context;
    private Card card;

    public CardInfoDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CardInfoDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public CardInfoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Sets the header text to the item's title and formats the validity string with the recorded
     * date header value.
     */
    private void didLoadTravelImageSuccess(CardInfoItem cardInfoItem,
                                           PicassoHttpDownloader downloader) {
        travelLogoHeaderTextView.setText(cardInfoItem.getTitle());

        String travelDiscountDate = downloader.getHeader(KEY_TRAVEL_DISCOUNT_DATE);
        String travelLogoText = String.format(context.getString(R.string.card_travel_discount_validity), travelDiscountDate);
        travelLogoTextView.setText(travelLogoText);
    }

    /**
     * Returns true as soon as any type 1 item has a non-empty logo URL. An empty list returns
     * false.
     */
    private boolean hasTravelDiscountLogo(List<CardInfoItem> cardInfoItems) {
        for (CardInfoItem cardInfoItem : cardInfoItems) {
            if (cardInfoItem.getType() == 1) {
                String imageUrl = cardInfoItem.getTravelLogoUrl();
                if (!TextUtils.isEmpty(imageUrl)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void handleTravelLogo(List<CardInfoItem> cardInfoItems,
                                  final TravelLogoDownloader travelLogoDownloader) {

        // This call does not return. The loop still runs, so a type 1 item with an empty URL
        // reports onLoadError a second time. With no type 1 items at all, onLoadError is reported
        // once.
        if (!hasTravelDiscountLogo(cardInfoItems)) {
            travelLogoDownloader.onLoadError();
        }

        for (final CardInfoItem cardInfoItem : cardInfoItems) {
            if (cardInfoItem.getType() == 1) {
                String imageUrl = cardInfoItem.getTravelLogoUrl();

                // travelLogoImageView is still null if onCreate has not run yet.
                if (TextUtils.isEmpty(imageUrl) || travelLogoImageView == null) {
                    travelLogoDownloader.onLoadError();
                    continue;
                }

                // INVISIBLE rather than GONE keeps the space of both views in the layout while the
                // logo loads.
                travelLogoDateView.setVisibility(View.INVISIBLE);
                travelLogoImageView.setVisibility(View.INVISIBLE);

                // The token arrives asynchronously. Several type 1 items each start their own
                // token request and load into the same ImageView.
                ElderelApplication.getUserService().getAccessToken(new NullableTokenDelegate() {
                    @Override
                    public void onGetAccessToken(String accessToken) {
                        final PicassoHttpDownloader picassoHttpDownloader =
                                new PicassoHttpDownloader(context, accessToken, KEY_TRAVEL_DISCOUNT_DATE);

                        // A new Picasso instance is built for each load, so this downloader and
                        // its token serve only this request.
                        Picasso.Builder builder = new Picasso.Builder(context);
                        RequestCreator requestCreator = builder.downloader(picassoHttpDownloader)
                                .build()
                                .load(cardInfoItem.getTravelLogoUrl());

                        // Until one load has succeeded, both the HTTP cache and the memory cache
                        // are skipped. The first success stores true in the preference, and later
                        // loads may then use the caches.
                        if (!ElderelApplication.getPreferencesHandler()
                                .getBooleanPreference("TravelLogoCache", false)) {

                            requestCreator.networkPolicy(NetworkPolicy.NO_CACHE)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE);
                        }

                        requestCreator.into(travelLogoImageView,
                                new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        ElderelApplication.getPreferencesHandler()
                                                .setBooleanPreference("TravelLogoCache", true);

                                        // The header is read only after success, once the
                                        // downloader has recorded it from the response.
                                        String cardDateString = picassoHttpDownloader.getHeader(KEY_TRAVEL_DISCOUNT_DATE);
                                        didLoadTravelImageSuccess(cardInfoItem, picassoHttpDownloader);
                                        travelLogoDownloader.onLoadSuccess(cardInfoItem, cardDateString);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        travelLogoDownloader.onLoadError();
                                    }
                                });
                    }
                });
            }
        }
    }

    /**
     * Must be called after onCreate. The progress bar stays visible until the callback reports
     * success or error.
     */
    public void setupWithCard(Card card) {
        List<CardInfoItem> cardInfoItems = card.getCardInfoItems();
        progressBar.setVisibility(View.VISIBLE);
        this.handleTravelLogo(cardInfoItems, new TravelLogoDownloader() {
            @Override
            public void onLoadSuccess(CardInfoItem cardInfoItem, String cardDateString) {
                progressBar.setVisibility(View.GONE);
                updatedAtTextView.setVisibility(View.VISIBLE);
                travelLogoImageView.setVisibility(View.VISIBLE);
                travelLogoDateView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadError() {
                progressBar.setVisibility(View.GONE);
                updatedAtTextView.setVisibility(View.VISIBLE);
                travelLogoDateView.setVisibility(View.GONE);
                travelLogoImageView.setVisibility(View.GONE);
            }
        });

        // Type 2 items supply the updated-at text. When there are several, the last one in the
        // list wins.
        for (CardInfoItem cardInfoItem : cardInfoItems) {
            if (cardInfoItem.getType() == 2) {
                updatedAtTextView.setText(cardInfoItem.getText());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_card_info_dialog);

        // Unlike the bouncer dialog, this one closes on an outside touch or on cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        Window window = this.getWindow();

        if (window != null) {
            // Full width with wrapped height. The transparent window background leaves only what
            // the layout itself draws.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // These views are looked up here and used later by setupWithCard and the load callbacks.
        travelLogoImageView = (ImageView) findViewById(R.id.travelLogoImageView);
        travelLogoDateView = findViewById(R.id.travelLogoDateView);
        travelLogoHeaderTextView = (TextView) findViewById(R.id.travelLogoHeaderTextView);
        travelLogoTextView = (TextView) findViewById(R.id.travelLogoTextView);
        updatedAtTextView = (TextView) findViewById(R.id.updatedAtTextView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }
}
