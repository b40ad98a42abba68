/*
 * Runs the use of a single coupon from tap to expiry. onCouponUsed first calls
 * preConsumeHandleViews, which shows a progress bar, starts the countdown and sets or clears tab
 * and back interceptors on the hosting activity. It then gets an access token and asks
 * CouponService to consume the coupon, passing the reply to handleConsumedCoupon. That method
 * restores the views and either queues the id after a failure or saves the consumed coupon and
 * shows the bouncer sheet or opens a browser. The context is cast to both BaseActivity and
 * SlidingContentActivity, so it must be an activity of both types.
 */
package se.elderel.android.classes;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.common.collect.ImmutableMap;

import java.util.Date;

import org.json.JSONObject;

import se.elderel.android.BaseActivity;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.adapter.CouponAdapter;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.Coupon;
import se.elderel.android.fragments.alert.BouncerBottomSheetFragment;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.BackPressInterceptor;
import se.elderel.android.interfaces.ConsumeCouponCallback;
import se.elderel.android.interfaces.CouponListener;
import se.elderel.android.interfaces.TabPressInterceptor;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.view.CustomFontTextView;

public class CouponCallback implements CouponListener {

    private static final String TAG = "CouponCallback";
    /**
     * JSON key read from the consume reply for the coupon code; when it is absent the code becomes
     * an empty string.
     */
    private static final String CONSUME_RESPONSE_CODE = "code";
    private static final String SUCCESS = "success";

    private final Button couponUsedText;
    private final CustomFontTextView timeLeftDigitalView;
    private final ProgressBar consumedProgressBar;
    private final Context context;
    private final CouponService couponService;
    /**
     * Value the countdown starts from; it is copied into currentTimeSeconds each time
     * startCountdown runs.
     */
    private final int startTimeSeconds;
    private final CouponAdapter couponAdapter;
    private final Coupon coupon;
    private final CustomFontTextView expireText;
    /**
     * id, URL and type are read from the coupon once, in the constructor; the URL and type decide
     * through isShopCoupon which branch every method takes.
     */
    private final int couponId;
    private final String bouncerUrl;
    private final String couponType;
    private final PreferencesHandler preferencesHandler;
    /**
     * Both are null until startCountdown runs, which is why removeCallback checks the handler
     * before using it.
     */
    private Handler couponCountdownHandler;
    private Runnable couponCountdownRunnable;
    /**
     * Built once by showDigitalPopup and then reused; tick updates its text and finished dismisses
     * it.
     */
    private BouncerBottomSheetFragment bouncerBottomSheetFragment;
    /**
     * Stays 0 until startCountdown copies startTimeSeconds in, so isActive reports a shop coupon
     * as inactive before the countdown starts.
     */
    private int currentTimeSeconds = 0;
    /**
     * Kept so preConsumeHandleViews can install them on the activity for shop coupons.
     */
    private TabPressInterceptor tabPressInterceptor;
    private BackPressInterceptor backPressInterceptor;

    public CouponCallback(Context context,
                          Coupon coupon,
                          int startTimeSeconds,
                          Button couponUsedText,
                          CustomFontTextView timeLeftDigitalView,
                          CouponAdapter couponAdapter,
                          CustomFontTextView expireText,
                          ProgressBar consumedProgressBar,
                          TabPressInterceptor tabPressInterceptor,
                          BackPressInterceptor backPressInterceptor) {
        this.couponUsedText = couponUsedText;
        this.timeLeftDigitalView = timeLeftDigitalView;
        this.consumedProgressBar = consumedProgressBar;
        this.context = context;
        this.startTimeSeconds = startTimeSeconds;

        this.couponAdapter = couponAdapter;
        this.coupon = coupon;
        this.couponType = coupon.getType();
        this.couponId = coupon.getId();
        this.bouncerUrl = coupon.getUrl();
        this.expireText = expireText;
        this.tabPressInterceptor = tabPressInterceptor;
        this.backPressInterceptor = backPressInterceptor;
        // The same preferences handler later stores the ids of coupons whose consume call failed.
        preferencesHandler = new PreferencesHandler(context);
        couponService = CouponService.getInstance(preferencesHandler, context);
    }

