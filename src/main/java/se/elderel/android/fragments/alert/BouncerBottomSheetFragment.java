/*
 * Shows a discount code in a bottom sheet, either as a code with a button or as an image that is
 * loaded from a URL or generated as a QR code. newInstance puts every value except the delegate
 * into the argument bundle. onCreateView reads the values back into fields before bindData fills
 * the views. Tapping the button or the code copies the code to the clipboard, starts the copy
 * animation and opens bounceUrl in the browser after BOUNCE_DELAY_MS. The bounceClicked flag
 * blocks a second bounce until that delayed step has run.
 */
package se.elderel.android.fragments.alert;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.glxn.qrgen.android.QRCode;

import se.elderel.android.R;
import se.elderel.android.databinding.BouncerBottomSheetFragmentBinding;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.helper.util.ClipboardUtil;
import se.elderel.android.helper.util.RunnableUtil;
import se.elderel.android.listener.BouncerDelegate;
import se.elderel.android.view.animation.BouncerCodeViewAnimation;

public class BouncerBottomSheetFragment extends BottomSheetDialogFragment {

    private static final String TAG = "BouncerBottomSheetFragment";
    /**
     * Pixel size of the generated QR bitmap; withSize takes the width first, then the height.
     */
    private static final int QR_CODE_IMAGE_HEIGHT = 1300;
    private static final int QR_CODE_IMAGE_WIDTH = 1300;
    /**
     * Time between copying the code and opening the browser; the copy animation runs for this long
     * and is stopped in the delayed step.
     */
    private static final int BOUNCE_DELAY_MS = 1500;

    private BouncerBottomSheetFragmentBinding binding;

    private String code;
    private String bounceUrl;
    /**
     * Set directly on the instance by newInstance, not through the argument bundle, and called
     * each time a bounce starts.
     */
    protected BouncerDelegate bouncerDelegate;
    private String partnerName;
    private boolean zeroDynamicCodes;
    private boolean hasQrCode;
    private String qrCodeText;
    private String imageUrl;
    private String validToString;

    /**
     * Set when a bounce starts and cleared by the delayed runnable, so willBounceOut ignores taps
     * during the 1500 ms window.
     */
    private boolean bounceClicked = false;

    /**
     * Bundle keys match the field names, and onCreateView must read them back with exactly these
     * strings; the delegate is the only value kept outside the bundle.
     */
    public static BouncerBottomSheetFragment newInstance(String code,
                                                         String partnerName,
                                                         String bounceUrl,
                                                         boolean zeroDynamicCodes,
                                                         boolean hasQrCode,
                                                         String qrCodeText,
                                                         String imageUrl,
                                                         String validToString,
                                                         BouncerDelegate bouncerDelegate) {

        BouncerBottomSheetFragment frag = new BouncerBottomSheetFragment();
        frag.bouncerDelegate = bouncerDelegate;

        Bundle args = new Bundle();
        args.putString("code", code);
        args.putString("partnerName", partnerName);
        args.putString("bounceUrl", bounceUrl);
        args.putBoolean("zeroDynamicCodes", zeroDynamicCodes);
        args.putBoolean("hasQrCode", hasQrCode);
        args.putString("qrCodeText", qrCodeText);
        args.putString("imageUrl", imageUrl);
        args.putString("validToString", validToString);

        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the binding is null, and setValidTo checks for that so later calls return
        // without touching views.
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BouncerBottomSheetFragmentBinding.inflate(inflater, container, false);

        // With no arguments the fields keep their defaults (null strings and false flags), so
        // bindData shows an empty code, no image and the default info text.
        if (this.getArguments() != null) {
            this.code = this.getArguments().getString("code");
            this.partnerName = this.getArguments().getString("partnerName");
            this.bounceUrl = this.getArguments().getString("bounceUrl");
            this.zeroDynamicCodes = this.getArguments().getBoolean("zeroDynamicCodes");
            this.hasQrCode = this.getArguments().getBoolean("hasQrCode");
            this.qrCodeText = this.getArguments().getString("qrCodeText");
            this.imageUrl = this.getArguments().getString("imageUrl");
            this.validToString = this.getArguments().getString("validToString");
        }

        this.bindData();

        return this.binding.getRoot();
    }

