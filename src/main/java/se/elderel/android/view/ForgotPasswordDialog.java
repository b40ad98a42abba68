/*
 * Shows the forgot-password flow as a full-screen dialog with a transparent window background,
 * whose card swaps between an options scene (send by mail or SMS) and a loading scene that later
 * turns into a success or failure result. onCreate must run before any scene method, because
 * addView relies on the rootView and cardViewParentView it looks up. Each scene call inflates a
 * fresh layout into the card, replacing the previous one under a bounds transition. Clicks are
 * reported through ForgotPasswordEventListener. showSuccessState and showFailedState look up the
 * loading scene's views, so showLoadingState has to come first.
 */
package se.elderel.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import se.elderel.android.R;
import se.elderel.android.helper.CustomFontTypefaceSpan;
import se.elderel.android.helper.FontUtil;
import se.elderel.android.helper.GoogleAnalyticsHelper;

public class ForgotPasswordDialog extends Dialog {

    /**
     * Delay after which a success result closes the dialog by itself; a failure stays open until
     * OK is pressed.
     */
    private static final int SUCCESSFUL_DIALOG_SHOWN_MILLIS = 3000;
    /**
     * May be null; every click handler checks it before calling.
     */
    private ForgotPasswordEventListener actionListener;
    /**
     * Root container whose bounds change is animated when a scene is swapped in.
     */
    private View rootView;
    /**
     * Holds the current scene; addView empties and refills it.
     */
    private ViewGroup cardViewParentView;
    /**
     * Passed to the analytics helper when help is clicked.
     */
    private Context context;


