/*
 * Drives the login and registration screens under Robolectric with Norway already stored as the
 * chosen country, so launch() opens the e-mail-and-password forms. Each test types into the shown
 * fragment's fields and presses buttons through the MemberTestSupport helpers. It then checks the
 * next fragment and the stored login state. The sign-up test also reads the member's profile back
 * from the server with the stored access token.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.superform.SimpleLoginFragment;
import se.elderel.android.superform.SimpleRegisterFragment;
import se.elderel.android.superform.SimpleVerifyStudentFragment;
import se.elderel.android.view.text.StukTextField;

/** Log in and sign up in the other countries (here Norway, chosen earlier). */
@RunWith(RobolectricTestRunner.class)
public class OtherCountriesTest extends MemberTestSupport {

    @Before
    public void inNorway() {
        // Both keys are set: the country itself, and the flag that marks the first-start country
        // pick as done. commit() writes synchronously, so the activity launched next already sees
        // them.
        prefs().edit().putString("country", "NO").putBoolean("did_select_country", true).commit();
    }

    @Test
    public void logInWithEMailAndPassword() {
        SlidingContentActivity main = launch();
        View login = shown(main, SimpleLoginFragment.class).getView();
        type(login, R.id.emailTextField, "ola.nordmann@student.example");
        type(login, R.id.passwordTextField, "skole4");
        press(login, R.id.nextButton);
        // Reaching the card screen, together with the stored login state checked next, shows the
        // e-mail and password were accepted.
        shown(main, ShowCardFragment.class);
        assertTrue(loggedIn());
    }

    @Test
    public void aMalformedEMailIsPointedOut() {
        View login = shown(launch(), SimpleLoginFragment.class).getView();
        // An address whose host has no dot fails the form's own e-mail check, even with a valid
        // password typed after it.
        type(login, R.id.emailTextField, "ola@localhost");
        type(login, R.id.passwordTextField, "skole4");
        TextView error = ((StukTextField) login.findViewById(R.id.emailTextField)).getErrorTextView();
        assertEquals(View.VISIBLE, error.getVisibility());
        // The message is compared with the localized resource string rather than literal text, so
        // the check holds in any app language.
        assertEquals(login.getContext().getString(R.string.localized_validation_error_for_invalid_email), error.getText().toString());
        assertFalse(enabled(login, R.id.nextButton));
    }

    @Test
    public void signUpWithASchoolFromTheSearchableList() throws Exception {
        SlidingContentActivity main = launch();
        shown(main, SimpleLoginFragment.class).getView().findViewById(R.id.registerTextView).performClick();
        View form = shown(main, SimpleRegisterFragment.class).getView();
        // nanoTime makes the address unique per run, so repeated runs against the same server
        // never register an address twice.
        String email = "kari" + System.nanoTime() + "@student.example";
        type(form, R.id.firstNameTextField, "Kari");
        type(form, R.id.lastNameTextField, "Hansen");
        type(form, R.id.mobileNumberTextField, "+4798765432");
        type(form, R.id.emailTextField, email);
        type(form, R.id.passwordTextField, "passord9");
        type(form, R.id.repeatPasswordTextField, "passord9");
        // Every other field is valid at this point, which leaves the school as the only thing
        // still keeping the next button disabled.
        assertFalse("no school chosen yet", enabled(form, R.id.nextButton));
        pickSchool(form, R.id.schoolTextField, "NTNU");
        press(form, R.id.nextButton);

        // Registration continues to student verification, and by then the member is already logged
        // in.
        shown(main, SimpleVerifyStudentFragment.class);
        assertTrue(loggedIn());
        JSONObject member = profile(prefs().getString("access_token", null)).getJSONObject("member");
        assertEquals(email, member.getString("email"));
        // The chosen school comes back in its own "school_text_field" object, separate from
        // "member". The profile is fetched again with the same stored token.
        assertEquals("NTNU", profile(prefs().getString("access_token", null)).getJSONObject("school_text_field").getString("name"));
    }
}
