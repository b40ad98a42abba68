/*
 * Sets top and bottom offsets for a vertical list: every item but the first gets the spacing above
 * it, and the first and last get the edge spacing on their outer side, or zero without
 * includeEdge. The dp sizes become pixels once, in the constructor.
 */
package se.elderel.android.view.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.helper.DeviceUtil;

/**
 * Spacing for a vertical list, in dp: spacing between items, and edge spacing above the first and
 * below the last item when includeEdge is set.
 */
public class VerticalItemDecorator extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edgeSpacing;
    private final boolean includeEdge;

    public VerticalItemDecorator(int spacingDp, int edgeSpacingDp, boolean includeEdge) {
        this.spacing = DeviceUtil.dpToPx(spacingDp);
        this.edgeSpacing = DeviceUtil.dpToPx(edgeSpacingDp);
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int edge = includeEdge ? edgeSpacing : 0;
        outRect.top = position == 0 ? edge : spacing;
        // Items other than the last get no bottom offset, because the gap between two items is the
        // lower item's top offset.
        outRect.bottom = position == state.getItemCount() - 1 ? edge : 0;
    }
}
