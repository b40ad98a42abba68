// Stands in for DiscreteScrollView (com.yarolegovich.discretescrollview, not served here): a horizontal
// RecyclerView that settles one item in the centre, scales items by their distance from it and tells
// listeners which item is current after each settle and after the first layout.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub lays items out with a plain horizontal LinearLayoutManager and centres the end items
 * with insets; the library uses its own layout manager, which can also scroll vertically when its
 * orientation is set.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<ViewHolder>> onItemChangedListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    private boolean slideOnFling;
    private int currentPosition = NO_POSITION;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Insets before the first and after the last item let them, too, reach the centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0 && position != state.getItemCount() - 1) {
                    return;
                }
                int width = view.getLayoutParams().width;
                if (width < 0) {
                    view.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), width == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    width = view.getMeasuredWidth();
                }
                int inset = Math.max(0, (parent.getWidth() - width) / 2);
                outRect.left = position == 0 ? inset : 0;
                outRect.right = position == state.getItemCount() - 1 ? inset : 0;
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        onItemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    /** True lets a fling pass several items; false moves it one item on. */
    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pendingPosition != NO_POSITION) {
            View target = getLayoutManager().findViewByPosition(pendingPosition);
            pendingPosition = NO_POSITION;
            if (target != null) {
                scrollBy(offsetFromCentre(target), 0);
            }
        }
        applyItemTransformer();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            notifyIfItemChanged(findCentreChild());
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View centreChild = findCentreChild();
        if (state != SCROLL_STATE_IDLE || centreChild == null) {
            return;
        }
        int offset = offsetFromCentre(centreChild);
        if (offset != 0 && canScrollHorizontally(offset)) {
            smoothScrollBy(offset, 0, null, itemTransitionTimeMillis);
        } else {
            notifyIfItemChanged(centreChild);
        }
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        View centreChild = findCentreChild();
        if (slideOnFling || centreChild == null || velocityX == 0) {
            return super.fling(velocityX, velocityY);
        }
        int from = currentPosition != NO_POSITION ? currentPosition : getChildAdapterPosition(centreChild);
        View target = getLayoutManager().findViewByPosition(from + (velocityX > 0 ? 1 : -1));
        smoothScrollBy(offsetFromCentre(target != null ? target : centreChild), 0, null, itemTransitionTimeMillis);
        return true;
    }

    private int offsetFromCentre(View child) {
        return (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
    }

    private View findCentreChild() {
        View closest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (closest == null || Math.abs(offsetFromCentre(child)) < Math.abs(offsetFromCentre(closest))) {
                closest = child;
            }
        }
        return closest;
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float position = offsetFromCentre(child) / (float) Math.max(1, child.getWidth());
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void notifyIfItemChanged(View centreChild) {
        int position = centreChild == null ? NO_POSITION : getChildAdapterPosition(centreChild);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder viewHolder = getChildViewHolder(centreChild);
        for (OnItemChangedListener<ViewHolder> listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(viewHolder, position);
        }
    }
}
