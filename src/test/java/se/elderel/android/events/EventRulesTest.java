/*
 * Checks event rules apart from their screens where it can: EventFilterManager turns hand-built
 * filter selections into a query string, and a CountdownHandler is run for one main-looper pass to
 * see its first text. Two tests launch the app to check that a stored city filters the first feed
 * and that a ticket-sale countdown replaces the buy button. item and select build filter items and
 * options, the three-argument select adds them as one selection to a manager, and countdown builds
 * a Countdown due a set number of minutes ahead. EventsTest's openFeed and openEvent reach the
 * screens.
 */
package se.elderel.android.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.card.CardTestSupport;
import se.elderel.android.classes.service.event.EventFilterManager;
import se.elderel.android.domain.Countdown;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.timer.CountdownHandler;
import se.elderel.android.helper.timer.CountdownListener;

/** The rules the event jobs rest on: filter query building, the remembered city, ticket-sale countdowns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventRulesTest extends CardTestSupport {

    @Test
    public void filterSelectionsBecomeQueryParameters() {
        EventFilterManager filters = new EventFilterManager();
        // City is selected twice, and only "Malmö C" reaches the query, URL-encoded with ö as
        // %C3%B6 and the space as +.
        select(filters, item(1, "city", false), select(0, null, 0, "Alla städer"), null);
        select(filters, item(1, "city", false), select(1, null, 0, "Malmö C"), null);
        // An option with its own key becomes key=true, or key=value when the selection carries a
        // value, as date_from does.
        select(filters, item(2, "date", false), select(6, "today", 0, "Idag"), null);
        select(filters, item(2, "date", false), select(8, "date_from", 0, "Från"), "2027-01-02");
        select(filters, item(12, "sort", false), select(1, "popular", 0, "Populärast"), null);
        // The two tag options are joined by id into one tag=1,3 parameter, which comes after all
        // the single parameters.
        select(filters, item(10, "filter", false), select(4, "tag", 1, "Fest"), null);
        select(filters, item(10, "filter", false), select(4, "tag", 3, "Kultur"), null);
        // The calendar day keeps its value on the CalendarDay rather than on the selection, and
        // appears as day=2027-01-05.
        CalendarDay day = new CalendarDay();
        day.setValue("2027-01-05");
        SelectedEventFilterItem calendar = new SelectedEventFilterItem();
        calendar.setEventFilterItem(item(11, "calendar", false));
        calendar.setCalendarDay(day);
        filters.getSelectedFilterItems().add(calendar);
        assertEquals("&city=Malm%C3%B6+C&today=true&date_from=2027-01-02&sort=popular&day=2027-01-05&tag=1,3", filters.toFilterParameters());

        // For a multi-select item whose options have no key, the option ids are joined under the
        // item's key: organization=2,4.
        EventFilterManager organisations = new EventFilterManager();
        select(organisations, item(5, "organization", true), select(0, null, 2, "Uppsala nation"), null);
        select(organisations, item(5, "organization", true), select(0, null, 4, "Uppsala studentkår"), null);
        assertEquals("&organization=2,4", organisations.toFilterParameters());
    }

    @Test
    public void rememberedCityFiltersTheFeedFromTheStart() {
        // Written before launch, so the very first feed load already carries the city.
        ElderelApplication.getPreferencesHandler().setStringPreference("event_filter_city", "Göteborg");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        RecyclerView feed = EventsTest.openFeed(main);
        // The feed holds seven events for Göteborg, and its first card's host is from that city.
        assertEquals(7, feed.getAdapter().getItemCount());
        String host = ((TextView) feed.getChildAt(0).findViewById(R.id.organizationTextView)).getText().toString();
        assertEquals("Göteborgs studentkår", host);
    }

    @Test
    public void countdownShowsTheTimeLeftOnlyWithinItsHours() {
        // Within the 48-hour window the text form follows what is left: 29 h 30 min uses hours and
        // minutes, exactly 60 minutes the single-hour form, 5 minutes the minutes form, each
        // behind the prefix.
        assertEquals("Släppet om " + RuntimeEnvironment.getApplication().getString(R.string.ticket_countdown_hours_minutes, "29", "30"), countdown(29 * 60 + 30, 48));
        assertEquals("Släppet om " + RuntimeEnvironment.getApplication().getString(R.string.ticket_countdown_hour, "1"), countdown(60, 48));
        assertEquals("Släppet om " + RuntimeEnvironment.getApplication().getString(R.string.ticket_countdown_minutes, "5"), countdown(5, 48));
        // Fifty hours lie beyond the 48-hour window, so no update is sent and the helper returns
        // null.
        assertNull("hidden while more hours are left", countdown(50 * 60, 48));
        // A start five minutes past reports onFinished on the first tick instead of any text.
        assertEquals("finished", countdown(-5, 48));
    }

    @Test
    public void ticketSaleCountdownReplacesTheBuyButtonUntilTheSaleOpens() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        View view = EventsTest.openEvent(main, "Nationsgasque").getView();
        // Lets 100 ms pass so the first countdown tick has written the status text.
        advance(100);
        String status = EventsTest.text(view, R.id.datePassedTextView);
        // The sale opens 25 to 29 hours ahead, and the pattern accepts all three hour forms, since
        // the minutes part depends on the clock when the test runs.
        assertTrue(status, status.matches("Biljettsläppet börjar om (" + main.getString(R.string.ticket_countdown_hours, "2[5-9]") + "|"
                + main.getString(R.string.ticket_countdown_hours_minute, "2[5-9]", "1") + "|" + main.getString(R.string.ticket_countdown_hours_minutes, "2[5-9]", "\\d+") + ")"));
        assertEquals(View.GONE, view.findViewById(R.id.buttonCardView).getVisibility());
    }

    /** What a countdown to a time that many minutes away shows at its first tick: the text, "finished", or null. */
    static String countdown(long minutes, int hours) {
        Countdown countdown = new Countdown();
        countdown.setVisible(true);
        countdown.setHours(hours);
        countdown.setPrefix("Släppet om ");
        // Local Stockholm time without a zone, plus 30 seconds so the whole-minute count stays at
        // the given number when the first tick comes a little later: 5 gives 5 min 30 s ahead,
        // shown as 5.
        countdown.setEarliestStartDate(ZonedDateTime.now(ZoneId.of("Europe/Stockholm")).plusMinutes(minutes).plusSeconds(30)
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
        List<String> shown = new ArrayList<>();
        CountdownHandler handler = new CountdownHandler(RuntimeEnvironment.getApplication(), new CountdownListener() {
            @Override
            public void onUpdate(String text) {
                shown.add(text);
            }

            @Override
            public void onFinished() {
                shown.add("finished");
            }
        });
        handler.handleCountdown(countdown);
        // One idle pass runs only tasks already due, so the first tick fires but later ones posted
        // with a delay do not.
        shadowOf(Looper.getMainLooper()).idle();
        // Stops the handler's timers so no later tick runs into another test.
        handler.invalidateTimers();
        // Only the first update counts; null means the handler sent nothing at all.
        return shown.isEmpty() ? null : shown.get(0);
    }

    static EventFilterItem item(int type, String key, boolean multiSelect) {
        EventFilterItem item = new EventFilterItem();
        item.setType(type);
        item.setKey(key);
        item.setMultiSelect(multiSelect);
        return item;
    }

    static EventFilterSelect select(int type, String key, int id, String name) {
        EventFilterSelect select = new EventFilterSelect();
        select.setType(type);
        select.setKey(key);
        select.setId(id);
        select.setName(name);
        return select;
    }

    static void select(EventFilterManager filters, EventFilterItem item, EventFilterSelect select, String value) {
        SelectedEventFilterItem selected = new SelectedEventFilterItem();
        selected.setEventFilterItem(item);
        selected.setEventFilterSelect(select);
        selected.setValue(value);
        filters.getSelectedFilterItems().add(selected);
    }
}
