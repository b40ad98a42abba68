/*
 * Handles member routes by reading and changing member JsonObjects in State.members and the
 * in-memory maps codes, resetTokens, frejaTransactions, pushTokens and outbox. register must run
 * before any handler, since it loads the school and education lists that the helpers read.
 * Identify, apply and Freja monitoring all end in next, which picks the step from whether the
 * member exists, has a password, is verified, and whether its school needs manual review. A Freja
 * sign-in takes three calls in order: init, then the app route, then monitor, which drops the
 * transaction once it leaves STARTED. sendCode and resetLink store what checkCode and the
 * password-change routes later use up, and record the message through send. The checks (pin,
 * email, password, number, school, studies) throw Refused, whose error body also carries
 * "status":"error".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Server.ApiException;
import stubserver.Server.Req;

import static stubserver.Server.arr;
import static stubserver.Server.bool;
import static stubserver.Server.integer;
import static stubserver.Server.list;
import static stubserver.Server.obj;
import static stubserver.Server.str;

/**
 * Member accounts (node host): identify, a stand-in for the Freja eID sign-in service, apply, register, activate,
 * study certificates, student e-mail verification, passwords, profile, pending e-mail changes, push registrations
 * and account deletion. Schools and educations come from schools.json and member-educations.json. What the server
 * "sends" by e-mail or SMS (codes, reset links) goes to an outbox: GET {web}/outbox?to=<address>.
 * The Freja stand-in: /freja-eid/init gives an auth_ref and an applink; opening the applink with ssn=<personal
 * number> (or cancel=true) plays the Freja app; /freja-eid/monitor then reports STARTED, APPROVED or CANCELED.
 */
public class MemberRoutes {
    static final SecureRandom random = new SecureRandom();
    static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    static final Set<String> CERTIFICATE_TYPES = Set.of("image/jpeg", "image/jpg", "image/png", "application/pdf");
    static final String[] MEMBER_FIELDS = {"personal_identification_number", "first_name", "last_name", "email", "mobile_number",
            "co_address", "street_address", "zip_code", "city", "date_of_birth"};
    static List<JsonObject> schools, educations;

    record Code(String address, String code) {
    }

    record ResetToken(int memberId, long expiresAt) {
    }

    /** E-mailed codes: "school:<member id>" (student e-mail), "change:<member id>" (pending e-mail change). */
    static final Map<String, Code> codes = new HashMap<>();
    static final Map<String, ResetToken> resetTokens = new HashMap<>();
    /** Freja transactions by auth_ref: state STARTED, APPROVED (with ssn, name, surname, email) or CANCELED. */
    static final Map<String, JsonObject> frejaTransactions = new HashMap<>();
    /** Push device token → member id. */
    public static final Map<String, Integer> pushTokens = new LinkedHashMap<>();
    public static final List<JsonObject> outbox = new ArrayList<>();

