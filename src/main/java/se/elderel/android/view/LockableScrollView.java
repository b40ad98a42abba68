/*
 * ScrollView whose scrolling can be switched off. While locked, it neither intercepts touches from
 * its children nor accepts a touch-down, so no drag can start. Setting isScrollView to false
 * freezes the current lock state, because setScrollingEnabled then does nothing.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class LockableScrollView extends ScrollView {
    private boolean scrollable = true;
    private boolean isScrollView = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
    }

    public void setIsScrollView(boolean isScrollView) {
        this.isScrollView = isScrollView;
    }

    /**
     * Ignored while isScrollView is false, so scrollable keeps whatever value it had.
     */
    public void setScrollingEnabled(boolean enabled) {
        if (isScrollView)
            scrollable = enabled;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // While locked, it returns false for the down event, declining the gesture, so the
                // rest of that gesture is not delivered here.
                if (scrollable)
                    return super.onTouchEvent(ev);
                else
                    return scrollable;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked leaves every touch to the children.
        if(!scrollable) return false;
        else return super.onInterceptTouchEvent(ev);
    }
}
