/*
 * Builds and fills a full-screen dialog that shows a discount code as text, as a loaded image or
 * as a generated QR code, over a blurred copy of the background. A caller gets a Dialog from
 * buildDialog and passes it to populateAndBlurDialog, which wires the taps, shows the dialog and
 * then adjusts its texts for a missing URL or for no codes. A tap on the code label and a tap on
 * the bounce button both reach tryBounce. tryBounce copies the code to the clipboard, runs a dot
 * animation and, after a delay, opens the bounce URL in a browser. The shared bounceClicked flag
 * blocks repeat bounces until that delayed launch runs.
 */
package se.elderel.android.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.glxn.qrgen.android.QRCode;

import se.elderel.android.R;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.BlurHelper;
import se.elderel.android.helper.IntentHelper;
import se.elderel.android.listener.BouncerDelegate;

public class BouncerDialog {

    /**
     * The constructor sets neither context nor blurHelper. Both must be assigned before
     * buildDialog or populateAndBlurDialog runs, because both methods dereference them.
     */
    protected Context context;
    /**
     * Looked up again on every populateAndBlurDialog call, so it always refers to the button of
     * the most recently populated dialog.
     */
    protected Button bounceButton;

    private static final String TAG = BouncerDialog.class.getSimpleName();
    public static final String BUNDLE_EXTRA_BOUNCE_TYPE = "bounceType";

    /**
     * Timing: the browser opens 1500 ms after a tap, and the dots tick every 450 ms. That gives
     * three dots (at 450, 900 and 1350 ms) before the bounce stops the animation.
     */
    private static final int BOUNCE_DELAY_MS = 1500;
    private static final int CODE_CLICKED_BACKGROUND_CHANGE_TIME_MS = 250;
    private static final int DOT_ANIMATION_INTERVAL_MS = 450;
    private static final int DIALOG_BLUR_AMOUNT = 60;
    private static final float DIALOG_BRIGHTNESS_AMOUNT = -100f;
    /**
     * The generated QR bitmap is 1300 by 1300 pixels whatever the screen size.
     */
    private static final int QR_CODE_IMAGE_WIDTH = 1300;
    private static final int QR_CODE_IMAGE_HEIGHT = 1300;

    protected BlurHelper blurHelper;
    /**
     * True from the moment a bounce starts until the delayed browser launch runs BOUNCE_DELAY_MS
     * later. While it is true, tryBounce ignores further taps.
     */
    private boolean bounceClicked = false;

    public BouncerDialog() {

    }

    /**
     * Outside touches do not close the result. It is meant to be passed to populateAndBlurDialog,
     * which fills it and shows it.
     */
    public Dialog buildDialog() {
        Dialog bouncerDialog = new Dialog(context);
        bouncerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bouncerDialog.setContentView(R.layout.bouncer_dialog);
        bouncerDialog.setCanceledOnTouchOutside(false);
        return bouncerDialog;
    }

    /**
     * Bounces only when a URL exists and no bounce is in progress. With an empty URL, a tap on the
     * code label does nothing beyond its background flash.
     */
    private void tryBounce(String bounceUrl, String code, Dialog dialog, boolean clicked, BouncerDelegate bouncerDelegate) {
        if (!TextUtils.isEmpty(bounceUrl) && !clicked) {
            animateAndBounceOut(bounceUrl, code, dialog, bouncerDelegate);
        }
    }

    /**
     * Shared by the image mode and the QR mode. The QR caption is made visible only when
     * qrCodeText is non-empty; otherwise its visibility is left untouched.
     */
    private void setImageBouncer(Dialog dialog, ImageView imageView, CustomFontTextView discountCodeText, String qrCodeText) {
        // Show image and qr code text, hide discount code text, info text and bounce button.
        imageView.setVisibility(View.VISIBLE);
        bounceButton.setVisibility(View.GONE);
        discountCodeText.setVisibility(View.GONE);
        dialog.findViewById(R.id.bouncerInfoText).setVisibility(View.GONE);

        if(!TextUtils.isEmpty(qrCodeText)) {
            TextView qrCodeTextView = (TextView)dialog.findViewById(R.id.qrCodeText);
            qrCodeTextView.setVisibility(View.VISIBLE);
            qrCodeTextView.setText(qrCodeText);
        }
    }

