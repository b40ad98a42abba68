/*
 * Shows a new ArticleListFragment in the activity when goTo runs and hands it the stored payload
 * so the list can open the requested path.
 */
package se.elderel.android.classes.Navigation;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.fragments.ArticleListFragment;
import se.elderel.android.interfaces.NavigationExecutor;

public class ArticleView implements NavigationExecutor{

    private final SlidingContentActivity activity;
    private final String payload;

    /**
     * @param activity Activity used for switching fragments
     * @param payload Payload for next fragment
     */
    public ArticleView(SlidingContentActivity activity, String payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void goTo() {
        ArticleListFragment articleListFragment = ArticleListFragment.newInstance();
        // The fragment is added to the back stack, so Back returns to the previous content.
        activity.switchContent(articleListFragment, true);
        // Navigate is called after the switch, on the same instance that was just given to the
        // activity.
        articleListFragment.navigate(payload);
    }
}