    public void startCountdown() {
        currentTimeSeconds = startTimeSeconds;
        // Handler() binds to the looper of the calling thread, so startCountdown must be called on
        // a thread that has one, such as the UI thread.
        couponCountdownHandler = new Handler();
        couponCountdownRunnable = new AbstractCountdownRunnable(couponCountdownHandler, currentTimeSeconds) {
            @Override
            public void tick(int seconds) {
                String timeActiveAsString = couponService.getTimeActiveAsString(seconds);
                // The open sheet is updated only while it exists and the coupon is still valid, so
                // a dismissed sheet or an expired coupon is left alone.
                if (bouncerBottomSheetFragment != null && coupon.isValid()) {
                    String usedText = context.getResources().getString(R.string.coupon_used_text, timeActiveAsString);
                    bouncerBottomSheetFragment.setValidTo(usedText);
                }

                // Both branches put the same coupon_used_text string, parsed as HTML, into the
                // digital time view.
                if (!couponService.isShopCoupon(bouncerUrl, couponType)) {
                    String timeString = context.getResources().getString(R.string.coupon_used_text, timeActiveAsString);
                    timeLeftDigitalView.setText(Html.fromHtml(timeString));
                } else {
                    String timeString = context.getResources().getString(R.string.coupon_used_text, timeActiveAsString);
                    timeLeftDigitalView.setText(Html.fromHtml(timeString));
                }
            }

            @Override
            public void finished() {
                if (bouncerBottomSheetFragment != null) {
                    bouncerBottomSheetFragment.dismiss();
                }

                // Turns the used button into a red inactive label.
                couponUsedText.setTextColor(context.getResources().getColor(R.color.radicalRed));
                String couponedInactive = context.getResources().getString(R.string.couponed_inactive);
                couponUsedText.setText(couponedInactive);

                // Non-shop coupons are removed from the list when the countdown ends; shop coupons
                // were already removed in preConsumeHandleViews, so here only the interceptors set
                // there are cleared.
                if (!couponService.isShopCoupon(bouncerUrl, couponType)) {
                    deleteCoupon();
                } else {
                    //Need to nullify the tab listener for shop coupons to not break anything
                    ((BaseActivity)context).setTabPressInterceptor(null);
                    ((BaseActivity)context).setBackPressInterceptor(null);
                }

                // goBack can throw IllegalStateException here; in that case the activity is told
                // to force-pop the coupon fragment instead.
                try {
                    ((SlidingContentActivity) context).goBack();
                } catch (IllegalStateException e){
                    Log.e(TAG, "Error back pressing", e);
                    ((SlidingContentActivity) context).setForcePopBackStackCouponFragment();
                }
            }
        };
        // A zero delay makes the first run happen on the next pass of the looper rather than at
        // once.
        couponCountdownHandler.postDelayed(couponCountdownRunnable, 0);
    }

    @Override
    public void showDigitalPopup(String timeActiveAsString) {
        // The sheet is created only on the first call, so later calls show it again with the code
        // and text captured the first time.
        if (bouncerBottomSheetFragment == null) {
            String usedText = context.getResources().getString(R.string.coupon_used_text, timeActiveAsString);
            bouncerBottomSheetFragment = BouncerBottomSheetFragment.newInstance(coupon.getCode(),
                    coupon.getPartnerName(),
                    coupon.getUrl(),
                    !coupon.hasDynamicCode(),
                    coupon.isHasQrCode(),
                    coupon.getQrCodeText(),
                    coupon.getBouncerImageUrl(),
                    usedText,
                    new BouncerDelegate() {
                        @Override
                        public void onBounceOut() {
                            GoogleAnalyticsHelper.trackEvent(context, "coupon_bounce_out",
                                    ImmutableMap.of("coupon_id", coupon.getId(), "coupon_name", coupon.getTitle()));

                        }
                    });
        }

        ((SlidingContentActivity) context).showDialogFragment(bouncerBottomSheetFragment);
    }

