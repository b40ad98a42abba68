/*
 * Registers handlers on the "node" host that answer discount requests from the in-memory State,
 * deep-copying partner, category and section seeds and adding image urls, bouncer buttons and
 * partner lists before returning them. register must run before requests arrive. It also adds a
 * resolver to SessionRoutes.destinations that turns a path segment matching a partner or category
 * slug into that partner's or category's path. Member-bound calls for favourites, bouncer codes
 * and coupons go through req.requireMember and keep per-member data in State maps, so a repeated
 * call gives back the same favourite id or code. Search lower-cases the query and keeps any
 * partner, product, category, organisation or event occurrence whose text holds every word. Failed
 * lookups end in an ApiException, mostly with status 404.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.integer;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/** Discounts (node host): start-page sections, categories, partners, bouncers, favourites, search, coupons, local. */
public class DiscountRoutes {
    static final Random random = new Random();

    static void register() {
        Server.route("node", "GET", "/section/", req -> arr(State.sections.stream().map(s -> section(s, false)).toList()));
        Server.route("node", "GET", "/section/*", req -> section(find(State.sections, req.rest, "section"), true));
        Server.route("node", "GET", "/categories", req -> arr(State.topCategories.stream().map(DiscountRoutes::category).toList()));
        Server.route("node", "GET", "/categories/all", req -> arr(State.topCategories.stream().map(DiscountRoutes::category).toList()));
        Server.route("node", "GET", "/categories/id/*", req -> category(byId(State.categories, req.rest, "category")));
        Server.route("node", "GET", "/partners/*", req -> partner(byId(State.partners, req.rest, "partner")));
        Server.route("node", "GET", "/related-partners/*", DiscountRoutes::related);
        Server.route("node", "GET", "/bouncer", DiscountRoutes::bouncer);
        Server.route("node", "GET", "/favourite/", req -> {
            String type = req.query.get("favourite_type");
            List<JsonObject> mine = favourites(req.requireMember());
            return obj("status", "success", "data", arr(mine.stream().filter(f -> type == null || type.equals(str(f, "type"))).toList()));
        });
        Server.route("node", "POST", "/favourite/", DiscountRoutes::addFavourite);
        Server.route("node", "GET", "/favourite/delete", req -> {
            int id = req.requiredInt("id");
            if (!favourites(req.requireMember()).removeIf(f -> f.get("id").getAsInt() == id)) {
                throw new ApiException(404, "ERR_FAVOURITE_NOT_FOUND", "No favourite with id " + id);
            }
            return obj("status", "success");
        });
        Server.route("node", "GET", "/favourite/partners/", req -> obj("status", "success", "partners",
                arr(favourites(req.requireMember()).stream().filter(f -> "partner".equals(str(f, "type")))
                        .map(f -> State.partners.get(f.get("item_id").getAsInt())).map(DiscountRoutes::partner).toList())));
        Server.route("node", "GET", "/search/app", DiscountRoutes::search);
        Server.route("node", "GET", "/coupon/", DiscountRoutes::coupons);
        Server.route("node", "POST", "/coupon/consume", DiscountRoutes::consume);
        Server.route("node", "GET", "/local/section", DiscountRoutes::localSections);
        Server.route("node", "GET", "/local/partners", req -> arr(withShops(p -> true)));
        SessionRoutes.destinations.add(segments -> {
            for (JsonObject partner : State.partners.values()) {
                if (segments.contains(str(partner, "slug"))) return "partner/" + partner.get("id");
            }
            for (JsonObject category : State.categories.values()) {
                if (segments.contains(str(category, "slug"))) return "category/" + category.get("id");
            }
            return null;
        });
    }

    static JsonObject find(List<JsonObject> objects, String id, String what) {
        for (JsonObject object : objects) if (object.get("id").getAsString().equals(id)) return object;
        throw new ApiException(404, "ERR_NOT_FOUND", "No " + what + " with id " + id);
    }

    static JsonObject byId(Map<Integer, JsonObject> objects, String id, String what) {
        JsonObject object = id.matches("\\d{1,9}") ? objects.get(Integer.parseInt(id)) : null;
        if (object == null) throw new ApiException(404, "ERR_NOT_FOUND", "No " + what + " with id " + id);
        return object;
    }

    static List<JsonElement> ids(JsonObject object, String key) {
        return object.has(key) ? object.getAsJsonArray(key).asList() : List.of();
    }

    // ---- rendering in the shapes JsonParserHelper reads ----

