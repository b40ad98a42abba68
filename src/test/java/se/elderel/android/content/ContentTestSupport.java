/*
 * Shared helpers for content tests, built on AppTestSupport. waitFor replaces the base one so that
 * every poll first starts the services the app asked for, and every helper here that waits
 * (tapInList, openFromDrawer, shown) goes through it. The rest finds and taps text in views and
 * fragments, logs in through the server, and catches which activity an action starts.
 */
package se.elderel.android.content;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import se.elderel.android.AppTestSupport;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.helper.ElderelApplication;

/** Finding and tapping what the user sees (main screen, drawer, dialogs), services started as the system does, server calls. */
public abstract class ContentTestSupport extends AppTestSupport {

    /** As AppTestSupport.waitFor, and meanwhile starts the app's services the app asked for, as the system does. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        return AppTestSupport.waitFor(() -> {
            startRequestedServices();
            return condition.getAsBoolean();
        }, millis);
    }

    @SuppressWarnings("unchecked")
    public static void startRequestedServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                // Unlike CardTestSupport.runStartedServices, any service class is built here, and
                // its onStartCommand gets a start id that rises with each call.
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(service, intent).create().startCommand(0, ++startId);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Static and never reset, so ids keep rising across tests in the same process; the first start
     * gets 1.
     */
    private static int startId;

    /** A call to the stand-in server, as a test reads or sets its state; the body of the answer. */
    public static String call(String method, String url, String jsonBody) {
        // Passes null as the base call's third argument, as CardTestSupport does when it logs in.
        return call(method, url, null, jsonBody);
    }

    public static String call(String method, String url) {
        return call(method, url, null);
    }

    /** Logs a member in as the app's log-in does: POST /login, the tokens saved by the user service. */
    public static void logIn(String email, String password) throws Exception {
        JSONObject tokens = new JSONObject(call("POST", "https://api.cardapp.example/login",
                new JSONObject().put("username", email).put("password", password).toString()));
        ElderelApplication.getUserService().saveAccessToken(tokens);
    }

    /** Scrolls the list, as the user swipes, until the text shows, and taps it. */
    public static void tapInList(RecyclerView list, String text) {
        // Stops when the text is on screen or every position has been scrolled to; moving one
        // position at a time brings each row into view in turn, and the 50 ms wait lets the list
        // lay out.
        for (int i = 0; i < list.getAdapter().getItemCount() && withText(list, text) == null; i++) {
            list.scrollToPosition(i);
            waitFor(() -> false, 50);
        }
        tap(list, text);
    }

    public static void openFromDrawer(SlidingContentActivity main, String item) {
        main.openDrawer();
        View decor = main.getWindow().getDecorView();
        // Drawing needs a target, so one canvas of the window's size is made once and reused on
        // every poll.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // The drawer slides in frame by frame, as the window is drawn.
        waitFor(() -> {
            decor.draw(frame);
            return withText(decor, item) != null;
        }, 3000);
        // The tap happens whether or not the wait found the item within 3 s.
        tap(main.getWindow().getDecorView(), item);
    }

    /** Waits until a fragment of that class is added (dialogs and tab stacks included) and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        // A one-element array carries the found fragment out of the lambda, because captured
        // locals must stay effectively final.
        Object[] found = new Object[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), type)) != null, 5000);
        // waitFor's result is not used: an empty slot after 5 s is what fails the test.
        if (found[0] == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return type.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            // A match needs a view, so a fragment that is added but has no view yet is waited for;
            // the search goes depth first, into the children of added fragments only.
            if (type.isInstance(fragment) && fragment.isAdded() && fragment.getView() != null) return fragment;
            Fragment inner = fragment.isAdded() ? find(fragment.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** The activity the action starts (browser, mail app...), as the system was asked to. */
    public static Intent started(Runnable action) {
        // Takes recorded starts until none is left.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier starts are not this action's
        }
        action.run();
        // Only the first activity the action starts is returned.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        return intent;
    }
}
