/*
 * A Robolectric test walking through the student job list opened from the drawer. It waits for the
 * first page of 105 results and checks that scrolling to the end loads the rest. It then narrows
 * the search step by step: by text from the keyboard's search key, by extent from its dialog, and
 * by place from the location dialog's filtered list. After each step the results header is polled
 * for the new count and terms. Finally it taps one ad and reads the browser intent it starts.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.jobs.JobExtentDialog;
import se.elderel.android.jobs.JobLocationDialog;

@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest extends ContentTestSupport {

    @Test
    public void pagesThroughAdsSearchesThemByTextExtentAndLocationAndOpensOne() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(main, main.getString(R.string.localized_menu_student_job_title));
        StudentJobListFragment jobs = shown(main, StudentJobListFragment.class);
        View screen = jobs.requireView();
        // The header states 105 results, and a known ad must also be shown before the list is
        // inspected.
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, main.getResources().getQuantityString(R.plurals.job_search_results, 105, 105))
                && showsText(screen, "Butikssäljare helger"), 10000));
        RecyclerView list = screen.findViewById(R.id.studentJobsRecyclerView);
        // Before scrolling the adapter holds 101 rows. Scrolling to row 100 reaches the end and
        // loads the next page, and the count reaching 106 shows that the rest arrived.
        assertEquals(101, list.getAdapter().getItemCount());
        list.scrollToPosition(100);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 106, 10000));

        EditText search = screen.findViewById(R.id.jobSearch);
        search.setText("kundtjänst");
        // Sending `IME_ACTION_SEARCH` imitates the keyboard's search key, which starts the text
        // search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, main.getResources().getQuantityString(R.plurals.job_search_results, 3, 3) + " - kundtjänst"), 10000));

        tap(screen, main.getString(R.string.select_extent));
        // Part time is ticked in the extent dialog, but the results change only after the dialog
        // is closed with its back button, going from 3 to 2.
        tap(shown(main, JobExtentDialog.class).requireView(), main.getString(R.string.job_extent_part_time));
        shown(main, JobExtentDialog.class).requireView().findViewById(R.id.backButton).performClick();
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, main.getResources().getQuantityString(R.plurals.job_search_results, 2, 2) + " - kundtjänst"), 10000));

        tap(screen, main.getString(R.string.select_cities));
        View places = shown(main, JobLocationDialog.class).requireView();
        ((EditText) places.findViewById(R.id.jobLocationsSearchEditText)).setText("Bor");
        // Typing "Bor" filters the place list, which may fill in later, so the test waits up to 5
        // seconds for the Borås row.
        assertTrue(texts(places).toString(), waitFor(() -> withText(places, "Borås") != null, 5000));
        tap(places, "Borås");
        // A chosen place adds its location phrase after the keyword, and the results go down to 1.
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, main.getResources().getQuantityString(R.plurals.job_search_results, 1, 1)
                + " - kundtjänst " + main.getString(R.string.search_results_in_location, "Borås")), 10000));

        tap(screen, "Kundtjänstmedarbetare");
        // Tapping the ad opens its page in a browser, so the next started activity of the
        // application carries the ad's URL.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.cardapp.example/jobb/21", browser.getDataString());
    }
}
