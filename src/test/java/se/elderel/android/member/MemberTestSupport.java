/*
 * The shared base for member tests. It reads and writes the app's shared preferences directly,
 * calls the server with a plain HttpURLConnection through callForJson, and drives screens with
 * small helpers. Most helpers poll through waitFor until a condition holds or a time limit runs
 * out. shown accepts only resumed fragments that have a view, at any depth, and skips dialog
 * fragments whose dialog is hidden. gone waits until no such fragment is left. storeSession and
 * storeTokens seed a session as if the member had logged in earlier.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.text.StukTextField;

/** What the member tests share: the user's hands (type, press, pick), the screens shown, and the server's own endpoints. */
public abstract class MemberTestSupport extends AppTestSupport {
    static final String API = "https://api.cardapp.example";
    private static final Random random = new Random();

    /** The app's own shared preferences, where it keeps the session and its settings. */
    static SharedPreferences prefs() {
        // The file name must be the one the app itself uses, or the tests would read and write a
        // different set of keys than the app.
        return RuntimeEnvironment.getApplication().getSharedPreferences("se.elderel.shared_pref_data", Context.MODE_PRIVATE);
    }

    static SlidingContentActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** Waits until a fragment of that type is shown (at any depth) and its view is made. */
    static <T extends Fragment> T shown(SlidingContentActivity activity, Class<T> type) {
        // The one-element array lets the lambda hand out the fragment it found.
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null, 15000);
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return type.cast(found[0]);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A fragment matches when it is of the type, resumed and has a view. A DialogFragment
            // whose dialog exists but is not showing is skipped, so a dismissed dialog does not
            // count as shown.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null
                    && !(fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null && !((DialogFragment) fragment).getDialog().isShowing())) {
                return type.cast(fragment);
            }
            // The search goes into the child manager of every fragment, matching or not, so a
            // nested screen is found behind its parent.
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    static boolean gone(SlidingContentActivity activity, Class<? extends Fragment> type) {
        // The result is waitFor's answer: true once no such fragment is left, false after 10 s.
        return waitFor(() -> find(activity.getSupportFragmentManager(), type) == null, 10000);
    }

    static void type(View root, int fieldId, String text) {
        StukTextField field = root.findViewById(fieldId);
        field.getTextInputEditText().setText(text);
        waitFor(() -> true, 50);
    }

    /** Taps a ProgressButton as a finger would: only an enabled button reacts. */
    static void press(View root, int buttonId) {
        View button = root.findViewById(buttonId).findViewById(R.id.button);
        // View.performClick runs the listener even on a disabled view. The assertion therefore
        // stands in for a finger's refusal.
        assertTrue("the button is enabled", button.isEnabled());
        button.performClick();
    }

    static boolean enabled(View root, int buttonId) {
        return root.findViewById(buttonId).findViewById(R.id.button).isEnabled();
    }

    /** Picks the entry with that text in a spinner of the form. */
    static void pick(View root, int spinnerId, String text) {
        // MaterialSpinner wraps a plain Spinner with the id R.id.spinner, and selection goes to
        // that inner Spinner.
        Spinner spinner = ((MaterialSpinner) root.findViewById(spinnerId)).findViewById(R.id.spinner);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // The item's string form must match the text exactly, unlike pickSchool, which accepts
            // a contained name.
            if (String.valueOf(spinner.getAdapter().getItem(i)).equals(text)) {
                spinner.setSelection(i);
                // The pause lets the spinner's selection listener run before the next field is
                // touched.
                waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the spinner");
    }

    /** Picks a school in the searchable school dialog opened by the field. */
    static void pickSchool(View root, int fieldId, String name) {
        StukTextField field = root.findViewById(fieldId);
        field.getTextInputEditText().performClick();
        Dialog[] dialog = new Dialog[1];
        // When no dialog with a loaded list appears within 10 s, the error includes the latest
        // dialog and the field's focus and shown state.
        if (!waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].findViewById(R.id.listView) != null
                && ((ListView) dialog[0].findViewById(R.id.listView)).getAdapter() != null, 10000)) {
            throw new AssertionError("no school dialog; latest " + dialog[0] + " focus " + field.isFocused() + " shown " + field.isShown());
        }
        ((android.widget.EditText) dialog[0].findViewById(R.id.searchEditText)).setText(name);
        waitFor(() -> false, 200);
        ListView list = dialog[0].findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Only the texts inside the row view are searched, and the first row that contains the
            // name is picked.
            if (texts(row).contains(name)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                waitFor(() -> false, 100);
                return;
            }
        }
        throw new AssertionError("no school " + name + " in the dialog");
    }

    /** The message of the alert on top, once one shows. */
    static String alert() {
        // The alert has to be both present and showing, and its message is returned as text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    static boolean loggedIn() {
        return prefs().getBoolean("Login_Status", false);
    }

    /** A valid Swedish personal identity number of someone born that year, new to the server. */
    static String newPin(int year) {
        // The nine digits are a two-digit year, a month from 01 to 12, a day from 01 to 28 and a
        // three-digit serial.
        String nine = String.format("%02d%02d%02d%03d", year % 100, 1 + random.nextInt(12), 1 + random.nextInt(28), random.nextInt(1000));
        int sum = 0;
        // Luhn over the nine digits: even indexes are doubled and each product is summed digit by
        // digit, so a 7 at index 0 adds 14, which is 1+4=5.
        for (int i = 0; i < 9; i++) {
            int product = (nine.charAt(i) - '0') * (i % 2 == 0 ? 2 : 1);
            sum += product / 10 + product % 10;
        }
        // year / 100 adds the century in front, so 2000 gives "20" and the result has 12 digits. A
        // sum of 23 gives the check digit 7.
        return year / 100 + nine + (10 - sum % 10) % 10;
    }

    static JSONObject callForJson(String method, String url, String token, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Statuses from 400 up are read from the error stream, so error bodies still come back as
        // JSON.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            in.transferTo(bytes);
        }
        String text = bytes.toString(StandardCharsets.UTF_8);
        // JSONObject cannot hold a top-level array, so an array body is wrapped under "list" and
        // has no status. An object body gets the HTTP status added as "http_status".
        return text.startsWith("[") ? new JSONObject().put("list", new JSONArray(text)) : new JSONObject(text).put("http_status", status);
    }

    /** Logs in on the server and keeps the tokens as the app does, as if the member had logged in earlier. */
    static JSONObject storeSession(String email, String password) throws Exception {
        // The email goes in the "username" field. The whole login answer is stored and returned.
        return storeTokens(callForJson("POST", API + "/login", null, new JSONObject().put("username", email).put("password", password)));
    }

    static JSONObject storeTokens(JSONObject tokens) throws Exception {
        // The keys are the ones the app reads at start. The expiry lies 3,000,000 ms (50 minutes)
        // ahead, so the session counts as valid unless a test overwrites it. commit writes the
        // values at once, before the activity is launched.
        prefs().edit().putBoolean("Login_Status", true).putString("access_token", tokens.getString("access_token"))
                .putString("refresh_token", tokens.getString("refresh_token"))
                .putLong("access_token_expire", System.currentTimeMillis() + 3_000_000).commit();
        return tokens;
    }

    /** The member's profile as the server holds it. */
    static JSONObject profile(String accessToken) throws Exception {
        return callForJson("GET", API + "/member/profile", accessToken, null);
    }
}
