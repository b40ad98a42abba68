/*
 * Drives the education search from the drawer: a text search with its result list and read-more
 * link, then the filter dialog, whose button shows the hit count that the chosen filters would
 * give and updates as school, type, county or subject change. For the whole class, spinners report
 * selections as on a device, and they are switched back after it.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.EducationFilterDialogFragment;
import se.elderel.android.fragments.SearchEducationFragment;
import se.elderel.android.fragments.SelectEducationCategoriesDialog;
import se.elderel.android.fragments.SelectEducationProvider;
import se.elderel.android.view.SelectTownDialogView;

@RunWith(RobolectricTestRunner.class)
public class EducationSearchTest extends ContentTestSupport {

    /** A spinner tells its listener of a selection at its next layout, as on a device, not at once. */
    @BeforeClass
    public static void spinnersAsOnADevice() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void spinnersAsRobolectricDoes() {
        // Cleared after the class, so later test classes in the same process get Robolectric's
        // default again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void searchesOpensOneAndFiltersWithTheLiveHitCount() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(main, main.getString(R.string.localized_menu_education_title));
        View screen = shown(main, SearchEducationFragment.class).requireView();
        // Polled until the prompt names all 15 educations.
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "sök bland 15 utbildningar"), 10000));

        ((EditText) screen.findViewById(R.id.searchBar)).setText("ekonom");
        // Tapping the button with the search title runs the search for the typed word.
        tap(screen, main.getString(R.string.search_title));
        RecyclerView results = screen.findViewById(R.id.recyclerview);
        // The count covers all three hits, whether or not their rows are laid out.
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "Civilekonomprogrammet")
                && showsText(screen, "Privatekonomi") && results.getAdapter().getItemCount() == 3, 10000));

        // started catches the browser intent that the read-more tap sends; its data is the
        // education's page.
        Intent browser = started(() -> tap(results, main.getString(R.string.read_more)));
        assertEquals("https://utbildning.example/p1/i1", browser.getDataString());
        // Scrolling to the last position brings the third hit and its school into view.
        results.scrollToPosition(2);
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "Redovisningsekonom") && showsText(screen, "Yrkeshögskolan i Göteborg"), 5000));

        tap(screen, main.getString(R.string.filter));
        View filters = shown(main, EducationFilterDialogFragment.class).requireView();
        TextView hits = filters.findViewById(R.id.searchButton);
        // The dialog's button starts at the current search's 3 hits.
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 3 resultat".contentEquals(hits.getText()), 10000));

        // While the filter row is empty, its label is its name plus the nothing-selected text.
        tap(filters, "Skola: " + main.getString(R.string.nothing_selected));
        View schools = shown(main, SelectEducationProvider.class).requireView();
        assertTrue(texts(schools).toString(), waitFor(() -> showsText(schools, "Lunds universitet"), 5000));
        tap(schools.findViewById(R.id.recyclerview), "Lunds universitet");
        // Back closes the school list, and the count is asked for again with the school set: 3
        // becomes 2.
        schools.findViewById(R.id.backButton).performClick();
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 2 resultat".contentEquals(hits.getText()), 10000));

        tap(filters, main.getString(R.string.education_type_course));
        // Adding the course type narrows 2 to 1.
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 1 resultat".contentEquals(hits.getText()), 10000));

        // Tapping the count button applies the filters to the results.
        tap(filters, "visa 1 resultat");
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "Privatekonomi") && !showsText(screen, "Civilekonomprogrammet"), 10000));
        // Checked after the wait, once the list already reflects the filters.
        assertFalse(showsText(screen, "Redovisningsekonom"));
    }

    /** A county picked from the list, after a search was cleared, leaves the list, and a new search no longer offers it. */
    @Test
    public void aPickedCountyLeavesTheListAndTheSearch() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(main, main.getString(R.string.localized_menu_education_title));
        tap(shown(main, SearchEducationFragment.class).requireView(), main.getString(R.string.filter));
        // Opens the county picker from the filter dialog's empty county row.
        tap(shown(main, EducationFilterDialogFragment.class).requireView(), "Län: " + main.getString(R.string.nothing_selected));
        View towns = shown(main, SelectTownDialogView.class).requireView();
        EditText search = towns.findViewById(R.id.searchBar);
        RecyclerView list = towns.findViewById(R.id.recyclerview);
        search.setText("Lund");
        // Typing filters the list; a match shows as county and town.
        assertTrue(texts(list).toString(), waitFor(() -> showsText(list, "Skåne län, Lund"), 5000));
        search.setText("");
        // Clearing the search shows all 21 counties.
        assertTrue(texts(list).toString(), waitFor(() -> list.getAdapter().getItemCount() == 21, 5000));

        tap(list, "Uppsala län");
        // The picked county leaves the list: 21 becomes 20.
        assertTrue(texts(list).toString(), waitFor(() -> list.getAdapter().getItemCount() == 20 && !showsText(list, "Uppsala län"), 5000));
        search.setText("Uppsala");
        // The condition is never true, so this only lets 1 s pass for the search to run; waiting
        // for a shown result could not prove that something is absent.
        waitFor(() -> false, 1000);
        assertFalse(texts(list).toString(), showsText(list, "Uppsala län"));
    }

    /** A subject groups codes per school form (assets); the count asks only for the chosen forms' codes of it. */
    @Test
    public void aSubjectCountsOnlyItsEducationsOfTheChosenSchoolForms() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        openFromDrawer(main, main.getString(R.string.localized_menu_education_title));
        tap(shown(main, SearchEducationFragment.class).requireView(), main.getString(R.string.filter));
        View filters = shown(main, EducationFilterDialogFragment.class).requireView();
        TextView hits = filters.findViewById(R.id.searchButton);
        // With no filter set, all 15 educations count.
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 15 resultat".contentEquals(hits.getText()), 10000));
        // Choosing this one school form counts only its 5.
        tap(filters, "Yrkeshögskola");
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 5 resultat".contentEquals(hits.getText()), 10000));

        tap(filters, "Kategori: " + main.getString(R.string.nothing_selected));
        View subjects = shown(main, SelectEducationCategoriesDialog.class).requireView();
        assertTrue(texts(subjects).toString(), waitFor(() -> showsText(subjects, "Data/IT"), 5000));
        // With only Yrkeshögskola chosen, only the subject's codes for that form are counted.
        tap(subjects.findViewById(R.id.recyclerview), "Data/IT");
        subjects.findViewById(R.id.backButton).performClick();
        // The 5 Yrkeshögskola educations narrow to the 2 in Data/IT.
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 2 resultat".contentEquals(hits.getText()), 10000));

        tap(filters, "Universitet/Högskola");
        // Adding a second form brings in that form's Data/IT codes too: 2 becomes 4.
        assertTrue(hits.getText().toString(), waitFor(() -> "visa 4 resultat".contentEquals(hits.getText()), 10000));
    }
}
