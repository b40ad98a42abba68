/*
 * Validates an email field: empty text fails at once, otherwise ValidatorUtil.isValidEmail
 * decides; both failures store the same invalid-email message id.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class EmailValidation extends TextValidation {

    public EmailValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public EmailValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();
        // Because the empty case is handled first, the format check only ever sees non-empty text.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_validation_error_for_invalid_email);
            return false;
        }
        else if (ValidatorUtil.isValidEmail(editText.getText())) {
            return true;
        }

        // Reached when the text is non-empty but the format check rejects it.
        setErrorMessage(R.string.localized_validation_error_for_invalid_email);

        return false;
    }
}
