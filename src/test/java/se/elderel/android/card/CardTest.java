/*
 * Drives the member card features through the UI against the local server. It covers flipping and
 * turning the card image, the QR dialog, the long-press info dialog, replacing stored cards when
 * the card hash changes, the switch to the older card API, a push that opens the card tab, and a
 * plastic card order. Most tests log in through launchAs, open the card tab at index 2, and poll
 * with waitFor or waitRunning. The static helpers also serve CardRulesTest.
 */
package se.elderel.android.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.LocalDate;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.card.Card;
import se.elderel.android.fragments.MyProfileFragment;
import se.elderel.android.fragments.OrderCardConfirmAddressFragment;
import se.elderel.android.fragments.OrderCardConfirmFragment;
import se.elderel.android.fragments.OrderCardFragment;
import se.elderel.android.fragments.ShowCardFragment;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.helper.NotificationHandler;
import se.elderel.android.view.CardInfoDialog;

/** The member card jobs, each started from where a member starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardTest extends CardTestSupport {
    /**
     * Login of the account most tests use; it has two cards, which is the count openCardTab is
     * told to expect.
     */
    static final String ANNA = "anna.andersson@student.example";

    @Test
    public void cardTabShowsTheMembersCardsThatFlipAndTurnWithThePhone() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor manager has no accelerometer until one is added, so it is added before
        // launch, before the card screen can look for it.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        RecyclerView cards = openCardTab(launchAs(ANNA, "hemligt1"), 2);

        ImageView card = image(cards);
        // The front bitmap is kept so the tap can be checked by identity: the back must be a
        // different bitmap in the same ImageView.
        Object front = ((BitmapDrawable) card.getDrawable()).getBitmap();
        cards.getChildAt(0).performClick();
        advance(400);
        assertNotSame("the back shows after a tap", front, ((BitmapDrawable) card.getDrawable()).getBitmap());

        tilt(sensors, -9.8f);
        // advance gives the turn time to finish before the rotation is read, with a tolerance of
        // 0.1 degree.
        advance(400);
        assertEquals(180f, card.getRotation(), 0.1f);
        tilt(sensors, 9.8f);
        advance(400);
        assertEquals(0f, card.getRotation(), 0.1f);
    }

    @Test
    public void qrButtonShowsTheCardsQrCode() throws Exception {
        SlidingContentActivity main = launchAs(ANNA, "hemligt1");
        openCardTab(main, 2);
        cardView(main).getView().findViewById(R.id.qrCodeButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView qr = dialog.findViewById(R.id.qrImageView);
        // The dialog opens at once, but the QR image arrives later, after a request made with the
        // member's token.
        assertTrue("the QR image, loaded with the token", waitFor(() -> qr.getDrawable() != null, 15000));
        assertEquals("card/11", qrValue(qr));
    }

    @Test
    public void longPressShowsTheTravelDiscountValidity() throws Exception {
        SlidingContentActivity main = launchAs(ANNA, "hemligt1");
        openCardTab(main, 2).getChildAt(0).performLongClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardInfoDialog, 5000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView validity = dialog.findViewById(R.id.travelLogoTextView);
        assertTrue(waitFor(() -> validity.getText().length() > 0, 15000));
        // The validity date is 300 days after the run day and the update date is the run day, so
        // the server computes both from today.
        assertEquals(main.getString(R.string.card_travel_discount_validity, LocalDate.now().plusDays(300)), validity.getText().toString());
        assertEquals("Kortet uppdaterades " + LocalDate.now(), ((TextView) dialog.findViewById(R.id.updatedAtTextView)).getText().toString());
    }

    @Test
    public void sessionStartWithAnotherCardHashReplacesTheStoredCards() throws Exception {
        // One old stored card and an older hash are seeded before launch, so the session start
        // sees a hash that differs from the server's.
        ElderelApplication.getPreferencesHandler().setStringPreference("studentcard_array",
                "[{\"front\":\"https://api.cardapp.example/cards/99/front.png\",\"back\":\"https://api.cardapp.example/cards/99/back.png\",\"saved\":true,\"items\":[]}]");
        ElderelApplication.getPreferencesHandler().setLatestCardHash("hash-of-an-older-card");
        SlidingContentActivity main = launchAs(ANNA, "hemligt1");
        // The new hash first sets the new-card notification flag; then the stored list is replaced
        // by the account's two cards, and then the card list shows them.
        assertTrue("session start saw the new hash", waitFor(() -> ElderelApplication.getPreferencesHandler().showNotificationForNewCards(), 15000));
        assertTrue(waitRunning(() -> ElderelApplication.getPreferencesHandler().getCards().size() == 2, 20000));
        assertNotEquals("hash-of-an-older-card", ElderelApplication.getPreferencesHandler().getLatestCardHash());
        assertTrue(waitFor(() -> cardList(main).getAdapter().getItemCount() == 2, 5000));
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        // The first coupon download rebuilds the tabs to add the coupon tab; the badge outlives it.
        assertTrue(waitFor(() -> tabs.getTabAt(3).getCustomView() != null, 10000));
        // The badge on the card tab, index 2, must read 1.
        assertEquals("the new-card badge", "1", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.notificationTextView)).getText().toString());
    }

    @Test
    public void sessionStartSwitchingToTheOldCardApiReloadsTheCardsFromIt() throws Exception {
        launchAs("ola.nordmann@student.example", "skole4");
        // The session start of this account switches the card_api preference from its default 2 to
        // 1, and the only stored card must then come from the old API's card path.
        assertTrue(waitRunning(() -> ElderelApplication.getPreferencesHandler().getIntPreference("card_api", 2) == 1
                && cardsFrom("https://www.cardapp.example/cards/41/"), 20000));
    }

    @Test
    public void newCardPushOpensTheCardTab() throws Exception {
        // Pausing the choreographer stops frame callbacks while the push is handled and the
        // notification is built.
        ShadowChoreographer.setPaused(true);
        logIn(ANNA, "hemligt1");
        // Providers are created here because launch, which otherwise creates them, is not used.
        startContentProviders(RuntimeEnvironment.getApplication());
        Bundle push = new Bundle();
        push.putString("destination", "newcard");
        push.putString("alert", "Du har fått ett nytt kort");
        new NotificationHandler(RuntimeEnvironment.getApplication()).showNotification(new RemoteMessage(push));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the notification's PendingIntent is what a tap would start, so
        // building the activity from it acts as the tap.
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        SlidingContentActivity main = Robolectric.buildActivity(SlidingContentActivity.class, tapped).setup().visible().get();
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        assertTrue(waitRunning(() -> tabs.getSelectedTabPosition() == 2 && cardList(main).getAdapter().getItemCount() == 2, 20000));
    }

    @Test
    public void plasticCardIsOrderedInThreeSteps() throws Exception {
        SlidingContentActivity main = launchAs(ANNA, "hemligt1");
        selectTab(main, 4);
        // Tab 4 holds the profile; its edit button opens MyProfileFragment as a dialog, whose
        // order row is tapped only once its click listener is set.
        tap(tabFragment(main, 4).getView(), main.getString(R.string.profile_info_edit_profile));
        assertTrue(waitFor(() -> dialog(main, MyProfileFragment.class) != null
                && dialog(main, MyProfileFragment.class).getView().findViewById(R.id.orderCardView).hasOnClickListeners(), 20000));
        tap(dialog(main, MyProfileFragment.class).getView(), main.getString(R.string.order_card_title));
        advance(100);

        RecyclerView choices = dialog(main, OrderCardFragment.class).getView().findViewById(R.id.cardRecyclerView);
        assertTrue(waitFor(() -> choices.getChildCount() == 2, 5000));
        // Of the two order choices, the second is picked.
        choices.getChildAt(1).performClick();
        tap(dialog(main, OrderCardFragment.class).getView(), main.getString(R.string.next_step));
        advance(100);
        OrderCardConfirmAddressFragment address = dialog(main, OrderCardConfirmAddressFragment.class);
        ((TextView) address.getView().findViewById(R.id.streetAddressEditText)).setText("Kastanjegatan 3");
        tap(address.getView(), main.getString(R.string.next_step));
        advance(100);
        OrderCardConfirmFragment confirm = dialog(main, OrderCardConfirmFragment.class);
        // The confirmation page must show the typed street before the order is sent.
        assertTrue(texts(confirm.getView()).toString(), texts(confirm.getView()).toString().contains("Kastanjegatan 3"));
        tap(confirm.getView(), main.getString(R.string.order_card_button_send));

        String token = ElderelApplication.getPreferencesHandler().getStringPreference("access_token");
        // The app stores an order date once sending succeeds; the stored access token then lets
        // the test ask the server directly whether the order was registered.
        assertTrue(waitFor(() -> ElderelApplication.getPreferencesHandler().getPlasticCardOrderDate().length() > 0, 15000));
        JSONObject orderable = new JSONObject(call("GET", "https://www.cardapp.example/api/app/user/plastic-order/member-memberships?flip=0", token, null));
        assertTrue(orderable.getBoolean("userHasOrderedCard"));
    }

    /**
     * True only when exactly one card is stored and its front URL starts with the prefix.
     */
    static boolean cardsFrom(String prefix) {
        List<Card> cards = ElderelApplication.getPreferencesHandler().getCards();
        return cards.size() == 1 && cards.get(0).getFrontUrl().startsWith(prefix);
    }

    static ShowCardFragment cardView(SlidingContentActivity main) {
        return (ShowCardFragment) tabFragment(main, 2);
    }

    static RecyclerView cardList(SlidingContentActivity main) {
        return cardView(main).getView().findViewById(R.id.recyclerview);
    }

    /** Selects the card tab and waits for the member's cards with their images. */
    static RecyclerView openCardTab(SlidingContentActivity main, int count) {
        selectTab(main, 2);
        RecyclerView cards = cardList(main);
        // Waits for the expected count, a bound first child and its image, because images load
        // after the list fills.
        assertTrue("the cards with their images", waitRunning(() -> cards.getAdapter().getItemCount() == count
                && cards.getChildCount() > 0 && image(cards).getDrawable() != null, 20000));
        return cards;
    }

    /**
     * Reads the first bound child, which is the first card only while the list is not scrolled.
     */
    static ImageView image(RecyclerView cards) {
        return cards.getChildAt(0).findViewById(R.id.imageView);
    }

    /** Gravity along the x axis: the phone held on its side (-9.8 turns the card upside down, 9.8 back upright). */
    static void tilt(SensorManager sensors, float x) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Sends one event, with x set and y and z zero, to every registered accelerometer
        // listener.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 0}).build());
    }
}
