/*
 * Serves event, organisation and ticket routes from events.json and the shared State maps.
 * register must run before any route is served. It fills the event, tag and ticket collections and
 * computes each occurrence's start and end from its day offset and its event's hours. It then
 * overwrites State.occurrences and State.organizations with rendered copies. The handlers filter
 * the occurrence seeds against the current clock, page the feed and the member's occurrences
 * twenty at a time, and look up the rendered JSON by id. As a result, a date_passed flag keeps the
 * value it had at startup, while filtering and bouncer checks use the live time.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * Events, organisations and tickets (node host): the event feed and explore pages with their filters, occurrences,
 * events, organisation profiles, ticket and membership bouncers, and the member's tickets. Occurrence dates are day
 * offsets from the server's start (Europe/Stockholm); State.occurrences and State.organizations are replaced by their
 * rendered form, which the discount sections and search use as well.
 */
public class EventRoutes {
    static final ZoneId ZONE = ZoneId.of("Europe/Stockholm");
    static final Locale SV = Locale.forLanguageTag("sv");
    static final String NODE = "https://api.cardapp.example";
    static final int PAGE_SIZE = 20;
    static final ZonedDateTime started = ZonedDateTime.now(ZONE);
    /** A ticket sale marked "soon" opens this long after the server's start. */
    static final ZonedDateTime saleOpens = started.plusHours(30).withMinute(0).withSecond(0).withNano(0);
    static final Map<Integer, JsonObject> events = new LinkedHashMap<>(), seeds = new LinkedHashMap<>(), orgSeeds = new LinkedHashMap<>();
    static final Map<Integer, ZonedDateTime> starts = new HashMap<>(), ends = new HashMap<>();
    static final List<JsonObject> tags = new ArrayList<>(), tickets = new ArrayList<>();

    static void register() throws Exception {
        JsonObject data = State.read("events.json").getAsJsonObject();
        list(data.get("organization_events")).forEach(e -> events.put(e.get("id").getAsInt(), e));
        tags.addAll(list(data.get("tags")));
        tickets.addAll(list(data.get("tickets")));
        orgSeeds.putAll(State.organizations);
        seeds.putAll(State.occurrences);
        seeds.forEach((id, seed) -> {
            JsonObject event = event(seed);
            String time = seed.has("time") ? str(seed, "time") : str(event, "time");
            starts.put(id, started.toLocalDate().plusDays(seed.get("day").getAsLong()).atTime(LocalTime.parse(time)).atZone(ZONE));
            ends.put(id, starts.get(id).plusHours(event.get("hours").getAsLong()));
        });
        seeds.keySet().forEach(id -> State.occurrences.put(id, occurrence(id)));
        orgSeeds.values().forEach(o -> State.organizations.put(o.get("id").getAsInt(), organization(o)));

        Server.route("node", "GET", "/event/feed", EventRoutes::feed);
        Server.route("node", "GET", "/event/pages", EventRoutes::pages);
        Server.route("node", "GET", "/organization/organization-event-occurrences/*", EventRoutes::occurrenceCall);
        Server.route("node", "GET", "/organization/organization-event/*", req -> eventDetail(DiscountRoutes.byId(events, req.rest, "event")));
        Server.route("node", "GET", "/organization/organization-details/*", EventRoutes::organizationCall);
        Server.route("node", "GET", "/organization/member/organization-event-occurrences", EventRoutes::memberOccurrences);
        Server.route("node", "GET", "/member/tickets", EventRoutes::memberTickets);
        Server.route("node", "GET", "/member/tickets/*", req -> {
            String id = req.rest.split("/")[0];
            if (myTickets(req.requireMember()).stream().noneMatch(t -> t.get("id").getAsString().equals(id))) {
                throw new ApiException(404, "ERR_TICKET_NOT_FOUND", "No ticket with id " + id);
            }
            return new Server.Resp(200, Images.qr("ticket/" + id), "image/png");
        });
        SessionRoutes.destinations.add(segments -> {
            for (JsonObject organization : orgSeeds.values()) {
                if (segments.contains(str(organization, "slug"))) return "organization/" + organization.get("id");
            }
            return null;
        });
    }

