/*
 * Binds a horizontal banner carousel row: the holder's nested RecyclerView gets the banner
 * adapter, a one-by-one snap helper and an overflow pager indicator handed to that snap helper.
 * The constructor sets the indicator colours and the horizontal layout once per holder. bind swaps
 * the content and restores the page each time the row is reused.
 */
package se.elderel.android.adapter.discountSection;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.adapter.InternalBannerAdapter;
import se.elderel.android.helper.SnapHelperOneByOne;
import se.elderel.android.view.OverflowPagerIndicator;

public class InternalBannerLargeViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = InternalBannerLargeViewHolder.class.getSimpleName();

    public RecyclerView recyclerView;

    private OverflowPagerIndicator pagerIndicator;

    public InternalBannerLargeViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        pagerIndicator = (OverflowPagerIndicator) itemView.findViewById(R.id.pagerIndicator);
        pagerIndicator.setNormalColor(ContextCompat.getColor(itemView.getContext(), R.color.pageIndicator_state_normal));
        pagerIndicator.setSelectedColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(InternalBannerAdapter adapter, SnapHelperOneByOne snapHelper, int pagerCount, int pos) {
        // Passing true recycles the previous banner views instead of reusing them under the new
        // adapter.
        recyclerView.swapAdapter(adapter, true);
        snapHelper.setOverflowPagerIndicator(pagerIndicator);
        try {
            // Attaching can throw, for example when RecyclerView's SnapHelper finds another fling
            // listener already set. The catch only logs it, so the indicator and scroll position
            // below are still set.
            snapHelper.attachToRecyclerView(recyclerView);
        } catch (Exception e) {
            Log.e(TAG, "Snaphelper error");
        }
        // A count of 0 or 1 hides the indicator, since there is nothing to page between.
        if(pagerCount > 1) {
            pagerIndicator.setIndicatorCount(pagerCount);
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.onPageSelected(pos);
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }
        recyclerView.scrollToPosition(pos);
    }

}