    @Override
    public void onCouponUsed() {
        // Shadows the field with the same value, read from the coupon.
        final int couponId = coupon.getId();

        // The progress views and the countdown start before the token request, so they run while
        // the network calls are pending.
        preConsumeHandleViews(couponId);

        // Only a successful token request leads to a consume call; an unauthorized or failed token
        // request goes straight to the null-JSON path, which queues the id and shows an error.
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                couponService.consumeCoupon(accessToken, couponId, new ConsumeCouponCallback() {
                    @Override
                    public void onPostConsume(JSONObject json) {
                        handleConsumedCoupon(json, coupon);
                    }
                });
            }
            @Override
            public void onGetAccessTokenUnauthorized() {
                handleConsumedCoupon(null, coupon);
            }
            @Override
            public void onGetAccessTokenFail(String code) {
                handleConsumedCoupon(null, coupon);
            }

        });
    }

    @Override
    public void removeCallback() {
        if (couponCountdownHandler != null) {
            couponCountdownHandler.removeCallbacks(couponCountdownRunnable);
        }
    }

    @Override
    public boolean isActive() {
        // Shop coupons count as active while currentTimeSeconds is positive; other coupons count
        // as active while the service's activation time for the coupon is positive.
        return couponService.isShopCoupon(bouncerUrl, couponType) ? currentTimeSeconds > 0 : couponService.calculateActivationTime(coupon) > 0;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public void preConsumeHandleViews(int couponId) {
        // Shows the progress bar and hides both the used button and the time view.
        toggleViews(View.VISIBLE, View.GONE);

        GoogleAnalyticsHelper.trackEvent(context, "coupon_used",
                ImmutableMap.of("coupon_id", coupon.getId(), "coupon_name", coupon.getTitle()));

        startCountdown();
        // INVISIBLE rather than GONE keeps the expiry text's space in the layout.
        expireText.setVisibility(View.INVISIBLE);

        // Shop coupons leave the list at once and install the interceptors, which finished clears
        // later; other coupons clear any interceptors now and are deleted when the countdown
        // finishes.
        if (couponService.isShopCoupon(bouncerUrl, couponType)) {
            deleteCoupon();
            ((BaseActivity)context).setTabPressInterceptor(tabPressInterceptor);
            ((BaseActivity)context).setBackPressInterceptor(backPressInterceptor);
        } else {
            ((BaseActivity)context).setTabPressInterceptor(null);
            ((BaseActivity)context).setBackPressInterceptor(null);
        }
    }

    /**
     * Runs with json null when the token or consume request fails. In that case the coupon id is
     * queued for a later consume, the views are reset and an alert is shown.
     */
    public void handleConsumedCoupon(JSONObject json, Coupon coupon) {
        // Views are restored before the result is checked, so the progress bar is hidden even when
        // the call failed.
        if (couponService.isShopCoupon(bouncerUrl, couponType)) {
            consumedProgressBar.setVisibility(View.GONE);
            couponUsedText.setVisibility(View.GONE);

            timeLeftDigitalView.setVisibility(View.VISIBLE);
        } else {
            toggleViews(View.GONE, View.VISIBLE);
        }

        if (json == null){
            // Queues the id for a later consume; an id of 0 is skipped.
            onApiConsumeCallFailed();
            AlertUtil.showErrorAlert(context);
            return;
        }

        // Any JSON error below is only logged, after the views were already restored and without
        // an error alert.
        try {
            if (!couponService.isShopCoupon(bouncerUrl, couponType)) {
                // always show QR popup for all coupon types if QR
                String bouncerQrCodeText = "";
                String bouncerQrCode = "";
                boolean hasQrCode = false;
                String code = json.has(CONSUME_RESPONSE_CODE) ? json.getString(CONSUME_RESPONSE_CODE) : "";

                // Each meta field falls back to false or an empty string when it is missing or
                // JSON null.
                if (JsonHelper.hasNotNullValue(json, "meta")) {
                    JSONObject meta = json.getJSONObject("meta");
                    hasQrCode = JsonHelper.hasNotNullValue(meta, "bouncer_qr_code")
                            ? meta.getBoolean("bouncer_qr_code")
                            : false;
                    bouncerQrCodeText = JsonHelper.hasNotNullValue(meta, "bouncer_qr_code_description")
                            ? meta.getString("bouncer_qr_code_description")
                            : "";

                    bouncerQrCode = JsonHelper.hasNotNullValue(meta, "bouncer_qr_code_image")
                            ? meta.getString("bouncer_qr_code_image")
                            : "";
                }

                RealmService realmService = new RealmService();
                realmService.saveConsumedCoupon(coupon, code, new Date(), hasQrCode, bouncerQrCodeText, bouncerQrCode);
                // Lets the list rebind its rows after the consumed coupon is saved.
                couponAdapter.notifyDataSetChanged();

                timeLeftDigitalView.setVisibility(View.VISIBLE);

                // The popup is chosen in this order: a bouncer image, then the coupon's own QR
                // flag (not hasQrCode from the reply), then a non-empty code. For example, a
                // coupon with no image and no QR whose reply has code "ABC" reaches the third
                // branch. With none of these, a non-empty URL opens the browser and logs a
                // bounce-out, and otherwise the button is hidden.
                if (!TextUtils.isEmpty(coupon.getBouncerImageUrl())) {
                    showDigitalPopup(couponService.getTimeActiveAsString(couponService.calculateActivationTime(coupon)));
                } else if (coupon.isHasQrCode()) {
                    showDigitalPopup(couponService.getTimeActiveAsString(couponService.calculateActivationTime(coupon)));
                } else if (!TextUtils.isEmpty(code)) {
                    showDigitalPopup(couponService.getTimeActiveAsString(couponService.calculateActivationTime(coupon)));
                } else {
                    if (!TextUtils.isEmpty(bouncerUrl)) {
                        // show go to offer
                        couponUsedText.setText(context.getResources().getString(R.string.go_to_offer));
                        couponUsedText.setVisibility(View.VISIBLE);

                        IntentHelper.startBrowserIntent(context, bouncerUrl);

                        GoogleAnalyticsHelper.trackEvent(context, "coupon_bounce_out",
                                ImmutableMap.of("coupon_id", coupon.getId(), "coupon_name", coupon.getTitle()));

                    } else {
                        couponUsedText.setVisibility(View.GONE);
                    }
                }
            } else {
                // Shop coupons skip saving and popups and only keep the time view visible.
                couponUsedText.setVisibility(View.GONE);
                timeLeftDigitalView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error getting JSON array", e);
        }
    }

    /**
     * The first value goes to the progress bar, the second to both the used button and the time
     * view, so the two groups are always shown or hidden together.
     */
    private void toggleViews(int consumedProgressBarVisible, int couponContainerVisibility) {
        consumedProgressBar.setVisibility(consumedProgressBarVisible);
        couponUsedText.setVisibility(couponContainerVisibility);
        timeLeftDigitalView.setVisibility(couponContainerVisibility);
    }

    private void deleteCoupon() {
        // With no adapter, the service record is not deleted either; the row and the record are
        // removed only together.
        if (couponAdapter != null) {
            couponAdapter.removeCoupon(couponId);
            couponService.deleteCoupon(couponId);
        }
    }

    private void onApiConsumeCallFailed() {
        if (couponId != 0) {
            preferencesHandler.addCouponId(couponId);
        }
    }
}
