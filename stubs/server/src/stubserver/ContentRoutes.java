package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * Student jobs (web /api/app/jobs), articles in WordPress's REST shape (web /wp-json/wp/v2/...), push read receipts
 * (node /push/read/<push id>) and Omnia tracking (POST pay /api/transaction); a GET of /push/read or /api/transaction
 * lists what came in, for tests. Dates in the data are days before today.
 */
public class ContentRoutes {
    static final DateTimeFormatter WP_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static List<JsonObject> jobs, categories, posts;
    /** Push ids whose read receipt came in, and the Omnia transactions received, in order. */
    public static final List<String> pushReads = new ArrayList<>();
    public static final List<JsonObject> transactions = new ArrayList<>();

    static void register() throws Exception {
        jobs = list(State.read("jobs.json"));
        JsonObject articles = State.read("articles.json").getAsJsonObject();
        categories = list(articles.get("categories"));
        posts = list(articles.get("posts"));
        posts.sort(Comparator.comparing(p -> p.get("days").getAsInt()));

        Server.route("web", "GET", "/api/app/jobs", ContentRoutes::jobs);
        Server.route("web", "GET", "/api/app/jobs/locations", req -> obj("success", true, "locations", arr(locations())));
        // Every category comes back in one array with no paging and no X-WP-Total headers, and
        // with image and latest_posts added. WordPress's categories endpoint instead pages by 10
        // unless per_page says otherwise.
        Server.route("web", "GET", "/wp-json/wp/v2/categories", req -> arr(categories.stream().map(c -> category(c, req)).toList()));
        Server.route("web", "GET", "/wp-json/wp/v2/posts", ContentRoutes::posts);
        Server.route("web", "GET", "/wp-json/wp/v2/posts/*", req -> {
            for (JsonObject post : posts) if (post.get("id").getAsString().equals(req.rest)) return post(post, req);
            throw new ApiException(404, "rest_post_invalid_id", "Invalid post ID.");
        });
        Server.route("node", "GET", "/push/read/*", req -> {
            pushReads.add(req.rest);
            return obj("status", "success");
        });
        Server.route("node", "GET", "/push/read", req -> arr(pushReads));
        Server.route("pay", "GET", "/api/transaction", req -> arr(transactions));
        Server.route("pay", "POST", "/api/transaction", req -> {
            req.required("type");
            req.required("source");
            JsonObject transaction = new JsonObject();
            req.body.forEach((key, value) -> transaction.add(key, value != null && (value.startsWith("{") || value.startsWith("["))
                    ? JsonParser.parseString(value) : Server.toJson(value)));
            transactions.add(transaction);
            return obj("status", "success", "id", transactions.size());
        });
    }

    static Set<String> lowerSet(String csv) {
        return csv == null || csv.isBlank() ? Set.of() : Arrays.stream(csv.split(",")).map(s -> s.trim().toLowerCase()).collect(Collectors.toSet());
    }

    /** True when every word of the query occurs in the text (any case); an empty query matches all. */
    static boolean matches(String query, String text) {
        String lower = text.toLowerCase();
        return query == null || Arrays.stream(query.toLowerCase().trim().split("\\s+")).allMatch(lower::contains);
    }

