/*
 * Helpers for the discount tests: signing a member up and logging in through the app's own request
 * and token store, switching tabs, scrolling lists, and waiting for fragments. Network answers
 * come back asynchronously, so every helper waits with waitFor until a result appears or a time
 * limit passes. A failed wait becomes an AssertionError that names what was missing. Logging in
 * must happen before the activity is launched for the session to use that member.
 */
package se.elderel.android.discounts;

import android.content.ContentValues;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;

import java.util.List;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.APIEndPoints;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.networking.ApiError;
import se.elderel.android.networking.ApiListener;
import se.elderel.android.networking.JsonObjectRequest;

/** Finding and tapping what the user sees on the discount screens; logging in as the app does after its login form. */
public abstract class DiscountTestSupport extends AppTestSupport {

    /** Signs a new, not yet verified member up at a school of the current country and logs them in (for tests that change member state). */
    public static void logInAsNewMember(String schoolId) {
        // The nanosecond clock makes the address unique, so repeated runs do not register an
        // address that is already taken.
        String email = "discounts" + System.nanoTime() + "@student.example";
        ContentValues values = new ContentValues();
        for (String[] field : new String[][] {{"email", email}, {"first_name", "Test"}, {"last_name", "Rabatt"}, {"mobile_number", "0700000000"},
                {"password", "hemligt9"}, {"repeat_password", "hemligt9"}, {"organization_id", schoolId}}) {
            values.put(field[0], field[1]);
        }
        // The registration answer is not used here; the separate login below produces the tokens
        // that are stored.
        post("/member/register", values);
        logIn(email, "hemligt9");
    }

    /** Logs in with e-mail and password through the app's own request and token store, as its login form does. */
    public static void logIn(String email, String password) {
        ContentValues values = new ContentValues();
        values.put("email", email);
        values.put("password", password);
        // The whole login answer is handed to the token store, as the app's login form does.
        ElderelApplication.getUserService().saveAccessToken(post("/login/email", values));
    }

    private static JSONObject post(String path, ContentValues values) {
        // A one-element array lets the anonymous listener hand out its answer, since a captured
        // local must be effectively final.
        JSONObject[] answer = new JSONObject[1];
        new JsonObjectRequest("POST", APIEndPoints.getNodeApiUrl(path), null, values, new ApiListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onError(ApiError error) {
                // Any refusal by the server throws, carrying the path and the server's message.
                throw new AssertionError(path + " refused: " + error.getMessage());
            }
        }).execute();
        // Waits up to ten seconds; with no answer the test fails and names the path.
        if (!waitFor(() -> answer[0] != null, 10000)) throw new AssertionError("no answer to " + path);
        return answer[0];
    }

    public static void selectTab(SlidingContentActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(position).select();
        // A fixed pause gives the pager time to switch to the chosen page before the caller looks
        // at it.
        waitFor(() -> false, 300);
    }

    /** Scrolls a list until the text is shown, as a user scrolls to a row. */
    public static void scrollTo(RecyclerView list, String text) {
        // Stops as soon as the text is shown, or after trying every position; if the text never
        // appears, the loop simply ends and the caller's later lookup fails instead.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
            list.scrollToPosition(i);
            waitFor(() -> false, 100);
        }
    }

    /** Waits until a fragment of that class is shown (dialogs and tab stacks included) and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        // The assignment inside the condition keeps the latest search result, so the fragment
        // found on the last try is returned without a second search.
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null, 10000);
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return type.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            // Only a resumed fragment with a view counts, so fragments left behind on a back stack
            // are skipped; the first match in depth-first order wins.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) return fragment;
            // Child fragment managers are searched only for fragments that are added, which is how
            // fragments inside dialogs and tab stacks are reached.
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    public static boolean waitForText(View root, String part) {
        return waitFor(() -> showsText(root, part), 10000);
    }
}
