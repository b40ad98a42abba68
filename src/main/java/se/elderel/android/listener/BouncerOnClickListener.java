/*
 * Handles a tap that fetches a partner's bouncer and shows the result. onClick ignores repeat taps
 * through a static isClicked flag that all instances share. A user who is not logged in gets a
 * login dialog. Otherwise the buttons show loading and an access token is requested. With a token,
 * GetBouncerAsyncTask fetches and parses the bouncer JSON in the background. Its onPostExecute
 * clears the flag, stops loading, then either opens verification, shows a bottom sheet, or tracks
 * an analytics event and opens the browser. Every dialog goes through a cast of the context to
 * SlidingContentActivity, so the context must be one.
 */
package se.elderel.android.listener;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import org.json.JSONObject;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.domain.BouncerDTO;
import se.elderel.android.fragments.alert.BouncerBottomSheetFragment;
import se.elderel.android.helper.BlurHelper;
import se.elderel.android.helper.GoogleAnalyticsHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.JsonHelper;
import se.elderel.android.helper.PreferencesHandler;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.helper.util.FragmentUtil;
import se.elderel.android.networking.HttpHelper;
import se.elderel.android.superform.SimpleVerifyStudentFragment;
import se.elderel.android.view.BouncerDialog;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.button.RoundedButton;

public class BouncerOnClickListener extends BouncerDialog implements View.OnClickListener {
    private final static String TAG = BouncerOnClickListener.class.getSimpleName();

    /**
     * Used as the id in analytics events and, with productId, when recording a visited code
     * partner.
     */
    private final int partnerId;
    private final Fragment callerFragment;
    private final int bouncerId;
    private final PreferencesHandler preferencesHandler;
    private final BouncerDelegate bouncerDelegate;
    private final String partnerName;
    /**
     * Together with a non-empty productName, a value above 0 selects the product-level analytics
     * event instead of the partner-level one.
     */
    private final int productId;
    private final String productName;
    /**
     * Static, so a pending request from any bouncer button blocks taps on all of them. Every path
     * that ends a tap must reset it: the login branch, both token failures and onPostExecute.
     */
    private static boolean isClicked = false;

    private final RoundedButton roundedButton;
    private final MaterialButton goToPurchaseButtonContainer;

    /**
     * Either button may be null; setLoading and stopLoading skip a null one. One
     * PreferencesHandler is built per listener and reused for the login check and for recording
     * visits.
     */
    public BouncerOnClickListener(Context context, Fragment callerFragment, int bouncer, RoundedButton roundedButton, MaterialButton goToPurchaseButtonContainer, BlurHelper blurHelper, String partnerName, int partnerId, int productId, String productName, BouncerDelegate bouncerDelegate) {
        // context and blurHelper are not declared here, so these assignments fill fields inherited
        // from BouncerDialog.
        this.context = context;
        this.bouncerId = bouncer;
        this.preferencesHandler = new PreferencesHandler(context);
        this.roundedButton = roundedButton;
        this.goToPurchaseButtonContainer = goToPurchaseButtonContainer;
        this.blurHelper = blurHelper;
        this.callerFragment = callerFragment;
        this.partnerName = partnerName;
        this.partnerId = partnerId;
        this.productId = productId;
        this.productName = productName;
        this.bouncerDelegate = bouncerDelegate;
    }

    /**
     * Reached when the server answers with the ERR_NOT_VERIFIED code. It shows the student
     * verification dialog instead of any bouncer content.
     */
    public void onStudentVerify() {
        SimpleVerifyStudentFragment fragment = SimpleVerifyStudentFragment.newInstance();
        ((SlidingContentActivity) this.context).showDialogFragment(fragment);
    }

    private void setLoading(){
        if (this.goToPurchaseButtonContainer != null) {
            this.goToPurchaseButtonContainer.showProgressBar();
        }

        if (this.roundedButton != null) {
            this.roundedButton.setLoading();
        }
    }

