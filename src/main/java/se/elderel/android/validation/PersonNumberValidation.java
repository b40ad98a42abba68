/*
 * Validates a person-number field: empty input records the generic empty-field message, and
 * non-empty input goes to ValidatorUtil.isValidPersonNumber, with a rejection recorded as the
 * invalid-person-number message.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class PersonNumberValidation extends TextValidation {

    public PersonNumberValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public PersonNumberValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // Separating the empty case gives a blank field a different message from a malformed one.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }
        else if (ValidatorUtil.isValidPersonNumber(editText.getText().toString())) {
            return true;
        }

        // Reached only for non-empty text the helper rejected.
        setErrorMessage(R.string.localized_validation_error_for_invalid_person_number);
        return false;
    }
}
