/*
 * Combines an icon and a title into one toggle. A click flips the checked flag and then tells the
 * listener. Every change that affects the look, such as state, icon or selected colour, goes
 * through updateColors. This keeps the icon tint and the text colour matching the current state.
 */
package se.elderel.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.databinding.LayoutCustomToggleBinding;

/**
 * Icon with a title below it that toggles on click; when on, both take the selected colour.
 * setChecked changes the state without telling the listener.
 */
public class CustomToggleButton extends LinearLayout {

    private final LayoutCustomToggleBinding binding;
    /**
     * Fixed at grey. Only the selected colour can be changed after construction.
     */
    private final int normalColor;
    private int selectedColor;
    private boolean checked;
    private OnToggleListener onToggleListener;

    public CustomToggleButton(Context context) {
        this(context, null);
    }

    public CustomToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The layout is inflated into this vertical, centred row, so the icon and title stack
        // inside it.
        binding = LayoutCustomToggleBinding.inflate(LayoutInflater.from(context), this);
        normalColor = ContextCompat.getColor(context, R.color.mediumGrey);
        selectedColor = ContextCompat.getColor(context, R.color.radicalRed);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped before the listener runs, so the listener gets the new
                // value; a click on an off button reports true.
                setChecked(!checked);
                if (onToggleListener != null) {
                    onToggleListener.onToggleView(CustomToggleButton.this, checked);
                }
            }
        });
        // Sets the unchecked grey at the start, because the flag begins as false.
        updateColors();
    }

    public void setDrawable(Drawable drawable) {
        binding.imageView.setImageDrawable(drawable);
        // Recoloured so a new icon takes the current state's tint.
        updateColors();
    }

    public void setText(String text) {
        binding.titleTextView.setText(text);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        // Takes effect at once if the button is already checked.
        updateColors();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // No listener is called here; only a click reports a change.
        this.checked = checked;
        updateColors();
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    private void updateColors() {
        int color = checked ? selectedColor : normalColor;
        binding.imageView.setColorFilter(color);
        binding.titleTextView.setTextColor(color);
    }

    public interface OnToggleListener {
        void onToggleView(CustomToggleButton button, boolean isOn);
    }
}
