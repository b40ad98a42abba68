/*
 * Covers changing the password from the profile, the forgotten-password flows in Sweden and in
 * Norway, and setting a new password from a reset link. Each test creates a member on the server
 * through AccountSession and launches the app. It drives ChangePasswordFragment or
 * SimpleForgotPasswordFragment, then checks the result outside the UI. That check either logs in
 * directly against the API or reads the last message the server sent to the member. Waits poll for
 * up to ten seconds before dialogs and forms are checked.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ChangePasswordFragment;
import se.elderel.android.superform.SimpleForgotPasswordFragment;
import se.elderel.android.superform.SimpleLoginFragment;

/** Changing the password, the forgotten-password flows (Sweden, other countries) and the reset link. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestSupport {

    @Test
    public void passwordIsChangedFromTheProfile() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        SlidingContentActivity main = launchAs(member);
        View form = changePasswordForm(main);
        type(form.findViewById(R.id.currentPasswordTextField), "secret1");
        type(form.findViewById(R.id.newPasswordTextField), "better22");
        type(form.findViewById(R.id.repeatNewPasswordTextField), "better22");
        tap(form.findViewById(R.id.saveButton));
        assertTrue(dialogShows(main.getString(R.string.localized_password_changed_successfully)));
        // Logging in through the API with the new password proves the server stored it, not only
        // that the success dialog appeared.
        assertTrue(logsIn(member.email, "better22"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedWithTheServersMessage() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        View form = changePasswordForm(launchAs(member));
        type(form.findViewById(R.id.currentPasswordTextField), "notmine");
        type(form.findViewById(R.id.newPasswordTextField), "better22");
        type(form.findViewById(R.id.repeatNewPasswordTextField), "better22");
        tap(form.findViewById(R.id.saveButton));
        // The dialog shows the server's own error text, so the literal string is compared. The old
        // password must still log in afterwards.
        assertTrue(dialogShows("The current password is wrong"));
        assertTrue(logsIn(member.email, "secret1"));
    }

    @Test
    public void forgottenPasswordInSwedenSendsAResetLinkByEmail() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        tap(changePasswordForm(launchAs(member)).findViewById(R.id.forgotPassword));
        // A one-element array lets the lambda keep the dialog it found, since a captured local
        // variable must be effectively final.
        Dialog[] dialog = new Dialog[1];
        // The send button must exist, be enabled and be shown before it is tapped; otherwise the
        // tap could land before the dialog is ready.
        assertTrue(waitFor(() -> (dialog[0] = latestDialog()).findViewById(R.id.sendMailButton) != null
                && dialog[0].findViewById(R.id.sendMailButton).isEnabled() && dialog[0].findViewById(R.id.sendMailButton).isShown(), 10000));
        tap(dialog[0].findViewById(R.id.sendMailButton));
        // lastSentQuietly is polled because the mail goes out after the tap returns; lastSent then
        // reads the link from that same message.
        assertTrue(waitFor(() -> AccountSession.lastSentQuietly(member.email, "link") != null, 10000));
        // In Sweden the link leads to the web site's "glomt-losenord" reset path.
        assertTrue(AccountSession.lastSent(member.email, "link").startsWith(AccountSession.WEB + "/glomt-losenord/"));
    }

    @Test
    public void forgottenPasswordInNorwaySendsALinkToTheNorwegianSite() throws Exception {
        AccountSession member = AccountSession.abroad("https://api-no.intlcard.example", 401, "passord1");
        // Country and language are stored as if picked at first start, so a plain MAIN launch goes
        // straight to the login screen.
        pickedAtFirstRun("NO", "nb");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        tap(waitForShown(main, SimpleLoginFragment.class).getView().findViewById(R.id.forgotPassword));
        View form = waitForShown(main, SimpleForgotPasswordFragment.class).getView();
        type(form.findViewById(R.id.emailTextField), member.email);
        tap(form.findViewById(R.id.submitButton));
        // The confirmation appears in the form's own texts, not in a dialog, and it names the
        // entered address.
        assertTrue(waitFor(() -> texts(form).contains("We have sent a link to " + member.email + "."), 10000));
        assertTrue(AccountSession.lastSent(member.email, "link").startsWith("https://no.intlcard.example/forgot-password/"));
    }

    @Test
    public void theResetLinkSetsANewPassword() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        // The reset is requested straight through the API without a token, so the test begins from
        // the mailed link alone.
        AccountSession.post(AccountSession.NODE + "/member/forgot-password", new JSONObject().put("email", member.email), null);
        String link = AccountSession.lastSent(member.email, "link");
        // Opening the app with a VIEW intent for the link must route to the change-password form.
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        View form = waitForShown(main, ChangePasswordFragment.class).getView();
        // When the form is reached from a reset link, no current password is asked for, so that
        // field is gone.
        assertEquals(View.GONE, form.findViewById(R.id.currentPasswordTextField).getVisibility());
        type(form.findViewById(R.id.newPasswordTextField), "fresh333");
        type(form.findViewById(R.id.repeatNewPasswordTextField), "fresh333");
        tap(form.findViewById(R.id.saveButton));
        assertTrue(dialogShows(main.getString(R.string.localized_password_changed_successfully)));
        assertTrue(logsIn(member.email, "fresh333"));
    }

    /** Profile tab, "Edit profile", then "Change password". */
    static View changePasswordForm(SlidingContentActivity main) {
        // openProfile already waits for the loaded profile, so the change-password entry exists
        // when it is tapped.
        tap(ProfileTest.openProfile(main), main.getString(R.string.localized_change_password));
        return waitForShown(main, ChangePasswordFragment.class).getView();
    }

    static boolean dialogShows(String text) {
        // Searches every text in the newest dialog's decor view, so the wanted text may sit
        // anywhere in it. Returns false if it does not appear within ten seconds.
        return waitFor(() -> latestDialog() != null && texts(latestDialog().getWindow().getDecorView()).contains(text), 10000);
    }

    static boolean logsIn(String email, String password) throws Exception {
        // Only a successful login response is expected to carry "access_token", which turns the
        // call into a yes-or-no check of the credentials.
        return AccountSession.post(AccountSession.NODE + "/login", new JSONObject().put("username", email).put("password", password), null).has("access_token");
    }
}