    static String date(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).toString();
    }

    // ---- jobs ----

    /** Ads matching s (words), t (extent) and, when given, a county in l or a city in c; newest first. */
    static Object jobs(Req req) {
        Set<String> counties = lowerSet(req.query.get("l")), cities = lowerSet(req.query.get("c"));
        String extent = req.query.get("t");
        int size = EventRoutes.number(req, "page_size", 10), page = EventRoutes.number(req, "page", 1);
        List<JsonObject> hits = jobs.stream().filter(job -> matches(req.query.get("s"), str(job, "job_title") + " " + str(job, "company") + " "
                        + str(job, "description") + " " + str(job, "city") + " " + str(job, "county"))
                        && (counties.isEmpty() && cities.isEmpty() || counties.contains(str(job, "county").toLowerCase()) || cities.contains(str(job, "city").toLowerCase()))
                        && (extent == null || extent.isBlank() || extent.equalsIgnoreCase(str(job, "job_type"))))
                .sorted(Comparator.comparing(job -> job.get("days").getAsInt())).toList();
        List<JsonObject> data = hits.stream().skip((long) (page - 1) * size).limit(size).map(job -> {
            JsonObject ad = job.deepCopy();
            int days = job.get("days").getAsInt();
            ad.remove("days");
            ad.addProperty("logo_url", Images.url("jobs/" + job.get("id") + "-logo"));
            ad.addProperty("job_url", Server.WEB + "/jobb/" + job.get("id"));
            ad.addProperty("country", "Sverige");
            ad.addProperty("date", date(days));
            ad.addProperty("date_time_ago", days == 0 ? "Idag" : days == 1 ? "1 dag sedan" : days + " dagar sedan");
            return ad;
        }).toList();
        return obj("success", true, "jobs", obj("data", arr(data),
                "headers", obj("X-WP-Total", String.valueOf(hits.size()), "X-WP-TotalPages", (hits.size() + size - 1) / size)));
    }

    /** Counties with their cities, each with its number of ads. */
    static List<JsonObject> locations() {
        Map<String, Map<String, Integer>> counties = new TreeMap<>();
        for (JsonObject job : jobs) counties.computeIfAbsent(str(job, "county"), k -> new TreeMap<>()).merge(str(job, "city"), 1, Integer::sum);
        List<JsonObject> locations = new ArrayList<>();
        counties.forEach((county, cities) -> locations.add(obj("name", county, "total", cities.values().stream().mapToInt(i -> i).sum(),
                "cities", arr(cities.entrySet().stream().map(e -> obj("name", e.getKey(), "total", e.getValue())).toList()))));
        return locations;
    }

    // ---- articles ----

    static JsonObject post(JsonObject seed, Req req) {
        int id = seed.get("id").getAsInt();
        LocalDate date = LocalDate.now().minusDays(seed.get("days").getAsInt());
        JsonObject post = obj("id", id, "date", date.atTime(8, 0).format(WP_DATE), "modified", date.atTime(11, 30).format(WP_DATE),
                "link", Server.WEB + "/artiklar/" + id, "sticky", bool(seed, "sticky"), "categories", seed.get("categories"),
                "title", obj("rendered", str(seed, "title")), "excerpt", obj("rendered", "<p>" + str(seed, "excerpt") + "</p>"),
                "content", obj("rendered", str(seed, "content")));
        if (req.query.containsKey("_embed")) {
            String author = str(seed, "author");
            post.add("_embedded", obj("author", arr(List.of(obj("name", author,
                            "avatar_urls", obj("96", Images.url("authors/" + author.toLowerCase().replace(' ', '-') + "-icon"))))),
                    "wp:featuredmedia", arr(List.of(obj("source_url", Images.url("articles/" + id))))));
        }
        return post;
    }

    static boolean inCategory(JsonObject post, int categoryId) {
        return DiscountRoutes.ids(post, "categories").stream().anyMatch(c -> c.getAsInt() == categoryId);
    }

    static JsonObject category(JsonObject seed, Req req) {
        int id = seed.get("id").getAsInt();
        List<JsonObject> inside = posts.stream().filter(p -> inCategory(p, id)).toList();
        return obj("id", id, "name", str(seed, "name"), "slug", str(seed, "slug"), "count", inside.size(),
                "link", Server.WEB + "/kategori/" + str(seed, "slug") + "/", "image", Images.url("articles/categories/" + str(seed, "slug")),
                "latest_posts", obj("data", arr(inside.stream().limit(3).map(p -> post(p, req)).toList())));
    }

    /** Newest first; sticky=true keeps sticky posts, categories=<ids> posts in any of them; X-WP-Total headers as WordPress. */
    static Object posts(Req req) {
        boolean sticky = "true".equals(req.query.get("sticky"));
        String categoryIds = req.query.get("categories");
        Set<Integer> wanted = categoryIds == null ? null : Arrays.stream(categoryIds.split(",")).map(c -> {
            if (!c.trim().matches("-?\\d{1,9}")) throw new ApiException(400, "rest_invalid_param", "Invalid parameter(s): categories");
            return Integer.parseInt(c.trim());
        }).collect(Collectors.toSet());
        // A per_page above 100 is cut to 100 here, unlike WordPress, which answers 400
        // rest_invalid_param for it.
        int perPage = Math.min(100, EventRoutes.number(req, "per_page", 10)), page = EventRoutes.number(req, "page", 1);
        List<JsonObject> hits = posts.stream().filter(p -> (!sticky || bool(p, "sticky"))
                && (wanted == null || wanted.stream().anyMatch(c -> inCategory(p, c)))).toList();
        req.exchange.getResponseHeaders().set("X-WP-Total", String.valueOf(hits.size()));
        req.exchange.getResponseHeaders().set("X-WP-TotalPages", String.valueOf((hits.size() + perPage - 1) / perPage));
        JsonArray result = new JsonArray();
        // A page past the last gives an empty array here. For example, with 12 hits and per_page
        // 10, X-WP-TotalPages is 2 and page 3 skips 20 and returns []. WordPress instead answers
        // 400 rest_post_invalid_page_number when the page exceeds the total pages and there is at
        // least one hit.
        hits.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(p -> result.add(post(p, req)));
        return result;
    }
}
