/*
 * Scroll view that reports scroll changes to one optional listener as deltas, and lets that
 * listener take over over-scroll handling entirely. When a listener is set, overScrollBy returns
 * whatever the listener decides. The listener can call superOverScrollBy to run the standard
 * ScrollView behaviour, for example with adjusted values.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollChangedListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            // Sends movement, not position: scrolling from t=100 to t=120 gives dy=20, and
            // scrolling back gives dy=-20.
            mOnScrollChangedListener.onScrollChanged(l - oldl, t - oldt);
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if (mOnScrollChangedListener != null) {
            // The standard over-scroll is skipped on this path, so edge clamping happens only if
            // the listener calls superOverScrollBy itself.
            return mOnScrollChangedListener.overScrollBy(
                    deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    /**
     * Public route into the protected ScrollView.overScrollBy, which the override above bypasses
     * whenever a listener is set.
     */
    public boolean superOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        return super.overScrollBy(
                deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mOnScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int dx, int dy);

        boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                             int scrollY,
                             int scrollRangeX, int scrollRangeY,
                             int maxOverScrollX, int maxOverScrollY,
                             boolean isTouchEvent);
    }

}
