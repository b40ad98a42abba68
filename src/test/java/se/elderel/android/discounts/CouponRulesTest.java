/*
 * Robolectric tests of the coupon rules behind the list, using `CouponService` over the local
 * Realm store. `store` writes a coupon as the download would and can mark it as used some seconds
 * ago. The first test checks the remaining active time and the expiry tests, and that the sorted
 * list leaves out expired coupons. The other tests run `checkCoupons` against the test server and
 * inspect what stays in the store, including when the server refuses the download.
 */
package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.realm.Realm;
import se.elderel.android.AppTestSupport;
import se.elderel.android.classes.CouponService;
import se.elderel.android.classes.RealmService;
import se.elderel.android.domain.Coupon;
import se.elderel.android.helper.ElderelApplication;

/** The coupon rules the list rests on: what a download keeps, and when a coupon counts as expired. */
@RunWith(RobolectricTestRunner.class)
public class CouponRulesTest extends AppTestSupport {

    /**
     * Both helpers work on the default Realm, so coupons stored here are the ones the service
     * reads.
     */
    private final CouponService coupons = CouponService.getInstance(ElderelApplication.getPreferencesHandler(), RuntimeEnvironment.getApplication());
    private final RealmService realmService = new RealmService();

    /** A stored coupon as the download writes it, used the given seconds ago (or never, with -1). */
    private Coupon store(int id, String expiresAt, int activationTime, int usedSecondsAgo) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.createOrUpdateAllFromJson(Coupon.class, new JSONArray().put(new org.json.JSONObject().put("id", id).put("title", "Coupon " + id)
                .put("type", "online").put("url", "https://shop.example").put("expires_at", expiresAt).put("activation_time", activationTime)));
        realm.commitTransaction();
        Coupon coupon = realmService.getCouponById(id);
        if (usedSecondsAgo >= 0) {
            realmService.saveConsumedCoupon(coupon, "LOCAL" + id, new Date(System.currentTimeMillis() - usedSecondsAgo * 1000L), false, "", "");
        }
        return coupon;
    }

    /**
     * Maps coupons to their ids in list order, so the order can be compared.
     */
    private static List<Integer> ids(List<Coupon> list) {
        List<Integer> ids = new ArrayList<>();
        for (Coupon coupon : list) ids.add(coupon.getId());
        return ids;
    }

    @Test
    public void aCouponExpiresAtItsDateOrWhenItsActiveTimeAfterUseRunsOut() throws Exception {
        // All four coupons have 300 s of active time. Coupon 2 was used 100 s ago, coupon 3 was
        // used 301 s ago, and coupon 4 is past its date.
        Coupon unused = store(1, "2099-01-01 00:00:00", 300, -1);
        Coupon inUse = store(2, "2099-01-01 00:00:00", 300, 100);
        Coupon usedUp = store(3, "2099-01-01 00:00:00", 300, 301);
        Coupon pastDate = store(4, "2001-01-01 00:00:00", 300, -1);

        assertEquals(300, coupons.calculateActivationTime(unused));
        // 300 − 100 leaves 200 s, allowing 1 s for the time between storing and checking. Coupon 3
        // is past 300 s, so it counts as expired.
        assertEquals(200, coupons.calculateActivationTime(inUse), 1);
        assertFalse(coupons.isCouponExpired(inUse));
        assertTrue(coupons.isCouponExpired(usedUp));
        assertTrue(coupons.isCouponExpired(pastDate));
        // Coupons 3 and 4 are expired, so only 1 and 2 remain in the sorted list.
        assertEquals("the list leaves the expired out", List.of(1, 2), ids(coupons.getAllCouponsSorted()));
    }

    @Test
    public void aDownloadReplacesUnusedCouponsKeepsUsedOnesAndDeletesExpiredOnes() throws Exception {
        NewMember.logIn();
        // Coupon 99 exists only locally, and coupon 2 is stored as used before the download runs.
        store(99, "2099-01-01 00:00:00", 300, -1);
        Coupon used = store(2, "2099-01-01 00:00:00", 300, 100);
        Date usedAt = used.getConsumedAt();

        boolean[] done = new boolean[1];
        coupons.checkCoupons(NewMember.token(), () -> done[0] = true);
        assertTrue(waitFor(() -> done[0], 5000));

        // The download deletes a coupon the server no longer sends and one it sends already
        // expired. It keeps coupon 2's use date and local code instead of overwriting them.
        assertNull("gone from the server", realmService.getCouponById(99));
        assertNull("expired", realmService.getCouponById(5));
        assertEquals("the use is kept", usedAt, realmService.getCouponById(2).getConsumedAt());
        assertEquals("LOCAL2", realmService.getCouponById(2).getCode());
        // The weekly tip, coupon 2, comes first, followed by 1, 3 and 4.
        assertEquals("the weekly tip first", List.of(2, 1, 3, 4), ids(coupons.getAllCouponsSorted()));
    }

    /** A refused download ends too, or the coupon tab's spinner waits for it for ever. */
    @Test
    public void aDownloadTheServerRefusesEnds() {
        boolean[] done = new boolean[1];
        // The server refuses this token, yet the callback still runs and the download is no longer
        // marked as started.
        coupons.checkCoupons("expired-token", () -> done[0] = true);
        assertTrue(waitFor(() -> done[0], 5000));
        assertFalse(coupons.isDownloadStarted());
    }
}
