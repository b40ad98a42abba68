package se.elderel.android.classes.service.user;

/**
 * Callbacks for an account deletion request.
 */
public interface DeleteAccountDelegate {
    void onDeleteAccountSuccess(String studentCardId, boolean hasDebt);
    void onDeleteFail();
}