    static JsonObject text(String sv, String en) {
        return obj("sv", sv, "default", en);
    }

    static JsonObject event(JsonObject occurrenceSeed) {
        return events.get(occurrenceSeed.get("event").getAsInt());
    }

    static JsonObject host(JsonObject event) {
        return orgSeeds.get(event.get("organization").getAsInt());
    }

    static List<JsonObject> hosts(JsonObject event) {
        List<JsonObject> hosts = new ArrayList<>(List.of(host(event)));
        DiscountRoutes.ids(event, "co_hosts").forEach(id -> hosts.add(orgSeeds.get(id.getAsInt())));
        return hosts;
    }

    static String address(JsonObject event) {
        return event.has("address") ? str(event, "address") : str(host(event), "address");
    }

    static boolean passed(int occurrenceId) {
        return ends.get(occurrenceId).isBefore(ZonedDateTime.now(ZONE));
    }

    /** Adds formatted_<key> (Swedish) and, where English differs, localized_formatted_<key> {sv, default}. */
    static void when(JsonObject object, String key, String pattern, ZonedDateTime time, String suffix) {
        String sv = DateTimeFormatter.ofPattern(pattern, SV).format(time) + suffix;
        String en = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH).format(time) + suffix;
        object.addProperty("formatted_" + key, sv);
        if (!sv.equals(en)) object.add("localized_formatted_" + key, text(sv, en));
    }

    // ---- rendering in the shapes JsonParserHelper reads ----

    static JsonObject renderEvent(JsonObject seed) {
        int id = seed.get("id").getAsInt();
        JsonObject host = host(seed);
        List<JsonObject> hosts = hosts(seed);
        String title = str(seed, "title");
        Integer next = seeds.keySet().stream().filter(o -> seeds.get(o).get("event").getAsInt() == id && !passed(o))
                .min(Comparator.comparing(starts::get)).orElse(0);
        return obj("id", id, "title", title, "sub_title", str(seed, "sub_title"), "description", str(seed, "sub_title"),
                "content", str(seed, "content"), "image_url", Images.url("events/" + id), "next_occurrence_id", next,
                "organization_detail_id", host.get("id"),
                "organization", obj("id", host.get("id"), "display_name", hosts.stream().map(h -> str(h, "name")).collect(Collectors.joining(" & "))),
                "organizations", arr(hosts.size() < 2 ? List.of() : hosts.stream().map(h -> obj("id", h.get("id"), "name", str(h, "name"))).toList()),
                "share", obj("visible", true, "text_type", 1, "text", text("Följ med på " + title + "!", "Join me at " + title + "!")));
    }

    static JsonObject occurrence(int id) {
        JsonObject seed = seeds.get(id), event = event(seed), rendered = renderEvent(event);
        ZonedDateTime start = starts.get(id), end = ends.get(id);
        String address = address(event), sale = str(seed, "sale"), price = str(event, "price");
        boolean free = bool(event, "free");
        JsonObject occurrence = obj("id", id, "location", str(event, "location"), "address", address,
                "android_address_link", "geo:0,0?q=" + address, "date_passed", passed(id),
                "organization_name", str(rendered.getAsJsonObject("organization"), "display_name"),
                "deep_link", Server.WEB + "/event/" + id);
        String endTime = "–" + end.format(DateTimeFormatter.ofPattern("HH:mm"));
        when(occurrence, "period", "EEE d MMM HH:mm", start, endTime);
        when(occurrence, "start_day", "d", start, "");
        when(occurrence, "start_day_time", "EEE d MMM HH:mm", start, "");
        when(occurrence, "time", "HH:mm", start, endTime);
        when(occurrence, "start_month_and_year", "LLLL yyyy", start, "");
        if (event.has("badge")) {
            occurrence.add("badge", obj("text", str(event, "badge"), "background_color", "#E6004C", "text_color", "#FFFFFF", "border_color", "#E6004C"));
        }
        JsonObject ticket = obj("sale_closed", "closed".equals(sale), "sale_opening_soon", "soon".equals(sale), "show_message", free);
        if (free) ticket.add("message", text("Fri entré – ingen biljett behövs", "Free entry – no ticket needed"));
        if ("soon".equals(sale)) {
            ticket.addProperty("sale_start_date", saleOpens.format(DateTimeFormatter.ofPattern("d MMM HH:mm", SV)));
            ticket.add("countdown", obj("earliest_start_date", saleOpens.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")),
                    "visible", true, "hours", 48, "prefix", text("Biljettsläppet börjar om ", "Ticket sale starts in ")));
        }
        occurrence.add("ticket_data", ticket);
        if (!free) {
            occurrence.add("bouncer", obj("visible", true, "bouncer_button_bg_color", "#E6004C", "bouncer_button_text_color", "#FFFFFF",
                    "bouncer_link", NODE + "/organization/organization-event-occurrences/" + id + "/bouncer"));
            occurrence.addProperty("bouncer_button_text", "Köp biljett · " + price);
            occurrence.add("localized_bouncer_button_text", text("Köp biljett · " + price, "Buy ticket · " + price));
        }
        occurrence.add("organization_event", rendered);
        return occurrence;
    }

    static JsonObject organization(JsonObject seed) {
        JsonObject organization = seed.deepCopy();
        int id = seed.get("id").getAsInt();
        for (String key : List.of("packages", "interests", "slug", "city")) organization.remove(key);
        organization.addProperty("image_url", Images.url("organizations/" + id + "-cover"));
        organization.addProperty("logo_image_url", Images.url("organizations/" + id + "-logo"));
        organization.addProperty("android_address_link", "geo:0,0?q=" + str(seed, "address"));
        organization.addProperty("deep_link", Server.WEB + "/organization/" + id);
        organization.add("share", obj("visible", true, "text_type", 1, "text", text("Kolla in " + str(seed, "name") + "!", "Check out " + str(seed, "name") + "!")));
        return organization;
    }

    // ---- filters ----

    static Set<Integer> idSet(String csv) {
        Set<Integer> ids = new HashSet<>();
        if (csv != null && !csv.isBlank()) {
            for (String id : csv.split(",")) {
                if (!id.trim().matches("\\d{1,9}")) throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not an id list: " + csv);
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** A positive whole-number query parameter (page, page size), or the fallback when absent. */
    static int number(Req req, String key, int fallback) {
        String value = req.query.get(key);
        if (value == null || value.isBlank()) return fallback;
        if (!value.trim().matches("\\d{1,6}") || Integer.parseInt(value.trim()) < 1) {
            throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not a positive number: " + key);
        }
        return Integer.parseInt(value.trim());
    }

    static LocalDate date(Req req, String key) {
        String value = req.query.get(key);
        try {
            return value == null || value.isBlank() ? null : LocalDate.parse(value);
        } catch (RuntimeException e) {
            throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not a date (yyyy-MM-dd): " + key);
        }
    }

    /** Upcoming occurrences the request's filters let through, by date or by popularity (sort=popular). */
    static List<Integer> filtered(Req req, boolean withDay) {
        Map<String, String> query = req.query;
        String city = query.get("city");
        Set<Integer> tagIds = idSet(query.get("tag")), organizationIds = idSet(query.get("organization"));
        LocalDate today = LocalDate.now(ZONE), from = date(req, "date_from"), to = date(req, "date_to"), day = withDay ? date(req, "day") : null;
        LocalDate sunday = today.with(DayOfWeek.SUNDAY);
        if ("true".equals(query.get("today"))) from = to = today;
        if ("true".equals(query.get("tomorrow"))) from = to = today.plusDays(1);
        if ("true".equals(query.get("this_week"))) {
            from = today;
            to = sunday;
        }
        if ("true".equals(query.get("this_weekend"))) {
            from = today.isAfter(sunday.minusDays(1)) ? today : sunday.minusDays(1);
            to = sunday;
        }
        if (day != null) from = to = day;
        LocalDate first = from, last = to;
        Comparator<Integer> order = Comparator.comparing(starts::get);
        if ("popular".equals(query.get("sort"))) {
            order = Comparator.comparing((Integer id) -> -event(seeds.get(id)).get("popularity").getAsInt()).thenComparing(order);
        }
        return seeds.keySet().stream().filter(id -> {
            JsonObject event = event(seeds.get(id));
            LocalDate date = starts.get(id).toLocalDate();
            return !passed(id) && (city == null || city.equalsIgnoreCase(str(host(event), "city")))
                    && (tagIds.isEmpty() || DiscountRoutes.ids(event, "tags").stream().anyMatch(t -> tagIds.contains(t.getAsInt())))
                    && (organizationIds.isEmpty() || hosts(event).stream().anyMatch(h -> organizationIds.contains(h.get("id").getAsInt())))
                    && (first == null || !date.isBefore(first)) && (last == null || !date.isAfter(last));
        }).sorted(order).toList();
    }

    static JsonObject button(String sv, String en) {
        return obj("title", text(sv, en), "visible", true);
    }

    static JsonObject cityItem() {
        List<JsonObject> selects = new ArrayList<>(List.of(obj("type", 0, "name", text("Alla städer", "All cities"))));
        new TreeSet<>(orgSeeds.values().stream().map(o -> str(o, "city")).toList()).forEach(city -> selects.add(obj("type", 1, "name", city)));
        return obj("type", 1, "key", "city", "title", text("Stad", "City"), "items", arr(selects));
    }

    static JsonObject filterItem() {
        return obj("type", 10, "key", "filter", "title", text("Filter", "Filter"), "button", button("Visa resultat", "Show results"),
                "clear_button", button("Rensa", "Clear"), "items", arr(List.of(
                        obj("type", 4, "key", "tag", "title", text("Kategorier", "Categories"), "items", arr(tags.stream().map(t ->
                                obj("id", t.get("id"), "value", Server.localized(t.get("value"), "sv"), "localized_value", t.get("value"))).toList())),
                        obj("type", 5, "key", "organization", "title", text("Föreningar", "Organisations"), "items", arr(orgSeeds.values().stream().map(o ->
                                obj("id", o.get("id"), "display_name", str(o, "name"), "cities", arr(List.of(str(o, "city"))))).toList())))));
    }

    static JsonObject dateItem() {
        List<JsonObject> selects = new ArrayList<>();
        String[][] flags = {{"today", "Idag", "Today"}, {"tomorrow", "Imorgon", "Tomorrow"}, {"this_week", "Den här veckan", "This week"},
                {"this_weekend", "I helgen", "This weekend"}};
        for (String[] flag : flags) selects.add(obj("type", 6, "key", flag[0], "title", text(flag[1], flag[2])));
        selects.add(obj("type", 7, "key", "date_range", "title", text("Välj datum", "Pick dates"), "back_button", true,
                "button", button("Visa resultat", "Show results"), "clear_button", button("Rensa", "Clear"),
                "items", arr(List.of(obj("type", 8, "key", "date_from", "title", text("Från", "From")),
                        obj("type", 8, "key", "date_to", "title", text("Till", "To"))))));
        return obj("type", 2, "key", "date", "title", text("Datum", "Date"), "items", arr(selects));
    }

    /** Three months from the current one; a day has_event when an occurrence passing the other filters falls on it. */
    static JsonObject calendarItem(Req req) {
        Set<LocalDate> eventDays = filtered(req, false).stream().map(id -> starts.get(id).toLocalDate()).collect(Collectors.toSet());
        LocalDate today = LocalDate.now(ZONE);
        List<JsonObject> months = new ArrayList<>();
        for (int m = 0; m < 3; m++) {
            YearMonth month = YearMonth.from(today).plusMonths(m);
            List<JsonObject> dates = new ArrayList<>();
            for (DayOfWeek weekday : DayOfWeek.values()) {
                dates.add(obj("title", text(weekday.getDisplayName(TextStyle.NARROW, SV), weekday.getDisplayName(TextStyle.NARROW, Locale.ENGLISH)), "header", true));
            }
            LocalDate first = month.atDay(1);
            for (LocalDate day = first.minusDays(first.getDayOfWeek().getValue() - 1); !day.isAfter(month.atEndOfMonth()); day = day.plusDays(1)) {
                dates.add(obj("title", text(DateTimeFormatter.ofPattern("EEE d", SV).format(day), DateTimeFormatter.ofPattern("EEE d", Locale.ENGLISH).format(day)),
                        "value", day.toString(), "is_muted", day.isBefore(first) || day.isBefore(today), "is_today", day.equals(today),
                        "has_event", eventDays.contains(day)));
            }
            months.add(obj("name", text(DateTimeFormatter.ofPattern("LLLL yyyy", SV).format(first), DateTimeFormatter.ofPattern("LLLL yyyy", Locale.ENGLISH).format(first)),
                    "dates", arr(dates)));
        }
        return obj("type", 11, "key", "calendar", "title", text("Kalender", "Calendar"), "clear_button", button("Rensa", "Clear"),
                "items", arr(List.of(obj("title", text("Kalender", "Calendar"), "items", arr(months)))));
    }

    static JsonObject sortItem() {
        return obj("type", 12, "key", "sort", "title", text("Sortera", "Sort"), "items", arr(List.of(
                obj("type", 0, "key", "date", "title", text("Datum", "Date")),
                obj("type", 1, "key", "popular", "title", text("Populärast", "Most popular")))));
    }

    static JsonObject noEvents() {
        return obj("title", text("Inga evenemang matchar ditt filter", "No events match your filter"));
    }

    // ---- calls ----

    static Object feed(Req req) {
        int page = number(req, "page", 1);
        List<Integer> hits = filtered(req, true);
        List<JsonObject> items = hits.stream().skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(State.occurrences::get).toList();
        JsonObject result = obj("pages", arr(List.of(obj("title", text("Evenemang", "Events")), obj("title", text("Utforska", "Explore")))),
                "filter", obj("visible", true, "items", arr(List.of(cityItem(), filterItem(), calendarItem(req), sortItem()))),
                "sections", arr(items.isEmpty() ? List.of() : List.of(obj("id", "feed-" + page, "type", "organization_event_occurrence",
                        "style", "large", "organization_event_occurrences", arr(items)))));
        if (hits.isEmpty()) result.add("error", noEvents());
        return result;
    }

    static Object pages(Req req) {
        String city = req.query.get("city");
        Set<Integer> organizationIds = idSet(req.query.get("organization"));
        List<JsonObject> organizations = orgSeeds.values().stream().filter(o -> (city == null || city.equalsIgnoreCase(str(o, "city")))
                && (organizationIds.isEmpty() || organizationIds.contains(o.get("id").getAsInt()))).map(o -> State.organizations.get(o.get("id").getAsInt())).toList();
        List<Integer> hits = filtered(req, true);
        List<JsonObject> sections = new ArrayList<>();
        if (!organizations.isEmpty()) {
            sections.add(obj("id", "organizations", "type", "organization_details", "header", obj("visible", true),
                    "name", city == null ? text("Föreningar", "Organisations") : text("Föreningar i " + city, "Organisations in " + city),
                    "organization_details", arr(organizations)));
        }
        JsonObject member = req.member();
        List<JsonObject> mine = member == null ? List.of() : myTickets(member).stream().map(t -> t.get("occurrence").getAsInt())
                .filter(id -> !passed(id)).distinct().limit(2).map(State.occurrences::get).toList();
        if (!mine.isEmpty()) {
            sections.add(0, obj("id", "my-events", "type", "organization_event_occurrence", "style", "small", "header", obj("visible", true),
                    "name", text("Mina evenemang", "My events"), "organization_event_occurrences", arr(mine)));
        }
        List<JsonObject> week = hits.stream().filter(id -> starts.get(id).isBefore(ZonedDateTime.now(ZONE).plusDays(7))).map(State.occurrences::get).toList();
        if (!week.isEmpty()) {
            sections.add(obj("id", "this-week", "type", "organization_event_occurrence", "style", "small", "header", obj("visible", true),
                    "name", text("Den här veckan", "This week"), "organization_event_occurrences", arr(week)));
        }
        List<JsonObject> popular = hits.stream().sorted(Comparator.comparing((Integer id) -> -event(seeds.get(id)).get("popularity").getAsInt()))
                .limit(6).map(State.occurrences::get).toList();
        if (!popular.isEmpty()) {
            sections.add(obj("id", "popular", "type", "organization_event_occurrence", "style", "large", "header", obj("visible", true),
                    "name", text("Populärt just nu", "Popular right now"), "organization_event_occurrences", arr(popular)));
        }
        JsonObject result = obj("sections", arr(sections), "filter", obj("visible", true, "items", arr(List.of(cityItem(), dateItem(), filterItem()))));
        if (sections.isEmpty()) result.add("error", noEvents());
        return result;
    }

    static String bounce(Req req, String url) {
        JsonObject member = req.member();
        return url + "?language=" + req.query.getOrDefault("language", "sv") + (member == null ? "" : "&member=" + str(member, "member_number"));
    }

    /** An occurrence, or (…/<id>/bouncer) the ticket shop link while its sale is open. */
    static Object occurrenceCall(Req req) {
        String[] parts = req.rest.split("/");
        JsonObject occurrence = DiscountRoutes.byId(State.occurrences, parts[0], "event occurrence");
        if (parts.length == 1) return occurrence;
        if (parts.length != 2 || !parts[1].equals("bouncer")) throw new ApiException(404, "ERR_NOT_FOUND", "No route for " + req.path);
        int id = occurrence.get("id").getAsInt();
        JsonObject seed = seeds.get(id);
        if (passed(id)) throw new ApiException(410, "ERR_EVENT_PASSED", "The event has already taken place");
        if (bool(event(seed), "free")) throw new ApiException(404, "ERR_NO_TICKETS", "No ticket is needed for this event");
        if ("closed".equals(str(seed, "sale"))) throw new ApiException(410, "ERR_TICKET_SALE_CLOSED", "The ticket sale has closed");
        if ("soon".equals(str(seed, "sale")) && ZonedDateTime.now(ZONE).isBefore(saleOpens)) {
            throw new ApiException(403, "ERR_TICKET_SALE_NOT_OPEN", "The ticket sale has not opened yet");
        }
        return obj("bounce", bounce(req, Server.WEB + "/biljetter/" + id));
    }

    static JsonObject eventDetail(JsonObject seed) {
        int id = seed.get("id").getAsInt();
        JsonObject event = renderEvent(seed);
        List<Integer> all = seeds.keySet().stream().filter(o -> seeds.get(o).get("event").getAsInt() == id).sorted(Comparator.comparing(starts::get)).toList();
        event.add("organization_event_occurrences", arr(all.stream().map(State.occurrences::get).toList()));
        event.add("promoted_organization_event_occurrences", arr(all.stream().filter(o -> !passed(o)).limit(3).map(State.occurrences::get).toList()));
        return event;
    }

    /** An organisation's profile with its tabs, or (…/<id>/packages|interests/<id>/bouncer) its sign-up link. */
    static Object organizationCall(Req req) {
        String[] parts = req.rest.split("/");
        JsonObject seed = DiscountRoutes.byId(orgSeeds, parts[0], "organisation");
        int id = seed.get("id").getAsInt();
        if (parts.length == 4 && parts[3].equals("bouncer") && (parts[1].equals("packages") || parts[1].equals("interests"))) {
            JsonObject item = DiscountRoutes.find(list(seed.get(parts[1])), parts[2], parts[1].substring(0, parts[1].length() - 1));
            return obj("bounce", bounce(req, str(seed, "website") + (parts[1].equals("packages") ? "/medlemskap/" : "/intresse/") + item.get("id")));
        }
        if (parts.length != 1) throw new ApiException(404, "ERR_NOT_FOUND", "No route for " + req.path);
        JsonObject organization = State.organizations.get(id).deepCopy();
        List<Integer> all = seeds.keySet().stream().filter(o -> hosts(event(seeds.get(o))).contains(seed)).sorted(Comparator.comparing(starts::get)).toList();
        organization.add("upcoming_organization_event_occurrences", arr(all.stream().filter(o -> !passed(o)).map(State.occurrences::get).toList()));
        organization.add("previous_organization_event_occurrences", arr(all.stream().filter(EventRoutes::passed)
                .sorted(Comparator.comparing((Integer o) -> starts.get(o)).reversed()).map(State.occurrences::get).toList()));
        JsonArray packages = new JsonArray(), interests = new JsonArray();
        for (String kind : List.of("packages", "interests")) {
            for (JsonObject item : list(seed.get(kind))) {
                JsonObject rendered = item.deepCopy();
                rendered.remove("price");
                if (kind.equals("packages")) rendered.addProperty("formatted_price", str(item, "price"));
                rendered.addProperty("bouncer_link", NODE + "/organization/organization-details/" + id + "/" + kind + "/" + item.get("id") + "/bouncer");
                (kind.equals("packages") ? packages : interests).add(rendered);
            }
        }
        organization.add("packages", packages);
        organization.add("interests", interests);
        organization.add("tabs", arr(List.of(obj("id", 0, "name", text("Om oss", "About"), "visible", true),
                obj("id", 1, "name", text("Evenemang", "Events"), "visible", true, "upcoming", text("Kommande", "Upcoming"), "previous", text("Tidigare", "Previous")),
                obj("id", 2, "name", text("Medlemskap", "Memberships"), "visible", packages.size() > 0),
                obj("id", 3, "name", text("Intresseanmälan", "Interests"), "visible", interests.size() > 0))));
        return organization;
    }

    static List<JsonObject> myTickets(JsonObject member) {
        return tickets.stream().filter(t -> t.get("member").getAsInt() == member.get("id").getAsInt())
                .sorted(Comparator.comparing(t -> starts.get(t.get("occurrence").getAsInt()))).toList();
    }

    /** The member's tickets for occurrences still to come, each with its QR image of "ticket/<id>" (loaded with the token). */
    static Object memberTickets(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject ticket : myTickets(req.requireMember())) {
            int occurrenceId = ticket.get("occurrence").getAsInt();
            if (passed(occurrenceId)) continue;
            JsonObject occurrence = State.occurrences.get(occurrenceId);
            String qr = NODE + "/member/tickets/" + ticket.get("id") + "/qr.png";
            result.add(obj("id", ticket.get("id"), "formatted_price", str(ticket, "price"), "tickets", obj("qr_image_url", qr),
                    "ticket_info", obj("ticket_name", str(ticket, "name"), "qr_image_url", qr, "location", str(occurrence, "location"),
                            "organization_name", str(occurrence, "organization_name"), "date_period", str(occurrence, "formatted_period"),
                            "event_name", str(occurrence.getAsJsonObject("organization_event"), "title"), "ticket_count", String.valueOf(ticket.get("count")))));
        }
        return result;
    }

    /** Every occurrence the member holds a ticket for, by date, 20 a page (the explore page's "my events" shows the next two). */
    static Object memberOccurrences(Req req) {
        JsonObject member = req.requireMember();
        int page = number(req, "page", 1);
        return arr(myTickets(member).stream().map(t -> t.get("occurrence").getAsInt()).distinct()
                .skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).map(State.occurrences::get).toList());
    }
}
