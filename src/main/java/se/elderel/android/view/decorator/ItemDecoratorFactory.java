/*
 * Creates an anonymous decoration that gives every item the same pixel offsets on all four sides,
 * capturing the two spacing values when it is created.
 */
package se.elderel.android.view.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecoratorFactory {

    /**
     * Gives every item the horizontal spacing at both sides and the vertical spacing above and
     * below, in pixels.
     */
    public static RecyclerView.ItemDecoration getItemDecorator(final int horizontalSpacing, final int verticalSpacing) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Both neighbours apply their offset, so items end up twice each spacing apart.
                outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
            }
        };
    }
}
