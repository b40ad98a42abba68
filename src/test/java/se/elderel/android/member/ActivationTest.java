/*
 * Tests activation in its three flows. The member is first prepared directly on the server: an
 * application for the full flow, a registration for the simple flow, and an existing login for
 * renewal. The app is then driven from IdentifyFragment, the profile or the start-up alert into
 * ActivateFragment. The form is filled, the terms are accepted and the form is submitted. The
 * result is read back from the member's profile on the server with the session's access token.
 * Every flow waits for the form's scroll view to become visible before touching any field.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ActivateFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.MyProfileFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.fragments.TermsModuleFragment;
import se.elderel.android.fragments.alert.AppAlertFragment;
import se.elderel.android.view.common.CardViewRow;

/** Studies chosen in the activation form, and activation in full, simple and renewal form. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest extends MemberTestSupport {

    /** Someone who applied at a school that confirms studies: the identify step then offers activation. */
    static String verifiedApplicant() throws Exception {
        // newPin(2000) gives a number of someone born in 2000 that the server does not know yet.
        String pin = newPin(2000);
        // The member only applies and is never activated. Typing this number in the identify step
        // therefore leads to the activation form.
        callForJson("POST", API + "/member/apply", null, new JSONObject().put("personal_identification_number", pin).put("organization_id", 101)
                .put("first_name", "Alva").put("last_name", "Ahl").put("email", "alva" + System.nanoTime() + "@student.example")
                .put("zip_code", "22350").put("city", "Lund").put("street_address", "Stora torget 1"));
        return pin;
    }

    /** A member signed up at that school, whose studies are not verified yet, logged in. */
    static JSONObject loggedInUnverifiedMember(int school) throws Exception {
        // The address made with System.nanoTime is unique per run. The tokens in the answer are
        // stored as the app's session, so the app starts logged in as this member.
        JSONObject answer = callForJson("POST", API + "/member/register", null, new JSONObject().put("first_name", "Vera").put("last_name", "Val")
                .put("email", "vera" + System.nanoTime() + "@student.example").put("mobile_number", "0705556677")
                .put("password", "hemligt5").put("repeat_password", "hemligt5").put("organization_id", school));
        return storeTokens(answer.getJSONObject("tokens"));
    }

    static View openProfile(SlidingContentActivity main) {
        // First the profile tab opens, then its edit-profile entry is tapped by its text in the
        // current language.
        tap(ProfileTest.profileTab(main), main.getString(R.string.profile_info_edit_profile));
        View profile = shown(main, MyProfileFragment.class).getView();
        // The poll waits until the verify row is visible, which the next step needs in order to
        // tap it.
        waitFor(() -> profile.findViewById(R.id.verifyStudentButton).getVisibility() == View.VISIBLE, 10000);
        return profile;
    }

    /** Taps the profile form's row that verifies the studies, on its title. */
    static void tapVerifyRow(View profile) {
        // The row is tapped by its own title text, read at tap time, so the step works in any
        // language.
        tap(profile, ((CardViewRow) profile.findViewById(R.id.verifyStudentButton)).getTitleView().getText().toString());
    }

    static void acceptTerms(ActivateFragment activate) {
        // The terms are a child fragment of ActivateFragment, so they are found in its child
        // manager by their container id.
        TermsModuleFragment terms = (TermsModuleFragment) activate.getChildFragmentManager().findFragmentById(R.id.activateTermsFragment);
        // performClick toggles a checkbox, so calling this helper twice would uncheck both boxes
        // again.
        terms.getTermsAndConditionsCheckbox().performClick();
        terms.getGdprCheckBox().performClick();
    }

    @Test
    public void fullActivationKeepsTheChosenStudiesAndLogsIn() throws Exception {
        String pin = verifiedApplicant();
        // The semester name is taken from the server's list rather than written into the test. The
        // same name is then checked on the profile.
        String semester = callForJson("GET", API + "/graduation-semester", null, null).getJSONArray("list").getJSONObject(2).getString("graduation_semester_name");
        SlidingContentActivity main = launch();
        View identify = shown(main, IdentifyFragment.class).getView();
        type(identify, R.id.personNumberTextField, pin);
        press(identify, R.id.nextButton);

        ActivateFragment activate = shown(main, ActivateFragment.class);
        View form = activate.getView();
        waitFor(() -> form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 10000);
        // The education is picked before its detail, and both are matched on exact entry text.
        pick(form, R.id.educationSpinner, "Teknik");
        pick(form, R.id.educationDetailSpinner, "Civilingenjör, datateknik");
        pick(form, R.id.graduationSemesterSpinner, semester);
        type(form, R.id.mobileNumberTextField, "0701112233");
        type(form, R.id.passwordTextField, "hemligt9");
        acceptTerms(activate);
        press(form, R.id.nextButton);

        // The card screen must appear, and shown throws if it does not within 15 s.
        shown(main, ShowCardFragment.class);
        assertTrue(loggedIn());
        JSONObject studies = profile(prefs().getString("access_token", null)).getJSONObject("member").getJSONObject("student_data");
        assertEquals(11, studies.getJSONObject("education_detail").getInt("id"));
        assertEquals(semester, studies.getJSONObject("graduation_semester").getString("name"));
    }

    @Test
    public void simpleActivationFromTheProfileVerifiesTheStudies() throws Exception {
        JSONObject tokens = loggedInUnverifiedMember(102);
        SlidingContentActivity main = launch();
        tapVerifyRow(openProfile(main));
        View form = shown(main, ActivateFragment.class).getView();
        waitFor(() -> form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 10000);
        // The simple form is submitted as it opens, with no fields filled in by the test.
        press(form, R.id.nextButton);
        assertTrue(gone(main, ActivateFragment.class));
        // The member's status on the server must read "A" afterwards.
        assertEquals("A", profile(tokens.getString("access_token")).getJSONObject("member").getString("status"));
    }

    @Test
    public void anExpiredMembershipIsRenewed() throws Exception {
        // This member logs in with an existing account. At start the app shows an alert, which the
        // test answers with its positive button.
        storeSession("lisa.holm@student.example", "fornya7");
        SlidingContentActivity main = launch();
        View alert = shown(main, AppAlertFragment.class).getView();
        // The inner button is clicked directly, without the enabled check that press makes.
        alert.findViewById(R.id.positiveRoundedButton).findViewById(R.id.button).performClick();
        ActivateFragment activate = shown(main, ActivateFragment.class);
        View form = activate.getView();
        waitFor(() -> form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 10000);
        // The renewal form hides the password field, and the test asserts that.
        assertEquals(View.GONE, form.findViewById(R.id.passwordTextField).getVisibility());
        acceptTerms(activate);
        press(form, R.id.nextButton);
        assertTrue(gone(main, ActivateFragment.class));
        assertEquals("A", profile(prefs().getString("access_token", null)).getJSONObject("member").getString("status"));
    }
}
