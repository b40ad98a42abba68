/*
 * Creates a fresh member over plain HTTPS and reads its coupons from the server, outside the app's
 * networking. logIn posts a form to the registration endpoint and stores the tokens from that
 * answer, so no separate login call is made. token() reads the stored access token, and
 * serverCoupon() sends it as a bearer token to fetch the coupon list. logIn must run first, or
 * there is no token to send.
 */
package se.elderel.android.discounts;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import javax.net.ssl.HttpsURLConnection;

import se.elderel.android.helper.ElderelApplication;

/** A member of its own for a test that changes member state (coupon use): signed up on the stand-in server, then logged in. */
final class NewMember {

    private NewMember() {
    }

    /** Signs up a new member and stores the tokens the way the app does after a log-in. */
    static void logIn() throws Exception {
        // Only the e-mail address is URL-encoded; the other form values are fixed and need no
        // encoding. The nanosecond clock keeps each address unused.
        String body = "email=" + URLEncoder.encode("coupons" + System.nanoTime() + "@student.example", "UTF-8")
                + "&first_name=Test&last_name=Kupong&mobile_number=0700000000&password=hemligt9&repeat_password=hemligt9&organization_id=101";
        HttpsURLConnection connection = open("/member/register");
        // Enabling output and writing the body turns the connection's request into a POST.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The registration answer carries the tokens itself, under a "tokens" object.
        ElderelApplication.getUserService().saveAccessToken(new JSONObject(read(connection)).getJSONObject("tokens"));
    }

    static String token() {
        return ElderelApplication.getPreferencesHandler().getStringPreference("access_token");
    }

    /** The member's coupons as the server holds them. */
    static JSONObject serverCoupon(int id) throws Exception {
        // No output is set on this connection, so the request stays a GET.
        HttpsURLConnection connection = open("/coupon/");
        connection.setRequestProperty("Authorization", "Bearer " + token());
        JSONArray coupons = new JSONArray(read(connection));
        // Searches the list linearly for a matching id; when none matches, the method returns
        // null.
        for (int i = 0; i < coupons.length(); i++) if (coupons.getJSONObject(i).getInt("id") == id) return coupons.getJSONObject(i);
        return null;
    }

    private static HttpsURLConnection open(String path) throws Exception {
        return (HttpsURLConnection) new URL("https://api.cardapp.example" + path).openConnection();
    }

    private static String read(HttpsURLConnection connection) throws Exception {
        // The start-of-input delimiter makes the whole body one token; an error status makes
        // getInputStream throw, and an empty body makes next() throw.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
