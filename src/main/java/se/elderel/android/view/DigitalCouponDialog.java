/*
 * Wraps one Dialog that presents a single coupon, built and filled through the BouncerDialog base
 * class. The constructor assigns the context and blur helper before calling buildDialog, then
 * looks up the activation-time view and copies the coupon's partner and coupon identifiers. It
 * then hands the coupon's code, URL, QR data and image to populateAndBlurDialog, together with a
 * delegate that logs an analytics event when the user bounces out. Callers then use show, dismiss
 * and setCountdownTime on the same instance.
 */
package se.elderel.android.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;

import com.google.common.collect.ImmutableMap;

import se.elderel.android.R;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.BlurHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.listener.BouncerDelegate;

public class DigitalCouponDialog extends BouncerDialog {
    private static final String TAG = DigitalCouponDialog.class.getSimpleName();

    private final Dialog dialog;
    private final CustomFontTextView activationTimeTextView;
    private final int partnerId;
    private final String partnerName;
    private final int couponId;
    private final String couponName;

    public DigitalCouponDialog(final Context context, final Coupon coupon) {
        this.context = context;
        this.blurHelper = new BlurHelper();

        this.dialog = buildDialog();

        activationTimeTextView = (CustomFontTextView) dialog.findViewById(R.id.activationTime);

        partnerId = coupon.getPartnerId();
        partnerName = coupon.getPartnerName();
        couponId = coupon.getId();
        couponName = coupon.getTitle();

        // The fifth argument is the negation of hasDynamicCode, so a coupon with a static code
        // passes true here.
        populateAndBlurDialog(dialog, coupon.getCode(), partnerName, coupon.getUrl(), !coupon.hasDynamicCode(),
                coupon.isHasQrCode(), coupon.getQrCodeText(),
                coupon.getBouncerImageUrl(), new BouncerDelegate() {
                    @Override
                    public void onBounceOut() {
                        // The event records the id and title of the coupon given to the
                        // constructor, which the anonymous delegate captures.
                        GoogleAnalyticsHelper.trackEvent(context, "coupon_bounce_out",
                                ImmutableMap.<String, Object>of("coupon_id", coupon.getId(),
                                        "coupon_name", coupon.getTitle()));
                    }
                });
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Checking isShowing first makes dismiss do nothing when the dialog is not on screen, so
        // repeated calls are harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The text is always set, but for a coupon without a dynamic code the view ends up GONE, so
     * the countdown is shown only for dynamic-code coupons.
     */
    public void setCountdownTime(Coupon coupon, String countdownString) {
        activationTimeTextView.setVisibility(View.VISIBLE);
        // countdownString is formatted into the coupon_used_text resource, and Html.fromHtml turns
        // any markup in that resource into styled text.
        activationTimeTextView.setText(Html.fromHtml(context.getResources().getString(
                        R.string.coupon_used_text, countdownString)));
        if (!coupon.hasDynamicCode()) {
            activationTimeTextView.setVisibility(View.GONE);
        }
    }
}
