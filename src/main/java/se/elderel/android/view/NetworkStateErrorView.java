/*
 * Error panel that inflates the empty_state_try_again layout into itself and exposes its one text
 * view for changes to the message and colour. Each constructor runs init, so the inflated child
 * exists before either setter is used.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import se.elderel.android.R;

public class NetworkStateErrorView extends FrameLayout {

    public static final String INTENT_FILTER = "Intent_filler.network_error";
    private TextView textView;

    public NetworkStateErrorView(Context context) {
        super(context);
        init();
    }

    public NetworkStateErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkStateErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Clickable, so taps on the panel are handled here instead of passing to views beneath it.
        setClickable(true);
        inflate(getContext(), R.layout.empty_state_try_again, this);
        textView = (TextView) findViewById(R.id.emptyStateTextView);
    }

    public void setForegroundColor(int color) {
        textView.setTextColor(color);
        // tint the drawables
        Drawable[] drawables = textView.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                // SRC_IN keeps each drawable's shape and alpha but paints it in the text colour.
                // Sides with no drawable come back null and are skipped.
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
