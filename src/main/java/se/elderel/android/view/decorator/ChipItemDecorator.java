/*
 * Sets each chip's offsets for a horizontal row: the vertical spacing above and below every chip,
 * and the horizontal spacing on the left of every chip except the one at adapter position 0, so
 * gaps fall only between chips.
 */
package se.elderel.android.view.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing, in pixels, for a horizontal row of chips: horizontal spacing between chips and
 * vertical spacing above and below them.
 */
public class ChipItemDecorator extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;

    public ChipItemDecorator(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // No right offset is set, so the last chip ends flush with the row.
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : horizontalSpacing;
        outRect.top = verticalSpacing;
        outRect.bottom = verticalSpacing;
    }
}
