/*
 * Helpers shared by the shell tests seed the app's shared preferences with a session, start
 * SlidingContentActivity with a main or view intent, and poll until a fragment or dialog is on
 * screen. storeSession logs in over HTTP and hands the tokens to storeTokens, which writes them
 * beside the log-in flag; launch and open both go through start, which drops broadcast receivers
 * and started activities left by an earlier launch. shown and dialogWith poll through waitFor for
 * up to 15 seconds and fail with an AssertionError naming what was missing.
 */
package se.elderel.android.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;

/** The shell tests' hands: a stored session, a link to open, the fragment or dialog shown, the drawer's rows. */
public abstract class ShellTestSupport extends AppTestSupport {

    /** The card tab's confetti animates for ever: unpaused, each frame moves the clock on and idling never ends. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * A test's activities are never destroyed: their receivers would stay on the process-wide LocalBroadcastManager and
     * act on the next launch's broadcasts.
     */
    @After
    public void forgetReceivers() throws Exception {
        resetBroadcasts();
    }

    static void resetBroadcasts() throws Exception {
        // mInstance is LocalBroadcastManager's singleton; clearing it makes the next getInstance
        // build a fresh manager with no receivers registered.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static SharedPreferences prefs() {
        // All tests read and write the app's state through this one preferences file in private
        // mode.
        return RuntimeEnvironment.getApplication().getSharedPreferences("se.elderel.shared_pref_data", Context.MODE_PRIVATE);
    }

    /** Logs the member in on the server and keeps the tokens as the app's log-in does, as if done earlier. */
    static void storeSession(String email, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.cardapp.example/login").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        // The body is the JSON credentials in UTF-8, written and closed before the response is
        // read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new JSONObject().put("username", email).put("password", password).toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error status getInputStream throws, so a failed log-in fails the test here
        // instead of launching logged out.
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only the start of input, so the single token returned is
            // the whole response body.
            JSONObject tokens = new JSONObject(in.useDelimiter("\\A").next());
            storeTokens(tokens.getString("access_token"), tokens.getString("refresh_token"));
        }
    }

    static void storeTokens(String accessToken, String refreshToken) {
        // Expiry is set 3,000,000 ms, that is 50 minutes, ahead, so the access token is not due
        // within a test; called on its own, storeTokens plants tokens the server never issued.
        prefs().edit().putBoolean("Login_Status", true).putString("access_token", accessToken)
                .putString("refresh_token", refreshToken).putLong("access_token_expire", System.currentTimeMillis() + 3_000_000).commit();
    }

    static SlidingContentActivity launch() throws Exception {
        // ACTION_MAIN starts the activity as from the launcher; open instead carries its link as
        // the data of an ACTION_VIEW intent.
        return start(new Intent(Intent.ACTION_MAIN));
    }

    static SlidingContentActivity open(String link) throws Exception {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /** A later launch in a test: the earlier screen's requests (e.g. for permissions) must not pass for the splash's hand-over. */
    private static SlidingContentActivity start(Intent intent) throws Exception {
        resetBroadcasts();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return launch(intent);
    }

    /** Waits until a fragment of that type is shown at any depth, its view made. */
    static <T extends Fragment> T shown(SlidingContentActivity main, Class<T> type) {
        // A one-element array lets the lambda keep what it found, since a captured local cannot be
        // assigned.
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(main.getSupportFragmentManager(), type)) != null, 15000);
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return type.cast(found[0]);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // The search is depth-first: each fragment is tested before its children, and the first
        // match in the managers' order wins.
        for (Fragment fragment : manager.getFragments()) {
            // A match must be resumed with a view; a DialogFragment whose dialog exists but is
            // hidden is skipped, while one with no dialog at all can still match.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null
                    && !(fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && !((DialogFragment) fragment).getDialog().isShowing())) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** The showing dialog whose texts include that text. */
    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Every showing dialog is checked on each poll, so when several contain the text the
            // last one in the shown list is kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text)) found[0] = dialog;
            }
            return found[0] != null;
        }, 15000);
        if (found[0] == null) throw new AssertionError("no dialog shows " + text);
        return found[0];
    }

    /** Opens the side drawer and returns its list, laid out. */
    static RecyclerView drawer(SlidingContentActivity main) {
        // The half-second wait lets the drawer open before its list is measured.
        main.openDrawer();
        waitFor(() -> false, 500);
        RecyclerView list = main.findViewById(R.id.navigation_view).findViewById(R.id.recyclerView);
        // 720 px is the 360dp screen width at xhdpi's double density; the 5000 px AT_MOST height
        // lets every row be laid out, so the child count covers the whole list and not only its
        // visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list;
    }

    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // A row may hold several texts, and all are added in row order.
        for (int i = 0; i < list.getChildCount(); i++) rows.addAll(texts(list.getChildAt(i)));
        return rows;
    }
}
