/*
 * Tests the profile tab, the editable profile form, and an e-mail change that waits for a
 * confirmation code. Each test creates a fresh Swedish member with AccountSession, launches as
 * that member and edits fields through the UI. serverProfile then reads the server's copy of the
 * profile with the member's own access token. profileTab and openProfile wait until loaded data is
 * on screen, so typing only happens after the load has filled the fields.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.MyProfileFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.VerifyPendingChangesFragment;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

/** The profile tab (account hub), the profile form, and confirming a new e-mail address with its code. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestSupport {

    @Test
    public void profileTabShowsTheMembersNameAndEmail() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        SlidingContentActivity main = launchAs(member);
        View hub = profileTab(main);
        List<String> texts = texts(hub);
        // The name is the test member's expected fixed name. If the check fails, the message lists
        // every text found.
        assertTrue(texts.toString(), texts.contains("Test Person") && texts.contains(member.email));
        assertTrue(hub.findViewById(R.id.logOutButton).getVisibility() == View.VISIBLE && hub.findViewById(R.id.editDetailsItem).isEnabled());
    }

    @Test
    public void editedAddressAndSchoolAreSaved() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        View profile = openProfile(launchAs(member));
        type(profile.findViewById(R.id.zipCodeTextField), "75310");
        type(profile.findViewById(R.id.cityTextField), "Uppsala");
        pickSchool(profile.findViewById(R.id.schoolTextField), "Uppsala universitet");
        tap(profile.findViewById(R.id.buttonSaveMyProfile));
        String saveOk = profile.getContext().getString(R.string.profile_save_ok);
        // A successful save shows a dialog with the profile_save_ok string; the test polls for it
        // for five seconds.
        assertTrue(waitFor(() -> texts(latestDialog().getWindow().getDecorView()).contains(saveOk), 5000));

        JSONObject saved = serverProfile(member).getJSONObject("member");
        assertEquals("Uppsala", saved.getString("city"));
        assertEquals("75310", saved.getString("zip_code"));
        // The school name is stored in its own "school_text_field" object, not inside "member".
        assertEquals("Uppsala universitet", serverProfile(member).getJSONObject("school_text_field").getString("name"));
    }

    @Test
    public void aZipCodeOfFourDigitsIsRefusedAndNothingIsSaved() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        View profile = openProfile(launchAs(member));
        StukTextField zip = profile.findViewById(R.id.zipCodeTextField);
        // A Swedish postal code has five digits, so four digits make the field show its error and
        // keep the save button disabled.
        type(zip, "0154");
        assertTrue(zip.getErrorTextView().getVisibility() == View.VISIBLE && zip.getErrorTextView().getText().length() > 0);
        assertFalse(enabled(profile.findViewById(R.id.buttonSaveMyProfile)));
        // The server still holds the member's starting zip code, so nothing was saved.
        assertEquals("22350", serverProfile(member).getJSONObject("member").getString("zip_code"));
    }

    @Test
    public void newEmailAddressIsConfirmedWithTheCodeSentToIt() throws Exception {
        AccountSession member = AccountSession.swedish("secret1");
        SlidingContentActivity main = launchAs(member);
        View profile = openProfile(main);
        // Prefixing the current address gives a new address derived from it.
        String newEmail = "new." + member.email;
        type(profile.findViewById(R.id.emailTextField), newEmail);
        tap(profile.findViewById(R.id.buttonSaveMyProfile));
        View banner = profile.findViewById(R.id.pendingChangeEmail);
        // Saving a new address shows a pending-change banner instead of replacing the e-mail. The
        // server keeps the old address until the code is confirmed.
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE, 5000));
        assertEquals(member.email, serverProfile(member).getJSONObject("member").getString("email"));

        tap(banner);
        View verify = waitForShown(main, VerifyPendingChangesFragment.class).getView();
        tap(verify.findViewById(R.id.resendCodeTextView));
        // Asking for the code again opens an alert. Only the wait happens here; the next line
        // checks that the alert names the new address.
        waitFor(() -> latestAlert() != null && latestAlert().isShowing(), 5000);
        assertTrue(texts(latestAlert().getWindow().getDecorView()).toString().contains(newEmail));
        // The alert is dismissed so it no longer covers the code screen for the taps that follow.
        latestAlert().dismiss();

        // The code is read from the last message the server sent to the new address.
        enterCode(verify.findViewById(R.id.codeInputView), AccountSession.lastSent(newEmail, "code"));
        tap(verify.findViewById(R.id.nextButton));
        String confirmed = verify.getContext().getString(R.string.verify_email_success);
        assertTrue(waitFor(() -> texts(verify).contains(confirmed), 5000));
        assertEquals(newEmail, serverProfile(member).getJSONObject("member").getString("email"));
    }

    static View profileTab(SlidingContentActivity main) {
        // Tab index 4 is the one that shows ProfileInfoFragment.
        main.selectTabAt(4);
        View hub = waitForShown(main, ProfileInfoFragment.class).getView();
        // No visible error view and an "@" in the e-mail view together mean the member's data has
        // arrived. The result of the wait is not checked.
        waitFor(() -> hub.findViewById(R.id.profileInfoErrorView).getVisibility() != View.VISIBLE
                && ((android.widget.TextView) hub.findViewById(R.id.emailTextView)).getText().toString().contains("@"), 10000);
        return hub;
    }

    /** Profile tab, then "Edit profile", until the form holds the loaded profile. */
    static View openProfile(SlidingContentActivity main) {
        tap(profileTab(main), main.getString(R.string.profile_info_edit_profile));
        View profile = waitForShown(main, MyProfileFragment.class).getView();
        StukTextField email = profile.findViewById(R.id.emailTextField);
        // An "@" in the e-mail field marks that the loaded profile has filled the form.
        waitFor(() -> email.getText().contains("@"), 10000);
        return profile;
    }

    static JSONObject serverProfile(AccountSession member) throws Exception {
        // Reads the stored profile with the member's access token, independently of what the app
        // shows.
        return AccountSession.get(AccountSession.NODE + "/member/profile", member.tokens.getString("access_token"));
    }
}
