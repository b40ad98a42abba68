/*
 * Checks a mobile number by length only, reporting empty input and too-short input with different
 * message ids.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class PLMobileNumberValidation extends TextValidation {

    public PLMobileNumberValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public PLMobileNumberValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // Empty input gets the generic empty-field message instead of the length message.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }
        else if (editText.getText().toString().length() >= 9) {
            // Nine or more characters of any kind pass; e.g. "12345678" fails with the length
            // message, while "123456789" passes.
            return true;
        }

        setErrorMessage(R.string.localized_mobile_number_pl_length_error);
        return false;
    }
}
