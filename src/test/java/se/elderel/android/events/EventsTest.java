/*
 * Walks the event features through the running app: launching the main activity, switching bottom
 * tabs, waiting for fragments to appear and reading what their lists and text views show. Helpers
 * at the end find a fragment at any depth of the fragment tree, scroll a RecyclerView row by row
 * to find a text, and collect the VIEW intents the app starts. Feeds and detail screens load
 * asynchronously, so most steps poll a condition with long timeouts. Share, map, mail, dial and
 * web pages are checked as started intents and never followed.
 */
package se.elderel.android.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.card.CardTestSupport;
import se.elderel.android.fragments.event.AllEventsFragment;
import se.elderel.android.fragments.event.EventDetailFragment;
import se.elderel.android.fragments.event.EventFeedFragment;
import se.elderel.android.fragments.event.EventsFragment;
import se.elderel.android.fragments.event.ExploreEventsFragment;
import se.elderel.android.fragments.event.OrganizationDetailFragment;
import se.elderel.android.fragments.event.TicketsFragment;
import se.elderel.android.helper.ElderelApplication;

/** The event jobs, each started from the Events tab or the profile as a member starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventsTest extends CardTestSupport {

    @Test
    public void eventFeedShowsThePagesAndLoadsTheNextPageAtTheEnd() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView feed = openFeed(main);
        // Tab 1 is the Events tab; its fragment holds a TabLayout whose custom tab views carry the
        // titles.
        TabLayout pages = tabFragment(main, 1).getView().findViewById(R.id.tabLayout);
        assertEquals("Evenemang", text(pages.getTabAt(0).getCustomView(), R.id.tabTitleTextView));
        assertEquals("Utforska", text(pages.getTabAt(1).getCustomView(), R.id.tabTitleTextView));
        // Scrolling to the last row of a 20-item page loads the next page, which adds the
        // remaining four events.
        feed.scrollToPosition(19);
        assertTrue("the 24 upcoming events, 20 a page", waitFor(() -> feed.getAdapter().getItemCount() == 24, 10000));
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    public void exploreShowsOrganisationsAndEventSections() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        selectTab(main, 1);
        ((TabLayout) tabFragment(main, 1).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Three sections when signed out; the signed-in test below expects four, one of them "Mina
        // evenemang".
        assertTrue(waitFor(() -> fragment(main, ExploreEventsFragment.class) != null && sections(main).getAdapter().getItemCount() == 3, 15000));
        // The page may load its sections again as it becomes active: each row is looked for until it shows.
        assertTrue(waitFor(() -> sectionShows(main, "Föreningar", "Lunds studentkår"), 10000));
        assertTrue(waitFor(() -> sectionShows(main, "Populärt just nu", "Nationsgasque"), 10000));
    }

    static boolean sectionShows(SlidingContentActivity main, String title, String item) {
        View row = withText(sections(main), title);
        // withText returns null while no row shows the title yet, so this poll just fails and
        // waitFor tries again.
        return row != null && texts(row).contains(item);
    }

    @Test
    public void cityAndCalendarDayFilterTheFeedAndTheCityIsRemembered() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView feed = openFeed(main);
        View page = fragment(main, EventFeedFragment.class).getView();
        RecyclerView bar = page.findViewById(R.id.filterRecyclerView);
        tap(bar, "Stad");
        RecyclerView sheet = page.findViewById(R.id.filterItemRecyclerView);
        // The city sheet fills asynchronously, so its option is polled for before the tap.
        assertTrue(waitFor(() -> withText(sheet, "Uppsala") != null, 5000));
        tap(sheet, "Uppsala");
        // Tapping the overlay closes the sheet, and the feed then reloads for the chosen city.
        page.findViewById(R.id.filterSelectOverlayView).performClick();
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 9, 10000));
        // Only rows laid out as children are checked here, not every one of the nine adapter
        // items.
        for (int i = 0; i < feed.getChildCount(); i++) {
            String host = ((TextView) feed.getChildAt(i).findViewById(R.id.organizationTextView)).getText().toString();
            assertTrue(host, host.contains("Uppsala"));
        }
        // The chosen city is stored under event_filter_city, the key EventRulesTest sets before
        // launch to filter the first feed.
        assertEquals("Uppsala", ElderelApplication.getPreferencesHandler().getStringPreference("event_filter_city"));

        page.findViewById(R.id.calendarButton).performClick();
        advance(100);
        // The calendar opened on the same sheet list; the first day with a visible event marker is
        // chosen.
        View day = dayWithEvent(sheet);
        tap(day, texts(day).get(0));
        // Choosing a day shows the day strip and narrows the feed to part of the nine city events,
        // neither empty nor all.
        assertTrue("the day strip", waitFor(() -> page.findViewById(R.id.dayWrapper).getVisibility() == View.VISIBLE
                && feed.getAdapter().getItemCount() > 0 && feed.getAdapter().getItemCount() < 9, 10000));
    }

    @Test
    public void eventShowsItsDetailsOtherDatesShareAndDirections() throws Exception {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        EventDetailFragment detail = openEvent(main, "Spexpremiär");
        View view = detail.getView();
        assertEquals("AF-borgen, Stora salen", text(view, R.id.locationTextView));
        assertEquals("Sandgatan 2, Lund", text(view, R.id.addressTextView));
        assertEquals("Lunds studentkår", text(view, R.id.organizationTextView));
        RecyclerView dates = view.findViewById(R.id.promotedOccurrencesRecyclerView);
        assertEquals(3, dates.getAdapter().getItemCount());
        String first = text(view, R.id.datePeriodTextView);
        // Picking another occurrence changes the shown date period in place, without opening a new
        // screen.
        tap(dates.getChildAt(1), texts(dates.getChildAt(1)).get(0));
        advance(100);
        assertNotEquals(first, text(view, R.id.datePeriodTextView));

        ResolveInfo messages = new ResolveInfo();
        messages.activityInfo = new ActivityInfo();
        messages.activityInfo.packageName = "com.example.messages";
        messages.activityInfo.name = "Share";
        // A target for text/plain ACTION_SEND is registered before the share tap, so such a send
        // has an app to resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), messages);
        view.findViewById(R.id.shareButton).performClick();
        Intent share = null;
        // Drains every started activity, keeping the wrapped intent of the last chooser seen,
        // whatever else was started along with it.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CHOOSER.equals(next.getAction())) share = next.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals("Följ med på Spexpremiär!\nhttps://www.cardapp.example/event/19", share.getStringExtra(Intent.EXTRA_TEXT));

        tap(view, "Sandgatan 2, Lund");
        // Tapping the address opens a geo: query made from the address text, with zero
        // coordinates.
        assertEquals("geo:0,0?q=Sandgatan 2, Lund", opened(main));
    }

    @Test
    public void buyTicketRefreshesTheTokenAndOpensTheTicketShop() throws Exception {
        SlidingContentActivity main = launchAs("anna.andersson@student.example", "hemligt1");
        View view = openEvent(main, "Terminsstartsfest").getView();
        tap(view, "Köp biljett · 120 kr");
        // The shop page is opened with the language and the signed-in member's value in its query.
        assertEquals("https://www.cardapp.example/biljetter/1?language=sv&member=a1b2c3d4", opened(main));
    }

    @Test
    public void organisationProfileShowsItsTabsAndContacts() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        tap(openEvent(main, "Spexpremiär").getView(), "Lunds studentkår");
        View view = openOrganisation(main);
        assertEquals("Lunds studentkår", text(view, R.id.nameTextView));
        TabLayout tabs = view.findViewById(R.id.tabLayout);
        // Four tabs: index 1 shows the events list and index 2 is "Medlemskap", the membership
        // tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Medlemskap", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, view.findViewById(R.id.eventsRecyclerView).getVisibility());
        tap(view, "info@lundskar.example");
        // The mail and phone texts start SENDTO and DIAL intents whose scheme-specific part is the
        // shown text unchanged.
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("info@lundskar.example", mail.getData().getSchemeSpecificPart());
        tap(view, "046-111 11");
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("046-111 11", call.getData().getSchemeSpecificPart());
    }

    @Test
    public void membershipPackageOpensTheSignUpPage() throws Exception {
        SlidingContentActivity main = launchAs("anna.andersson@student.example", "hemligt1");
        tap(openEvent(main, "Spexpremiär").getView(), "Lunds studentkår");
        View view = openOrganisation(main);
        ((TabLayout) view.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RecyclerView packages = view.findViewById(R.id.membershipsRecyclerView);
        // withText scrolls the package list to that row; tapping its name opens the sign-up page
        // for the member.
        tap(withText(packages, "Kårmedlemskap år"), "Kårmedlemskap år");
        assertEquals("https://www.cardapp.example/lundskar/medlemskap/12?language=sv&member=a1b2c3d4", opened(main));
    }

    @Test
    public void myTicketsShowEachTicketWithItsQrCode() throws Exception {
        SlidingContentActivity main = launchAs("anna.andersson@student.example", "hemligt1");
        // Tab 4 is the profile tab, which holds the my-tickets menu entry.
        selectTab(main, 4);
        tap(tabFragment(main, 4).getView(), main.getString(R.string.localized_menu_my_tickets));
        // Waits for both tickets and for the first row's QR drawable, since qrValue reads the code
        // from that image.
        assertTrue(waitFor(() -> fragment(main, TicketsFragment.class) != null && tickets(main).getAdapter() != null
                && tickets(main).getAdapter().getItemCount() == 2 && tickets(main).getChildCount() > 0
                && ((android.widget.ImageView) tickets(main).getChildAt(0).findViewById(R.id.qrImageView)).getDrawable() != null, 20000));
        assertEquals("Terminsstartsfest", text(tickets(main).getChildAt(0), R.id.eventTitleTextView));
        assertEquals("ticket/501", qrValue(tickets(main).getChildAt(0).findViewById(R.id.qrImageView)));
    }

    /** The address of the next web page the app opens (ACTION_VIEW), waiting for it. */
    static String opened(SlidingContentActivity main) {
        // A one-element array lets the lambda store the address, as a captured local must stay
        // effectively final.
        String[] url = new String[1];
        assertTrue("a page opened", waitFor(() -> {
            Intent next;
            // Each poll drains every started activity and keeps the data of the last VIEW; other
            // intents are dropped, so a caller must read them before calling this.
            while ((next = shadowOf(main).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) url[0] = next.getDataString();
            }
            return url[0] != null;
        }, 15000));
        return url[0];
    }

    @Test
    public void myEventsShowAllListsAllMyEventOccurrences() throws Exception {
        SlidingContentActivity main = launchAs("anna.andersson@student.example", "hemligt1");
        selectTab(main, 1);
        ((TabLayout) tabFragment(main, 1).getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Signed in, the explore page has four sections, the extra one being "Mina evenemang".
        assertTrue(waitFor(() -> fragment(main, ExploreEventsFragment.class) != null && sections(main).getAdapter().getItemCount() == 4, 15000));
        tap(withText(sections(main), "Mina evenemang"), main.getString(R.string.show_all_section));
        // The show-all page lists the member's three event occurrences under the section's title.
        assertTrue(waitFor(() -> fragment(main, AllEventsFragment.class) != null && allEvents(main).getAdapter().getItemCount() == 3, 15000));
        assertEquals("Mina evenemang", text(fragment(main, AllEventsFragment.class).getView(), R.id.titleTextView));
        assertTrue(texts(withText(allEvents(main), "Spexpremiär")).contains("Lunds studentkår"));
    }

    static RecyclerView allEvents(SlidingContentActivity main) {
        return fragment(main, AllEventsFragment.class).getView().findViewById(R.id.allEventsRecyclerView);
    }

    static RecyclerView sections(SlidingContentActivity main) {
        return fragment(main, ExploreEventsFragment.class).getView().findViewById(R.id.organizationDetailsRecyclerView);
    }

    static RecyclerView tickets(SlidingContentActivity main) {
        return fragment(main, TicketsFragment.class).getView().findViewById(R.id.ticketsRecyclerView);
    }

    /** Selects the Events tab and waits for the first page of the feed. */
    public static RecyclerView openFeed(SlidingContentActivity main) {
        selectTab(main, 1);
        // Both adapter count and child count are checked, so at least one card is laid out before
        // a caller taps it.
        assertTrue("the feed", waitFor(() -> fragment(main, EventFeedFragment.class) != null
                && feed(main).getAdapter().getItemCount() > 0 && feed(main).getChildCount() > 0, 15000));
        return feed(main);
    }

    static RecyclerView feed(SlidingContentActivity main) {
        return fragment(main, EventFeedFragment.class).getView().findViewById(R.id.eventsRecyclerView);
    }

    /** Taps the feed card of that event and waits for its detail. */
    static EventDetailFragment openEvent(SlidingContentActivity main, String title) {
        // openFeed selects the Events tab on every call, so this works from any tab the test is
        // on.
        tap(withText(openFeed(main), title), title);
        // Waits for the detail title to match, so a detail fragment still left from an earlier
        // event is not taken.
        assertTrue("the event", waitFor(() -> fragment(main, EventDetailFragment.class) != null
                && text(fragment(main, EventDetailFragment.class).getView(), R.id.eventTitleTextView).equals(title), 15000));
        return fragment(main, EventDetailFragment.class);
    }

    static View openOrganisation(SlidingContentActivity main) {
        assertTrue("the organisation", waitFor(() -> fragment(main, OrganizationDetailFragment.class) != null
                && ((TabLayout) fragment(main, OrganizationDetailFragment.class).getView().findViewById(R.id.tabLayout)).getTabCount() > 0, 15000));
        return fragment(main, OrganizationDetailFragment.class).getView();
    }

    /** The added fragment of that class, in the activity or among a fragment's children, as the Events tab's pages are. */
    static <T extends Fragment> T fragment(SlidingContentActivity main, Class<T> type) {
        return find(main.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            // A fragment not added is skipped along with its children; the search is depth-first
            // and the first match in manager order wins.
            if (!fragment.isAdded()) continue;
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row of a list that shows this text somewhere in it, scrolled to as a user would. */
    static View withText(RecyclerView list, String text) {
        // Scrolls one position at a time and lets 32 ms pass so row i is bound before it is read;
        // returns null instead of failing, with the list left at the last position tried.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            advance(32);
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null && texts(row).contains(text)) return row;
        }
        return null;
    }

    /** The first calendar day cell marked as having events. */
    static View dayWithEvent(View view) {
        // Returns the marker's parent, the day cell; a marker counts only when VISIBLE, and unlike
        // Views.collect the children of hidden groups are still searched.
        if (view.getId() == R.id.hasEventCircle && view.getVisibility() == View.VISIBLE) return (View) view.getParent();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = dayWithEvent(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