    static void register() throws Exception {
        schools = list(State.read("schools.json"));
        educations = list(State.read("member-educations.json"));
        Server.route("node", "GET", "/school/", req -> schoolList(req.country));
        Server.route("node", "GET", "/education", req -> arr(educations));
        Server.route("node", "GET", "/graduation-semester", req -> arr(semesters()));
        Server.route("node", "POST", "/member/identify", req -> {
            String pin = pin(req.required("personal_identification_number"));
            return next(State.findMember(pin), pin, false);
        });
        Server.route("node", "GET", "/freja-eid/init", req -> {
            String ref = UUID.randomUUID().toString();
            frejaTransactions.put(ref, obj("state", "STARTED"));
            return obj("status", "success", "auth_ref", ref, "applink", Server.WEB + "/freja-eid/app?auth_ref=" + ref);
        });
        Server.route("web", "GET", "/freja-eid/app", MemberRoutes::frejaApp);
        Server.route("node", "POST", "/freja-eid/monitor", MemberRoutes::frejaMonitor);
        Server.route("node", "POST", "/member/apply", MemberRoutes::apply);
        Server.route("node", "POST", "/member/register", MemberRoutes::signUp);
        Server.route("node", "POST", "/member/activate", req -> activate(req, "true".equals(req.param("is_reactivation"))));
        Server.route("node", "POST", "/member/reactivate", req -> activate(req, true));
        Server.route("node", "POST", "/member/activate/simple", MemberRoutes::activateSimple);
        Server.route("node", "POST", "/member/activate/certificate", req -> {
            JsonObject member = find(req);
            studies(req, member);
            if (number(req, "organization_id") > 0) setSchool(member, school(number(req, "organization_id"), country(member)));
            return obj("status", "success");
        });
        Server.route("node", "POST", "/certificate/member-certificate", MemberRoutes::uploadCertificate);
        Server.route("web", "POST", "/api/student/certificate", MemberRoutes::uploadCertificate);
        Server.route("node", "GET", "/member/register/email-verification/latest/pending", req -> {
            Code code = codes.get("school:" + id(req.requireMember()));
            return code == null ? obj("status", "success") : obj("status", "success", "verified_email", code.address);
        });
        Server.route("node", "POST", "/member/register/verify-email", MemberRoutes::sendStudentCode);
        Server.route("node", "POST", "/member/register/verify-email-code", MemberRoutes::verifyStudentCode);
        Server.route("node", "POST", "/member/forgot-password-init", req -> {
            JsonObject member = State.findMember(pin(req.required("personal_identification_number")));
            if (member == null) throw refused(404, "ERR_MEMBER_NOT_FOUND", "No member with that personal identity number");
            String email = str(member, "email"), mobile = str(member, "mobile_number");
            return obj("status", "success", "types", arr(List.of(
                    obj("type", "email", "data", email == null ? "" : email.replaceAll("^([^@]{1,2})[^@]*", "$1***"), "active", email != null),
                    obj("type", "sms", "data", mobile == null ? "" : mobile.replaceAll("^(.{3}).*(.{2})$", "$1*****$2"), "active", mobile != null))));
        });
        Server.route("node", "POST", "/member/forgot-password-trigger", req -> {
            JsonObject member = State.findMember(pin(req.required("personal_identification_number")));
            if (member == null) throw refused(404, "ERR_MEMBER_NOT_FOUND", "No member with that personal identity number");
            String channel = req.required("type").toLowerCase(), to = str(member, channel.equals("sms") ? "mobile_number" : "email");
            if (!Set.of("email", "sms").contains(channel) || to == null) throw refused(400, "ERR_INVALID_TYPE", "The code can't be sent that way");
            String link = resetLink(req, member);
            send(to, channel, "Set a new password: " + link, "link", link);
            return obj("status", "success");
        });
        Server.route("node", "POST", "/member/forgot-password", req -> {
            String email = req.required("email");
            JsonObject member = EMAIL.matcher(email).matches() ? State.findMember(email) : null;
            if (member == null) throw refused(404, "ERR_MEMBER_NOT_FOUND", "No member with that e-mail address");
            String link = resetLink(req, member);
            send(str(member, "email"), "email", "Set a new password: " + link, "link", link);
            return obj("status", "success", "message", text("Vi har skickat en länk till " + email + ".", "We have sent a link to " + email + "."));
        });
        Server.route("node", "POST", "/member/forgot-password-change", req -> {
            ResetToken reset = resetTokens.get(req.required("token"));
            if (reset == null || reset.expiresAt < System.currentTimeMillis() || !State.members.containsKey(reset.memberId)) {
                throw refused(400, "ERR_INVALID_TOKEN", "The link is invalid or has expired");
            }
            State.members.get(reset.memberId).addProperty("password", password(req.required("password"), req.param("password_repeat")));
            resetTokens.remove(req.required("token"));
            return obj("status", "success");
        });
        Server.route("node", "POST", "/member/change-password", req -> {
            JsonObject member = req.requireMember();
            if (!req.required("current_password").equals(str(member, "password"))) throw refused(400, "ERR_WRONG_PASSWORD", "The current password is wrong");
            member.addProperty("password", password(req.required("password"), req.param("password_repeat")));
            return obj("status", "success");
        });
        Server.route("node", "GET", "/member/profile/info", req -> {
            JsonObject member = req.requireMember();
            List<Integer> tickets = EventRoutes.myTickets(member).stream().filter(t -> !EventRoutes.passed(t.get("occurrence").getAsInt()))
                    .map(t -> t.get("id").getAsInt()).toList();
            return obj("id", member.get("id"), "first_name", str(member, "first_name"), "last_name", str(member, "last_name"),
                    "email", str(member, "email"), "ticket_count", tickets.size(), "ticket_ids", arr(tickets), "sections", new JsonArray(),
                    "stats", arr(List.of(obj("name", "tickets", "count", tickets.size()),
                            obj("name", "favourites", "count", State.favourites.getOrDefault(id(member), List.of()).size()))));
        });
        Server.route("node", "GET", "/member/profile", MemberRoutes::profile);
        Server.route("node", "POST", "/member/profile/update", MemberRoutes::updateProfile);
        Server.route("node", "POST", "/member/profile/organization/update", req -> {
            JsonObject member = req.requireMember(), school = school(req.requiredInt("organization_id"), country(member));
            setSchool(member, school);
            member.addProperty("verified", bool(school, "verifiable"));
            return obj("status", "success", "load_card", true);
        });
        Server.route("node", "POST", "/member/pending-changes/verify", req -> {
            JsonObject member = req.requireMember();
            String pending = str(member, "pending_email");
            if (pending == null || !pending.equalsIgnoreCase(req.required("email"))) throw refused(409, "ERR_NO_PENDING_CHANGE", "No pending change for that address");
            checkCode("change:" + id(member), pending, req.required("code"));
            member.addProperty("email", email(pending, member));
            member.remove("pending_email");
            codes.remove("change:" + id(member));
            return obj("status", "success");
        });
        Server.route("node", "POST", "/member/pending-changes/resend-code", req -> {
            JsonObject member = req.requireMember();
            String email = email(req.required("email"), member);
            if (email.equalsIgnoreCase(str(member, "email"))) throw refused(409, "ERR_ALREADY_CONFIRMED", "That address is already confirmed");
            member.addProperty("pending_email", email);
            sendCode("change:" + id(member), email);
            return obj("status", "success");
        });
        Server.route("node", "POST", "/push/register", req -> {
            pushTokens.put(req.required("device_token"), id(req.requireMember()));
            return obj("status", "success");
        });
        // The registered device tokens, for tests.
        Server.route("node", "GET", "/push/register", req -> arr(pushTokens.keySet()));
        Server.route("node", "POST", "/push/unregister", req -> {
            if (pushTokens.remove(req.required("device_token")) == null) throw refused(404, "ERR_UNKNOWN_DEVICE", "That device is not registered");
            return obj("status", "success");
        });
        Server.route("node", "GET", "/member/account/delete", req -> {
            int id = id(req.requireMember());
            State.members.remove(id);
            State.revokeTokens(id);
            State.favourites.remove(id);
            pushTokens.values().removeIf(member -> member == id);
            return obj("status", "success", "log_out", true,
                    "localized_message", text("Ditt konto och dina uppgifter är raderade.", "Your account and your data have been deleted."));
        });
        Server.route("web", "GET", "/outbox", req -> arr(outbox.stream().filter(m -> req.query.get("to") == null
                || req.query.get("to").equalsIgnoreCase(str(m, "to"))).toList()));
    }

