/*
 * Message dialog that shows an optional title, an HTML message, an optional image and an optional
 * positive button. The setters only store values that onCreate reads once, so they must be called
 * before the dialog is first shown. The dialog cannot be cancelled by the back key or by tapping
 * outside, and the button runs only the caller's listener. Closing it is therefore up to that
 * listener or other code calling dismiss. setBlurredBackgroundToDialog puts a blurred screenshot
 * of the activity behind the card.
 */
package se.elderel.android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import se.elderel.android.R;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.DeviceUtil;
import se.elderel.android.helper.ViewUtil;

/**
 * Dialog used to display a UI message with a button
 */
public class UserMessageDialog extends Dialog {
    private static final String TAG = "UserMessageDialog";

    private static final int DIALOG_BLUR_AMOUNT = 10;

    /**
     * When true, imageDrawable must hold a valid drawable resource ID by the time onCreate runs.
     */
    private boolean showImageView;
    private boolean showButton = false;
    private int imageDrawable;
    private String positiveButtonText;
    private String title;
    private String msg;
    private TextView titleTextView;
    private TextView messageTextView;
    private TextView button;
    private View.OnClickListener onPositiveClickListener;


    public UserMessageDialog(Context context) {
        super(context);
    }

    public UserMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UserMessageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_message);

        // Without cancel on touch or back, the dialog stays open until something calls dismiss().
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        final CardView cardView = findViewById(R.id.cardView);

        cardView.setRadius(DeviceUtil.dpToPx(4));
        cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));


        // Title
        titleTextView = findViewById(R.id.titleTextView);
        messageTextView = findViewById(R.id.messageTextView);
        button = findViewById(R.id.positiveButton);
        final ImageView imageView = findViewById(R.id.imageview);

        // A null or empty title or message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(msg)) {
            // The message is parsed as HTML, and the movement method makes its links tappable.
            final HtmlSpanner spanner = new HtmlSpanner();
            messageTextView.setText(spanner.fromHtml(msg));
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The button is GONE unless setPositiveButton or displayButton(true) was called.
        ViewUtil.setVisibility(button, showButton ? View.VISIBLE : View.GONE);
        if (showButton) {
            button.setText(positiveButtonText);
            // The caller's listener replaces any default behaviour; if it does not call dismiss(),
            // the dialog stays open.
            button.setOnClickListener(onPositiveClickListener);
        }

        ViewUtil.setVisibility(imageView, showImageView ? View.VISIBLE : View.GONE);

        if (showImageView) {
            // Resolves the stored resource ID through the dialog's context.
            imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), imageDrawable));
        }
    }

    /**
     * This String overload binds ahead of Dialog.setTitle(CharSequence) for String arguments. It
     * only stores the text for onCreate and never touches the window title.
     */
    public void setTitle(String title) {
        this.title = title;

    }

    public void setMessage(String msg) {
        this.msg = msg;
    }

    public void displayButton(boolean show) {
        this.showButton = show;
    }

    public void displayImageView(boolean show) {
        this.showImageView = show;
    }

    /**
     * Also turns the image on, so a later displayImageView(false) is needed to hide it.
     */
    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
        this.showImageView = true;
    }

    /** This sets the button text, and automatically shows the button */
    public void setPositiveButton(String positiveButtonText, View.OnClickListener listener) {
        this.showButton = true;
        this.positiveButtonText = positiveButtonText;
        this.onPositiveClickListener = listener;
    }

    public void setBlurredBackgroundToDialog(final Context context) {
        // The cast requires an Activity context, or it throws ClassCastException.
        final Bitmap screenShot = createBlurredScreenshot((Activity) context, DIALOG_BLUR_AMOUNT);
        final BitmapDrawable drawable = new BitmapDrawable(context.getResources(), screenShot);

        getWindow().setBackgroundDrawable(drawable);
    }

    private Bitmap createBlurredScreenshot(final Activity activity, final int blurAmount) {
        // Takes the screenshot first and then blurs it with the given amount.
        return BitmapUtil.blur(activity, BitmapUtil.takeScreenShot(activity), blurAmount);
    }


}
