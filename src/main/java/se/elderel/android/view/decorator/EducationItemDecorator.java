/*
 * Applies the same pixel offsets to every card, horizontal at both sides and vertical above and
 * below, so two neighbouring cards end up twice the vertical spacing apart.
 */
package se.elderel.android.view.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing, in pixels, for the education result cards: vertical spacing above and below each card
 * and horizontal spacing at its sides.
 */
public class EducationItemDecorator extends RecyclerView.ItemDecoration {

    private final int verticalSpacing;
    private final int horizontalSpacing;

    /**
     * The constructor takes the vertical spacing first, the reverse order of ChipItemDecorator.
     */
    public EducationItemDecorator(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
    }
}
