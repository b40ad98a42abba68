/*
 * A RecyclerView with only the three standard constructors and no behaviour of its own; it mainly
 * declares the nested OnScrollChangedListener, a callback for scroll deltas.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose nested OnScrollChangedListener the overscroll zoom listener implements.
 */
public class SlowFlingRecyclerView extends RecyclerView {

    public SlowFlingRecyclerView(Context context) {
        super(context);
    }

    public SlowFlingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlowFlingRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int dx, int dy);
    }
}
