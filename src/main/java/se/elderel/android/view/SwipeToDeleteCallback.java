/*
 * Left-swipe handler for search history rows; onSwiped is left to subclasses. The adapter decides
 * per row whether swiping is allowed. While a row is dragged left, a coloured strip is painted in
 * the gap it uncovers, with a delete icon centred vertically at the row's right edge. A row only
 * counts as swiped past 70% of its width. Context, colour, paint and icon are all prepared once in
 * the constructor.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.adapter.SearchHistoryAdapter;

/**
 * Item touch helper callback that enables search history swipe to delete
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.Callback {
    /**
     * Checked in getMovementFlags for every row to decide whether it can be swiped.
     */
    private final SearchHistoryAdapter searchHistoryAdapter;
    Context mContext;
    private Drawable deleteDrawable;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private ColorDrawable mBackground;
    private int backgroundColor;
    private Paint mClearPaint;

    public SwipeToDeleteCallback(Context context, SearchHistoryAdapter searchHistoryAdapter) {
        mContext = context;
        mBackground = new ColorDrawable();
        backgroundColor = ContextCompat.getColor(context, R.color.pesoPink);
        mClearPaint = new Paint();
        // CLEAR mode erases the pixels under the rectangle instead of painting over them.
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        deleteDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_delete_white_24dp);
        // The icon's intrinsic size is cached once and used to place the icon in every draw pass.
        intrinsicWidth = deleteDrawable.getIntrinsicWidth();
        intrinsicHeight = deleteDrawable.getIntrinsicHeight();
        this.searchHistoryAdapter = searchHistoryAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning 0 turns off both dragging and swiping for rows the adapter marks as not
        // swipable.
        if(searchHistoryAdapter.itemNotSwipable(viewHolder.getAdapterPosition())) {
            return 0;
        }
        // No drag directions and only a left swipe are allowed, so rows cannot be reordered or
        // swiped right.
        return makeMovementFlags(0, ItemTouchHelper.LEFT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves an item, which matches the empty drag flags
        // above.
        return false;
    }


    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        int left, top, right, bottom;

        // Zero offset with no finger down means the row has returned to rest, so the area behind
        // it is cleared and nothing else is drawn.
        boolean swipeBack = dX == 0 && !isCurrentlyActive;
        if (swipeBack) {
            // Clear out what's under the swipeable view
            clearCanvas(c, itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }

        mBackground.setColor(backgroundColor);
        // dX is negative for a left swipe, so the strip runs from the row's shifted right edge to
        // its real right edge; right 1080 with dX -300 gives 780..1080.
        left = itemView.getRight() + (int) dX;
        top = itemView.getTop();
        bottom = itemView.getBottom();
        right = itemView.getRight();
        mBackground.setBounds(left, top, right, bottom);
        mBackground.draw(c);

        // The margin is half the spare height, used above the icon and to its right; a 72px row
        // and a 24px icon give a margin of 24, and with right edge 1080 the icon spans 1032..1056.
        top = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        left = itemView.getRight() - ((itemHeight - intrinsicHeight) / 2) - intrinsicWidth;
        right = itemView.getRight() - ((itemHeight - intrinsicHeight) / 2);
        bottom = top + intrinsicHeight;
        deleteDrawable.setBounds(left, top, right, bottom);
        deleteDrawable.draw(c);


        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    private void clearCanvas(Canvas c, Float left, Float top, Float right, Float bottom) {
        c.drawRect(left, top, right, bottom, mClearPaint);
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // The row must be dragged 70% of its width before the swipe counts; a shorter drag springs
        // back.
        return 0.7f;
    }
}
