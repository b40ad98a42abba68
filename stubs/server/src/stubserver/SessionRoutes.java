package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.bool;
import static stubserver.Server.list;
import static stubserver.Server.localized;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/** Log-in and tokens, the session-start handshake and link resolving (node host). */
public class SessionRoutes {
    /** Turn the path segments of a link into an app destination ("partner/12"), or null; areas add their own. */
    public static final List<Function<List<String>, String>> destinations = new ArrayList<>();

    static void register() {
        Server.route("node", "POST", "/login/refresh", req -> {
            JsonObject tokens = State.refresh(req.required("refresh_token"));
            if (tokens == null) throw new ApiException(401, "ERR_INVALID_REFRESH_TOKEN", "Unknown refresh token");
            return tokens;
        });
        Server.route("node", "POST", "/login", req -> logIn(req.required("username"), req.required("password")));
        Server.route("node", "POST", "/login/email", req -> logIn(req.required("email"), req.required("password")));
        Server.route("node", "GET", "/member/id/login", req -> {
            for (JsonObject member : State.members.values()) {
                if (req.required("id").equals(str(member, "member_number"))) return State.issueTokens(member);
            }
            throw new ApiException(404, "ERR_MEMBER_NOT_FOUND", "No member with that member number");
        });
        Server.route("node", "GET", "/member/session-start", SessionRoutes::sessionStart);
        Server.route("node", "POST", "/app/destination", req -> {
            URI uri = URI.create(req.required("url"));
            List<String> segments = new ArrayList<>();
            if ("stuk".equals(uri.getScheme()) && uri.getHost() != null) segments.add(uri.getHost());
            if (uri.getPath() != null) Arrays.stream(uri.getPath().split("/")).filter(s -> !s.isEmpty()).forEach(segments::add);
            for (Function<List<String>, String> resolver : destinations) {
                String destination = resolver.apply(segments);
                if (destination != null) return obj("destination", destination);
            }
            throw new ApiException(404, "ERR_UNKNOWN_DESTINATION", "No destination for " + uri);
        });
    }

    static JsonObject logIn(String login, String password) {
        JsonObject member = State.findMember(login);
        if (member == null || !password.equals(str(member, "password"))) {
            throw new ApiException(401, "ERR_INVALID_CREDENTIALS", "Wrong username or password");
        }
        JsonObject tokens = State.issueTokens(member);
        tokens.addProperty("status", "success");
        return tokens;
    }

    /**
     * What the app is to do at start: from app.json (versions, notice, messages) and the member of the token, whose own
     * min_app_version (a staged roll-out) and notice take precedence.
     */
    static JsonObject sessionStart(Req req) throws Exception {
        JsonObject app = State.app, member = req.member();
        JsonObject settings = member != null ? member : app;
        String language = req.query.getOrDefault("language", "sv");
        String minVersion = settings.has("min_app_version") ? str(settings, "min_app_version") : str(app, "min_app_version");
        JsonObject result = obj("certificate_api", app.get("certificate_api"),
                "force_update", older(req.query.getOrDefault("app_version", "0"), minVersion),
                "force_re_login", req.token != null && (member == null || bool(member, "force_re_login")));
        JsonElement ownNotice = settings.has("notice") ? settings.get("notice") : app.get("notice");
        JsonObject notice = ownNotice instanceof JsonObject object ? object : null;
        result.addProperty("display_message", notice != null);
        if (notice != null) {
            result.addProperty("title", localized(notice.get("title"), language));
            result.addProperty("message", localized(notice.get("message"), language));
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : list(app.get("in_app_messages"))) {
            if (!message.has("member_ids") || member != null && message.getAsJsonArray("member_ids").contains(member.get("id"))) {
                JsonObject copy = message.deepCopy();
                copy.remove("member_ids");
                messages.add(copy);
            }
        }
        result.add("in_app_messages", Server.arr(messages));
        if (member == null) return result;

        result.add("cards", obj("app_card_api", member.has("card_api") ? member.get("card_api") : app.get("card_api"), "card_hash", CardRoutes.hash(member),
                "refresh_on_hash_diff", true, "save_card_hash", true));
        if (State.membershipExpired(member)) {
            JsonObject renewal = MemberRoutes.form(member, "activate", obj("password", false, "terms_and_conditions", true,
                    "privacy_policy", true, "school_text_field", obj("visible", false)));
            renewal.addProperty("eligible", true);
            renewal.add("alert", app.get("reactivate_alert"));
            result.add("reactivate", renewal);
        }
        if (member.has("alert")) result.add("alert", member.get("alert"));
        if (bool(app, "smart_country_switch") && "SE".equals(str(member, "country")) && !"SE".equals(req.country)) {
            result.add("country", obj("flag_enable_smart_country_switch", true, "country_is_sweden", true,
                    "notify", true, "save", true, "did_select_country", true));
        }
        if (member.has("pending_email")) {
            result.add("email_pending_changes", obj("status", 0, "type", "email", "value", str(member, "pending_email")));
        }
        if (member.has("pending_mobile_number")) {
            result.add("sms_pending_changes", obj("status", 0, "type", "sms", "value", str(member, "pending_mobile_number")));
        }
        if (member.has("member_message")) result.add("member_message", member.get("member_message"));
        return result;
    }

    /** True when dotted version a is lower than b ("8.0.1" < "8.1"). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