    static JsonObject partner(JsonObject seed) {
        JsonObject partner = seed.deepCopy();
        String slug = str(seed, "slug");
        partner.remove("slug");
        partner.remove("categories");
        partner.addProperty("logo_url", Images.url("partners/" + slug + "-logo"));
        partner.addProperty("header_image_url", Images.url("partners/" + slug + "-header"));
        partner.addProperty("deep_link", Server.WEB + "/rabatter/" + slug);
        partner.add("share", obj("visible", true));
        partner.add("benefits", arr(ids(seed, "benefits").stream().map(b -> obj("string", b.getAsString())).toList()));
        partner.add("bouncers", arr(list(seed.get("bouncers")).stream().map(DiscountRoutes::bouncerButton).toList()));
        JsonArray products = new JsonArray();
        for (JsonObject seedProduct : list(seed.get("products"))) {
            JsonObject product = seedProduct.deepCopy();
            product.remove("bouncer");
            product.addProperty("partner_id", seed.get("id").getAsInt());
            product.addProperty("partner_name", str(seed, "name"));
            product.addProperty("featured_image_url", Images.url("products/" + seedProduct.get("id")));
            bouncerButton(seedProduct.getAsJsonObject("bouncer")).entrySet().forEach(e -> product.add(e.getKey(), e.getValue()));
            products.add(product);
        }
        partner.add("products", products);
        return partner;
    }

    static JsonObject bouncerButton(JsonObject spec) {
        return obj("bouncer_id", spec.get("bouncer_id"), "bouncer_button_text", str(spec, "button_text"),
                "bouncer_button_bg_color", spec.has("button_bg_color") ? str(spec, "button_bg_color") : "#E6004C",
                "bouncer_button_text_color", spec.has("button_text_color") ? str(spec, "button_text_color") : "#FFFFFF");
    }

    static List<JsonObject> partners(Predicate<JsonObject> filter) {
        return State.partners.values().stream().filter(filter).map(DiscountRoutes::partner).toList();
    }

    static List<JsonObject> withShops(Predicate<JsonObject> filter) {
        return partners(p -> !list(p.get("shop_locations")).isEmpty() && filter.test(p));
    }

    /** Partners listed under the category or, for a top-level category, under any of its sub-categories. */
    static boolean inCategory(JsonObject partner, int categoryId) {
        for (JsonElement id : partner.getAsJsonArray("categories")) {
            JsonObject category = State.categories.get(id.getAsInt());
            if (id.getAsInt() == categoryId || category != null && integer(category, "parent_id", 0) == categoryId) return true;
        }
        return false;
    }

    static int topCategory(int id) {
        int parent = integer(State.categories.get(id), "parent_id", 0);
        return parent > 0 ? parent : id;
    }

    static JsonObject category(JsonObject seed) {
        int id = seed.get("id").getAsInt();
        JsonObject category = obj("id", id, "parent_id", seed.get("parent_id"), "name", str(seed, "name"),
                "small_icon", Images.url("categories/" + str(seed, "slug") + "-icon"),
                "partners", arr(partners(p -> inCategory(p, id))));
        if (seed.has("banners")) {
            category.add("banner_section", arr(List.of(obj("id", "category-" + id, "type", "banners",
                    "title", str(seed, "name"), "banners", seed.get("banners")))));
        }
        if (seed.has("sub_categories")) {
            category.add("sub_categories", arr(list(seed.get("sub_categories")).stream().map(sub -> obj("id", sub.get("id"),
                    "name", str(sub, "name"), "partners", arr(State.partners.values().stream()
                            .filter(p -> inCategory(p, sub.get("id").getAsInt())).map(p -> obj("id", p.get("id"))).toList()))).toList()));
        }
        return category;
    }

    /** A section with its partners, events or organisations filled in; "limit" caps a list unless all is asked. */
    static JsonObject section(JsonObject seed, boolean all) {
        JsonObject section = seed.deepCopy();
        int limit = all ? Integer.MAX_VALUE : integer(seed, "limit", Integer.MAX_VALUE);
        section.remove("limit");
        section.remove("occurrences");
        section.remove("organizations");
        List<JsonObject> partners = null;
        switch (str(seed, "type")) {
            case "custom", "localCustom" -> partners = ids(seed, "partners").stream().map(id -> partner(State.partners.get(id.getAsInt()))).toList();
            case "local" -> partners = withShops(p -> true);
            case "category" -> {
                JsonObject category = State.categories.get(seed.get("category").getAsInt());
                int id = category.get("id").getAsInt(), parent = integer(category, "parent_id", 0);
                section.add("category", parent > 0 ? obj("id", id, "parent", obj("id", parent)) : obj("id", id));
                partners = partners(p -> inCategory(p, id));
            }
            case "organization_event_occurrence" -> section.add("organization_event_occurrences",
                    arr(ids(seed, "occurrences").stream().map(id -> State.occurrences.get(id.getAsInt())).toList()));
            case "organization_details" -> section.add("organization_details",
                    arr(ids(seed, "organizations").stream().map(id -> State.organizations.get(id.getAsInt())).toList()));
            default -> {
            }
        }
        if (partners != null) section.add("partners", arr(partners.stream().limit(limit).toList()));
        return section;
    }