    // ---- sign-in and sign-up ----

    /** Where a personal number leads: apply (unknown), password or, after Freja, login (active), activate, pending (a school that confirms studies itself), certificate. */
    static JsonObject next(JsonObject member, String pin, boolean freja) {
        if (member == null) {
            return obj("status", "success", "next", "apply", "schools", schoolList("SE"), "category_filter", true,
                    "member", obj("personal_identification_number", pin));
        }
        if (member.has("password")) {
            return freja ? obj("status", "success", "next", "login", "tokens", State.issueTokens(member))
                    : obj("status", "success", "next", "password", "member", obj("personal_identification_number", str(member, "personal_identification_number")));
        }
        if (bool(member, "verified")) return activation(member);
        JsonObject school = schoolOf(member);
        return school != null && bool(school, "manual_review") ? obj("status", "success", "next", "pending", "thanks", true,
                "title", text("Tack för din ansökan!", "Thank you for applying!"),
                "message", text("Vi stämmer av dina studier med din skola och hör av oss.", "We check your studies with your school and will get back to you."))
                : obj("status", "success", "next", "certificate", "member", memberJson(member));
    }

    static JsonObject activation(JsonObject member) {
        return form(member, "activate", obj("password", true, "mobile_number", true, "email", true, "education", true, "graduation_semester", true,
                "terms_and_conditions", true, "privacy_policy", true, "school_text_field", obj("visible", false)));
    }

