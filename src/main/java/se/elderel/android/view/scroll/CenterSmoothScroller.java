/*
 * A RecyclerView smooth scroller that stops with the target item centred in the visible area, not
 * aligned to an edge.
 */
package se.elderel.android.view.scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // The offset is the box centre minus the view centre, and snapPreference is ignored; for
        // example, a box of 0..1000 and a view at 1200..1400 give 500 - 1300 = -800.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
