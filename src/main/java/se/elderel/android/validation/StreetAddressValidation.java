/*
 * Requires the street address field to be non-empty; any text passes, with no format check.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class StreetAddressValidation extends TextValidation {

    public StreetAddressValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public StreetAddressValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();
        // Whitespace-only text counts as non-empty here.
        if (!TextUtils.isEmpty(editText.getText().toString())) return true;

        // Records the address-specific empty message rather than the generic one used by
        // NotEmptyValidation.
        setErrorMessage(R.string.localized_empty_address);
        return false;
    }
}
