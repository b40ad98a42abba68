/*
 * Checks what the discount screens show when the server has no partner or section with the
 * requested id. A deep link opens a partner id the server lacks, then internal navigation opens a
 * section id it lacks. The partner page answers with its network-error view, while the section
 * page answers with its empty-state view instead.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.PartnersInSectionFragment;

/** The rules the discount screens rest on: what a missing partner or section shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscountRulesTest extends DiscountTestSupport {

    @Test
    public void missingPartnerOrSectionShowsTheRetryView() {
        // The deep link goes through the activity's launch intent, so a partner is opened the same
        // way a link from outside the app opens it.
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://partner/999")));
        View partner = shown(main, DiscountPartnerFragment.class).requireView();
        assertTrue(waitFor(() -> partner.findViewById(R.id.networkErrorState).getVisibility() == View.VISIBLE, 10000));

        // Navigates within the running activity, reusing the activity already open for the first
        // check.
        main.handleInternalNavigation("section/999");
        View section = shown(main, PartnersInSectionFragment.class).requireView();
        // Visibility changes only once the request has failed, so the test waits up to ten seconds
        // instead of checking at once.
        assertTrue(waitFor(() -> section.findViewById(R.id.emptyStateView).getVisibility() == View.VISIBLE, 10000));
    }
}
