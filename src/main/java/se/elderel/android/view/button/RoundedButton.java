/*
 * Wraps an inflated Button and ProgressBar in a CardView: the card gives the rounded corners and
 * the inner button carries text, font, colors, padding and clicks. Most setters forward straight
 * to the inner button, including setOnClickListener, so listeners land on the button and not the
 * card. setLoading and stopLoading are a pair. setLoading saves the current text, blanks the
 * button and shows the progress bar. stopLoading hides the bar and restores the saved text.
 */
package se.elderel.android.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;

/**
 * A button that has custom corner radius
 */
public class RoundedButton extends CardView {

    private Button button;
    private ProgressBar buttonProgressBar;

    /**
     * Starts empty, so stopLoading without an earlier setLoading clears the button text.
     */
    private CharSequence lastButtonText = "";

    /**
     * Both shorter constructors chain down to the three-argument one, so init runs exactly once
     * whichever is used.
     */
    public RoundedButton(@NonNull Context context) {
        this(context, null);
    }

    public RoundedButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot is true, so the layout's views become children of this card and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_rounded_button, this, true);

        button = findViewById(R.id.button);
        buttonProgressBar = findViewById(R.id.buttonProgressBar);


        ViewUtil.setButtonFont(getContext(), button, "Poppins-SemiBold.ttf");
        button.setIncludeFontPadding(false);

        if (attrs != null) {

            // The try-with-resources block closes the TypedArray once the text has been read.
            try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedButton)) {
                String text = a.getString(R.styleable.RoundedButton_roundedButtonText);

                // If the attribute is missing, the text from the inflated layout stays.
                if (text != null) {
                    button.setText(text);
                }
            }
        }

        // Raised above the button in both drawing order and Z, so the spinner is visible on top of
        // it while loading.
        buttonProgressBar.bringToFront();
        buttonProgressBar.setTranslationZ(10);
    }

    public ProgressBar getButtonProgressBar() {
        return this.buttonProgressBar;
    }

    /**
     * Set text size of the inner button
     */
    public void setTextSize(int size) {
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set font of the inner button
     */
    public void setFont(String fontName) {
        ViewUtil.setButtonFont(getContext(), button, fontName);
    }

    /**
     * Set text of the inner button
     */
    public void setText(String text) {
        button.setText(text);
    }

    /**
     * Set inner button in loading state
     */
    public void setLoading() {
        buttonProgressBar.setVisibility(VISIBLE);
        // The text must be saved before it is blanked. Calling setLoading twice without
        // stopLoading would save the blank text instead.
        lastButtonText = button.getText();
        setText("");
    }

    /**
     * Set inner button text back to it's previous text
     */
    public void stopLoading() {
        buttonProgressBar.setVisibility(GONE);
        button.setText(lastButtonText);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Overridden so clicks on the inner button, which covers the card, reach the listener.
        button.setOnClickListener(onClickListener);
    }

    public void setButtonBackground(int color) {
        button.setBackgroundColor(color);
    }

    public void setButtonTextColor(int color) {
        button.setTextColor(color);
    }

    /**
     * Set background color of the inner button
     *
     * @param colorInHex Color of the button in hex to set the background to
     */
    public void setBackgroundColor(String colorInHex) {
        // Null or empty input changes nothing. Other input goes through Color.parseColor, which
        // accepts forms like "#FF0000" and throws IllegalArgumentException on text it cannot
        // parse.
        if (TextUtils.isEmpty(colorInHex)) {
            return;
        }

        // This String overload replaces the inner button's whole background with a plain drawable.
        // The inherited setBackgroundColor(int) still colors the card itself, not the button.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(colorInHex));


        setButtonDrawableBackground(gradientDrawable);
    }

    public void setButtonDrawableBackground(Drawable drawable) {
        button.setBackground(drawable);
    }

    public void setButtonPadding(int left, int top, int right, int bottom) {
        button.setPadding(left, top, right, bottom);
    }
}
