/*
 * Receives success or failure of a forgot-password email request, each with a message.
 */
package se.elderel.android.superform;

public interface ForgotPasswordDelegate {
    public void onSendForgotPasswordEmailSuccess(String message);
    public void onSendForgotPasswordEmailFail(String message);
}
