/*
 * Validates a mobile number field: empty input fails directly and anything else goes to
 * ValidatorUtil.isValidMobileNumber. Both failures record the same length-error message id, so the
 * user sees one message whichever check failed.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class MobileNumberValidation extends TextValidation {

    public MobileNumberValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public MobileNumberValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {

        EditText editText = textInputLayout.getEditText();
        // Checking for empty text first means ValidatorUtil is only called with non-empty text.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_mobile_number_length_error);
            return false;
        }
        else if (ValidatorUtil.isValidMobileNumber(editText.getText().toString())) {
            return true;
        }

        // Non-empty text that the helper rejected.
        setErrorMessage(R.string.localized_mobile_number_length_error);
        return false;
    }
}
