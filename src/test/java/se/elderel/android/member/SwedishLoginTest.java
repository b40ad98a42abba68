/*
 * Walks through both ways of logging in: a personal number followed by a password, and e-mail with
 * a password. The tests type into real text fields and check whether the next button is enabled
 * and what error text is shown. A successful log-in ends on the card screen with the member logged
 * in. The invalid-input cases check that the next button stays disabled and show which personal
 * number forms the identify screen accepts.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.PasswordFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.view.text.StukTextField;

/** The Swedish log-in screen, by personal number then password, or by e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class SwedishLoginTest extends MemberTestSupport {

    @Test
    public void aKnownPersonalNumberLeadsToThePasswordStep() {
        SlidingContentActivity main = launch();
        View identify = shown(main, IdentifyFragment.class).getView();
        // A ten-digit personal number without a hyphen is accepted and moves on to the password
        // step.
        type(identify, R.id.personNumberTextField, "9901011230");
        press(identify, R.id.nextButton);

        View password = shown(main, PasswordFragment.class).getView();
        // A three-letter password is too short, so next stays disabled and the length error is
        // shown.
        type(password, R.id.passwordTextField, "hem");
        assertFalse(enabled(password, R.id.nextButton));
        assertEquals(main.getString(R.string.localized_password_length_error),
                ((StukTextField) password.findViewById(R.id.passwordTextField)).getErrorTextView().getText().toString());
        type(password, R.id.passwordTextField, "hemligt1");
        press(password, R.id.nextButton);
        shown(main, ShowCardFragment.class);
        assertTrue(loggedIn());
        // After log-in the identify screen is gone, not just covered by the card screen.
        assertTrue(gone(main, IdentifyFragment.class));
    }

    @Test
    public void eMailAndPasswordLogIn_aWrongPasswordIsRefused() {
        SlidingContentActivity main = launch();
        View identify = shown(main, IdentifyFragment.class).getView();
        // Switches the identify screen from personal number to e-mail and password fields.
        tap(identify, main.getString(R.string.log_in_with_email));
        type(identify, R.id.emailTextField, "erik.berg@student.example");
        type(identify, R.id.passwordTextField, "fel-losen");
        press(identify, R.id.nextButton);
        // The refusal arrives as an alert and leaves the member logged out, and a corrected
        // password on the same screen then succeeds.
        assertEquals("Wrong username or password", alert());
        assertFalse(loggedIn());

        type(identify, R.id.passwordTextField, "losenord2");
        press(identify, R.id.nextButton);
        shown(main, ShowCardFragment.class);
        assertTrue(loggedIn());
    }

    @Test
    public void aMalformedPersonalNumberKeepsNextDisabled() {
        View identify = shown(launch(), IdentifyFragment.class).getView();
        // The hyphenated form is refused even though its digits match the valid number.
        type(identify, R.id.personNumberTextField, "990101-1230");
        assertFalse(enabled(identify, R.id.nextButton));
        // Only the last digit differs from the valid number. By the Luhn rule, 990101123 weighted
        // 2,1,2,… gives digit sums 9+9+0+1+0+1+2+2+6 = 30, so the check digit must be 0, and 1
        // fails.
        type(identify, R.id.personNumberTextField, "9901011231");
        assertFalse(enabled(identify, R.id.nextButton));
        assertEquals(identify.getContext().getString(R.string.localized_validation_error_for_invalid_person_number),
                ((StukTextField) identify.findViewById(R.id.personNumberTextField)).getErrorTextView().getText().toString());
        // The twelve-digit form with the century prefix is accepted.
        type(identify, R.id.personNumberTextField, "199901011230");
        assertTrue(enabled(identify, R.id.nextButton));
    }
}
