/*
 * Shows a coupon in a bottom sheet with a coloured header, logo, offer, HTML description and an
 * info line with the expiry and activation time. The first use of an unconsumed coupon fetches an
 * access token and consumes the coupon through CouponService. handleConsumedCoupon then saves the
 * returned code and QR metadata through RealmService and switches the views to the consumed
 * layout. Once the coupon is consumed, a tap copies the code and opens the coupon URL after a
 * delay, or opens the URL at once when there is no code. The coupon and delegate are set by
 * newInstance and read by every later method.
 */
package se.elderel.android.fragments.alert;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.json.JSONObject;

import se.elderel.android.R;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.databinding.CouponBouncerBottomSheetFragmentBinding;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.CouponLinkHandler;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.ListItemHandler;
import se.elderel.android.helper.LocaleService;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.util.ClipboardUtil;
import se.elderel.android.helper.util.RunnableUtil;
import se.elderel.android.interfaces.ConsumeCouponCallback;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.view.animation.BouncerCodeViewAnimation;

public class CouponBouncerBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "CouponBouncerBottomSheetFragment";
    /**
     * Time the copy animation runs before the browser opens with the coupon URL.
     */
    private static final int BOUNCE_DELAY_MS = 1500;
    /**
     * Key in the consume response whose value is the coupon code.
     */
    private static final String CONSUME_RESPONSE_CODE = "code";

    private CouponBouncerBottomSheetFragmentBinding binding;

    /**
     * Kept on the field, not in an arguments bundle, and must be non-null before onCreateView
     * because bindData reads it straight away.
     */
    private Coupon coupon;
    protected BouncerDelegate bouncerDelegate;

    /**
     * Set by onBounceOut and cleared in its delayed step, so a tap on a consumed coupon during the
     * delay does not start a second bounce.
     */
    private boolean bounceClicked = false;

    public static CouponBouncerBottomSheetFragment newInstance(Coupon coupon, BouncerDelegate bouncerDelegate) {
        CouponBouncerBottomSheetFragment fragment = new CouponBouncerBottomSheetFragment();
        fragment.bouncerDelegate = bouncerDelegate;
        fragment.coupon = coupon;
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = CouponBouncerBottomSheetFragmentBinding.inflate(inflater, container, false);
        this.bindData();

        return binding.getRoot();
    }

    private void bindData() {
        // A non-empty colour string must be in a format Color.parseColor accepts, such as #RRGGBB;
        // otherwise parseColor throws IllegalArgumentException.
        String backgroundColorString = coupon.getBackground_color();
        GradientDrawable backgroundDrawable = new GradientDrawable();

        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        if(!TextUtils.isEmpty(backgroundColorString)){
            backgroundDrawable.setColor(Color.parseColor(backgroundColorString));
        }

        // 16 dp converted to pixels; setCornerRadii takes an x and a y radius for each of the four
        // corners, which makes eight values.
        float cornerRadius = DeviceUtil.dpToPx(16);

        // Apply corner rounding to the top left and top right corners only
        backgroundDrawable.setCornerRadii(new float[] {
                cornerRadius, cornerRadius, // top left
                cornerRadius, cornerRadius, // top right
                0, 0, // bottom right
                0, 0 // bottom left
        });

        binding.topBackgroundView.setBackground(backgroundDrawable);

        CouponService couponService = CouponService.getInstance(ElderelApplication.getPreferencesHandler(), this.getContext());

        // Picasso loads the logo asynchronously into the image view.
        Picasso.get().load(couponService.getLogoUrl(coupon)).into(binding.logoImageView);

        if(!TextUtils.isEmpty(coupon.getOffer())){
            binding.offerLabel.setText(coupon.getOffer());
        }

        // The description is HTML; links and list items are rendered by the app's own span
        // handlers.
        if(!TextUtils.isEmpty(coupon.getDescription())){
            HtmlSpanner htmlSpanner = new HtmlSpanner();
            htmlSpanner.registerHandler("a", new CouponLinkHandler());
            htmlSpanner.registerHandler("li", new ListItemHandler());
            binding.descriptionLabel.setText(htmlSpanner.fromHtml(coupon.getDescription()));
        }
        // The expiry must match yyyy-MM-dd HH:mm:ss and is shown as day, short month name and year
        // in the current locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfMonthShort = new SimpleDateFormat("dd MMM yyyy", LocaleService.getCurrentLocale());
        try {
            // If getExpires_at does not match the pattern, the parse throws ParseException and the
            // info text keeps its inflated value, without the activation text either.
            Date d = simpleDateFormat.parse(coupon.getExpires_at());
            String dateAsString = sdfMonthShort.format(d);
            // The activation time is calculated from the coupon, turned into text and put into the
            // info message together with the expiry date.
            int activationTime = couponService.calculateActivationTime(coupon);
            String activationString = couponService.getTimeActiveAsString(activationTime);

            binding.infoTextView.setText(getString(R.string.coupon_info_message, dateAsString, activationString));

        } catch (ParseException e) {
            // Info text stays unchanged when the expiry date can't be parsed
        }

        binding.closeButton.setImage(R.drawable.ic_close_black_24dp);
        binding.closeButton.setFrameBackground(getResources().getColor(R.color.white));
        binding.closeButton.setImageViewTint(getResources().getColor(R.color.black));
        binding.closeButton.setCardRadius(21);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.bounceButton.setText(getString(R.string.use_coupon_title));
        binding.bounceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBounceButton();
            }
        });

        // A tap on the code goes through the same consume-or-bounce logic as the button.
        binding.discountCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBounceButton();
            }
        });

        boolean isCouponConsumed = couponService.isConsumed(coupon);

        // An already consumed coupon opens straight into the consumed layout, using the code
        // stored on the coupon.
        if (isCouponConsumed) {
            setCouponConsumedViews(coupon.getCode());
        }
    }

    private void onBounceOut() {
        this.bounceClicked = true;

        if (this.bouncerDelegate != null) {
            this.bouncerDelegate.onBounceOut();
        }

        // Copies the code from the coupon object, so it depends on the coupon carrying the code.
        ClipboardUtil.copy(this.coupon.getCode(), this.getContext());

        BouncerCodeViewAnimation animation = new BouncerCodeViewAnimation(this.getContext(), this.coupon.getCode(), this.binding.discountCodeText, this.getResources().getString(R.string.bouncer_code_copied));
        animation.start();

        RunnableUtil.runAfter(() -> {
            this.bounceClicked = false;
            Log.e(TAG, "bounce url: " + coupon.getUrl());

            IntentHelper.startBrowserIntent(this.getContext(), this.coupon.getUrl());
            animation.stop();
        }, BOUNCE_DELAY_MS);
    }

    /**
     * There are three outcomes. A consumed coupon without a code notifies the delegate and opens
     * the URL at once, with no copy or delay. A consumed coupon with a code and a URL bounces
     * through onBounceOut. An unconsumed coupon is consumed on the server, and only the views
     * change, so bouncing needs another tap.
     */
    private void onClickBounceButton() {
        CouponService couponService = CouponService.getInstance(ElderelApplication.getPreferencesHandler(), this.getContext());
        boolean isCouponConsumed = couponService.isConsumed(coupon);

        if (isCouponConsumed) {
            if (TextUtils.isEmpty(coupon.getCode())) {
                if (this.bouncerDelegate != null) {
                    this.bouncerDelegate.onBounceOut();
                }

                IntentHelper.startBrowserIntent(this.getContext(), this.coupon.getUrl());
            } else if (!TextUtils.isEmpty(coupon.getUrl()) && !bounceClicked) {
                onBounceOut();
            }

        } else { // coupon is not consumed
            // The progress bar is hidden again in every token callback, or by handleConsumedCoupon
            // after a successful consume.
            binding.progressBar.setVisibility(View.VISIBLE);

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String token) {
                    couponService.consumeCoupon(token, coupon.getId(), new ConsumeCouponCallback() {
                        @Override
                        public void onPostConsume(JSONObject responseJson) {
                            handleConsumedCoupon(responseJson, coupon);
                        }
                    });
                }

                @Override
                public void onGetAccessTokenUnauthorized() {
                    binding.progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onGetAccessTokenFail(String message) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            });

        }
    }

    /**
     * An empty code gives the "go to offer" layout with the code and info hidden; otherwise the
     * code is shown with the default info text and the second button label.
     */
    private void setCouponConsumedViews(String couponCode) {

        if (TextUtils.isEmpty(couponCode)) { // coupon has been consumed but there is no code to be shown
            binding.bounceButton.setText(R.string.go_to_offer);
            binding.discountCodeText.setVisibility(View.GONE);
            binding.infoTextView.setVisibility(View.GONE);
        } else {
            binding.bounceButton.setText(R.string.bouncer_go_to_offer2);
            binding.infoTextView.setText(R.string.bouncer_default_info_text);
            binding.discountCodeText.setVisibility(View.VISIBLE);
            binding.discountCodeText.setText(couponCode);
        }


    }

    /**
     * The progress bar is hidden first on every path. A null coupon returns silently, while a null
     * response shows the error alert. Missing fields keep their defaults: an empty code, false for
     * the QR flag and empty strings. For example, {"code":"X1","meta":{"bouncer_qr_code":true}}
     * saves X1 and true with an empty description and image URL, then shows X1.
     */
    public void handleConsumedCoupon(JSONObject response, Coupon coupon) {
        binding.progressBar.setVisibility(View.GONE);

        if (coupon == null) {
            return;
        } else if (response == null) {
            AlertUtil.showErrorAlert(getContext());
            return;
        }

        try {
            String couponCode = "";
            boolean couponBouncerQrCode = false;
            String couponBouncerQRDescription = "";
            String couponBouncerQRImageUrl = "";

            if (response.has(CONSUME_RESPONSE_CODE)) {
                couponCode = response.getString(CONSUME_RESPONSE_CODE);
            }

            // Meta fields are only read when the helper reports meta as present, and each field is
            // read only when the helper reports it present too.
            boolean hasBouncerExtras = JsonHelper.hasNotNullValue(response, "meta");

            if (hasBouncerExtras) {
                JSONObject bouncerMeta = response.getJSONObject("meta");

                if (JsonHelper.hasNotNullValue(bouncerMeta, "bouncer_qr_code")) {
                    couponBouncerQrCode = bouncerMeta.getBoolean("bouncer_qr_code");
                }

                if (JsonHelper.hasNotNullValue(bouncerMeta, "bouncer_qr_code_description")) {
                    couponBouncerQRDescription = bouncerMeta.getString("bouncer_qr_code_description");
                }

                if (JsonHelper.hasNotNullValue(bouncerMeta, "bouncer_qr_code_image")) {
                    couponBouncerQRImageUrl = bouncerMeta.getString("bouncer_qr_code_image");
                }
            }

            // The coupon is saved with the current time before the views switch, so if the save or
            // the JSON reading throws, the sheet keeps its unconsumed layout.
            RealmService realmService = new RealmService();
            realmService.saveConsumedCoupon(coupon,
                    couponCode,
                    new Date(),
                    couponBouncerQrCode,
                    couponBouncerQRDescription,
                    couponBouncerQRImageUrl);

            setCouponConsumedViews(couponCode);

        } catch (Exception ex) {
            Log.e(TAG, "");
        }
    }

}