    public void populateAndBlurDialog(final Dialog dialog,
                                      final String code,
                                      final String discountType,
                                      final String bounceUrl,
                                      final boolean noCodes,
                                      final boolean qrCode,
                                      String qrCodeText,
                                      String imageUrl,
                                      final BouncerDelegate bouncerDelegate) {

        // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Both failure
        // paths fall back to a transparent window background, and the dialog still opens.
        try {
            blurHelper.setBlurredBackgroundToDialog(dialog, context, DIALOG_BLUR_AMOUNT, DIALOG_BRIGHTNESS_AMOUNT);
        }
        catch (OutOfMemoryError error) {
            Log.e(TAG, "OutOfMemoryError", error);
            Resources res = context.getResources();
            dialog.getWindow().setBackgroundDrawable(res.getDrawable(android.R.color.transparent));
        }
        catch (Exception e) {
            Log.e(TAG, "Error blurring dialog background", e);
            Resources res = context.getResources();
            dialog.getWindow().setBackgroundDrawable(res.getDrawable(android.R.color.transparent));
        }

        final CustomFontTextView discountCodeText = (CustomFontTextView) dialog.findViewById(R.id.discountCodeText);
        bounceButton = (Button) dialog.findViewById(R.id.bounceButton);

        discountCodeText.setText(code);
        // Both listeners capture the original code. In no-codes mode the label shows "-", but a
        // tap still copies the original value.
        discountCodeText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                codeLabelBounce(dialog, code, bounceUrl, discountCodeText, bouncerDelegate);
            }
        });

        bounceButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // bounceClicked is read when the tap happens, not when the listener is created, so
                // a bounce in progress blocks this path.
                buttonBounce(bounceUrl, code, dialog, bounceClicked, bouncerDelegate);
            }
        });

        final View activationTimeView = dialog.findViewById(R.id.activationTime);

        // imageUrl takes precedence over qrCode: with both set, the remote image is shown and no
        // QR bitmap is generated. In either mode the code label and the bounce button are hidden,
        // so neither tap target stays visible.
        if(!TextUtils.isEmpty(imageUrl)) {
            ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
            setImageBouncer(dialog, imageView, discountCodeText, qrCodeText);

            BitmapUtil.loadImage(context, imageUrl, imageView);

            // Place the activation time below the qr code text.
            ((RelativeLayout.LayoutParams)activationTimeView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.qrCodeText);
        }
        else if(qrCode) {
            ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
            setImageBouncer(dialog, imageView, discountCodeText, qrCodeText);

            // The QR code encodes the raw code string exactly as passed in.
            Bitmap qrCodeBitmap = QRCode.from(code).withSize(QR_CODE_IMAGE_WIDTH, QR_CODE_IMAGE_HEIGHT).bitmap();
            imageView.setImageBitmap(qrCodeBitmap);

            // Place the activation time below the qr code text.
            ((RelativeLayout.LayoutParams)activationTimeView.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.qrCodeText);
        }

        View closeView = dialog.findViewById(R.id.closeBounceDialog);
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The window is stretched to full screen only after show(). The text changes below happen
        // while the dialog is already visible.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The listener is empty, so cancelling (for example with the back key) just dismisses the
        // dialog with no further action.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Do nothing
            }
        });

        // Later steps overwrite earlier ones. With a discountType, an empty bounceUrl and noCodes
        // false, the no-URL text wins and the button is hidden. With noCodes true, msg_no_codes
        // replaces both.
        if (!TextUtils.isEmpty(discountType)) {
            TextView textView = (TextView) dialog.findViewById(R.id.bouncerInfoText);
            textView.setText(context.getResources().getString(R.string.bouncer_info_text, discountType));
        }

        if (TextUtils.isEmpty(bounceUrl)) {
            TextView textView = (TextView) dialog.findViewById(R.id.bouncerInfoText);
            textView.setText(context.getResources().getString(R.string.bouncer_no_url_text));
            bounceButton.setVisibility(View.GONE);
        }

        if (noCodes) {
            TextView bouncerTitle = (TextView) dialog.findViewById(R.id.bouncerTitle);
            bouncerTitle.setText(R.string.dialog_title_no_codes);
            TextView infoText = (TextView) dialog.findViewById(R.id.bouncerInfoText);
            infoText.setText(R.string.msg_no_codes);
            bounceButton.setText(R.string.button_title_proceed);
            discountCodeText.setText("-");
            activationTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Flashes the clicked background for 250 ms and then restores the border drawable. The bounce
     * attempt runs at once, without waiting for the flash to end.
     */
    public void codeLabelBounce(final Dialog dialog,
                                String code,
                                String bounceUrl,
                                final CustomFontTextView discountCodeText,
                                BouncerDelegate bouncerDelegate) {

        setBackground(discountCodeText, context.getResources().getDrawable(R.drawable.bouncer_discount_code_clicked_background));

        // A Handler made with no arguments posts to the looper of the calling thread, here the UI
        // thread that delivered the click.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setBackground(discountCodeText, context.getResources().getDrawable(R.drawable.bouncer_discount_code_border));
            }
        }, CODE_CLICKED_BACKGROUND_CHANGE_TIME_MS);

        tryBounce(bounceUrl, code, dialog, bounceClicked, bouncerDelegate);
    }

    /**
     * isClicked is the value the caller passes in, not a fresh read of bounceClicked.
     */
    public void buttonBounce(String bounceUrl, String code, Dialog dialog, boolean isClicked, BouncerDelegate bouncerDelegate) {
        tryBounce(bounceUrl, code, dialog, isClicked, bouncerDelegate);
    }

    private String completeUrl(String url) {
        String http = "http://";
        String https = "https://";
        if (url.startsWith(http) || url.startsWith(https)) {
            return url;
        } else {
            return http + url;
        }
    }

    /**
     * Timeline from the tap at t=0: set the flag, notify the delegate, copy the trimmed code and
     * swap the code label for the copied text. Dots appear at 450, 900 and 1350 ms. At 1500 ms the
     * flag is cleared, the browser is launched and the dots stop. At 2500 ms the code label
     * returns.
     */
    private void animateAndBounceOut(final String bounceUrl, final String code, final Dialog dialog, BouncerDelegate bouncerDelegate) {
        bounceClicked = true;

        if (bouncerDelegate != null) {
            bouncerDelegate.onBounceOut();
        }

        // Copy to clipboard
        if (code != null) {
            ClipboardManager clipboard = (ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Trimmed so that surrounding whitespace in the code is not pasted. The clip label is
            // empty.
            ClipData clip = ClipData.newPlainText("", code.trim());
            clipboard.setPrimaryClip(clip);
        }

        final CustomFontTextView discountCodeText = (CustomFontTextView) dialog.findViewById(R.id.discountCodeText);
        discountCodeText.setVisibility(View.GONE);
        final CustomFontTextView bounceOutText = (CustomFontTextView) dialog.findViewById(R.id.bounceOutText);
        bounceOutText.setText(context.getResources().getString(R.string.bouncer_code_copied));
        bounceOutText.setVisibility(View.VISIBLE);

        // One handler is kept so that removeCallbacks below can find the task, which keeps
        // re-posting itself on this same handler.
        final Handler handler = new Handler();

        Runnable updateTask = new Runnable() {
            @Override
            public void run() {
                String displayedText = bounceOutText.getText().toString();

                // Appends a dot until the text ends with three dots, then resets it to the base
                // copied text.
                if (!displayedText.endsWith("...")) {
                    bounceOutText.setText(displayedText.concat("."));
                } else {
                    bounceOutText.setText(context.getResources().getString(R.string.bouncer_code_copied));
                }
                // Re-posting keeps the loop running until removeCallbacks cancels the pending
                // tick.
                handler.postDelayed(this, DOT_ANIMATION_INTERVAL_MS);
            }
        };

        handler.postDelayed(updateTask, DOT_ANIMATION_INTERVAL_MS);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Cleared before the launch attempt, so a later tap can bounce again even if no
                // browser is found.
                bounceClicked = false;
                try {
                    String url = completeUrl(bounceUrl);
                    Log.e(TAG, "bounce url: " + url);
                    IntentHelper.startBrowserIntent(context, url);
                }
                catch (ActivityNotFoundException error) {
                    // When no activity can handle the URL, the failure is only logged. The label
                    // is still restored one second later.
                    Log.e(TAG, "No activity found when trying to bounce!", error);
                }
                handler.removeCallbacks(updateTask);
                // The code label comes back 1000 ms after the launch attempt.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        discountCodeText.setVisibility(View.VISIBLE);
                        bounceOutText.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        }, BOUNCE_DELAY_MS);
    }

    private void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

}
