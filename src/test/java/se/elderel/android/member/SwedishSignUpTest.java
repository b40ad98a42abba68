/*
 * Robolectric test follows an unknown personal number from the identify screen through the apply
 * form to the pending screen, then calls the API directly to confirm the application was stored.
 * The number from newPin must be unknown to the server for identify to hand over to ApplyFragment
 * rather than the password step.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ApplyFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.PendingFragment;
import se.elderel.android.fragments.TermsModuleFragment;

/** An unknown personal number leads to the apply form, and the application is received. */
@RunWith(RobolectricTestRunner.class)
public class SwedishSignUpTest extends MemberTestSupport {

    @Test
    public void applyThenTheApplicationIsReceived() throws Exception {
        String pin = newPin(2009);
        SlidingContentActivity main = launch();
        View identify = shown(main, IdentifyFragment.class).getView();
        type(identify, R.id.personNumberTextField, pin);
        press(identify, R.id.nextButton);

        ApplyFragment apply = shown(main, ApplyFragment.class);
        View form = apply.getView();
        type(form, R.id.firstNameTextField, "Ebba");
        type(form, R.id.lastNameTextField, "Ek");
        // System.nanoTime makes the e-mail differ on every run, so a rerun does not reuse an
        // address an earlier run already applied with.
        type(form, R.id.emailTextField, "ebba" + System.nanoTime() + "@student.example");
        type(form, R.id.zipCodeTextField, "12345");
        type(form, R.id.cityTextField, "Stockholm");
        type(form, R.id.streetAddressTextField, "Skolgatan 1");
        pickSchool(form, R.id.schoolTextField, "Gymnasieskola");
        // The terms checkboxes belong to a child fragment of the apply form, so they are reached
        // through its child fragment manager, not the activity's.
        TermsModuleFragment terms = (TermsModuleFragment) apply.getChildFragmentManager().findFragmentById(R.id.termsView);
        // Every field is already filled at this point, so a disabled Next can only come from the
        // unticked boxes.
        assertFalse("the terms are not accepted yet", enabled(form, R.id.nextButton));
        terms.getTermsAndConditionsCheckbox().performClick();
        terms.getGdprCheckBox().performClick();
        press(form, R.id.nextButton);

        View pending = shown(main, PendingFragment.class).getView();
        String title = ((TextView) pending.findViewById(R.id.titleTextView)).getText().toString();
        // The title is accepted in either language, as the pending screen may show the Swedish or
        // the English text.
        assertTrue(title, title.equals("Tack för din ansökan!") || title.equals("Thank you for applying!"));
        // Calling identify again through the API with the same number checks the server side: it
        // now answers that the next step is pending.
        JSONObject again = callForJson("POST", API + "/member/identify", null, new JSONObject().put("personal_identification_number", pin));
        assertEquals("pending", again.getString("next"));
    }
}