    // ---- calls ----

    static Object related(Req req) {
        JsonObject partner = byId(State.partners, req.rest, "partner");
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject other : State.partners.values()) {
            if (other != partner && ids(partner, "categories").stream().anyMatch(c -> inCategory(other, topCategory(c.getAsInt())))) {
                related.add(other);
            }
        }
        if ("true".equals(req.query.get("shuffle"))) Collections.shuffle(related, random);
        int limit = req.query.containsKey("limit") ? Integer.parseInt(req.query.get("limit")) : related.size();
        return obj("partners", arr(related.stream().limit(limit).map(DiscountRoutes::partner).toList()));
    }

    static Object bouncer(Req req) {
        JsonObject member = req.requireMember();
        int id = req.requiredInt("id");
        JsonObject spec = State.bouncers.get(id);
        if (spec == null) throw new ApiException(404, "ERR_BOUNCER_NOT_FOUND", "No offer with id " + id);
        if ("true".equals(req.query.get("verify")) && !bool(member, "verified")) {
            throw new ApiException(403, "ERR_NOT_VERIFIED", "Verify that you are a student to use this offer");
        }
        String type = str(spec, "type"), code = "";
        if (type.equals("Static Code")) code = str(spec, "code");
        if (type.equals("Dynamic Code")) {
            code = State.bouncerCodes.computeIfAbsent(member.get("id") + ":" + id, k -> str(spec, "code_prefix") + "-" + randomCode());
        }
        return obj("type", type, "data", code, "bounce", str(spec, "url"), "meta", obj("bouncer_qr_code", bool(spec, "qr"),
                "bouncer_qr_code_description", spec.has("qr_description") ? str(spec, "qr_description") : "", "bouncer_qr_code_image", ""));
    }

    static String randomCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        return code.toString();
    }

    static List<JsonObject> favourites(JsonObject member) {
        return State.favourites.computeIfAbsent(member.get("id").getAsInt(), k -> new ArrayList<>());
    }

    static Object addFavourite(Req req) {
        List<JsonObject> mine = favourites(req.requireMember());
        String type = req.required("type");
        int itemId = req.requiredInt("item_id");
        if (type.equals("partner") && !State.partners.containsKey(itemId)) {
            throw new ApiException(404, "ERR_NOT_FOUND", "No partner with id " + itemId);
        }
        for (JsonObject favourite : mine) {
            if (type.equals(str(favourite, "type")) && favourite.get("item_id").getAsInt() == itemId) {
                return obj("status", "success", "id", favourite.get("id"));
            }
        }
        JsonObject favourite = obj("id", State.nextId(), "type", type, "item_id", itemId);
        mine.add(favourite);
        return obj("status", "success", "id", favourite.get("id"));
    }

    /** Every word of the query must occur in the hit's text (any case). */
    static Object search(Req req) {
        String[] words = req.query.getOrDefault("query", "").toLowerCase().trim().split("\\s+");
        Predicate<String> matches = text -> {
            String lower = text.toLowerCase();
            for (String word : words) if (!lower.contains(word)) return false;
            return !words[0].isEmpty();
        };
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject partner : State.partners.values()) {
            StringBuilder text = new StringBuilder(str(partner, "name") + " " + str(partner, "headline") + " " + str(partner, "info_text"));
            partner.getAsJsonArray("categories").forEach(c -> text.append(" ").append(str(State.categories.get(c.getAsInt()), "name")));
            list(partner.get("shop_locations")).forEach(shop -> text.append(" ").append(str(shop, "city")));
            if (matches.test(text.toString())) hits.add(obj("_index", "partner", "_source", partner(partner)));
        }
        for (JsonObject partner : State.partners.values()) {
            for (JsonObject product : list(partner(partner).get("products"))) {
                if (matches.test(str(product, "product_title") + " " + str(product, "partner_name"))) hits.add(obj("_index", "product", "_source", product));
            }
        }
        for (JsonObject category : State.categories.values()) {
            if (matches.test(str(category, "name"))) hits.add(obj("_index", "category", "_source", category(category)));
        }
        for (JsonObject organization : State.organizations.values()) {
            if (matches.test(str(organization, "name"))) hits.add(obj("_index", "organizationdetails", "_source", organization));
        }
        for (JsonObject occurrence : State.occurrences.values()) {
            JsonObject event = occurrence.getAsJsonObject("organization_event");
            if (matches.test(str(event, "title") + " " + str(occurrence, "location") + " " + str(occurrence, "organization_name"))) {
                hits.add(obj("_index", "eventoccurrence", "_source", occurrence));
            }
        }
        return obj("hits", obj("total", hits.size(), "hits", arr(hits)));
    }

    /** The member's coupons: all but those whose activation has run out after use; a used one carries its code. */
    static Object coupons(Req req) {
        JsonObject member = req.requireMember();
        JsonArray result = new JsonArray();
        for (JsonObject seed : State.coupons.values()) {
            State.CouponUse use = State.couponUse(member, seed.get("id").getAsInt());
            if (State.spent(seed, use)) continue;
            JsonObject partner = State.partners.get(seed.get("partner").getAsInt());
            JsonObject coupon = obj("id", seed.get("id"), "title", str(seed, "title"), "description", str(seed, "description"),
                    "offer", str(seed, "offer"), "terms", str(seed, "terms"), "url", str(seed, "url"), "type", str(seed, "type"),
                    "image_url", Images.url("coupons/" + seed.get("id")), "logo_url", Images.url("partners/" + str(partner, "slug") + "-logo"),
                    "expires_at", str(seed, "expires_at"), "activation_time", seed.get("activation_time"),
                    "weekly_tip", bool(seed, "weekly_tip"), "background_color", str(seed, "background_color"),
                    "partner", obj("id", partner.get("id"), "name", str(partner, "name")));
            if (use != null && use.code() != null) coupon.addProperty("code", use.code());
            result.add(coupon);
        }
        return result;
    }

    /** Uses a coupon once per member: a second call while it is active gives the same code, later it is refused. */
    static Object consume(Req req) {
        JsonObject member = req.requireMember();
        int id = req.requiredInt("coupon_id");
        JsonObject coupon = State.coupons.get(id);
        if (coupon == null) throw new ApiException(404, "ERR_COUPON_NOT_FOUND", "No coupon with id " + id);
        if (State.couponExpired(coupon)) throw new ApiException(410, "ERR_COUPON_EXPIRED", "The coupon has expired");
        State.CouponUse use = State.couponUse(member, id);
        if (State.spent(coupon, use)) throw new ApiException(410, "ERR_COUPON_USED", "The coupon has already been used");
        if (use == null) {
            String code = coupon.has("code") ? str(coupon, "code") : coupon.has("code_prefix") ? str(coupon, "code_prefix") + "-" + randomCode() : null;
            use = State.consume(member, coupon, code);
        }
        JsonObject result = obj("status", "success", "meta", obj("bouncer_qr_code", bool(coupon, "qr"),
                "bouncer_qr_code_description", coupon.has("qr_description") ? str(coupon, "qr_description") : "", "bouncer_qr_code_image", ""));
        if (use.code() != null) result.addProperty("code", use.code());
        return result;
    }

    /** The local page: cities, and the local sections filled for the chosen city (category_id = its term_id). */
    static Object localSections(Req req) {
        JsonObject city = null;
        List<JsonObject> cities = new ArrayList<>();
        for (JsonObject seed : list(State.local.get("cities"))) {
            JsonObject copy = seed.deepCopy();
            copy.addProperty("image", Images.url("cities/" + str(seed, "zip_code")));
            cities.add(copy);
            if (String.valueOf(seed.get("term_id")).equals(req.query.get("category_id"))) city = seed;
        }
        String cityName = city == null ? null : str(city, "name");
        List<JsonObject> sections = new ArrayList<>();
        for (JsonObject seed : list(State.local.get("sections"))) {
            JsonObject section = seed.deepCopy();
            if (str(seed, "type").equals("localCustom")) {
                section.add("partners", arr(withShops(p -> cityName == null || list(p.get("shop_locations")).stream().anyMatch(s -> cityName.equals(str(s, "city"))))));
                if (cityName != null) section.addProperty("name", str(seed, "name") + " i " + cityName);
            }
            if (str(seed, "type").equals("local")) section.add("partners", arr(withShops(p -> true)));
            sections.add(section);
        }
        return obj("local_sections", arr(sections), "local_categories", arr(cities));
    }
}
