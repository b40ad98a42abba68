/*
 * Robolectric tests for two form modules, each driven through its widgets on a running main
 * activity. The first shows the apply dialog with an empty list and checks the terms module: each
 * checkbox's link opens its page, and the module counts as accepted only once both boxes are
 * ticked. The second adds the email module on its own, types a mistyped address and checks that
 * the suggested correction can be taken by tapping it. The shared `link` helper finds the tappable
 * part of a view's text.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ApplyFragment;
import se.elderel.android.fragments.EmailModuleFragment;
import se.elderel.android.fragments.TermsModuleFragment;

@RunWith(RobolectricTestRunner.class)
public class FormModulesTest extends ContentTestSupport {

    @Test
    public void theApplyFormAsksToAcceptTheTermsAndThePrivacyPolicyWhichOpenFromTheirLinks() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        main.showDialogFragment(ApplyFragment.newInstance(new ArrayList<>()));
        TermsModuleFragment terms = shown(main, TermsModuleFragment.class);
        CheckBox termsBox = terms.getTermsAndConditionsCheckbox(), privacyBox = terms.getGdprCheckBox();
        // `started` runs the click and returns the intent it started, so the URL shown is the one
        // the span on each checkbox's own text sends to the browser.
        assertEquals("https://www.cardservice.example/allmanna-villkor/", started(() -> link(termsBox).onClick(termsBox)).getDataString());
        assertEquals("https://www.cardservice.example/integritetspolicy/", started(() -> link(privacyBox).onClick(privacyBox)).getDataString());

        // Ticking one box is not enough: `areCheckboxMarked` turns true only after the second box
        // is clicked as well.
        assertFalse(terms.areCheckboxMarked());
        termsBox.performClick();
        assertFalse(terms.areCheckboxMarked());
        privacyBox.performClick();
        assertTrue(terms.areCheckboxMarked());
    }

    @Test
    public void theEmailModuleSuggestsTheAddressWithoutTheTypo() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        EmailModuleFragment module = new EmailModuleFragment();
        // `commitNow` runs the transaction at once, so `requireView` below finds the module's view
        // already created.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, module).commitNow();
        EditText email = module.requireView().findViewById(R.id.emailAddressEditText);
        TextView suggestion = module.requireView().findViewById(R.id.suggestionTextView);
        // The field takes focus before the text is set and loses it afterwards, so the suggestion
        // is read only after that focus change.
        email.requestFocus();
        email.setText("anna.andersson@gmial.com");
        email.clearFocus();
        assertEquals(main.getString(R.string.localized_suggested_email_text, "anna.andersson@gmail.com"), suggestion.getText().toString());

        // Tapping the suggestion's link replaces the typed address with the suggested one, and
        // that address then passes `isValidEmail`.
        link(suggestion).onClick(suggestion);
        assertEquals("anna.andersson@gmail.com", module.getEmail());
        assertTrue(module.isValidEmail());
    }

    /**
     * Returns the first `ClickableSpan` in the view's text. The cast fails if the text is not
     * `Spanned`, and indexing fails if the text holds no span.
     */
    static ClickableSpan link(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ClickableSpan.class)[0];
    }
}
