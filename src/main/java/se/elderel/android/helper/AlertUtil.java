/*
 * Static helpers that build and show AlertDialogs: a connectivity error kept to one at a time by
 * the isAlertShowing flag, single-button alerts, error alerts with localized titles, and
 * non-cancelable two-button prompts. Each entry point casts the context to Activity and shows
 * nothing when that activity is finishing, so callers must pass an Activity. Only the connectivity
 * alert and the six-argument showAlert raise the shared flag, and only CANCEL_CLICK_DEFAULT or
 * cancelling the connectivity dialog clears it.
 */
package se.elderel.android.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import se.elderel.android.R;

public class AlertUtil {

    /**
     * Keeps showInternetConnectivityAlert to one dialog at a time; it is cleared by
     * CANCEL_CLICK_DEFAULT or when the connectivity dialog is cancelled.
     */
    public static boolean isAlertShowing;

    /**
     * The private constructor means the class is used only through its static members.
     */
    private AlertUtil() {}

    public static void showInternetConnectivityAlert(final Context context) {
        // Returns while a flagged alert is up, so repeated connectivity failures don't stack
        // dialogs.
        if (isAlertShowing || ((Activity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.localized_Alert_title_errorloading);
        builder.setMessage(R.string.localized_error_broken_internet_connection);
        builder.setNeutralButton(R.string.localized_OK, CANCEL_CLICK_DEFAULT);
        // Cancelling, for example with the back button, bypasses the neutral button's listener, so
        // the flag is cleared here as well.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                isAlertShowing = false;
            }
        });
        builder.create();
        builder.show();
        // The flag is raised after show, and the neutral button or a cancel clears it again.
        isAlertShowing = true;
    }

    public static void showAlert(final Context context,
                                 final String title, final String message) {

        // A null context is skipped. The title must be non-null because it is trimmed, and a blank
        // title such as "  " leaves the dialog without one.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title.trim())) {
            builder.setTitle(title);
        }

        builder.setMessage(message);
        // The dialog dismisses itself on the button press, so the listener needs no action.
        builder.setNeutralButton(R.string.localized_OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Do nothing.
            }
        });

        builder.create();
        builder.show();
    }

    public static void showErrorAlert(final Context context,
                                      final String message) {

        if (context == null) {
            return;
        }

        // Pairs the localized error title with the caller's message.
        final String errorTitle = context.getResources().getString(R.string.localized_error);
        showAlert(context, errorTitle, message);
    }

    public static void showErrorAlert(final Context context) {

        if (context == null) {
            return;
        }

        // Uses the localized generic error title and the try-again message.
        final String errorTitle = context.getResources().getString(R.string.localized_error);
        final String errorMessage = context.getResources().getString(R.string.localized_error_try_again);

        showAlert(context, errorTitle, errorMessage);
    }

    /**
     * Shared listener that only clears isAlertShowing; AlertDialog dismisses itself on any button
     * press.
     */
    public static DialogInterface.OnClickListener CANCEL_CLICK_DEFAULT = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            isAlertShowing = false;
        }
    };

    public static void showAlert(final Context context,
                                 final String title,
                                 final String message,
                                 final String OKButtonTitle,
                                 final DialogInterface.OnClickListener OKDialogClick,
                                 final String cancelButtonTitle,
                                 final DialogInterface.OnClickListener cancelDialogClick) {

        // Context must be non-null here, because it is cast and used before any check.
        if (((Activity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title.trim())) {
            builder.setTitle(title);
        }

        // A non-cancelable dialog can only be closed through one of its two buttons, each with the
        // caller's own listener; this overload leaves isAlertShowing alone.
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(OKButtonTitle, OKDialogClick);
        builder.setNegativeButton(cancelButtonTitle, cancelDialogClick);
        builder.create();
        builder.show();
    }

    public static void showAlert(final Context context,
            final String title,
            final String message,
            final String OKButtonTitle,
            final DialogInterface.OnClickListener OKDialogClick,
            final String cancelButtonTitle) {

        if (((Activity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!TextUtils.isEmpty(title.trim())) {
            builder.setTitle(title);
        }

        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(OKButtonTitle, OKDialogClick);
        // The cancel button uses CANCEL_CLICK_DEFAULT, so it clears the flag raised below. The OK
        // button clears it only if OKDialogClick does, and until then
        // showInternetConnectivityAlert shows nothing.
        builder.setNegativeButton(cancelButtonTitle, CANCEL_CLICK_DEFAULT);
        builder.create();
        builder.show();
        isAlertShowing = true;
    }
}