    private void stopLoading(){
        if (this.goToPurchaseButtonContainer != null) {
            this.goToPurchaseButtonContainer.hideProgressBar();
        }

        if (this.roundedButton != null) {
            this.roundedButton.stopLoading();
        }
    }

    /**
     * A non-static inner class, so onPostExecute can reach the outer listener's fields,
     * stopLoading and onStudentVerify. A new instance is created for each tap.
     */
    private class GetBouncerAsyncTask extends AsyncTask<String, Void, BouncerDTO> {
        private final String accessToken;
        private final int bouncer;

        public GetBouncerAsyncTask(final String accessToken, final int bouncer) {
            this.bouncer = bouncer;
            this.accessToken = accessToken;
        }

        @Override
        protected BouncerDTO doInBackground(String... params) {
            // The format runs on the full URL that getNodeApiUrl returns. For bouncer 42 the path
            // ends "/bouncer?id=42&source=app", and outside Sweden "&verify=true" is appended
            // after it.
            String url = String.format(APIEndPoints.getNodeApiUrl("/bouncer?id=%d&source=app"), this.bouncer);

            if (!CountryUtil.isCurrentCountrySweden()) {
                url += "&verify=true";
            }

            HttpHelper helper = new HttpHelper();
            // Any exception during the request or parsing is logged and falls through to return
            // null. A null JSON response also returns null.
            try {
                JSONObject jsonObject = helper.getData(url, accessToken);

                if (jsonObject != null) {
                    // Only the ERR_NOT_VERIFIED code skips parsing. Any other code value falls
                    // through and is parsed like a normal payload.
                    if (JsonHelper.hasNotNullValue(jsonObject, "code")) {
                        if (jsonObject.getString("code").equals("ERR_NOT_VERIFIED")) {
                            return new BouncerDTO(true);
                        }
                    }

                    // optString with an empty fallback means missing keys give empty strings, so
                    // getType() later needs no null check.
                    String data = jsonObject.optString("data", "");
                    String bounce = jsonObject.optString("bounce", "");
                    String type = jsonObject.optString("type", "");

                    BouncerDTO dto = new BouncerDTO(type, data, bounce);

                    // The meta object and each of its three QR keys are optional. An absent or
                    // null key leaves the DTO's own default for that property.
                    if (JsonHelper.hasNotNullValue(jsonObject, "meta")) {
                        JSONObject meta = jsonObject.getJSONObject("meta");
                        if (JsonHelper.hasNotNullValue(meta, "bouncer_qr_code")) {
                            dto.setHasQrCode(meta.getBoolean("bouncer_qr_code"));
                        }

                        if (JsonHelper.hasNotNullValue(meta, "bouncer_qr_code_description")) {
                            dto.setQrCodeText(meta.getString("bouncer_qr_code_description"));
                        }

                        if (JsonHelper.hasNotNullValue(meta, "bouncer_qr_code_image")) {
                            dto.setImageUrl(meta.getString("bouncer_qr_code_image"));
                        }
                    }

                    return dto;
                }
            } catch (Exception e) {
                Log.e(TAG, "Error getting bouncer, id: " + this.bouncer, e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(BouncerDTO result) {
            // The flag and loading state are reset before any branching, so taps work again on
            // every outcome, including a null result.
            isClicked = false;
            stopLoading();

            if (result != null) {
                // The order of these branches decides priority: verification first, then the QR
                // flag, then a non-empty image URL, and only then the type. For example, a
                // Redirect bouncer that has an image URL shows the sheet and never opens the
                // browser.
                if (result.isNeedsVerification()) {
                    onStudentVerify();
                } else if (result.isHasQrCode()) {
                    BouncerBottomSheetFragment fragment = BouncerBottomSheetFragment.newInstance(
                            result.getData(),
                            partnerName,
                            result.getBounce(),
                            false,
                            result.isHasQrCode(),
                            result.getQrCodeText(),
                            result.getImageUrl(),
                            null,
                            bouncerDelegate);
                    ((SlidingContentActivity) context).showDialogFragment(fragment);
                } else if (!TextUtils.isEmpty(result.getImageUrl())) {
                    BouncerBottomSheetFragment fragment = BouncerBottomSheetFragment.newInstance(
                            result.getData(),
                            partnerName,
                            result.getBounce(),
                            false,
                            result.isHasQrCode(),
                            result.getQrCodeText(),
                            result.getImageUrl(),
                            null,
                            bouncerDelegate);
                    ((SlidingContentActivity) context).showDialogFragment(fragment);
                } else {
                    // Only "Redirect", "Dynamic Code" and "Static Code" lead anywhere. Any other
                    // type string shows nothing once loading has stopped.
                    if (result.getType().equals("Redirect")) {
                        // Example: partner "Acme", product "Shoes" and productId 7 give
                        // partner_product "Acme: Shoes". An empty name or a productId of 0 or less
                        // sends the partner-level event instead. Guava's ImmutableMap.of rejects
                        // null values, so partnerName must be non-null here.
                        if (!TextUtils.isEmpty(productName) && productId > 0) {
                            String partnerProductName = partnerName + ": " + productName;

                            GoogleAnalyticsHelper.trackEvent(context, "product_bounce_out", ImmutableMap.of(
                                    "bounce_type", "partner_product",
                                    "partner_id", partnerId,
                                    "partner_name", partnerName,
                                    "partner_product", partnerProductName
                                    ));
                        } else {
                            GoogleAnalyticsHelper.trackEvent(context, "bounce_out", ImmutableMap.of(
                                    "bounce_type", "partner",
                                    "partner_id", partnerId,
                                    "partner_name", partnerName));
                        }

                        IntentHelper.startBrowserIntent(context, result.getBounce());
                    } else if (result.getType().equals("Dynamic Code") || result.getType().equals("Static Code")) {
                        // The partner and product are recorded under "visitedCodePartners" before
                        // the code sheet opens.
                        preferencesHandler.addVisitedPartner("visitedCodePartners", partnerId, productId);

                        // The fourth argument is the negation of hasCodes(). The QR flag is forced
                        // to false and the text and image to empty strings, because this branch is
                        // reached only when no QR or image was given.
                        BouncerBottomSheetFragment fragment = BouncerBottomSheetFragment.newInstance(
                                result.getData(),
                                partnerName,
                                result.getBounce(),
                                !result.hasCodes(),
                                false,
                                "",
                                "",
                                null,
                                bouncerDelegate
                        );
                        ((SlidingContentActivity) context).showDialogFragment(fragment);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tapped view is not used. Only the shared flag decides whether this tap proceeds.
        if (isClicked) {
            return;
        }

        isClicked = true;

        if (!this.preferencesHandler.getStudentLoginStatus()) {
            // Reset at once, because no request is started on this branch.
            isClicked = false;

            AppCompatDialogFragment fragment = FragmentUtil.getLoginFragment();

            ((SlidingContentActivity) context).showDialogFragment(fragment);
        } else {
            // Loading starts before the token request. Each token callback path ends it: on
            // success through the task's onPostExecute, otherwise directly.
            setLoading();

            ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
                @Override
                public void onGetAccessTokenSuccess(String token) {
                    // A fresh task is needed on every tap, because an AsyncTask instance can only
                    // be executed once.
                    new GetBouncerAsyncTask(token, bouncerId).execute();
                }

                @Override
                public void onGetAccessTokenUnauthorized() {
                    // An unauthorized answer starts no request, so only the flag and the loading
                    // state are reset.
                    isClicked = false;
                    stopLoading();
                }

                @Override
                public void onGetAccessTokenFail(String error) {
                    isClicked = false;
                    stopLoading();
                }

            });
        }
    }
}
