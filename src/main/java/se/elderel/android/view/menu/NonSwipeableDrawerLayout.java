package se.elderel.android.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Swiping is never enabled here since isSwipeEnabled has no setter, so the drawer opens only from
 * code and closes by touch once visible.
 */
public class NonSwipeableDrawerLayout extends DrawerLayout {
    private boolean isSwipeEnabled = false;

    public NonSwipeableDrawerLayout(Context context) {
        super(context);
    }

    public NonSwipeableDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeableDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // only intercept when we allow swiping, or menu is being displayed.
        if (!isSwipeEnabled && !isDrawerVisible(Gravity.START)) return false;
        // Exceptions from the base intercept, e.g. from multi-touch pointer indices, are swallowed
        // and the touch is not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        }
        catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // only allow touch if we are allowing swiping, or menu is already showing.
        if (!isSwipeEnabled && !isDrawerVisible(Gravity.START)) return false;
        return super.onTouchEvent(ev);
    }
}
