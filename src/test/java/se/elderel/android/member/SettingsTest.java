/*
 * Tests how country and language are picked and applied: from the SIM country at first start, from
 * the settings screen, and from the country dialog when the SIM country is not one the app uses.
 * simCountry sets the shadowed TelephonyManager before launch, and choose changes a spinner with
 * pauses around the change. Assertions read the visible Swedish, Norwegian or English texts, the
 * preference handler and the API base URL. The language choice is also checked after the activity
 * is finished and launched again.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.SelectCountryDialog;
import se.elderel.android.fragments.SettingsFragment;
import se.elderel.android.fragments.SimpleProfileFragment;
import se.elderel.android.helper.ElderelApplication;

/** Settings: the app's language and country; and the country pick at the first start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestSupport {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSwedishSimStartsInSwedishAndTheChosenLanguageShowsEverywhereAndAtTheNextStart() throws Exception {
        // The SIM country is set before launch because the first start reads it.
        simCountry("se");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        View login = waitForShown(main, IdentifyFragment.class).getView();
        // Swedish texts on the identify screen show that a Swedish SIM chose Swedish.
        assertTrue(texts(login).toString(), texts(login).containsAll(List.of("Logga in", "Välkommen! Logga in för att använda dina studentrabatter.")));
        // Closing the identify screen leaves the user on the start tab without logging in.
        tap(login.findViewById(R.id.closeButton));
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).containsAll(List.of("Populärt just nu", "Visa alla")), 10000));
        main.selectTabAt(4);
        View hub = waitForShown(main, ProfileInfoFragment.class).getView();
        assertTrue(texts(hub).toString(), waitFor(() -> texts(hub).containsAll(List.of("Min profil", "Logga in", "Inställningar")), 5000));
        tap(hub, "Inställningar");
        View settings = waitForShown(main, SettingsFragment.class).getView();
        // As the assertions below show, language spinner position 2 gives Norwegian texts, 0 gives
        // Swedish and 1 gives English. The open settings screen relabels itself at once.
        choose(settings.findViewById(R.id.languageSpinner), 2);
        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("Appens språk", "Landet du studerer i", "Generelle vilkår")));
        choose(settings.findViewById(R.id.languageSpinner), 0);
        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("Appens språk", "Landet du studerar i", "Allmänna villkor")));
        choose(settings.findViewById(R.id.languageSpinner), 1);
        assertTrue(texts(settings).toString(), texts(settings).containsAll(List.of("The language of the app", "The country you study in", "General terms")));
        // English ends up both in the stored preference and in the activity's resource
        // configuration.
        assertEquals("en", ElderelApplication.getPreferencesHandler().getLocale());
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Going back and switching tabs checks that the new language reached other screens, not
        // only settings.
        main.onBackPressed();
        View profile = waitForShown(main, ProfileInfoFragment.class).getView();
        assertTrue(texts(profile).toString(), waitFor(() -> texts(profile).containsAll(List.of("My profile", "Log in", "Settings")), 5000));
        main.selectTabAt(0);
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("Popular right now"), 10000));
        main.finish();
        // A fresh launch after finish() still shows English, so the choice was stored and not just
        // held in the running activity.
        SlidingContentActivity again = launch(new Intent(Intent.ACTION_MAIN));
        assertTrue(waitFor(() -> texts(again.getWindow().getDecorView()).contains("Popular right now"), 10000));
    }

    @Test
    public void choosingNorwayMovesTheAppToTheNorwegianHostAndScreens() throws Exception {
        SlidingContentActivity main = launchAs(AccountSession.swedish("secret1"));
        // Position 2 of the country spinner is Norway, as the stored "NO" confirms.
        choose(settings(main).findViewById(R.id.countrySpinner), 2);
        assertEquals("NO", ElderelApplication.getPreferencesHandler().getCountry());
        // The node URL builder follows the stored country as soon as it changes.
        assertTrue(APIEndPoints.getNodeApiUrl("/member/profile").startsWith("https://api-no.intlcard.example/"));
        tap(ProfileTest.profileTab(main), main.getString(R.string.profile_info_edit_profile));
        // With Norway chosen, editing the profile opens SimpleProfileFragment, and it still shows
        // the member's name.
        View profile = waitForShown(main, SimpleProfileFragment.class).getView();
        assertTrue(waitFor(() -> texts(profile).contains("Test Person"), 10000));
    }

    @Test
    public void withoutAKnownSimCountryTheFirstStartAsksForTheCountry() throws Exception {
        // With a SIM country of "dk", the first start shows the country dialog.
        simCountry("dk");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        View dialog = waitForShown(main, SelectCountryDialog.class).getView();
        // OK stays disabled until a country is tapped.
        assertFalse(enabled(dialog.findViewById(R.id.okButton)));
        tap(dialog, main.getString(R.string.country_select_sweden));
        tap(dialog.findViewById(R.id.okButton));
        assertEquals("SE", ElderelApplication.getPreferencesHandler().getCountry());
        // The dialog must close before the login screen is looked for.
        assertTrue(waitFor(() -> shown(main, SelectCountryDialog.class) == null, 5000));
        View login = waitForShown(main, IdentifyFragment.class).getView();
        assertTrue(texts(login).toString(), texts(login).contains("Välkommen! Logga in för att använda dina studentrabatter."));
    }

    static void simCountry(String iso) {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Robolectric's shadow sets the SIM country ISO that the app reads at start.
        shadowOf(telephony).setSimCountryIso(iso);
    }

    /** Profile tab, then "Settings". */
    static View settings(SlidingContentActivity main) {
        tap(ProfileTest.profileTab(main), main.getString(R.string.localized_menu_settings_title));
        return waitForShown(main, SettingsFragment.class).getView();
    }

    /** Picks the entry at that position in a spinner, as a user does in its drop-down. */
    static void choose(Spinner spinner, int position) {
        // The condition is always false, so waitFor serves only as a pause of its full timeout,
        // letting pending UI work settle before the selection.
        waitFor(() -> false, 300);
        spinner.setSelection(position);
        // The longer pause after setSelection gives the selection listener and any relabelling or
        // reloading time to finish before the caller asserts.
        waitFor(() -> false, 1000);
    }
}
