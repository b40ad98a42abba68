/*
 * Draws a rounded label whose fill and text colour follow a checked flag. The flag is set from
 * outside, as ChipGroup does, and clicks do not toggle it here. Each chip owns its own
 * GradientDrawable, so recolouring one chip never affects another.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.databinding.LayoutChipBinding;

/**
 * One selectable chip of a ChipGroup: a rounded label coloured by its checked state.
 */
public class ChoiceChip extends FrameLayout {

    private final LayoutChipBinding binding;
    /**
     * One drawable per instance, because a shared one would recolour every chip together.
     */
    private final GradientDrawable background = new GradientDrawable();
    private final int checkedColor;
    private final int uncheckedColor;
    private boolean checked;

    public ChoiceChip(Context context) {
        this(context, null);
    }

    public ChoiceChip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The chip layout is inflated straight into this frame, so the text view is a child of
        // this view.
        binding = LayoutChipBinding.inflate(LayoutInflater.from(context), this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipChoice);
        // Colours fall back to the app's red for checked and grey for unchecked when the
        // attributes are absent.
        checkedColor = typedArray.getColor(R.styleable.ChipChoice_chipCheckedColor, ContextCompat.getColor(context, R.color.radicalRed));
        uncheckedColor = typedArray.getColor(R.styleable.ChipChoice_chipUncheckedColor, ContextCompat.getColor(context, R.color.chip_grey));
        binding.textview.setText(typedArray.getString(R.styleable.ChipChoice_textValue));
        typedArray.recycle();

        background.setCornerRadius(getResources().getDimension(R.dimen.round_corners_default));
        setBackground(background);
        // Paints the unchecked colours at once, since the drawable has no colour until setChecked
        // runs.
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Only the fill changes; the corner radius set in the constructor is kept.
        background.setColor(checked ? checkedColor : uncheckedColor);
        binding.textview.setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.white : R.color.black));
    }
}
