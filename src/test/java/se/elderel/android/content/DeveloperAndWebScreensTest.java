/*
 * Builds the developer screen and the web screen straight through Robolectric, then checks the
 * build and endpoint texts of one and the pages the other loads.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import se.elderel.android.DevActivity;
import se.elderel.android.R;
import se.elderel.android.WebViewActivity;

/** Both screens are in the manifest but nothing in the app starts them; they open from an explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperAndWebScreensTest extends ContentTestSupport {

    @Test
    public void theDeveloperScreenShowsTheBuildAndTheEndpoints() {
        // setup takes the activity through create, start and resume, and makes it visible.
        DevActivity dev = Robolectric.buildActivity(DevActivity.class).setup().get();
        // Each label and its value come back as one text with a line break between them, so each
        // assertion matches both at once.
        List<String> texts = texts(dev.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Version Name\n8.0.1") && texts.contains("Version Code\n237"));
        assertTrue(texts.toString(), texts.contains("Elderel Api endpoint\nhttps://www.cardapp.example"));
        assertTrue(texts.toString(), texts.contains("Omnia Api endpoint\nhttps://pay.cardapp.example/api/"));
    }

    @Test
    public void theWebViewLoadsTheGivenPageAndFollowsItsLinksInside() {
        // The page to load travels in the INTENT_WEB_URL extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.INTENT_WEB_URL, "https://www.cardapp.example/terms");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.bouncerWebView);
        assertEquals("https://www.cardapp.example/terms", shadowOf(view).getLastLoadedUrl());
        // A true return tells the web view that the client handled the link; the client loads it
        // into the same view, as the next check shows.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.cardapp.example/integritetspolicy/"));
        assertEquals("https://www.cardapp.example/integritetspolicy/", shadowOf(view).getLastLoadedUrl());
    }
}
