/*
 * Result callbacks for account deletion; success also says whether to log out.
 */
package se.elderel.android.classes.service.user;

public interface DeleteAccountDelegate {
    void onDeleteAccountSuccess(String message, boolean logOut);
    void onDeleteFail();
}
