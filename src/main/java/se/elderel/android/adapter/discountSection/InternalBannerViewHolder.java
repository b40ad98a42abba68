/*
 * Binds a horizontal banner carousel row without a pager indicator; each holder keeps one
 * horizontal layout manager, and bind only swaps in the banner adapter and scrolls to the given
 * position.
 */
package se.elderel.android.adapter.discountSection;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.adapter.InternalBannerAdapter;
import se.elderel.android.helper.SnapHelperOneByOne;

public class InternalBannerViewHolder extends RecyclerView.ViewHolder {

    private static final String TAG = InternalBannerViewHolder.class.getSimpleName();
    public RecyclerView recyclerView;

    public InternalBannerViewHolder(View itemView) {
        super(itemView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(InternalBannerAdapter adapter, SnapHelperOneByOne snapHelper, int pagerCount, int pos) {
        recyclerView.swapAdapter(adapter, true);
        // Scrolling after the swap restores the carousel page when a recycled holder shows this
        // row again.
        recyclerView.scrollToPosition(pos);
    }

}
