/*
 * Message dialog with a title, an HTML message, a positive button, a cancel button and an optional
 * checkbox. The setters only store fields, and onCreate reads those fields once, so they must be
 * called before the dialog is first shown. When the checkbox is shown, the positive button starts
 * disabled and follows the checkbox state. The window fills the screen without dimming, and
 * setBlurredBackgroundToDialog can place a blurred screenshot of the activity behind the card.
 * Tapping outside, the back key, or either button dismisses the dialog.
 */
package se.elderel.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import se.elderel.android.R;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.ViewUtil;

/**
 * Dialog used to display a UI message with a custom checkbox
 */
public class UniqueMessageDialog extends Dialog {
    private static final String TAG = "UniqueMessageDialog";
    public static final String ACTION_CHECK_BOX = "checkboxCheck";

    public static final String ACTION_BUTTON_CLICK = "buttonClick";

    /**
     * Passed to BitmapUtil as the blur strength for the background screenshot.
     */
    private static final int DIALOG_BLUR_AMOUNT = 10;

    /**
     * Set either directly or through setCheckBoxText; the last call made before onCreate decides
     * whether the checkbox is shown.
     */
    private boolean showCheckBox = false;

    private String buttonText = "ok";
    private String checkBoxText = "";
    private String messageText = "";
    private String titleText = "Meddelande";

    private TextView positiveButton;

    public UniqueMessageDialog(Context context) {
        super(context);
    }

    public UniqueMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UniqueMessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unique_message);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The window covers the whole screen, so the backdrop around the card comes from the
        // window background and not from dimming.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final CardView cardView = findViewById(R.id.cardView);

        cardView.setRadius(DeviceUtil.dpToPx(4));
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        final HtmlSpanner spanner = new HtmlSpanner();

        // Message
        final TextView messageTextView = findViewById(R.id.messageTextView);
        // The message is parsed as HTML, so plain text also works. The movement method makes any
        // links in it tappable.
        messageTextView.setText(spanner.fromHtml(messageText));
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView titleTextView = findViewById(R.id.titleTextView);
        titleTextView.setText(titleText);

        positiveButton = findViewById(R.id.positiveButton);
        positiveButton.setText(buttonText);

        // The positive button and the cancel button both only dismiss; neither notifies the
        // caller.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.cancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        final AppCompatCheckBox checkBox = findViewById(R.id.checkBox);
        // The checkbox is hidden with GONE, so it takes no space when not used.
        ViewUtil.setVisibility(checkBox, showCheckBox ? View.VISIBLE : View.GONE);

        if (showCheckBox) {
            checkBox.setText(checkBoxText);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    enablePositiveButton(checkBox.isChecked());
                }
            });

            // Disable positive button as default
            enablePositiveButton(false);
        }
    }

    public void setBlurredBackgroundToDialog(final Context context) {
        // The cast requires an Activity context; any other Context throws ClassCastException.
        final Bitmap screenShot = createBlurredScreenshot((Activity) context, DIALOG_BLUR_AMOUNT);
        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), screenShot);

        // Can be called before or after showing, since it only replaces the window background
        // drawable.
        getWindow().setBackgroundDrawable(drawable);
    }


    private Bitmap createBlurredScreenshot(final Activity activity, final int blurAmount) {
        return BitmapUtil.getBlurredScreenShot(activity, blurAmount);
    }

    /** This sets the title of a unique message dialog, The default title is "Meddelande" */
    public void setTitleText(final String titleText) {
        this.titleText = titleText;
    }

    /** This sets the message, that can contain plain text or a html string */
    public void setMessageText(final String messageText) {
        this.messageText = messageText;
    }

    /** This sets whether the checkbox is shown */
    public void setShowCheckBox(final boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /** This sets the text of the positive button that closes the dialog, the default value is "ok". */
    public void setButtonText(final String buttonText) {
        this.buttonText = buttonText;
    }

    /** This sets the text of the checkbox, and automatically shows the checkbox */
    public void setCheckBoxText(final String checkBoxText) {
        // Calling setShowCheckBox(false) after this hides the checkbox again, because both setters
        // write the same flag.
        this.showCheckBox = true;
        this.checkBoxText = checkBoxText;
    }

    /**
     * Relies on positiveButton having been looked up in onCreate; the enabled state and the text
     * colour always change together.
     */
    private void enablePositiveButton(boolean isEnabled) {
        if (isEnabled) {
            positiveButton.setEnabled(true);
            positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.navyBlue));
        } else {
            positiveButton.setEnabled(false);
            positiveButton.setTextColor(ContextCompat.getColor(getContext(), R.color.darkGrey));
        }
    }
}