    static JsonObject frejaApp(Req req) {
        JsonObject transaction = frejaTransaction(req);
        if ("true".equals(req.param("cancel"))) {
            transaction.addProperty("state", "CANCELED");
        } else {
            transaction.addProperty("ssn", pin(req.required("ssn")));
            for (String key : new String[]{"name", "surname", "email"}) transaction.addProperty(key, req.param(key));
            transaction.addProperty("state", "APPROVED");
        }
        return obj("status", "success", "state", str(transaction, "state"));
    }

    static JsonObject frejaMonitor(Req req) {
        JsonObject transaction = frejaTransaction(req);
        String state = str(transaction, "state");
        if (state.equals("STARTED")) return obj("status", state);
        frejaTransactions.remove(req.required("auth_ref"));
        if (state.equals("CANCELED")) return obj("status", state);
        String ssn = str(transaction, "ssn");
        JsonObject member = State.findMember(ssn);
        JsonObject person = member == null ? obj("name", str(transaction, "name"), "surname", str(transaction, "surname"), "emailAddress", str(transaction, "email"), "ssn", ssn)
                : obj("name", str(member, "first_name"), "surname", str(member, "last_name"), "emailAddress", str(member, "email"), "ssn", ssn);
        return obj("status", state, "superformResponse", next(member, ssn, true), "frejaeIdOneResultResponse", person);
    }

    static JsonObject frejaTransaction(Req req) {
        JsonObject transaction = frejaTransactions.get(req.required("auth_ref"));
        if (transaction == null) throw refused(404, "ERR_UNKNOWN_AUTH_REF", "Unknown or finished Freja eID sign-in");
        return transaction;
    }

    static JsonObject apply(Req req) {
        String pin = pin(req.required("personal_identification_number"));
        if (State.findMember(pin) != null) throw refused(409, "ERR_ALREADY_MEMBER", "You are already a member: log in instead");
        JsonObject school = school(req.requiredInt("organization_id"), "SE");
        JsonObject member = obj("id", State.nextId(), "personal_identification_number", pin, "email", email(req.required("email"), null),
                "first_name", req.required("first_name"), "last_name", req.required("last_name"), "street_address", req.required("street_address"),
                "co_address", req.param("co_address") == null ? "" : req.param("co_address").trim(), "zip_code", req.required("zip_code"),
                "city", req.required("city"), "date_of_birth", pin.substring(0, 4) + "-" + pin.substring(4, 6) + "-" + pin.substring(6, 8),
                "country", "SE", "verified", bool(school, "verifiable"));
        setSchool(member, school);
        State.members.put(id(member), member);
        return next(member, pin, false);
    }

    static JsonObject signUp(Req req) {
        JsonObject member = obj("id", State.nextId(), "email", email(req.required("email"), null), "first_name", req.required("first_name"),
                "last_name", req.required("last_name"), "mobile_number", req.required("mobile_number"),
                "password", password(req.required("password"), req.param("repeat_password")), "country", req.country, "verified", false,
                "membership_valid_until", LocalDate.now().plusYears(1).toString());
        setSchool(member, school(req.requiredInt("organization_id"), req.country));
        State.members.put(id(member), member);
        return obj("status", "success", "tokens", State.issueTokens(member));
    }

    /** Full activation sets the password and gives tokens; a reactivation only renews the membership. */
    static JsonObject activate(Req req, boolean reactivation) {
        JsonObject member = find(req);
        if (reactivation && !member.has("password")) throw refused(409, "ERR_NOT_ACTIVATED", "The membership has never been activated");
        if (!reactivation && !bool(member, "verified")) throw refused(403, "ERR_NOT_VERIFIED", "Your studies are not verified yet");
        if (!reactivation && member.has("password")) throw refused(409, "ERR_ALREADY_ACTIVATED", "The membership is already activated: log in instead");
        String password = reactivation ? str(member, "password") : password(req.required("password"), null);
        studies(req, member);
        contact(req, member);
        if (number(req, "organization_id") > 0) setSchool(member, school(number(req, "organization_id"), country(member)));
        member.addProperty("password", password);
        member.addProperty("membership_valid_until", LocalDate.now().plusYears(1).toString());
        return reactivation ? obj("status", "success") : obj("status", "success", "tokens", State.issueTokens(member));
    }

