/*
 * White variant of MaterialSpinner that swaps only the inflated layout and the background drawable
 * and drops the header; the base class's null check in setErrorEnabled covers the missing header
 * view.
 */
package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import se.elderel.android.R;

public class MaterialSpinnerWhite extends MaterialSpinner {
    public MaterialSpinnerWhite(Context context) {
        this(context, null, 0);
    }

    public MaterialSpinnerWhite(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSpinnerWhite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getBackgroundView() {
        return R.drawable.shp_spinner_background_white;
    }

    @Override
    protected void inflateView() {
        // Replaces the base layout; it must still provide the spinner, divider, error, progress
        // and background ids that init looks up.
        inflate(getContext(), R.layout.layout_material_spinner_white, this);
    }

    /**
     * Left empty: this variant's layout has no header title, so headerTitleView stays null.
     */
    @Override
    protected void initHeaderTitles() {
    }
}
