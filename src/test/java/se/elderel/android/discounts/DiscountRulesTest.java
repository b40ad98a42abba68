package se.elderel.android.discounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.fragments.DiscountPartnerFragment;
import se.elderel.android.fragments.PartnersInSectionFragment;
import se.elderel.android.helper.DiscountSectionUtil;

/** The rules the discount screens rest on: which row a section type makes, and what a missing partner or section shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DiscountRulesTest extends DiscountTestSupport {

    @Test
    public void eachSectionTypeMakesExactlyItsOwnKindOfRow() {
        String[] types = {"search", "custom", "category", "local", "banners", "localBanner", "localCustom", "localMap",
                "localCities", "organization_event_occurrence", "organization_details", "unknown"};
        List<Predicate<DiscountSection>> rules = List.of(DiscountSectionUtil::isSearchType, DiscountSectionUtil::isCustomType,
                DiscountSectionUtil::isSingleCategoryType, DiscountSectionUtil::isLocalType, DiscountSectionUtil::isBannerType,
                DiscountSectionUtil::isLocalBannerType, DiscountSectionUtil::isLocalCustom, DiscountSectionUtil::isMapType,
                DiscountSectionUtil::isLocalCitiesType, DiscountSectionUtil::isEventType, DiscountSectionUtil::isOrganizationDetailType);
        for (int t = 0; t < types.length; t++) {
            DiscountSection section = new DiscountSection();
            section.setType(types[t]);
            List<Integer> matching = new ArrayList<>();
            for (int r = 0; r < rules.size(); r++) if (rules.get(r).test(section)) matching.add(r);
            assertEquals(types[t], t < rules.size() ? List.of(t) : List.of(), matching);
            assertTrue("a section without partners gives an empty list", DiscountSectionUtil.getPartners(section).isEmpty());
        }
    }

    @Test
    public void missingPartnerOrSectionShowsTheRetryView() {
        SlidingContentActivity main = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("stuk://partner/999")));
        View partner = shown(main, DiscountPartnerFragment.class).requireView();
        assertTrue(waitFor(() -> partner.findViewById(R.id.networkErrorState).getVisibility() == View.VISIBLE, 10000));

        main.handleInternalNavigation("section/999");
        View section = shown(main, PartnersInSectionFragment.class).requireView();
        assertTrue(waitFor(() -> section.findViewById(R.id.emptyStateView).getVisibility() == View.VISIBLE, 10000));
    }
}
