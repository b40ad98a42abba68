/*
 * Requires the postal city field to be non-empty, accepting any text of length one or more with no
 * format check.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class PostalCityValidation extends TextValidation {

    public PostalCityValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public PostalCityValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // Fails with the generic empty-field message id, which showErrorMessage displays later.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }

        return true;
    }
}
