/*
 * Sets a scroll listener on a ListView that hides the soft keyboard once the user starts dragging
 * the list; any scroll listener set earlier is replaced.
 */
package se.elderel.android.helper.util;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ListViewUtil {
	
	public static void addHideKeyboardOnScrollListener(ListView listView, final Activity activity, final View view){
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
				// Only the touch-drag state triggers hiding; fling and idle states are ignored,
				// and a null activity skips it.
				if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					if (activity != null) {
						KeyboardUtil.hideKeyboard(activity, view);
					}
				}
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
	}


}
