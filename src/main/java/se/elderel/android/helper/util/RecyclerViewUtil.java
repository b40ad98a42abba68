/*
 * Static RecyclerView helpers: switching off change animations, attaching a layout manager and
 * then an adapter, and smooth-scrolling to a position with a CenterSmoothScroller.
 */
package se.elderel.android.helper.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import se.elderel.android.view.scroll.CenterSmoothScroller;

public class RecyclerViewUtil {

	public static void disableChangeAnimations(RecyclerView recyclerView) {
		RecyclerView.ItemAnimator ia = recyclerView.getItemAnimator();
		// Only SimpleItemAnimator exposes the change-animation switch; a null or other animator is
		// left untouched.
		if (ia != null && ia instanceof SimpleItemAnimator) {
			((SimpleItemAnimator) ia).setSupportsChangeAnimations(false);
		}
	}

	public static <VH extends RecyclerView.ViewHolder> void setManagerAndAdapter(
			RecyclerView recyclerView,
			RecyclerView.Adapter<VH> adapter,
			RecyclerView.LayoutManager layoutManager
	) {
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	public static void smoothScrollToCenter(int position, RecyclerView recyclerView) {
		// The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
		// manager type throws ClassCastException. A null manager returns without scrolling.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

		if (layoutManager == null) return;

		// A new scroller is built on each call, and the target is an adapter position.
		RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
		smoothScroller.setTargetPosition(position);
		layoutManager.startSmoothScroll(smoothScroller);
	}
}
