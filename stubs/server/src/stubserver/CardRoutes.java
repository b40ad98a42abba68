package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * The member's digital cards (node /cards?flip=3, or web /api/app/cards for card API 1), their images (loaded with
 * the token; the travel logo carries the travel-discount-date header), the plastic cards a member may order and the
 * orders, kept on the member as "card_orders". Each card is one of the member's memberships in cards.json.
 */
public class CardRoutes {
    static JsonObject data;
    static final String updated = LocalDate.now().toString();

    static void register() throws Exception {
        data = State.read("cards.json").getAsJsonObject();
        Server.route("node", "GET", "/cards", CardRoutes::cards);
        Server.route("web", "GET", "/api/app/cards", CardRoutes::cards);
        Server.route("*", "GET", "/cards/*", CardRoutes::image);
        Server.route("web", "GET", "/api/app/user/plastic-order/member-memberships", CardRoutes::orderable);
        Server.route("node", "POST", "/card-order", CardRoutes::order);
    }

    static List<JsonObject> memberships(JsonObject member) {
        return list(data.get("memberships")).stream().filter(m -> m.get("member").getAsInt() == member.get("id").getAsInt()).toList();
    }

    static JsonObject type(JsonObject membership) {
        return data.getAsJsonObject("card_types").getAsJsonObject(str(membership, "type"));
    }

    static boolean valid(JsonObject member) {
        return bool(member, "verified") && !State.membershipExpired(member);
    }

    /** The member's cards (an expired membership gets the error text instead) and their hash as md5. */
    static Object cards(Req req) throws Exception {
        JsonObject member = req.requireMember();
        if (State.membershipExpired(member)) {
            return obj("success", false, "errorMessage", "Ditt medlemskap gick ut " + str(member, "membership_valid_until") + ". Förnya det för att få tillbaka ditt kort.");
        }
        String base = "https://" + req.host + "/cards/";
        JsonArray cards = new JsonArray();
        for (JsonObject membership : memberships(member)) {
            boolean travel = bool(type(membership), "travel") && valid(member);
            List<JsonObject> items = new ArrayList<>();
            if (travel) {
                items.add(obj("type", 1, "title", EventRoutes.text("Reserabatt", "Travel discount"), "travel_logo", base + "travel-logo.png",
                        "text", EventRoutes.text("Studentrabatt på tåg och buss", "Student discount on trains and buses")));
            }
            items.add(obj("type", 2, "title", EventRoutes.text("Uppdaterat", "Updated"), "text", EventRoutes.text("Kortet uppdaterades " + updated, "Card updated " + updated)));
            String card = base + membership.get("id") + "/";
            cards.add(obj("front", card + "front.png", "back", card + "back.png", "qr", card + "qr.png",
                    "extra_attributes", obj("back_promo_link", Server.WEB + "/kortet", "back_promo_button_text", "Så använder du kortet",
                            "back_promo_link_type", "external", "back_promo_button_color", "#E6004C", "back_promo_button_text_color", "#FFFFFF"),
                    "card_info", obj("title", type(membership).get("name"), "long_press", travel, "items", arr(items))));
        }
        return obj("success", true, "md5", hash(member), "cards", cards);
    }

    /** Changes exactly when one of the member's cards would look different; meant for session-start's card_hash too. */
    static String hash(JsonObject member) throws Exception {
        return SessionRoutes.md5(memberships(member) + str(member, "first_name") + str(member, "last_name")
                + str(member, "membership_valid_until") + valid(member) + updated);
    }

    /**
     * A card side or QR of one of the member's own cards (the QR holds "card/<membership id>"), or the travel logo with
     * the date the travel discount holds until.
     */
    static Object image(Req req) throws Exception {
        JsonObject member = req.requireMember();
        if (req.rest.equals("travel-logo.png")) {
            if (!valid(member)) throw new ApiException(403, "ERR_NO_TRAVEL_DISCOUNT", "The travel discount needs a verified, valid membership");
            req.exchange.getResponseHeaders().set("travel-discount-date", str(member, "membership_valid_until"));
        } else if (memberships(member).stream().noneMatch(m -> req.rest.startsWith(m.get("id") + "/"))) {
            throw new ApiException(404, "ERR_CARD_NOT_FOUND", "No card of yours at " + req.path);
        }
        String id = req.rest.split("/")[0];
        return new Server.Resp(200, req.rest.equals(id + "/qr.png") ? Images.qr("card/" + id) : Images.png(req.path), "image/png");
    }

    /** The cards the member may order in plastic; the front URL carries the membership as ?member_membership=<id>. */
    static Object orderable(Req req) {
        JsonObject member = req.requireMember();
        JsonArray cards = new JsonArray();
        for (JsonObject membership : memberships(member)) {
            cards.add(obj("id", membership.get("id"), "name", Server.localized(type(membership).get("name"), "sv"),
                    "front", Images.url("cards/" + str(membership, "type") + "-front") + "?member_membership=" + membership.get("id")));
        }
        return obj("success", true, "cards", cards, "timeToOrderCard", valid(member),
                "userHasOrderedCard", member.has("card_orders") && member.getAsJsonArray("card_orders").size() > 0,
                "orderCardInactiveText", data.get("order_inactive_text"));
    }

    /** Orders one plastic card per member, to the given postal address, for one of the member's memberships. */
    static Object order(Req req) {
        JsonObject member = req.requireMember();
        int membershipId = req.requiredInt("member_membership_id");
        if (memberships(member).stream().noneMatch(m -> m.get("id").getAsInt() == membershipId)) {
            throw new ApiException(404, "ERR_MEMBERSHIP_NOT_FOUND", "No membership of yours with id " + membershipId);
        }
        if (!valid(member)) throw new ApiException(403, "ERR_CARD_ORDER_NOT_ALLOWED", "Verify your studies before you order a card");
        JsonArray orders = member.has("card_orders") ? member.getAsJsonArray("card_orders") : new JsonArray();
        if (orders.size() > 0) throw new ApiException(409, "ERR_CARD_ALREADY_ORDERED", "You have already ordered a card");
        JsonObject order = obj("id", State.nextId(), "member_membership_id", membershipId, "street_address", req.required("street_address"),
                "co_address", req.param("co_address") == null ? "" : req.param("co_address"), "zip_code", req.required("zip_code"),
                "city", req.required("city"), "source", req.param("source"), "created_at", LocalDateTime.now().format(State.DATE_TIME));
        orders.add(order);
        member.add("card_orders", orders);
        return obj("status", "success", "id", order.get("id"));
    }
}
