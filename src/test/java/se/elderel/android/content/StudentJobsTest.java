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
        openFromDrawer(main, "Student jobs");
        StudentJobListFragment jobs = shown(main, StudentJobListFragment.class);
        View screen = jobs.requireView();
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "105 jobs") && showsText(screen, "Butikssäljare helger"), 10000));
        RecyclerView list = screen.findViewById(R.id.studentJobsRecyclerView);
        assertEquals(101, list.getAdapter().getItemCount());
        list.scrollToPosition(100);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 106, 10000));

        EditText search = screen.findViewById(R.id.jobSearch);
        search.setText("kundtjänst");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "3 jobs - kundtjänst"), 10000));

        tap(screen, "Choose extent");
        tap(shown(main, JobExtentDialog.class).requireView(), "Part time");
        shown(main, JobExtentDialog.class).requireView().findViewById(R.id.backButton).performClick();
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "2 jobs - kundtjänst"), 10000));

        tap(screen, "Choose cities");
        View places = shown(main, JobLocationDialog.class).requireView();
        ((EditText) places.findViewById(R.id.jobLocationsSearchEditText)).setText("Bor");
        assertTrue(texts(places).toString(), waitFor(() -> withText(places, "Borås") != null, 5000));
        tap(places, "Borås");
        assertTrue(texts(screen).toString(), waitFor(() -> showsText(screen, "1 job - kundtjänst in Borås"), 10000));

        tap(screen, "Kundtjänstmedarbetare");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.cardapp.example/jobb/21", browser.getDataString());
    }
}
