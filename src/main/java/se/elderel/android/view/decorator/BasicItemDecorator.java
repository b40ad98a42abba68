/*
 * Item decoration that gives every item the same margins, converted from dp to pixels once in the
 * constructor.
 */
package se.elderel.android.view.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.helper.DeviceUtil;

/**
 * The same left, top, right and bottom offsets, in dp, around every item.
 */
public class BasicItemDecorator extends RecyclerView.ItemDecoration {

    private final Rect offsets;

    public BasicItemDecorator(int leftDp, int topDp, int rightDp, int bottomDp) {
        offsets = new Rect(DeviceUtil.dpToPx(leftDp), DeviceUtil.dpToPx(topDp), DeviceUtil.dpToPx(rightDp), DeviceUtil.dpToPx(bottomDp));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offsets are set rather than added, so each item gets exactly these offsets.
        outRect.set(offsets);
    }
}
