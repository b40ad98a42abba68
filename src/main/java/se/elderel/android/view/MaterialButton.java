/*
 * Compound button made of a TextView label and a ProgressBar from its layout; clicks on the label
 * are forwarded to this layout's own click listener. showProgressBar and hideProgressBar switch a
 * loading state: they hide the label by giving it transparent text, and later restore the color
 * captured at init. isLoading reports that state.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import se.elderel.android.R;

public class MaterialButton extends RelativeLayout {

    private TextView button;
    private ProgressBar progressBar;
    private boolean isLoading = false;
    /**
     * Captured once after inflation and restored by hideProgressBar. setButtonTextColor does not
     * update it, so a later hide brings back the layout's color, not the one set afterwards.
     */
    private int originalTextColor = 0;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.layout_material_button, this);

        button = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);

        // A missing text attribute reads as null. The array is recycled as soon as the value is
        // read.
        TypedArray attributesArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaterialButton);
        String buttonText = attributesArray.getString(R.styleable.MaterialButton_text);
        attributesArray.recycle();

        button.setText(buttonText);

        originalTextColor = button.getCurrentTextColor();

        // The label handles its own clicks; performClick passes each one on to any listener set on
        // this MaterialButton.
        this.button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialButton.this.performClick();
            }
        });
    }

    public void setText(String text) {
        this.button.setText(text);
    }

    public void setButtonBackground(int color) {
        this.button.setBackgroundColor(color);
    }

    public void setButtonTextColor(int color) {
        this.button.setTextColor(color);
    }

    public void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        // Transparent text keeps the label laid out at its size while the progress bar shows.
        this.button.setTextColor(Color.parseColor("#00000000"));
        isLoading = true;
    }

    public void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        this.button.setTextColor(originalTextColor);
        isLoading = false;
    }

    public boolean isLoading() {
        return isLoading;
    }
}
