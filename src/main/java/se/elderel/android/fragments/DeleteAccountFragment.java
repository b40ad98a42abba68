/*
 * Lets the user delete their account after confirming in a dialog. The delete button opens the
 * dialog, and its confirm button calls deleteAccount, which first requests an access token from
 * the user service and sends the delete request only when that succeeds. A successful delete shows
 * the returned message and, when the service requires it, resets the activity to its first tab and
 * logs out. Any token or delete failure shows the same generic error alert.
 */
package se.elderel.android.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.service.user.DeleteAccountDelegate;
import se.elderel.android.classes.service.user.authorization.TokenDelegate;
import se.elderel.android.helper.AlertUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.view.MaterialButton;

public class DeleteAccountFragment extends BaseFragment {
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Instantiate layout
        View view = inflater.inflate(R.layout.fragment_delete_account, container, false);

        MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.deleteButton);
        materialButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                showConfirmDialog();
            }
        });

        return view;
    }

    private void deleteAccount() {
        // Two nested callback calls: the delete request is sent only inside the token success
        // callback, so an unauthorized or failed token lookup never reaches the service's
        // deleteAccount.
        ElderelApplication.getUserService().getAccessToken(new TokenDelegate() {
            @Override
            public void onGetAccessTokenSuccess(String accessToken) {
                ElderelApplication.getUserService().deleteAccount(accessToken, new DeleteAccountDelegate() {
                    @Override
                    public void onDeleteAccountSuccess(String message, boolean logOutRequired) {
                        // getContext and getActivity can return null if the fragment is detached
                        // by the time a callback runs, so each is checked before showing the alert
                        // or logging out.
                        if (getContext() != null) {
                            AlertUtil.showAlert(
                                    getContext(),
                                    getContext().getResources().getString(R.string.account_delete_title),
                                    message);
                        }
                        // The activity is reset to its first tab before logging out; the success
                        // alert above is shown whether or not a logout follows.
                        if (logOutRequired && getActivity() != null) {
                            ((SlidingContentActivity) getActivity()).scrollToFirstTabReset();
                            ((SlidingContentActivity) getActivity()).logOut();
                        }
                    }

                    @Override
                    public void onDeleteFail() {
                        showDefaultError();
                    }
                });
            }

            @Override
            public void onGetAccessTokenUnauthorized() {
                showDefaultError();
            }

            @Override
            public void onGetAccessTokenFail(String titleMessage) {
                showDefaultError();
            }
        });
    }

    /**
     * Shared by the unauthorized, token failure and delete failure paths, so the user sees one
     * generic error for all three; nothing is shown without a context.
     */
    private void showDefaultError() {
        if (getContext() != null) {
            AlertUtil.showAlert(
                    getContext(),
                    getContext().getResources().getString(R.string.localized_error),
                    getContext().getResources().getString(R.string.localized_error_try_again));
        }
    }

    private void showConfirmDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        // The dialog body comes from a custom layout, while the confirm and cancel buttons come
        // from the builder.
        View dialogView = inflater.inflate(R.layout.layout_confirm_delete, null);
        TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = (TextView) dialogView.findViewById(R.id.dialog_message);
        dialogBuilder.setView(dialogView)
                .setPositiveButton(getActivity().getResources().getString(R.string.account_delete_confirm),
                        new DialogInterface.OnClickListener() {
                            // Confirming starts the deletion; AlertDialog dismisses itself after
                            // either builder button is pressed.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                deleteAccount();
                            }
                        })
                .setNegativeButton(getActivity().getResources().getString(R.string.account_delete_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        final AlertDialog dialog = dialogBuilder.create();
        // getButton returns the positive button only once the dialog has been created, so the red
        // text color is applied in the show listener rather than through the builder.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        getActivity().getResources().getColor(R.color.radicalRed)
                );
            }
        });
        dialog.show();
    }
}
