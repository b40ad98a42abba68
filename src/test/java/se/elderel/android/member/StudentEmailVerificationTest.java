/*
 * Tests how a member outside Sweden proves they study by using a code sent to a school e-mail
 * address. verifyEmailForm stores Norway and Norwegian as the first-run choice, launches as a
 * member created abroad, and opens the verify-student dialog. It then switches that dialog to the
 * e-mail form. Tests submit an address and either enter the code the server sent or read the
 * server's refusal, then check the member's status on the server.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.superform.SimpleVerifyEmailFragment;
import se.elderel.android.superform.SimpleVerifyStudentFragment;

/** A member outside Sweden verifies that they study with the code sent to their school e-mail address. */
@RunWith(RobolectricTestRunner.class)
public class StudentEmailVerificationTest extends AccountTestSupport {

    @Test
    public void codeSentToTheSchoolAddressVerifiesTheMember() throws Exception {
        AccountSession member = AccountSession.abroad("https://api-no.intlcard.example", 401, "passord1");
        View form = verifyEmailForm(member);
        // nanoTime keeps each run's school address unique.
        String schoolEmail = "kari" + System.nanoTime() + "@student.uio.example";
        type(form.findViewById(R.id.emailTextField), schoolEmail);
        tap(form.findViewById(R.id.nextButton));
        // The code input becomes visible once the server has accepted the address.
        assertTrue(waitFor(() -> form.findViewById(R.id.codeInputView).getVisibility() == View.VISIBLE, 10000));

        enterCode(form.findViewById(R.id.codeInputView), AccountSession.lastSent(schoolEmail, "code"));
        tap(form.findViewById(R.id.nextButton));
        String verified = form.getContext().getString(R.string.verify_success);
        assertTrue(waitFor(() -> texts(form).contains(verified), 10000));
        // After the code is confirmed, the member's status on the server is "A".
        assertEquals("A", ProfileTest.serverProfile(member).getJSONObject("member").getString("status"));
    }

    @Test
    public void anAddressOfNoKnownSchoolIsRefusedWithTheServersMessage() throws Exception {
        AccountSession member = AccountSession.abroad("https://api-no.intlcard.example", 401, "passord1");
        View form = verifyEmailForm(member);
        type(form.findViewById(R.id.emailTextField), "kari@gmail.example");
        tap(form.findViewById(R.id.nextButton));
        // The refusal is the server's message shown in an alert, so the literal text is compared.
        assertTrue(waitFor(() -> latestAlert() != null && texts(latestAlert().getWindow().getDecorView())
                .contains("That is not the e-mail address of a school we know"), 10000));
        assertEquals(View.GONE, form.findViewById(R.id.codeInputView).getVisibility());
        // The code input stays hidden and the status remains "P".
        assertEquals("P", ProfileTest.serverProfile(member).getJSONObject("member").getString("status"));
    }

    /** The verify-student choice as sign-up opens it, then "verify with e-mail". */
    static View verifyEmailForm(AccountSession member) {
        pickedAtFirstRun("NO", "nb");
        SlidingContentActivity main = launchAs(member);
        // The verify-student dialog is opened directly, the way sign-up opens it after
        // registering.
        main.showDialogFragment(SimpleVerifyStudentFragment.newInstance());
        tap(waitForShown(main, SimpleVerifyStudentFragment.class).getView().findViewById(R.id.verifyWithEmailButton));
        View form = waitForShown(main, SimpleVerifyEmailFragment.class).getView();
        // Waits for the scroll view to become visible before the form is used; the result of the
        // wait is not checked.
        waitFor(() -> form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 10000);
        return form;
    }
}