    public ForgotPasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ForgotPasswordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ForgotPasswordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, which is why this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_forgot_password);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Full-screen window with a transparent background, so only the layout's own views are
        // drawn.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        rootView = findViewById(R.id.containerView);
        cardViewParentView = findViewById(R.id.parentView);
    }

    private CharSequence getSpannableMessageString(String message, String detail) {
        SpannableString string = new SpannableString(message);
        SpannableString bold = new SpannableString(detail);
        bold.setSpan(new CustomFontTypefaceSpan(FontUtil.getTypeFace(getContext(),
                getContext().getString(R.string.calibreBold))), 0, bold.length(), 0);
        return TextUtils.concat(string, " ", bold);
    }

    public void setActionListener(ForgotPasswordEventListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Builds the options scene. The send buttons only notify the listener and leave the dialog
     * open, so the caller chooses the next scene. The two sent flags control only the overlays and
     * their texts.
     */
    public void displayForgetPasswordState(boolean isMailSent, final String emailAddress, boolean isSMSSent, String mobileNumber) {
        addView(R.layout.scene_dialog_forgot_password);

        TextView emailMessageTextView = findViewById(R.id.emailMessageTextview);
        TextView smsMessageTextView = findViewById(R.id.smsMessageTextview);
        Button sendMailBtn = findViewById(R.id.sendMailButton);
        Button sendSMSBtn = findViewById(R.id.sendSmsButton);
        View cancelBtn = findViewById(R.id.cancelButton);
        final View helpBtn = findViewById(R.id.helpButton);
        final View customerServiceButton = findViewById(R.id.customerServiceButton);
        View mailSentOverlay = findViewById(R.id.emailOverlayView);
        View smsSentOverlay = findViewById(R.id.smsOverlayView);
        TextView mailOptionTextView = findViewById(R.id.mailOptionOverlayTextView);
        TextView smsOptionTextView = findViewById(R.id.smsOptionOverlayTextView);

        // Help swaps itself for the customer-service button, animated within the card, and logs an
        // analytics event.
        helpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransitionManager.beginDelayedTransition(cardViewParentView);
                customerServiceButton.setVisibility(View.VISIBLE);
                helpBtn.setVisibility(View.GONE);
                GoogleAnalyticsHelper.trackEvent(context, "forgot_password_help");
            }
        });

        customerServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener hears of the click.
                dismiss();
                if (actionListener != null) actionListener.onClickCustomerServiceButton();
            }
        });

        sendMailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onClickSendMail();
            }
        });

        sendSMSBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) actionListener.onClickSendSMS();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        emailMessageTextView.setText(getSpannableMessageString(
                getContext().getString(R.string.localized_dialog_mail_msg), emailAddress));
        smsMessageTextView.setText(getSpannableMessageString(
                getContext().getString(R.string.localized_dialog_sms_msg), mobileNumber));

        // Overlays swallow clicks so the options beneath them stay inactive
        mailSentOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        smsSentOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Overlay visibility is the inverse of the flag: isMailSent false leaves the mail overlay
        // visible over the mail option, and its empty click listener absorbs taps.
        mailSentOverlay.setVisibility(isMailSent ? View.GONE : View.VISIBLE);
        smsSentOverlay.setVisibility(isSMSSent ? View.GONE : View.VISIBLE);

        // Only a visible overlay gets its text; with the flag true, the text view keeps whatever
        // the layout gave it.
        if (!isMailSent)
            mailOptionTextView.setText(getSpannableMessageString(
                    getContext().getString(R.string.localized_mail_already_sent), emailAddress));

        if (!isSMSSent)
            smsOptionTextView.setText(getSpannableMessageString(
                    getContext().getString(R.string.localized_sms_already_sent), mobileNumber));
    }

    public void showLoadingState() {
        // An empty title makes the overload hide the title view.
        showLoadingState("");
    }

    public void showLoadingState(String title) {
        addView(R.layout.scene_dialog_loading);
        TextView titleTextView = findViewById(R.id.progressDialogTitleTextView);
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Empties the card before starting the transition, then inflates with a null parent, so the
     * scene root's layout params are not resolved against the card. Views of the earlier scene are
     * removed, so later lookups by id reach the new scene.
     */
    private void addView(int layoutId) {
        cardViewParentView.removeAllViews();
        TransitionManager.beginDelayedTransition((ViewGroup)rootView, new TransitionSet().addTransition(new ChangeBounds()));
        final View view = getLayoutInflater().inflate(layoutId, null);
        cardViewParentView.addView(view);
    }

    /**
     * Turns the loading scene into a result. The progress bar shrinks to nothing, and only when
     * that animation ends is the icon shown and scaled up from 0 to 1. It uses views of the
     * loading scene, so that scene must be in the card.
     */
    public void dismissDialog(final boolean isSuccess, String message) {
        final ImageView imageView = (ImageView) findViewById(R.id.imageView);
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        final TextView titleTextView = (TextView) findViewById(R.id.progressDialogTitleTextView);
        View okBtn = findViewById(R.id.okButton);

        // The icon starts at zero size so the later scale-up grows it from nothing.
        imageView.setScaleX(0f);
        imageView.setScaleY(0f);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // A Handler built without a Looper binds to the calling thread's looper, so this must be
        // called on a thread that has one.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.animate().scaleY(0f).scaleX(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        progressBar.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.animate().scaleX(1f).scaleY(1f);
                    }
                });

                // Both branches set the icon and the message. Only a failure shows OK, because
                // only a success is closed by the timer below.
                if (isSuccess) {
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_check_green_56dp));
                    titleTextView.setText(message);
                    titleTextView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_cancel_red_56dp));
                    titleTextView.setText(message);
                    titleTextView.setVisibility(View.VISIBLE);
                    okBtn.setVisibility(View.VISIBLE);
                }
            }
        });

        // After 3000 ms a success dismisses the dialog; a failure does nothing here and waits for
        // OK.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    dismiss();
                }
            }
        }, SUCCESSFUL_DIALOG_SHOWN_MILLIS);
    }

    public void showFailedState(String message) {
        dismissDialog(false, message);
    }

    public void showSuccessState(String message) {
        dismissDialog(true, message);
    }

    /**
     * Callbacks for the dialog's options; the two send callbacks leave the dialog open.
     */
    public interface ForgotPasswordEventListener {
        void onClickSendMail();
        void onClickSendSMS();
        void onClickCustomerServiceButton();
    }
}
