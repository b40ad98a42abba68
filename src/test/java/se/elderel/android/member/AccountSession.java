/*
 * Creates real members on the server through its sign-up routes and hands their tokens to the app.
 * swedish first applies and then activates a random personal identity number. abroad registers on
 * another country's host. Both keep the tokens object from the server's answer, which storeTokens
 * passes to the app's user service. All HTTP goes through request, which returns the body whatever
 * the status, so post and get parse error answers as JSON too. lastSent reads the server's outbox
 * to fetch codes or links sent to an address.
 */
package se.elderel.android.member;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Random;

import se.elderel.android.AppTestSupport;
import se.elderel.android.helper.ElderelApplication;

/** Members of the tests' own, made through the stand-in server's sign-up routes, and the server's outbox. */
final class AccountSession {
    /**
     * NODE is the API host for the member routes. WEB is the host that serves the outbox read by
     * lastSent.
     */
    static final String NODE = "https://api.cardapp.example", WEB = "https://www.cardapp.example";
    /**
     * The generator is shared and unseeded, so the identity numbers differ between runs.
     */
    private static final Random random = new Random();

    final String pin, email, password;
    final JSONObject tokens;

    private AccountSession(String pin, String email, String password, JSONObject tokens) {
        this.pin = pin;
        this.email = email;
        this.password = password;
        this.tokens = tokens;
    }

    /** A Swedish member (Lund, verified) who applied and activated with this password. */
    static AccountSession swedish(String password) throws Exception {
        // The email is built from the number, so two members get distinct addresses as long as
        // their numbers differ.
        String pin = newPin(), email = "m" + pin + "@student.example";
        // Apply must come first, because activate acts on the same number and email. Only the
        // answer to activate carries the tokens.
        post(NODE + "/member/apply?version=2", new JSONObject().put("personal_identification_number", pin).put("organization_id", "101")
                .put("first_name", "Test").put("last_name", "Person").put("email", email).put("street_address", "Gatan 1")
                .put("zip_code", "22350").put("city", "Lund"), null);
        JSONObject answer = post(NODE + "/member/activate", new JSONObject().put("personal_identification_number", pin)
                .put("email", email).put("mobile_number", "0701112233").put("password", password), null);
        return new AccountSession(pin, email, password, answer.getJSONObject("tokens"));
    }

    /** A member of another country, signed up on that country's host (e.g. "https://api-no.intlcard.example"), not yet verified. */
    static AccountSession abroad(String host, int organizationId, String password) throws Exception {
        // System.nanoTime keeps the address unique for this member, who has no identity number.
        String email = "m" + System.nanoTime() + "@mail.example";
        JSONObject answer = post(host + "/member/register", new JSONObject().put("first_name", "Kari").put("last_name", "Test").put("email", email)
                .put("mobile_number", "+4790000000").put("password", password).put("repeat_password", password)
                .put("organization_id", String.valueOf(organizationId)), null);
        return new AccountSession(null, email, password, answer.getJSONObject("tokens"));
    }

    /** Stores the tokens as the app's log-in does, through its own TokenService. */
    AccountSession storeTokens() {
        ElderelApplication.getUserService().saveAccessToken(tokens);
        return this;
    }

    /** The latest value (e.g. "code" or "link") the server sent to this address. */
    static String lastSent(String to, String key) throws Exception {
        JSONArray sent = new JSONArray(request("GET", WEB + "/outbox?to=" + URLEncoder.encode(to, "UTF-8"), null, null));
        // An empty outbox gives null. Otherwise the newest entry is the last one, and optString
        // with a null default also gives null when that entry lacks the key.
        return sent.length() == 0 ? null : sent.getJSONObject(sent.length() - 1).optString(key, null);
    }

    /**
     * Any failure, whether HTTP or JSON, comes back as null. This lets the call sit inside a
     * condition that may not throw checked exceptions.
     */
    static String lastSentQuietly(String to, String key) {
        try {
            return lastSent(to, key);
        } catch (Exception e) {
            return null;
        }
    }

    static JSONObject post(String url, JSONObject body, String token) throws Exception {
        return new JSONObject(request("POST", url, body, token));
    }

    static JSONObject get(String url, String token) throws Exception {
        return new JSONObject(request("GET", url, null, token));
    }

    /** The body of the answer, whatever its status. */
    static String request(String method, String url, JSONObject body, String token) {
        return AppTestSupport.call(method, url, token, body == null ? null : body.toString());
    }

    /** A random personal identity number of someone born 1995-2003, with a valid check digit. */
    static String newPin() {
        // The 11 digits are a four-digit year from 1995 to 2003, a month from 01 to 12, a day from
        // 01 to 28 (valid in every month) and a three-digit serial.
        String digits = String.format("%04d%02d%02d%03d", 1995 + random.nextInt(9), 1 + random.nextInt(12), 1 + random.nextInt(28), random.nextInt(1000));
        int sum = 0;
        // The Luhn sum runs over indexes 2 to 10, so it skips the century and covers the ten-digit
        // form. Even indexes are doubled, and a product of two digits is summed digit by digit, so
        // 8×2=16 adds 1+6=7.
        for (int i = 2; i < 11; i++) {
            int product = (digits.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += product / 10 + product % 10;
        }
        // (10 − sum % 10) % 10 gives the check digit. A sum of 37 gives 3, and a sum of 40 gives 0
        // instead of 10. The result has 12 digits.
        return digits + (10 - sum % 10) % 10;
    }
}
