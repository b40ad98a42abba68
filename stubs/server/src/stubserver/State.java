package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.Server.integer;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * Everything the server knows: the seeded catalogue (read from the data directories, a later directory's file
 * replacing an earlier one's) and what members change at run time. All access happens under the lock that
 * Server.serve holds on State.class.
 */
public class State {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static List<Path> dataDirs;
    static int lastId = 10000;

    public static JsonObject app;
    public static final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    public static final Map<Integer, JsonObject> partners = new LinkedHashMap<>();
    /** Every category by id, top-level and sub-categories; each carries "parent_id". */
    public static final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    public static final List<JsonObject> topCategories = new ArrayList<>();
    /** Bouncer specs by bouncer id, from partners and products; each carries "partner_id". */
    public static final Map<Integer, JsonObject> bouncers = new HashMap<>();
    public static final Map<Integer, JsonObject> coupons = new LinkedHashMap<>();
    public static final Map<Integer, JsonObject> occurrences = new LinkedHashMap<>();
    public static final Map<Integer, JsonObject> organizations = new LinkedHashMap<>();
    public static List<JsonObject> sections;
    public static JsonObject local;

    record AccessToken(int memberId, long expiresAt) {
    }

    record CouponUse(String code, long consumedAt) {
    }

    static final Map<String, AccessToken> accessTokens = new HashMap<>();
    static final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Favourites per member: {id, type, item_id}. */
    public static final Map<Integer, List<JsonObject>> favourites = new HashMap<>();
    /** Coupon use per "memberId:couponId". */
    static final Map<String, CouponUse> couponUses = new HashMap<>();
    /** Codes handed out by dynamic-code bouncers, per "memberId:bouncerId". */
    public static final Map<String, String> bouncerCodes = new HashMap<>();

    static void load(List<Path> dirs) throws Exception {
        dataDirs = dirs;
        app = read("app.json").getAsJsonObject();
        for (JsonObject member : list(read("members.json"))) {
            if (member.has("membership_valid_days")) {
                member.addProperty("membership_valid_until", LocalDate.now().plusDays(member.get("membership_valid_days").getAsLong()).toString());
            }
            members.put(member.get("id").getAsInt(), member);
        }
        for (JsonObject partner : list(read("partners.json"))) {
            int id = partner.get("id").getAsInt();
            partners.put(id, partner);
            List<JsonObject> specs = new ArrayList<>(list(partner.get("bouncers")));
            list(partner.get("products")).forEach(p -> specs.add(p.getAsJsonObject("bouncer")));
            specs.forEach(b -> {
                b.addProperty("partner_id", id);
                bouncers.put(b.get("bouncer_id").getAsInt(), b);
            });
        }
        for (JsonObject category : list(read("categories.json"))) {
            category.addProperty("parent_id", 0);
            topCategories.add(category);
            categories.put(category.get("id").getAsInt(), category);
            for (JsonObject sub : list(category.get("sub_categories"))) {
                sub.addProperty("parent_id", category.get("id").getAsInt());
                categories.put(sub.get("id").getAsInt(), sub);
            }
        }
        for (JsonObject coupon : list(read("coupons.json"))) {
            if (coupon.has("expires_in_days")) {
                coupon.addProperty("expires_at", LocalDate.now().plusDays(coupon.get("expires_in_days").getAsLong()).atTime(23, 59, 59).format(DATE_TIME));
            }
            coupons.put(coupon.get("id").getAsInt(), coupon);
        }
        JsonObject events = read("events.json").getAsJsonObject();
        list(events.get("organization_details")).forEach(o -> organizations.put(o.get("id").getAsInt(), o));
        list(events.get("organization_event_occurrences")).forEach(o -> occurrences.put(o.get("id").getAsInt(), o));
        sections = list(read("sections.json"));
        local = read("local.json").getAsJsonObject();
    }

    /** Reads a data file from the last data directory that has it. */
    public static JsonElement read(String name) throws Exception {
        for (int i = dataDirs.size() - 1; i >= 0; i--) {
            Path file = dataDirs.get(i).resolve(name);
            if (Files.exists(file)) return JsonParser.parseString(Files.readString(file));
        }
        throw new IllegalStateException("data file missing: " + name);
    }

    public static int nextId() {
        return ++lastId;
    }

    // ---- members and tokens ----

    /** A member by e-mail (any case) or personal identity number (10 or 12 digits, with or without dash). */
    public static JsonObject findMember(String login) {
        String digits = login.replaceAll("[^0-9]", "");
        for (JsonObject member : members.values()) {
            String pin = String.valueOf(str(member, "personal_identification_number")).replaceAll("[^0-9]", "");
            if (login.contains("@") ? login.trim().equalsIgnoreCase(str(member, "email"))
                    : (digits.length() == 10 || digits.length() == 12) && pin.endsWith(digits.substring(digits.length() - 10))) {
                return member;
            }
        }
        return null;
    }

    /** Issues a new access and refresh token pair; expires_in is in milliseconds, as the app reads it. */
    public static JsonObject issueTokens(JsonObject member) {
        long lifetime = app.get("token_lifetime_ms").getAsLong();
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new AccessToken(member.get("id").getAsInt(), System.currentTimeMillis() + lifetime));
        refreshTokens.put(refresh, member.get("id").getAsInt());
        member.addProperty("force_re_login", false);
        return obj("access_token", access, "refresh_token", refresh, "expires_in", lifetime);
    }

    /** A new access token for an issued refresh token (which stays valid), or null for one never issued. */
    public static JsonObject refresh(String refreshToken) {
        Integer memberId = refreshTokens.get(refreshToken);
        if (memberId == null || !members.containsKey(memberId)) return null;
        long lifetime = app.get("token_lifetime_ms").getAsLong();
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, new AccessToken(memberId, System.currentTimeMillis() + lifetime));
        return obj("access_token", access, "refresh_token", refreshToken, "expires_in", lifetime);
    }

    public static JsonObject memberForAccessToken(String token) {
        AccessToken access = token == null ? null : accessTokens.get(token);
        return access == null || access.expiresAt < System.currentTimeMillis() ? null : members.get(access.memberId);
    }

    /** Drops every token of a member (log-out everywhere, account deletion). */
    public static void revokeTokens(int memberId) {
        accessTokens.values().removeIf(a -> a.memberId == memberId);
        refreshTokens.values().removeIf(id -> id == memberId);
    }

    public static boolean membershipExpired(JsonObject member) {
        String until = str(member, "membership_valid_until");
        return until != null && LocalDate.parse(until).isBefore(LocalDate.now());
    }

    // ---- coupons ----

    public static boolean couponExpired(JsonObject coupon) {
        return LocalDateTime.parse(str(coupon, "expires_at"), DATE_TIME).isBefore(LocalDateTime.now());
    }

    static CouponUse couponUse(JsonObject member, int couponId) {
        return couponUses.get(member.get("id").getAsInt() + ":" + couponId);
    }

    /** A use whose activation time has run out: the coupon is spent for that member. */
    static boolean spent(JsonObject coupon, CouponUse use) {
        return use != null && use.consumedAt + integer(coupon, "activation_time", 0) * 1000L < System.currentTimeMillis();
    }

    static CouponUse consume(JsonObject member, JsonObject coupon, String code) {
        CouponUse use = new CouponUse(code, System.currentTimeMillis());
        couponUses.put(member.get("id").getAsInt() + ":" + coupon.get("id").getAsInt(), use);
        return use;
    }
}