    /** Re-verification from the profile or an alert: a school that confirms studies verifies at once. */
    static JsonObject activateSimple(Req req) {
        JsonObject member = find(req);
        studies(req, member);
        contact(req, member);
        boolean schoolChanged = number(req, "organization_id") > 0;
        if (schoolChanged) setSchool(member, school(number(req, "organization_id"), country(member)));
        if (req.param("password") != null && !req.param("password").isBlank()) member.addProperty("password", password(req.param("password"), null));
        JsonObject school = schoolOf(member);
        if (school != null && bool(school, "verifiable")) {
            member.addProperty("verified", true);
            return obj("status", "success", "load_card", true, "next", "close");
        }
        if (schoolChanged) member.addProperty("verified", false);
        return obj("status", "success", "load_card", schoolChanged, "next", "pending", "title", text("Intyg behövs", "A certificate is needed"),
                "message", text("Din skola bekräftar inte studier åt oss. Verifiera dem med ett studieintyg från din profil.",
                        "Your school does not confirm studies to us. Verify them with a study certificate from your profile."));
    }

    // ---- study certificate and student e-mail ----

    /**
     * Multipart: source, personal_identification_number, email and 1 to 3 files under "files" (jpg, png or pdf, at most
     * 16 MB). The body is read as sent: Server.Req keeps it in "raw", since a form parse garbles a multipart body.
     */
    static JsonObject uploadCertificate(Req req) throws Exception {
        String type = String.valueOf(req.exchange.getRequestHeaders().getFirst("Content-Type"));
        if (!type.startsWith("multipart/form-data") || !type.contains("boundary=")) throw refused(400, "ERR_NOT_MULTIPART", "Expected a multipart/form-data body");
        Map<String, String> fields = new HashMap<>();
        List<JsonObject> files = new ArrayList<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(req.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.endsWith("\r\n")) continue;
            String headers = part.substring(0, end), content = part.substring(end + 4, part.length() - 2);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher contentType = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                files.add(obj("name", file.group(1), "content_type", contentType.find() ? contentType.group(1).toLowerCase() : "", "size", content.length()));
            } else {
                fields.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8).trim());
            }
        }
        if (files.isEmpty() || files.size() > 3) throw refused(400, "ERR_FILE_COUNT", "Send 1 to 3 files");
        for (JsonObject file : files) {
            if (!CERTIFICATE_TYPES.contains(str(file, "content_type")) || file.get("size").getAsInt() > 16 * 1024 * 1024) {
                throw refused(400, "ERR_INVALID_FILE", "Only jpg, png or pdf files of at most 16 MB: " + str(file, "name"));
            }
        }
        String pin = fields.getOrDefault("personal_identification_number", ""), email = fields.getOrDefault("email", "");
        JsonObject member = !pin.isEmpty() ? State.findMember(pin) : email.isEmpty() ? null : State.findMember(email);
        if (member == null) throw refused(404, "ERR_MEMBER_NOT_FOUND", "No member with that personal identity number or e-mail address");
        JsonArray certificates = member.has("certificates") ? member.getAsJsonArray("certificates") : new JsonArray();
        files.forEach(file -> {
            file.addProperty("source", fields.get("source"));
            file.addProperty("uploaded_at", LocalDateTime.now().format(State.DATE_TIME));
            certificates.add(file);
        });
        member.add("certificates", certificates);
        member.addProperty("verified", true);
        if (!member.has("password")) return activation(member);
        return obj("status", "success", "next", "pending", "thanks", true, "title", text("Tack!", "Thank you!"),
                "message", text("Vi har tagit emot ditt intyg och verifierat dina studier.", "We have received your certificate and verified your studies."));
    }

    /** Sends a code to the member's school e-mail address, which must belong to a school the server knows. */
    static JsonObject sendStudentCode(Req req) {
        JsonObject member = req.requireMember();
        String email = req.required("email");
        if (!EMAIL.matcher(email).matches() || schoolByDomain(email) == null) throw refused(400, "ERR_NOT_SCHOOL_EMAIL", "That is not the e-mail address of a school we know");
        sendCode("school:" + id(member), email);
        return obj("status", "success");
    }

    static JsonObject verifyStudentCode(Req req) {
        JsonObject member = req.requireMember();
        Code code = codes.get("school:" + id(member));
        if (code == null) throw refused(409, "ERR_NO_PENDING_VERIFICATION", "Ask for a code first");
        checkCode("school:" + id(member), req.required("school_email"), req.required("code"));
        codes.remove("school:" + id(member));
        member.addProperty("school_email", code.address);
        member.addProperty("verified", true);
        setSchool(member, schoolByDomain(code.address));
        return obj("status", "success");
    }

    // ---- profile ----

    static JsonObject profile(Req req) {
        JsonObject member = req.requireMember(), school = schoolOf(member);
        boolean verified = bool(member, "verified");
        JsonObject onClick = verified ? obj("next", "schools") : school != null && bool(school, "verifiable")
                ? form(member, "activate_simple", obj("password", false, "mobile_number", false, "email", false, "education", true,
                "graduation_semester", true, "terms_and_conditions", false, "privacy_policy", false, "school_text_field", schoolField(member, school, null)))
                : form(member, "activate_certificate", obj("password", false, "mobile_number", false, "email", false, "education", true,
                "graduation_semester", true, "school_text_field", schoolField(member, school, null), "title", text("Verifiera med intyg", "Verify with a certificate"),
                "upload_text_info", text("Ladda upp 1–3 filer (jpg, png eller pdf).", "Upload 1 to 3 files (jpg, png or pdf)."),
                "upload_text", text("<ul><li>Ditt namn och personnummer</li><li>Skolans namn</li><li>Terminen du studerar</li></ul>",
                        "<ul><li>Your name and personal number</li><li>The name of the school</li><li>The semester you study</li></ul>")));
        return obj("status", "success", "member", memberJson(member), "school_text_field", schoolField(member, school, onClick),
                "verify_student_button", obj("visible", !verified, "title", text("Verifiera att du studerar", "Verify that you study"),
                        "sub_title", text("Då får du alla rabatter", "Then you get every discount")),
                "educations", arr(educations), "graduation_semesters", arr(semesters()), "category_name", str(member, "category_name"));
    }

    /** Address and phone are saved at once; a new e-mail address waits as a pending change until its code is entered. */
    static JsonObject updateProfile(Req req) {
        JsonObject member = req.requireMember();
        for (String key : new String[]{"co_address", "street_address", "zip_code", "city", "mobile_number"}) {
            if (req.param(key) != null) member.addProperty(key, req.param(key).trim());
        }
        String email = req.param("email");
        if (email != null && !email.isBlank()) {
            email = email(email, member);
            if (email.equalsIgnoreCase(str(member, "email"))) {
                member.addProperty("email", email);
            } else {
                member.addProperty("pending_email", email);
                sendCode("change:" + id(member), email);
            }
        }
        studies(req, member);
        return obj("status", "success");
    }

    static JsonObject memberJson(JsonObject member) {
        int detailId = integer(member, "education_detail_id", 0), semesterId = integer(member, "graduation_semester_id", 0);
        JsonObject detail = educationDetail(detailId);
        // The app reads each key of student_data it finds as an object, so an unset one is left out rather than null.
        JsonObject studentData = new JsonObject();
        if (detail != null) studentData.add("education_detail", obj("id", detailId, "name", str(detail, "education_detail_name")));
        if (semesterId != 0) studentData.add("graduation_semester", obj("id", semesterId, "name", (semesterId % 10 == 1 ? "VT " : "HT ") + semesterId / 10));
        JsonObject json = obj("status", bool(member, "verified") && !State.membershipExpired(member) ? "A" : State.membershipExpired(member) ? "E" : "P",
                "student_data", studentData);
        for (String key : MEMBER_FIELDS) json.add(key, member.get(key));
        return json;
    }

    /** A superform step with the education lists and the member (activate, activate_simple, activate_certificate). */
    static JsonObject form(JsonObject member, String next, JsonObject additionalData) {
        return obj("status", "success", "next", next, "educations", arr(educations), "graduation_semesters", arr(semesters()),
                "category_name", str(member, "category_name"), "member", memberJson(member), "additional_data", additionalData);
    }

    static JsonObject schoolField(JsonObject member, JsonObject school, JsonObject onClick) {
        return obj("visible", true, "enabled", true, "id", school == null ? null : school.get("id"),
                "name", school == null ? str(member, "school") : str(school, "name"), "on_click", onClick);
    }

    // ---- shared checks and state ----

    static void contact(Req req, JsonObject member) {
        String email = req.param("email"), mobile = req.param("mobile_number");
        if (email != null && !email.isBlank()) member.addProperty("email", email(email, member));
        if (mobile != null && !mobile.isBlank()) member.addProperty("mobile_number", mobile.trim());
    }

    /** Education detail and graduation semester; ids of 0 or below (the app's placeholders) leave them as they are. */
    static void studies(Req req, JsonObject member) {
        int detail = number(req, "education_detail_id"), semester = number(req, "graduation_semester_id");
        if (detail > 0 && educationDetail(detail) == null) throw refused(400, "ERR_UNKNOWN_EDUCATION", "Unknown education");
        if (semester > 0 && semesters().stream().noneMatch(s -> s.get("graduation_semester_id").getAsInt() == semester)) {
            throw refused(400, "ERR_UNKNOWN_SEMESTER", "Unknown graduation semester");
        }
        if (detail > 0) member.addProperty("education_detail_id", detail);
        if (semester > 0) member.addProperty("graduation_semester_id", semester);
    }

    static JsonObject find(Req req) {
        String pin = req.param("personal_identification_number"), email = req.param("email");
        JsonObject member = pin != null && !pin.isBlank() ? State.findMember(pin(pin)) : email != null && !email.isBlank() ? State.findMember(email) : null;
        if (member == null) throw refused(404, "ERR_MEMBER_NOT_FOUND", "No member with that personal identity number");
        return member;
    }

    /** A Swedish personal identity number (10 or 12 digits, with or without separator, valid check digit) as 12 digits. */
    static String pin(String text) {
        String digits = text.replaceAll("[-+\\s]", "");
        if (digits.matches("\\d{10}")) {
            int year = Integer.parseInt(digits.substring(0, 2)), now = LocalDate.now().getYear();
            digits = (2000 + year > now ? now / 100 - 1 : now / 100) + digits;
        }
        int sum = 0;
        for (int i = 2; i < 12 && digits.length() == 12; i++) {
            int product = (digits.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += product / 10 + product % 10;
        }
        if (!digits.matches("\\d{12}") || sum % 10 != 0) throw refused(400, "ERR_INVALID_PIN", "Invalid personal identity number");
        return digits;
    }

    /** A well-formed e-mail address that no other member uses. */
    static String email(String text, JsonObject self) {
        String email = text.trim();
        if (!EMAIL.matcher(email).matches()) throw refused(400, "ERR_INVALID_EMAIL", "Invalid e-mail address");
        JsonObject owner = State.findMember(email);
        if (owner != null && owner != self) throw refused(409, "ERR_EMAIL_TAKEN", "That e-mail address belongs to another member");
        return email;
    }

    static String password(String password, String repeat) {
        if (password.length() < 6) throw refused(400, "ERR_PASSWORD_TOO_SHORT", "The password needs at least 6 characters");
        if (repeat != null && !repeat.equals(password)) throw refused(400, "ERR_PASSWORD_MISMATCH", "The passwords differ");
        return password;
    }

    static int number(Req req, String name) {
        String value = req.param(name);
        try {
            return value == null || value.isBlank() ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw refused(400, "ERR_INVALID_PARAMETER", "Not a number: " + name);
        }
    }

    static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }

    static String country(JsonObject member) {
        return str(member, "country") == null ? "SE" : str(member, "country");
    }

    static List<JsonObject> schools(String country) {
        return schools.stream().filter(s -> country.equals(str(s, "country"))).toList();
    }

    /** The schools of a country as the app lists them, grouped by category. */
    static JsonArray schoolList(String country) {
        return arr(schools(country).stream().sorted(Comparator.comparing(s -> str(s, "category")))
                .map(s -> obj("id", s.get("id"), "name", str(s, "name"), "selectable", bool(s, "selectable"), "category", str(s, "category"))).toList());
    }

    static JsonObject school(int id, String country) {
        JsonObject school = schools(country).stream().filter(s -> s.get("id").getAsInt() == id).findFirst().orElse(null);
        if (school == null) throw refused(400, "ERR_UNKNOWN_SCHOOL", "Unknown school");
        if (!bool(school, "selectable")) throw refused(400, "ERR_SCHOOL_NOT_SELECTABLE", str(school, "name") + " can't be chosen");
        return school;
    }

    /** The member's school by organization_id, else by the school name the seed data gives. */
    static JsonObject schoolOf(JsonObject member) {
        int id = integer(member, "organization_id", 0);
        return schools.stream().filter(s -> id > 0 ? s.get("id").getAsInt() == id : str(s, "name").equals(str(member, "school"))).findFirst().orElse(null);
    }

    static JsonObject schoolByDomain(String email) {
        String domain = email.substring(email.indexOf('@') + 1);
        return schools.stream().filter(s -> domain.equalsIgnoreCase(str(s, "email_domain"))).findFirst().orElse(null);
    }

    static void setSchool(JsonObject member, JsonObject school) {
        member.add("organization_id", school.get("id"));
        member.addProperty("school", str(school, "name"));
        member.addProperty("category_name", str(school, "category"));
    }

    static JsonObject educationDetail(int id) {
        for (JsonObject education : educations) {
            for (JsonObject detail : list(education.get("education_details"))) {
                if (detail.get("education_detail_id").getAsInt() == id) return detail;
            }
        }
        return null;
    }

    /** From the current semester six years on: VT (id year*10+1) and HT (id year*10+2). */
    static List<JsonObject> semesters() {
        LocalDate today = LocalDate.now();
        List<JsonObject> semesters = new ArrayList<>();
        for (int i = today.getMonthValue() > 6 ? 1 : 0; i < 12; i++) {
            int year = today.getYear() + i / 2;
            semesters.add(obj("graduation_semester_id", year * 10 + 1 + i % 2, "graduation_semester_name", (i % 2 == 0 ? "VT " : "HT ") + year));
        }
        return semesters;
    }

    static void sendCode(String key, String email) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new Code(email, code));
        send(email, "email", "Your code: " + code, "code", code);
    }

    static void checkCode(String key, String address, String code) {
        Code sent = codes.get(key);
        if (sent == null || !sent.address.equalsIgnoreCase(address.trim()) || !sent.code.equals(code.trim())) throw refused(400, "ERR_WRONG_CODE", "Wrong code");
    }

    static String resetLink(Req req, JsonObject member) {
        String token = UUID.randomUUID().toString();
        resetTokens.put(token, new ResetToken(id(member), System.currentTimeMillis() + 3_600_000));
        return req.country.equals("SE") ? Server.WEB + "/glomt-losenord/" + token
                : "https://" + req.country.toLowerCase() + ".intlcard.example/forgot-password/" + token;
    }

    static void send(String to, String channel, String text, String key, String value) {
        outbox.add(obj("to", to, "channel", channel, "text", text, key, value, "sent_at", LocalDateTime.now().format(State.DATE_TIME)));
        System.out.println(channel + " to " + to + ": " + text);
    }

    static JsonObject text(String swedish, String english) {
        return obj("sv", swedish, "default", english);
    }

    static ApiException refused(int status, String code, String message) {
        return new Refused(status, code, message);
    }

    /** An ApiError-shaped error that also says "status":"error", for the callers that read the body of any answer. */
    static class Refused extends ApiException {
        Refused(int status, String code, String message) {
            super(status, code, message);
        }

        @Override
        JsonObject body() {
            JsonObject body = super.body();
            body.addProperty("status", "error");
            return body;
        }
    }
}
