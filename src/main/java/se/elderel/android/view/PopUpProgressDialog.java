/*
 * Full-screen, non-cancelable dialog that shows a spinner with a loading message, then swaps it
 * for a success or failure icon with the matching message. Callers create it with getInstance, set
 * messages through the chained setters, call show, and later call dismissDialog with the outcome.
 * Views are looked up in onCreate, which runs during the first show, so dismissDialog must come
 * after show. On success the dialog closes itself after DISMISS_AFTER_MS and notifies the
 * listener; on failure it stays open until OK is pressed.
 */
package se.elderel.android.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import se.elderel.android.R;
import se.elderel.android.interfaces.OnTaskCompletedListener;

/**
 * This class can be use to display progress and results of task
 * */
public class PopUpProgressDialog extends Dialog{

    private static final String DIALOG_ERROR = "error";
    private static final String DIALOG_SUCCESS = "success";

    //Dismiss after 3 seconds
    private static final int DISMISS_AFTER_MS = 3000;

    private String loadingMessage;
    private String successMessage;
    private String failedMessage;

    private ImageView imageView;
    private android.widget.ProgressBar progressBar;
    private TextView titleTextView;
    private View okButton;

    private OnTaskCompletedListener onTaskCompletedListener;

    /**
     * Holds "success" or "error" from dismissDialog until dismissal. Both dismiss paths reset it
     * to empty before calling dismiss(), so code triggered by the dismissal reads an empty state.
     */
    private String dismissDialogState = "";

    private final Activity activity;


    private PopUpProgressDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public static PopUpProgressDialog getInstance(Activity context){
        return new PopUpProgressDialog(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_progress);
        // Back presses and outside touches are ignored, so the only ways out are the success timer
        // and the OK button.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imageView = findViewById(R.id.imageView);
        progressBar = findViewById(R.id.progressBar);
        titleTextView = findViewById(R.id.progressDialogTitleTextView);
        okButton = findViewById(R.id.okButton);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialogState = "";
                dismiss();
            }
        });

        // The result icon starts at zero scale so that dismissDialog can animate it up to full
        // size.
        imageView.setScaleX(0);
        imageView.setScaleY(0);

    }

    public PopUpProgressDialog setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
        return this;
    }

    public PopUpProgressDialog setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
        return this;
    }

    public PopUpProgressDialog setFailedMessage(String failedMessage) {
        this.failedMessage = failedMessage;
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Posting defers the text and spinner update until after show has returned. Handler()
        // binds to the calling thread's Looper, so show must run on a Looper thread such as the
        // main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                titleTextView.setText(loadingMessage);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
    }

    public void setOnTaskCompletedListener(OnTaskCompletedListener listener){
        this.onTaskCompletedListener = listener;
    }

    public String getDismissDialogState() {
        return this.dismissDialogState;
    }

    public boolean isDialogError(){
        return getDismissDialogState().equals(DIALOG_ERROR);
    }

    public void dismissDialog(boolean isSuccess){
        this.dismissDialogState = isSuccess ? DIALOG_SUCCESS : DIALOG_ERROR;

        final boolean success = isSuccess;
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The spinner shrinks first, and only when that animation ends is it hidden and
                // the icon scaled up, so the two never appear together. The icon and message are
                // set straight away, while the icon is still at zero scale.
                progressBar.animate().scaleY(0).scaleX(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                progressBar.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imageView.animate().scaleX(1).scaleY(1);
                            }
                        });

                if (success){
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_check_green_56dp));
                    titleTextView.setText(successMessage);
                }
                else{
                    imageView.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_cancel_red_56dp));
                    titleTextView.setText(failedMessage);
                    // Only failure shows the OK button, since failure has no timed dismissal.
                    okButton.setVisibility(View.VISIBLE);
                }
            }
        });

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (success){
                    // The dismiss is skipped if the activity was destroyed during the delay, but
                    // the listener below still runs in that case.
                    if (!activity.isDestroyed()){
                        //This method will trigger onDismiss()
                        dismissDialogState = "";
                        dismiss();
                    }
                    if (onTaskCompletedListener != null)
                        onTaskCompletedListener.onTaskCompleted();
                }
            }
        }, DISMISS_AFTER_MS);
    }

}
