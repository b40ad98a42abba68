/*
 * Loads providers, subjects and educations from educations.json in register, which must run before
 * the "susa" routes it adds are called, and answers events, providers and infos requests from
 * those lists. Events are kept only if they meet every given query filter, then cut to the
 * requested page by size and page. A "next" link is added by rewriting or appending the page
 * parameter of the request's own url. Start dates are reckoned from today, so event dates and the
 * startsAfter and startsBefore filters shift as time passes. A size, page or date that does not
 * parse gives a 400 ApiException.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * Stand-in for the education search API (susanavet2.skolverket.se/api/1.1): events with filters and paging
 * (page.totalElements, a "next" link), and the providers and infos they refer to, from educations.json. An
 * education starts in the n-th coming term ("semester": 0 is the next one), on the Monday after 18 January or
 * 31 August. The filter parameters are those helper/SearchEducationUrlBuilder writes.
 */
public class EducationRoutes {
    static List<JsonObject> providers, subjects, educations;

    static void register() throws Exception {
        JsonObject data = State.read("educations.json").getAsJsonObject();
        providers = list(data.get("providers"));
        subjects = list(data.get("subjects"));
        educations = list(data.get("educations"));
        Server.route("susa", "GET", "/api/1.1/events", EducationRoutes::events);
        Server.route("susa", "GET", "/api/1.1/providers", req -> page(byIds(providers, req).stream().map(p -> obj("educationProvider", obj(
                "identifier", str(p, "id"), "name", swedish("string", str(p, "name")), "visitAddress", obj("town", str(p, "town"))))).toList()));
        Server.route("susa", "GET", "/api/1.1/infos", req -> page(byIds(educations, req).stream().map(EducationRoutes::info).toList()));
    }

    static List<JsonObject> byIds(List<JsonObject> objects, Req req) {
        Set<String> ids = set(req.query.get("id"));
        return objects.stream().filter(o -> ids.contains(str(o, "id").toLowerCase())).toList();
    }

    static Set<String> set(String csv) {
        return ContentRoutes.lowerSet(csv).stream().filter(s -> !s.isEmpty()).collect(Collectors.toSet());
    }

    /** {"<key>": [{"lang": "swe", "content": text}]}, the API's shape for titles, names and urls. */
    static JsonObject swedish(String key, String content) {
        return obj(key, arr(List.of(obj("lang", "swe", "content", content))));
    }

    static JsonObject page(List<JsonObject> items) {
        return obj("content", arr(items.stream().map(i -> obj("content", i)).toList()), "page",
                obj("size", items.size(), "totalElements", items.size(), "totalPages", 1, "number", 0));
    }

    static JsonObject provider(JsonObject education) {
        return providers.stream().filter(p -> str(p, "id").equals(str(education, "provider"))).findFirst().orElseThrow();
    }

    static JsonObject subject(JsonObject education) {
        return subjects.stream().filter(s -> s.get("id").getAsInt() == education.get("subject").getAsInt()).findFirst().orElseThrow();
    }

