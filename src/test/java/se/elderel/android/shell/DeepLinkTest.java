/*
 * Robolectric tests open the main activity with view intents or call its handleInternalNavigation,
 * then wait for the fragment each link should show or read the activity it starts. Links the app
 * recognises open their screen at once, others are resolved by the server into a screen, and an
 * unresolvable one leaves the start tab in place. The tests also check that a coupon link asks for
 * a log-in and that the in-app message holds back while a link opens a screen.
 */
package se.elderel.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.CouponListFragment;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.MapFragment;
import se.elderel.android.fragments.PartnersInSectionFragment;
import se.elderel.android.fragments.SearchEducationFragment;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.fragments.event.EventDetailFragment;
import se.elderel.android.fragments.event.OrganizationDetailFragment;
import se.elderel.android.fragments.messaging.InAppMessageDialogFragment;

/** App links and internal links: each opens its screen, directly or after the server resolves it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeepLinkTest extends ShellTestSupport {

    @Test
    public void anAppLinkOpensItsScreen() throws Exception {
        // The id in the link path arrives as the partnerId argument of the partner screen.
        SlidingContentActivity main = open("https://www.cardapp.example/partner/12");
        assertEquals(12, shown(main, DiscountPartnerFragment.class).getArguments().getInt("partnerId"));
    }

    @Test
    public void aLinkTheAppDoesNotKnowIsResolvedByTheServerAndAnUnknownOneLeavesTheStartScreen() throws Exception {
        // This path carries no id, yet partner 12 still opens, so the mapping comes from the
        // server's answer.
        SlidingContentActivity main = open("https://www.cardapp.example/rabatter/stilhuset");
        assertEquals(12, shown(main, DiscountPartnerFragment.class).getArguments().getInt("partnerId"));

        main = open("stuk://kampanj/okand");
        // There is no screen to wait for, so a fixed wait passes; afterwards no partner screen
        // exists and tab 0 is still current.
        waitFor(() -> false, 3000);
        assertNull(find(main.getSupportFragmentManager(), DiscountPartnerFragment.class));
        assertEquals(0, main.getCurrentTabPosition());
    }

    @Test
    public void internalLinksOpenTheirScreens() throws Exception {
        storeSession("anna.andersson@student.example", "hemligt1");
        SlidingContentActivity main = launch();
        // Links and screens are paired by index, so both lists must keep the same length and
        // order; events/1 and event/1 both lead to EventDetailFragment.
        String[] links = {"category/3", "section/3", "map/all", "article", "events/1", "event/1", "organization/1",
                "studentjob", "educations"};
        List<Class<? extends Fragment>> screens = List.of(CategoryFragment.class, PartnersInSectionFragment.class, MapFragment.class,
                ArticleListFragment.class, EventDetailFragment.class, EventDetailFragment.class, OrganizationDetailFragment.class,
                StudentJobListFragment.class, SearchEducationFragment.class);
        for (int i = 0; i < links.length; i++) {
            main.handleInternalNavigation(links[i]);
            Fragment screen = shown(main, screens.get(i));
            // A screen shown as a dialog is dismissed so it does not cover the next link's screen.
            if (screen instanceof DialogFragment) ((DialogFragment) screen).dismiss();
            // Returning to tab 0 after each link makes every link start from the same tab.
            main.selectTabAt(0);
            waitFor(() -> false, 300);
        }
        // coupon/all switches the pager to tab 3 rather than opening a fragment, so the tab
        // position is what is checked.
        main.handleInternalNavigation("coupon/all");
        waitFor(() -> false, 500);
        assertEquals(3, main.getCurrentTabPosition());
        // Earlier starts are cleared so the next started activity is the store page that the
        // appstore link opens for the package named after it.
        shadowOf(main).clearNextStartedActivities();
        main.handleInternalNavigation("appstore/se.example.karta");
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().endsWith("details?id=se.example.karta"));
    }

    @Test
    public void aCouponLinkAsksALoggedOutUserToLogIn() throws Exception {
        SlidingContentActivity main = open("https://www.cardapp.example/coupon/1");
        // With no stored session the coupon link only shows the not-logged-in dialog, and the
        // coupon list never opens.
        dialogWith(main.getString(R.string.not_logged_in_msg));
        assertNull(find(main.getSupportFragmentManager(), CouponListFragment.class));
    }

    @Test
    public void theInAppMessageWaitsWhileALinkIsOpenedAndShowsWhenTheLinkLeadsNowhere() throws Exception {
        storeSession("maja.lind@student.example", "studera3");
        SlidingContentActivity main = open("https://www.cardapp.example/partner/12");
        shown(main, DiscountPartnerFragment.class);
        // The pause gives the in-app message time to appear if it were going to; it must stay away
        // while the partner screen is open.
        waitFor(() -> false, 1500);
        assertNull(find(main.getSupportFragmentManager(), InAppMessageDialogFragment.class));

        // A link that leads to no screen releases the held message, so it shows on this launch.
        main = open("https://www.cardapp.example/okand-sida");
        shown(main, InAppMessageDialogFragment.class);
    }
}
