/*
 * Handles a password-reset deep link. It switches to tab 0, takes the token that follows either of
 * two path prefixes and shows a ChangePasswordFragment for the deep-link action as a dialog.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ChangePasswordFragment;
import se.elderel.android.fragments.superform.password.ChangePasswordAction;
import se.elderel.android.interfaces.NavigationExecutor;

public class ForgotPasswordView implements NavigationExecutor {

    private SlidingContentActivity activity;
    private String payload;

    public ForgotPasswordView(SlidingContentActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void goTo() {
        activity.selectTabAt(0);
        String token = "";
        // Example: "forgot-password/abc123" gives the token "abc123". If neither prefix is
        // present, the token stays "".
        if(payload.contains("forgot-password/")){
            token = payload.replace("forgot-password/", "");
        } else if(payload.contains("glomt-losenord/")){
            token = payload.replace("glomt-losenord/", "");
        }

        ChangePasswordFragment changePasswordFragment = ChangePasswordFragment.getInstance(ChangePasswordAction.DEEPLINK, token, "");
        activity.showDialogFragment(changePasswordFragment);
    }


}
