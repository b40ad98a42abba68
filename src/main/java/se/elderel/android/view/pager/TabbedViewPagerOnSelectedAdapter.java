/*
 * Colors a tab's custom title text by selection state: the selected color on select and the
 * unselected color on unselect. Both colors are resolved from resources through the stored
 * context. Tabs without a custom view are left untouched.
 */
package se.elderel.android.view.pager;

import android.content.Context;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import se.elderel.android.R;

public class TabbedViewPagerOnSelectedAdapter extends OnTabSelectedAdapter {
    private final Context context;

    public TabbedViewPagerOnSelectedAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        toggleTabTextView(tab, R.color.tab_item_selected);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        toggleTabTextView(tab, R.color.tab_item_unselected);
    }

    private void toggleTabTextView(TabLayout.Tab tab, int color) {
        if (tab == null) return;
        if (tab.getCustomView() == null) return;
        TextView tabTextView = tab.getCustomView().findViewById(R.id.tabTitleTextView);
        // The color resource id is resolved to an actual color through Resources.getColor, with no
        // theme applied.
        tabTextView.setTextColor(context.getResources().getColor(color));
    }
}
