/*
 * Robolectric tests check that at launch a member whose session is stored is moved to the Swedish
 * country setting when the app is set to Norway, and that a Norwegian member is left alone. Each
 * test stores a logged-in session and a country preference before launch, then reads the country
 * back from preferences and the drawer's rows.
 */
package se.elderel.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;

/** The smart country switch: a Swedish member using the app set to another country is moved to Sweden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CountrySwitchTest extends ShellTestSupport {

    @Test
    public void aSwedishMemberInTheNorwegianAppIsSwitchedToSweden() throws Exception {
        storeSession("anna.andersson@student.example", "hemligt1");
        // The country is stored as NO and marked as already selected before launch, so any change
        // to SE must come from the switch.
        prefs().edit().putString("country", "NO").putBoolean("did_select_country", true).commit();
        SlidingContentActivity main = launch();
        assertTrue(waitFor(() -> "SE".equals(prefs().getString("country", null)), 10000));
        // A further half second lets the drawer rebuild for the new country before its rows are
        // read.
        waitFor(() -> false, 500);
        List<String> drawer = rows(drawer(main));
        assertTrue("Swedish drawer items " + drawer, drawer.contains(main.getString(R.string.localized_menu_student_job_title)));
    }

    @Test
    public void aNorwegianMemberStaysInNorway() throws Exception {
        storeSession("ola.nordmann@student.example", "skole4");
        prefs().edit().putString("country", "NO").putBoolean("did_select_country", true).commit();
        SlidingContentActivity main = launch();
        // Nothing can signal that no switch happened, so the full three seconds pass to give a
        // wrong switch time to happen before the country is checked.
        waitFor(() -> false, 3000);
        assertEquals("NO", prefs().getString("country", null));
        List<String> drawer = rows(drawer(main));
        // Settings present shows the drawer was filled; the student-job item is the one that tells
        // a Swedish drawer apart.
        assertTrue(drawer.toString(), drawer.contains(main.getString(R.string.localized_menu_settings_title))
                && !drawer.contains(main.getString(R.string.localized_menu_student_job_title)));
    }
}
