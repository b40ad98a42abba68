package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that flings at a fraction of the normal speed and reports its scroll deltas to an
 * optional listener.
 */
public class SlowFlingRecyclerView extends RecyclerView {

    private static final double FLING_SPEED_FACTOR = 0.5;

    private OnScrollChangedListener onScrollChangedListener;

    public SlowFlingRecyclerView(Context context) {
        super(context);
    }

    public SlowFlingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowFlingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * FLING_SPEED_FACTOR), (int) (velocityY * FLING_SPEED_FACTOR));
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(dx, dy);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int dx, int dy);
    }
}
