/*
 * Compound button that can swap its label for an inline spinner while work is in progress. init
 * inflates a layout holding an inner Button and a progress bar, and applies text, color and font
 * from the XML attributes. It also forwards inner clicks to this layout's performClick, so click
 * listeners set on the ProgressButton fire. showProgressBar and hideProgressBar hide and restore
 * the text color and enabled flag, while setDisabledState and setEnabledState separately dim and
 * animate the button.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.helper.FontUtil;
import se.elderel.android.helper.util.AnimationUtil;

public class ProgressButton extends ConstraintLayout {
    private Button button;
    private android.widget.ProgressBar progressBar;
    private String buttonText = "";
    private boolean isLoading = false;

    /**
     * Restored by hideProgressBar. Without XML attributes it stays 0, which as an ARGB color is
     * fully transparent.
     */
    private int originalTextColor = 0;
    private int buttonBackgroundColor = 0;

    /**
     * This constructor runs init() without attributes, so the inner views are inflated with the
     * defaults.
     */
    public ProgressButton(Context context) {
        this(context, null, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attr){
        inflate(getContext(), R.layout.layout_progress_button, this);
        button = findViewById(R.id.button);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(GONE);

        if (attr != null){
            // Missing attributes fall back to white text and radicalRed, and a missing buttonText
            // makes getString return null. The TypedArray is recycled right after reading, as the
            // framework requires.
            TypedArray attrArray = getContext().obtainStyledAttributes(attr, R.styleable.ProgressButton);
            buttonText = attrArray.getString(R.styleable.ProgressButton_buttonText);
            originalTextColor = attrArray.getColor(R.styleable.ProgressButton_textColor, ContextCompat.getColor(getContext(), R.color.white));
            buttonBackgroundColor = attrArray.getColor(R.styleable.ProgressButton_buttonColor, ContextCompat.getColor(getContext(), R.color.radicalRed));
            attrArray.recycle();
        }

        button.setTextColor(originalTextColor);
        button.setTypeface(FontUtil.getTypeFace(getContext(), getContext().getString(R.string.poppinsSemiBold)));
        button.setIncludeFontPadding(false);
        button.setText(buttonText);
        button.setBackground(getResources().getDrawable(R.drawable.button_radical_red));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick();
            }
        });
    }

    public void showProgressBar(){
        progressBar.setVisibility(VISIBLE);
        // A transparent text color keeps the button's size and label in place, so only the spinner
        // is visible.
        button.setTextColor(Color.parseColor("#00000000"));
        isLoading = true;
        //Disable button
        button.setEnabled(false);
    }

    public void hideProgressBar(){
        progressBar.setVisibility(GONE);
        button.setTextColor(originalTextColor);
        button.setEnabled(true);
        isLoading = false;
    }

    public void setDisabledState(){
        // Animates only on an actual change from enabled to disabled, so repeated calls do not
        // shrink the button again.
        if (button.isEnabled())
            AnimationUtil.scaleDown(button, 150, false);
        button.setEnabled(false);
        button.setAlpha(0.7f);
    }

    public void setEnabledState(){
        // Scales back up only if the button is currently disabled. That includes after
        // showProgressBar, which also disables it, whereas hideProgressBar re-enables it without
        // animating or changing alpha.
        if (!button.isEnabled())
            AnimationUtil.scaleUp(button, 150, false);
        button.setEnabled(true);
        button.setAlpha(1);
    }

    public void setButtonText(int stringResource){
        setButtonText(getContext().getString(stringResource));
    }

    public void setButtonText(String text){
        buttonText = text;
        button.setText(buttonText);
    }

    public boolean isLoading() {
        return isLoading;
    }


}
