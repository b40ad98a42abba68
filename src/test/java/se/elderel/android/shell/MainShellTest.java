/*
 * Robolectric tests check the main screen's navigation: five tabs in a TabLayout over a ViewPager,
 * and a side drawer whose rows open screens in the discounts tab's frame. The tab test clicks each
 * tab and reads the fragment that the activity's stub at that position holds; the drawer test
 * opens the drawer through ShellTestSupport, taps each row by its text and waits for the screen it
 * opens.
 */
package se.elderel.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.fragments.CategoryFragment;
import se.elderel.android.fragments.CustomerSupportFragment;
import se.elderel.android.fragments.DiscountHomeFragment;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.MyDiscountsFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.SearchEducationFragment;
import se.elderel.android.fragments.SettingsFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.fragments.event.TicketsFragment;

/** The main screen's five bottom tabs and its side drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainShellTest extends ShellTestSupport {

    @Test
    public void theBottomTabsSwitchScreens() throws Exception {
        SlidingContentActivity main = launch();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        // Without a stored session, tab 2 holds the identify screen.
        Class<?>[] screens = {DiscountHomeFragment.class, EventsFragment.class, IdentifyFragment.class,
                CustomerSupportFragment.class, ProfileInfoFragment.class};
        assertEquals(5, tabs.getTabCount());
        // Tabs are visited from last to first, so every click changes the current page, including
        // the final one back to tab 0 where the launch starts.
        for (int i = screens.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).view.performClick();
            waitFor(() -> false, 300);
            // getStubFragmentAt gives the real screen behind a tab, which must be of the expected
            // type, resumed and with its view made.
            Fragment screen = main.getStubFragmentAt(i).getFragment();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(screen + " on tab " + i, screens[i].isInstance(screen) && screen.isResumed() && screen.getView() != null);
        }
    }

    @Test
    public void theDrawerListsItsItemsAndTheStoredCategoriesAndEachOpensItsScreen() throws Exception {
        storeSession("anna.andersson@student.example", "hemligt1");
        SlidingContentActivity main = launch();
        // With a stored session, tab 2 holds the card instead of the identify screen.
        assertTrue(main.getStubFragmentAt(2).getFragment() instanceof ShowCardFragment);
        // Items and screens are paired by index; Mode is a stored category's name rather than a
        // string resource, and it opens CategoryFragment.
        String[] items = {main.getString(R.string.localized_menu_articles), main.getString(R.string.localized_menu_my_tickets),
                main.getString(R.string.localized_menu_customer_service_title), main.getString(R.string.localized_menu_my_discounts_title),
                main.getString(R.string.localized_menu_student_job_title), main.getString(R.string.localized_menu_education_title),
                main.getString(R.string.localized_menu_settings_title), "Mode"};
        List<Class<? extends Fragment>> screens = List.of(ArticleListFragment.class, TicketsFragment.class, CustomerSupportFragment.class,
                MyDiscountsFragment.class, StudentJobListFragment.class, SearchEducationFragment.class, SettingsFragment.class,
                CategoryFragment.class);
        List<String> rows = rows(drawer(main));
        // The categories heading must be listed too, though it is never tapped.
        assertTrue(rows.toString(), rows.containsAll(List.of(items)) && rows.contains(main.getString(R.string.localized_menu_categories)));
        for (int i = 0; i < items.length; i++) {
            Class<? extends Fragment> screen = screens.get(i);
            // The drawer is reopened for every row, as each tap is expected to close it.
            tap(drawer(main), items[i]);
            // Screens shown as dialogs are dismissed once they show; every other screen must
            // appear in discounts_tab_frame within ten seconds.
            if (DialogFragment.class.isAssignableFrom(screen)) {
                ((DialogFragment) shown(main, screen)).dismiss();
            } else {
                assertTrue(items[i], waitFor(() -> screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.discounts_tab_frame)), 10000));
            }
            assertFalse(items[i], ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        }
    }
}
