/*
 * A rounded row that shows a filter as "title: value" with the value in bold, plus a clear button
 * that is visible and clickable only while something is selected. setTitle stores the title and
 * shows the nothing-selected state. setCount and setValue replace the value part while keeping the
 * stored title. Tapping clear first notifies the listener and then resets the row to the
 * nothing-selected state.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;

public class FilterSelectionView extends RelativeLayout {
    private static final String TAG = FilterSelectionView.class.getSimpleName();

    private TextView filterTextView;
    private ImageView clearButton;
    private OnClickClearListener onClickClearListener;
    private String title = "";

    public interface OnClickClearListener {
        void onClickClear(FilterSelectionView view);
    }

    public FilterSelectionView(Context context) {
        super(context);
        init();
    }

    public FilterSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterSelectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The layout is inflated with this view as its root, so its children are found below with
        // findViewById on this view.
        inflate(getContext(), R.layout.layout_filter_selection, this);

        ViewCompat.setBackground(this, ContextCompat.getDrawable(getContext(), R.drawable.shape_rounded_alto));

        filterTextView = (TextView) findViewById(R.id.filterTextView);
        clearButton = (ImageView) findViewById(R.id.clearButton);

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before reset, so it still sees the view with the
                // selection shown. Without a listener, the view is only reset.
                if (onClickClearListener != null) {
                    onClickClearListener.onClickClear(FilterSelectionView.this);
                }
                reset();
            }
        });
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        this.onClickClearListener = listener;
    }

    /**
     * Until this is called, title is empty and the row reads ": value".
     */
    public void setTitle(String title) {
        this.title = title;
        enableButton(clearButton, false);
        String nothingSelected = getContext().getString(R.string.nothing_selected);
        filterTextView.setText(getSpannableString(title, nothingSelected));
    }

    public void setCount(int count) {
        // A count of zero is shown the same way as a reset. A count of 3 shows "3 " followed by
        // the chosen string.
        if (count == 0) {
            enableButton(clearButton, false);
            String nothingSelected = getContext().getString(R.string.nothing_selected);
            filterTextView.setText(getSpannableString(title, nothingSelected));
        } else {
            enableButton(clearButton, true);
            String chosen = String.format("%s %s", count, getContext().getString(R.string.chosen));
            filterTextView.setText(getSpannableString(title, chosen));
        }
    }

    public void setValue(String value) {
        enableButton(clearButton, true);
        filterTextView.setText(getSpannableString(title, value));
    }

    public void reset() {
        // Reusing the stored title restores the nothing-selected text and hides the clear button.
        setTitle(title);
    }

    private CharSequence getSpannableString(String key, String value) {
        SpannableString keyString = new SpannableString(key);
        SpannableString valueString = new SpannableString(value);
        valueString.setSpan(new StyleSpan(Typeface.BOLD), 0, valueString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For key "Size" and value "Large", the result is "Size: Large" with only "Large" in bold.
        return TextUtils.concat(keyString, ": ", valueString);
    }

    private void enableButton(View button, boolean enabled) {
        // INVISIBLE, not GONE, keeps the button's space in the layout. Turning off clickability
        // stops the hidden button from taking taps.
        ViewUtil.setVisibility(button, enabled ? VISIBLE : INVISIBLE);
        button.setClickable(enabled);
    }

}
