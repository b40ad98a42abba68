/*
 * Callbacks for sending a verification email and checking its code, including a pending state that
 * carries a message.
 */
package se.elderel.android.superform;

public interface SimpleEmailVerificationDelegate {

    public void onSendVerificationEmailSuccess();
    public void onSendVerificationEmailFail(String errorMessage);

    public void onVerifyEmailCodeSuccess();
    public void onVerifyEmailCodeFail(String errorMessage);
    public void onPendingVerify(String message);

}
