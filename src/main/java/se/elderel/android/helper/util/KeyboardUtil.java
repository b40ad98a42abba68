/*
 * Static helpers that close the soft keyboard through InputMethodManager. hideKeyboard(Activity)
 * picks a view whose window token to pass. hideKeyboardOnViewTouch attaches a touch listener that
 * calls it.
 */
package se.elderel.android.helper.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hides the soft keyboard.
 */
public class KeyboardUtil {

    /**
     * Hides it for the focused view, or the window when nothing has focus; a null activity (a
     * detached fragment's) is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // The decor view is used as a fallback because it always gives a window token, even when
        // nothing has focus.
        hideKeyboard(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token tells the input method which window's keyboard to close. Flags 0 means no
        // special hiding conditions.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides it whenever the list is touched, e.g. to scroll results; the touch still reaches the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void hideKeyboardOnViewTouch(RecyclerView recyclerView, final Activity activity) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only the first event of a gesture hides the keyboard, not each move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard(activity);
                }
                // Returning false leaves the event unconsumed, so the list's own touch handling
                // still runs.
                return false;
            }
        });
    }
}
