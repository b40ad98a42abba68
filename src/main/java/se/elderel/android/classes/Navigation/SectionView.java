/*
 * Opens the partner list for one section by switching the activity's content to a fragment built
 * from the stored section id. A static helper derives that id from a URL-like string.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.PartnersInSectionFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class SectionView implements NavigationExecutor {

    private final String sectionId;
    private final SlidingContentActivity activity;

    public SectionView(SlidingContentActivity activity, String sectionId) {
        this.activity = activity;
        this.sectionId = sectionId;
    }

    @Override
    public void goTo() {
        activity.switchContent(PartnersInSectionFragment.newInstance(sectionId), true);
    }

    /**
     * Lowercases the whole string and then removes every "section/" occurrence, so "Section/Food"
     * becomes "food". The id itself is lowercased too.
     */
    public static String parseSectionId(String url) {
        return url.toLowerCase()
                .replace("section/", "");
    }
}