    static LocalDate start(JsonObject education) {
        LocalDate today = LocalDate.now();
        List<LocalDate> terms = new ArrayList<>();
        for (int year = today.getYear(); year < today.getYear() + 4; year++) {
            for (LocalDate day : List.of(LocalDate.of(year, 1, 18), LocalDate.of(year, 8, 31))) {
                LocalDate monday = day.with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY));
                if (monday.isAfter(today)) terms.add(monday);
            }
        }
        return terms.get(education.get("semester").getAsInt());
    }

    static JsonObject info(JsonObject education) {
        JsonObject subject = subject(education);
        return obj("educationInfo", obj("identifier", str(education, "id"), "title", swedish("string", str(education, "title")),
                "url", swedish("url", "https://utbildning.example/" + str(education, "provider") + "/" + str(education, "id")),
                "form", obj("code", str(education, "form")), "configuration", obj("code", str(education, "configuration")),
                "credits", obj("credits", arr(List.of(education.get("credits"))), "system", arr(List.of(obj("code", str(education, "system"))))),
                "subject", arr(List.of(obj("type", str(subject, "type"), "code", subject.get("code"))))));
    }

    static JsonObject event(JsonObject education) {
        LocalDate start = start(education), end = start.plusWeeks(education.get("weeks").getAsLong()).minusDays(3);
        String url = "https://utbildning.example/" + str(education, "provider") + "/" + str(education, "id");
        return obj("educationEvent", obj("identifier", "e-" + str(education, "id"), "education", str(education, "id"),
                "provider", arr(List.of(str(education, "provider"))), "expires", start.minusDays(45) + "T23:59:59", "isCancelled", false,
                "application", obj("url", swedish("url", url + "/ansok")), "url", swedish("url", url),
                "location", arr(List.of(obj("town", str(provider(education), "town")))),
                "paceOfStudy", obj("percentage", education.get("pace")),
                "distance", bool(education, "distance") ? obj("mandatory", false) : new JsonObject(),
                "execution", obj("condition", 1, "start", start.toString(), "end", end.toString()),
                "extension", arr(List.of(obj("startPeriod", arr(List.of(obj("period", arr(List.of(obj(
                                "semester", arr(List.of(start.getMonthValue() < 7 ? "VT" : "HT")), "year", arr(List.of(start.getYear()))))),
                                "week", arr(List.of(start.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)))))),
                        "stopWeek", arr(List.of(obj("week", arr(List.of(end.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)))))))))));
    }

    /** Every given filter must hold; a list parameter (comma-separated) is met by any of its values. */
    static Object events(Req req) {
        Map<String, String> query = req.query;
        Set<String> forms = set(query.get("organisationForm")), towns = set(query.get("town")), providerIds = set(query.get("id")),
                subjectIds = set(query.get("subjectIds")), configurations = set(query.get("configuration"));
        String distance = query.get("distance");
        LocalDate after = parse(query.get("startsAfter")), before = parse(query.get("startsBefore"));
        int size = Math.max(1, Integer.parseInt(number(query.getOrDefault("size", "20")))), page = Integer.parseInt(number(query.getOrDefault("page", "0")));
        List<JsonObject> hits = educations.stream().filter(e -> (forms.isEmpty() || forms.contains(str(e, "form")))
                && ContentRoutes.matches(query.get("title"), str(e, "title"))
                && (towns.isEmpty() || towns.contains(str(provider(e), "town").toLowerCase()))
                && (distance == null || Boolean.parseBoolean(distance) == bool(e, "distance"))
                && (providerIds.isEmpty() || providerIds.contains(str(e, "provider")))
                && (subjectIds.isEmpty() || subjectIds.contains(subject(e).get("id").getAsString()))
                && (configurations.isEmpty() || configurations.contains(str(e, "configuration")))
                && (after == null || !start(e).isBefore(after)) && (before == null || !start(e).isAfter(before))).toList();
        String self = "https://" + req.host + req.path + "?" + req.exchange.getRequestURI().getRawQuery();
        List<JsonObject> links = new ArrayList<>(List.of(obj("rel", "self", "href", self)));
        if ((long) (page + 1) * size < hits.size()) {
            String next = self.matches(".*[?&]page=\\d+.*") ? self.replaceFirst("([?&])page=\\d+", "$1page=" + (page + 1)) : self + "&page=" + (page + 1);
            links.add(obj("rel", "next", "href", next));
        }
        return obj("content", arr(hits.stream().skip((long) page * size).limit(size).map(e -> obj("content", event(e))).toList()),
                "links", arr(links), "page", obj("size", size, "totalElements", hits.size(), "totalPages", (hits.size() + size - 1) / size, "number", page));
    }

    static String number(String value) {
        if (!value.matches("\\d{1,6}")) throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not a number: " + value);
        return value;
    }

    static LocalDate parse(String date) {
        try {
            return date == null || date.isBlank() ? null : LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw new ApiException(400, "ERR_INVALID_PARAMETER", "Not a date (yyyy-MM-dd): " + date);
        }
    }
}
