/*
 * Validates a password field: empty input fails with the generic empty-field message, and
 * non-empty input must pass ValidatorUtil.isValidPasswordLength or fails with the length-error
 * message.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class PasswordValidation extends TextValidation {

    public PasswordValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public PasswordValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();
        // Empty is tested first so that the two failures report different messages.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }
        else if (ValidatorUtil.isValidPasswordLength(editText.getText().toString())) {
            return true;
        }

        // Non-empty text that the length check rejected.
        setErrorMessage(R.string.localized_password_length_error);
        return false;
    }
}
