/*
 * Validates a zip code field: empty input records the generic empty-field message, and non-empty
 * input must pass ValidatorUtil.isValidZipCode or records the zip-code length message.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class ZipCodeValidation extends TextValidation {

    public ZipCodeValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public ZipCodeValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // Handling empty text first gives a blank field a different message from a rejected one.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }
        else if (ValidatorUtil.isValidZipCode(editText.getText().toString())) {
            return true;
        }

        // Reached only for non-empty text the helper rejected.
        setErrorMessage(R.string.localized_zip_code_length_error);
        return false;
    }
}
