/*
 * Receives success, or failure with a message, for resending a code and verifying a pending
 * change.
 */
package se.elderel.android.superform;

public interface VerifyPendingChangesDelegate {

    void onResendCodeSuccess();

    void onResendCodeFail(String message);

    void onVerifyPendingChangeSuccess();

    void onVerifyPendingChangeFail(String message);

}
