/*
 * Tests uploading study certificates in two cases: right after identifying with a personal
 * identification number, and when re-activating from the profile. attach writes a small file into
 * the app's files directory and taps the choose-file button. It then answers the document-picker
 * intent that was started with that file's URI, through Robolectric's ShadowActivity. The API is
 * called directly to set up the applicant first, and again afterwards to check the result of the
 * UI flow.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ActivateFragment;
import se.elderel.android.fragments.ActivateWithCertificateFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.PendingFragment;
import se.elderel.android.fragments.UploadStudyCertificateFragment;

/** Study certificates, sent on their own after identifying, or with a re-activation from the profile. */
@RunWith(RobolectricTestRunner.class)
public class StudyCertificateTest extends MemberTestSupport {

    /** Picks a file in the document picker the folder button opens. */
    private static void attach(SlidingContentActivity main, View form, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The content only needs to exist; across the tests, only the file name's extension
        // varies.
        Files.write(file.toPath(), ("certificate " + name).getBytes());
        tap(form, main.getString(R.string.localized_choose_file));
        // The tap must have started an activity for result; this takes that pending intent and
        // checks it asks to open a document.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        // Returning RESULT_OK with the file's URI stands for the user picking it in the picker.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // A short pause, since the condition is always false, so the fragment handles the result
        // before the caller continues.
        waitFor(() -> false, 100);
    }

    @Test
    public void threeCertificatesVerifyAnApplicant() throws Exception {
        String pin = newPin(1999);
        // Applying through the API with this pin and the organization is what makes the identify
        // screen lead to the certificate upload.
        callForJson("POST", API + "/member/apply", null, new JSONObject().put("personal_identification_number", pin).put("organization_id", 104)
                .put("first_name", "Kim").put("last_name", "Krok").put("email", "kim" + System.nanoTime() + "@student.example")
                .put("zip_code", "11428").put("city", "Stockholm").put("street_address", "Valhallavägen 1"));
        SlidingContentActivity main = launch();
        View identify = shown(main, IdentifyFragment.class).getView();
        type(identify, R.id.personNumberTextField, pin);
        press(identify, R.id.nextButton);

        View upload = shown(main, UploadStudyCertificateFragment.class).getView();
        attach(main, upload, "intyg.docx");
        // A .docx file is refused with the invalid-format alert, while the jpg, png and pdf files
        // after it are accepted.
        assertEquals(main.getString(R.string.localized_invalid_file_format), alert());
        attach(main, upload, "intyg.jpg");
        attach(main, upload, "intyg.png");
        attach(main, upload, "intyg.pdf");
        // After three accepted files, the add-file area is hidden.
        assertEquals(View.GONE, upload.findViewById(R.id.addFileWrapperView).getVisibility());
        press(upload, R.id.attachButton);

        shown(main, ActivateFragment.class);
        // Identifying again through the API now answers "activate", so the uploaded certificates
        // moved the applicant on.
        assertEquals("activate", callForJson("POST", API + "/member/identify", null,
                new JSONObject().put("personal_identification_number", pin)).getString("next"));
    }

    @Test
    public void reActivationWithACertificateFromTheProfile() throws Exception {
        String pin = ActivationTest.verifiedApplicant();
        // The applicant is activated through the API to get tokens. Its organization is then
        // changed before the app is launched with those tokens.
        JSONObject tokens = callForJson("POST", API + "/member/activate", null, new JSONObject().put("personal_identification_number", pin)
                .put("password", "hemligt8")).getJSONObject("tokens");
        callForJson("POST", API + "/member/profile/organization/update", tokens.getString("access_token"), new JSONObject().put("organization_id", 104));
        // Storing the tokens lets launch() start already logged in as this member.
        storeTokens(tokens);
        SlidingContentActivity main = launch();
        View profile = ActivationTest.openProfile(main);
        ActivationTest.tapVerifyRow(profile);

        View form = shown(main, ActivateWithCertificateFragment.class).getView();
        waitFor(() -> form.findViewById(R.id.scrollView).getVisibility() == View.VISIBLE, 10000);
        attach(main, form, "studieintyg.pdf");
        press(form, R.id.nextButton);
        // Confirming the pending screen returns to the profile, which the next line waits to see
        // loaded again.
        tap(shown(main, PendingFragment.class).getView(), main.getString(R.string.localized_OK));
        assertTrue("the profile loaded again", waitFor(() -> profile.findViewById(R.id.myProfileScrollView).getVisibility() == View.VISIBLE, 10000));
        // After the certificate is sent, the member's status on the server is "A".
        assertEquals("A", profile(tokens.getString("access_token")).getJSONObject("member").getString("status"));
    }
}
