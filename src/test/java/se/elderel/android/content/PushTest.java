/*
 * Robolectric tests for push messages, from registering the device to opening what a push points
 * at. A push is delivered to the messaging service the manifest registers, and the first
 * notification it posts is read back. Tapping that notification is imitated by starting the main
 * activity with the notification's saved intent. Each test then polls the test server, via `call`,
 * or the shown views, via `waitFor`, for up to 10 seconds. The payload parsing of
 * `NotificationHandler` is also checked directly, with no activity.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import android.app.AlertDialog;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleDetailFragment;
import se.elderel.android.fragments.ProfileInfoFragment;
import se.elderel.android.fragments.StudentJobListFragment;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.NotificationHandler;
import se.elderel.android.push.PushMessagingService;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ContentTestSupport {

    @Test
    public void registersTheDeviceAfterLogInAndUnregistersItAtLogOut() throws Exception {
        // The member must be logged in before the activity starts, since registration is expected
        // after log-in. `getResult` throws if the token task has not completed, so the token must
        // already be available at this point.
        logIn("erik.berg@student.example", "losenord2");
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The server's registration list is polled until it holds this device's token.
        assertTrue(waitFor(() -> call("GET", "https://api.cardapp.example/push/register").contains(token), 10000));
        // The token is stored once the app has read the server's answer, which may come after the server saw it.
        assertTrue(waitFor(() -> token.equals(ElderelApplication.getPreferencesHandler().getDeviceToken()), 10000));

        ((TabLayout) main.findViewById(R.id.sliding_tabs)).getTabAt(4).select();
        // Tab 4 holds the profile page. Log-out asks first, and only the positive button of that
        // dialog goes on to unregister the device.
        tap(shown(main, ProfileInfoFragment.class).requireView().findViewById(R.id.logOutButton), main.getString(R.string.localized_log_out));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Unregistration is shown by the token disappearing from the server's registration list.
        assertTrue(waitFor(() -> !call("GET", "https://api.cardapp.example/push/register").contains(token), 10000));
    }

    @Test
    public void showsAPushAndOpensItsArticleWithAReadReceiptAndOmniaTracking() {
        launch(new Intent(Intent.ACTION_MAIN));
        // The payload's `alert` becomes the notification title and `info` its text. `destination`
        // names the article to open, and `pushId` with `pushreadurl` identify the push for the
        // read receipt.
        Notification notification = receivePush(new Intent().putExtra("alert", "Tentatips").putExtra("info", "Så klarar du tentan")
                .putExtra("destination", "article/106").putExtra("pushId", "p-106")
                .putExtra("pushreadurl", "https://api.cardapp.example/push/read/p-106"));
        assertEquals("Tentatips", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Så klarar du tentan", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        SlidingContentActivity opened = open(notification);
        View article = shown(opened, ArticleDetailFragment.class).requireView();
        // The failure message lists all the texts on screen, so a mismatch shows what was actually
        // loaded.
        assertTrue(texts(article).toString(), waitFor(() -> showsText(article, "Så klarar du tentaperioden"), 10000));
        // The read receipt reaches the server only after the push is opened, so the server's list
        // of reads is polled for this push id.
        assertTrue(waitFor(() -> call("GET", "https://api.cardapp.example/push/read").contains("p-106"), 10000));
        // The open is also sent to Omnia's tracking endpoint.
        assertTrue(waitFor(() -> call("GET", "https://pay.cardapp.example/api/transaction").contains("\"pushId\":\"p-106\""), 10000));
    }

    /** The payload of a job push fills the job search; chosen counties go out as their cities when a single city is chosen too. */
    @Test
    public void aJobPushOpensTheJobSearchWithItsKeywordPlacesAndExtent() {
        launch(new Intent(Intent.ACTION_MAIN));
        // The destination path packs the search in pairs: keyword, a comma-separated list of
        // places, and the extent.
        SlidingContentActivity opened = open(receivePush(new Intent().putExtra("alert", "Extrajobb")
                .putExtra("destination", "job/keyword/Butikssäljare/city/Skåne län,Uppsala/type/Deltid")));
        View jobs = shown(opened, StudentJobListFragment.class).requireView();
        // The expected header is the count for 2 results, then the keyword in lower case, then the
        // places joined with ", " in the location string.
        assertTrue(texts(jobs).toString(), waitFor(() -> showsText(jobs, opened.getResources().getQuantityString(R.plurals.job_search_results, 2, 2)
                + " - butikssäljare " + opened.getString(R.string.search_results_in_location, "Skåne län, Uppsala")), 10000));
        assertTrue(texts(jobs).toString(), showsText(jobs, "Butikssäljare helger"));
    }

    @Test
    public void aPushIdIsTheNumberAfterItsTypeAndItsTypeMatchesAnywhereInTheDestination() {
        // Only `getPayloadId` and `hasPushPayload` are exercised, so the handler needs nothing but
        // the application context.
        NotificationHandler handler = new NotificationHandler(RuntimeEnvironment.getApplication());
        // The id is the number after the type: "coupon/17" gives 17, while a segment that is not a
        // number, such as "all" or "nyheter", gives -1.
        assertEquals(17, handler.getPayloadId("coupon/17"));
        assertEquals(-1, handler.getPayloadId("partner/all"));
        assertEquals(-1, handler.getPayloadId("article/nyheter"));
        Intent push = new Intent().putExtra("destination", "studentjob");
        // The type is matched anywhere in the destination, so "job" is found inside "studentjob"
        // while "event" is not.
        assertTrue(handler.hasPushPayload(push, "job"));
        assertFalse(handler.hasPushPayload(push, "event"));
    }

    /** Delivers a push as the system does: to the service that the manifest registers for messaging events. */
    static Notification receivePush(Intent data) {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the messaging action within the app's own package shows that the manifest
        // routes pushes to `PushMessagingService`. The assertion below fails if that registration
        // changes.
        ResolveInfo receiver = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(PushMessagingService.class.getName(), receiver.serviceInfo.name);
        // The service is created and given one start command carrying the push extras as its
        // intent, with flags 0 and start id 1.
        Robolectric.buildService(PushMessagingService.class, data).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first posted notification, so a test must not have posted any other before
        // the push. If nothing was posted, `get(0)` throws.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** Taps the notification: its intent starts the main screen in a new task. */
    static SlidingContentActivity open(Notification notification) {
        // The saved intent of the notification's pending intent is started directly. `setup` takes
        // the activity through create, start and resume, and `visible` attaches its window.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        return Robolectric.buildActivity(SlidingContentActivity.class, intent).setup().visible().get();
    }
}