    /**
     * Switches to image mode: the image and title are shown and the button, code and info text are
     * hidden; the bottom text is only changed when bottomText is non-empty.
     */
    private void setBouncerImage(final String bottomText) {
        binding.imageView.setVisibility(View.VISIBLE);
        binding.titleTextView.setVisibility(View.VISIBLE);
        binding.bounceButton.setVisibility(View.GONE);
        binding.discountCodeText.setVisibility(View.GONE);
        binding.infoTextView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bottomText)) {
            binding.bottomTextView.setVisibility(View.VISIBLE);
            binding.bottomTextView.setText(bottomText);
        }
    }

    protected void bindData() {
        binding.discountCodeText.setText(code);
        binding.discountCodeText.setOnClickListener(v -> onClickCodeLabel());
        binding.bounceButton.setOnClickListener(v -> onClickBounceButton());

        // An image URL wins over a generated QR code, and the QR code needs both hasQrCode and a
        // non-empty code; in both branches qrCodeText becomes the caption. If neither holds, the
        // code-and-button views stay as inflated.
        if (!TextUtils.isEmpty(imageUrl)) {
            setBouncerImage(qrCodeText);
            BitmapUtil.loadImage(this.getContext(), imageUrl, binding.imageView);
        } else if (hasQrCode && !TextUtils.isEmpty(code)) {
            setBouncerImage(qrCodeText);
            // Encodes the code itself, not qrCodeText, into a 1300 by 1300 bitmap.
            Bitmap bitmap = QRCode.from(code).withSize(QR_CODE_IMAGE_WIDTH, QR_CODE_IMAGE_HEIGHT).bitmap();
            binding.imageView.setImageBitmap(bitmap);

        }

        // In image mode infoTextView has already been hidden, so this text is only visible when
        // neither image branch ran.
        if (!TextUtils.isEmpty(partnerName)) {
            binding.infoTextView.setText(getResources().getString(R.string.bouncer_info_text, partnerName));
        } else {
            binding.infoTextView.setText(getResources().getString(R.string.bouncer_default_info_text));
        }

        this.setValidTo(this.validToString);

        // Runs last so its texts replace the code, title and info text set above; for example,
        // with zeroDynamicCodes true a code "ABC" is shown as "-".
        handleZeroCodes();
    }

    /**
     * INVISIBLE instead of GONE keeps the view's layout space when there is no expiry text.
     */
    public void setValidTo(String validToString) {
        if (binding == null) {
            return;
        }

        if (!TextUtils.isEmpty(validToString)) {
            binding.validToTextView.setVisibility(View.VISIBLE);
            binding.validToTextView.setText(validToString);
        } else {
            binding.validToTextView.setVisibility(View.INVISIBLE);
        }

    }


    private void handleZeroCodes() {
        if (!zeroDynamicCodes) {
            return;
        }

        binding.titleTextView.setText(R.string.dialog_title_no_codes);
        binding.infoTextView.setText(R.string.msg_no_codes);
        binding.bounceButton.setText(R.string.button_title_proceed);
        binding.discountCodeText.setText("-");
        binding.validToTextView.setVisibility(View.INVISIBLE);
    }


    /**
     * When there are no codes, the button only closes the sheet; otherwise it bounces the same way
     * as tapping the code.
     */
    private void onClickBounceButton() {
        if (zeroDynamicCodes) {
            dismiss();
            return;
        }

        willBounceOut();
    }

    private void onClickCodeLabel() {
        if (zeroDynamicCodes) {
            return;
        }
        willBounceOut();
    }

    private void willBounceOut() {
        // A bounce needs a non-empty URL and no bounce already waiting on its delayed step.
        if (!TextUtils.isEmpty(bounceUrl) && !bounceClicked) {
            onBounceOut();
        }
    }

    /**
     * The steps run in this order: mark the bounce as in progress, notify the delegate, copy the
     * code and start the animation; the delayed step then clears the flag, opens the browser and
     * stops the animation.
     */
    private void onBounceOut() {
        this.bounceClicked = true;

        if (this.bouncerDelegate != null) {
            this.bouncerDelegate.onBounceOut();
        }

        ClipboardUtil.copy(this.code, this.getContext());

        BouncerCodeViewAnimation animation = new BouncerCodeViewAnimation(this.getContext(), this.code, this.binding.discountCodeText, this.getResources().getString(R.string.bouncer_code_copied));
        animation.start();

        RunnableUtil.runAfter(() -> {
            this.bounceClicked = false;
            Log.e(TAG, "bounce url: " + bounceUrl);

            IntentHelper.startBrowserIntent(this.getContext(), this.bounceUrl);
            animation.stop();
        }, BOUNCE_DELAY_MS);
    }
}
