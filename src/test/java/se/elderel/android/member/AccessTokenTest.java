/*
 * Each test seeds the app's shared preferences before launch and then checks what the app made of
 * that session at start. storeSession logs in on the server and writes the tokens with an expiry
 * 50 minutes ahead, and some tests overwrite single keys afterwards. After launch the tests read
 * the same preferences back. Where a new token appears, they also fetch the profile with it, so a
 * token the server rejects fails the test.
 */
package se.elderel.android.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.ShowCardFragment;

/** The stored session at start, refreshed when expired, ended when the server refuses it, and the legacy member id traded for tokens. */
@RunWith(RobolectricTestRunner.class)
public class AccessTokenTest extends MemberTestSupport {

    @Test
    public void aStoredTokenIsUsedAsItIs() throws Exception {
        JSONObject tokens = storeSession("anna.andersson@student.example", "hemligt1");
        SlidingContentActivity main = launch();
        shown(main, ShowCardFragment.class);
        // An unchanged token shows that the app made no refresh while the expiry still lay ahead.
        assertEquals(tokens.getString("access_token"), prefs().getString("access_token", null));
        assertTrue(loggedIn());
    }

    @Test
    public void anExpiredTokenIsRefreshed() throws Exception {
        JSONObject tokens = storeSession("anna.andersson@student.example", "hemligt1");
        // An expiry one second in the past makes the stored access token stale at launch. The
        // refresh token from storeSession is still good, so the test expects a refresh that
        // succeeds.
        prefs().edit().putLong("access_token_expire", System.currentTimeMillis() - 1000).commit();
        launch();
        String refreshed = prefs().getString("access_token", null);
        assertNotEquals(tokens.getString("access_token"), refreshed);
        // The new expiry must lie after now, so the app wrote a fresh value instead of keeping the
        // past one.
        assertTrue(prefs().getLong("access_token_expire", 0) > System.currentTimeMillis());
        // The profile call proves that the server accepts the refreshed token.
        assertEquals("Anna", profile(refreshed).getJSONObject("member").getString("first_name"));
    }

    @Test
    public void aRefusedRefreshLogsOut() throws Exception {
        storeSession("anna.andersson@student.example", "hemligt1");
        // An unknown refresh token and an expiry of 0 force a refresh attempt that the server
        // refuses. The test then expects the login flag cleared, the access token removed and the
        // identify screen shown.
        prefs().edit().putString("refresh_token", "revoked").putLong("access_token_expire", 0).commit();
        SlidingContentActivity main = launch();
        assertFalse(loggedIn());
        assertNull(prefs().getString("access_token", null));
        shown(main, IdentifyFragment.class);
    }

    @Test
    public void aLegacyMemberIdIsTradedForTokens() throws Exception {
        // Only the login flag and a MEMBER_NUMBER are seeded, with no tokens at all, so the app
        // has to get tokens for that number itself.
        prefs().edit().putBoolean("Login_Status", true).putString("MEMBER_NUMBER", "a1b2c3d4").commit();
        launch();
        // The exchange finishes some time after launch, so the test polls up to 10 s for a token
        // instead of reading it at once.
        waitFor(() -> prefs().getString("access_token", null) != null, 10000);
        assertTrue(loggedIn());
        // The assertion passes whether the key was replaced or removed, because the default "0"
        // also differs from the seeded value.
        assertNotEquals("a1b2c3d4", prefs().getString("MEMBER_NUMBER", "0"));
        assertEquals("Anna", profile(prefs().getString("access_token", null)).getJSONObject("member").getString("first_name"));
    }
}
