package se.elderel.android.view.button;

import android.widget.CompoundButton;

import se.elderel.android.fragments.delegate.SuperFormValidatable;

/**
 * General class intended for all SuperForm 'toggle next button' checkboxes.
 * Will trigger next button validation.
 */
public class BasicSuperFormCheckListener implements CompoundButton.OnCheckedChangeListener {

    private final SuperFormValidatable superFormValidatable;

    public BasicSuperFormCheckListener(SuperFormValidatable superFormValidatable) {
        this.superFormValidatable = superFormValidatable;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A null validatable is allowed and makes checking a no-op.
        if (superFormValidatable != null) {
            superFormValidatable.validateAndToggleNextButton();
        }
    }

}
