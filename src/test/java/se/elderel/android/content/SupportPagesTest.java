/*
 * A Robolectric test checking that the support and profile tabs hand their links to other apps.
 * `started` captures the intent each tap starts, and the test compares its action or URL. The FAQ
 * link is checked on both tabs, which must open the same page.
 */
package se.elderel.android.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.CustomerSupportFragment;
import se.elderel.android.fragments.ProfileInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class SupportPagesTest extends ContentTestSupport {

    @Test
    public void mailsSupportAndOpensTheFaqTermsAndPrivacyPages() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_MAIN));
        TabLayout tabs = main.findViewById(R.id.sliding_tabs);
        // Tab 3 is customer support and tab 4 is the profile page.
        tabs.getTabAt(3).select();
        View support = shown(main, CustomerSupportFragment.class).requireView();
        Intent mail = started(() -> tap(support, "support@cardapp.example"));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail intent uses `ACTION_SENDTO` with a mailto URI, so the scheme-specific part is
        // the bare address.
        assertEquals("support@cardapp.example", mail.getData().getSchemeSpecificPart());
        assertEquals("https://support.cardapp.example/hc/sv", started(() -> tap(support, main.getString(R.string.localized_faq_link_text))).getDataString());

        tabs.getTabAt(4).select();
        View profile = shown(main, ProfileInfoFragment.class).requireView();
        assertEquals("https://support.cardapp.example/hc/sv", started(() -> tap(profile, main.getString(R.string.localized_faq_heading))).getDataString());
        assertEquals("https://www.cardapp.example/terms", started(() -> tap(profile, main.getString(R.string.settings_general_terms))).getDataString());
        assertEquals("https://www.cardapp.example/integritetspolicy/", started(() -> tap(profile, main.getString(R.string.settings_privacy_policy))).getDataString());
    }
}
