/*
 * Requires the first-name field to be non-empty; whitespace-only text passes, since
 * TextUtils.isEmpty only tests for zero length.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class FirstNameValidation extends TextValidation {

    public FirstNameValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            return true;
        }

        // Stores the message id only; displaying it is left to the caller.
        setErrorMessage(R.string.localized_empty_first_name);
        return false;
    }
}
