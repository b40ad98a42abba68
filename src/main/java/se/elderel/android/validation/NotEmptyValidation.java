/*
 * Generic required-field check, used directly and as a base class; it fails only when the field
 * has zero characters.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class NotEmptyValidation extends TextValidation {

    public NotEmptyValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public NotEmptyValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // A layout without an EditText counts as valid rather than failing.
        if (editText == null) return true;

        // Tests the Editable directly, so whitespace-only text passes.
        if (!TextUtils.isEmpty(editText.getText())) {
            return true;
        }

        setErrorMessage(R.string.localized_error_field_empty);
        return false;
    }
}
