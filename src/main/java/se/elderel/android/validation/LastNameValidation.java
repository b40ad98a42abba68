/*
 * Requires the last-name field to be non-empty; a single space counts as filled because only zero
 * length fails.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class LastNameValidation extends TextValidation {

    public LastNameValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            return true;
        }

        // Only the id is recorded here; showErrorMessage turns it into text later.
        setErrorMessage(R.string.localized_empty_last_name);
        return false;
    }
}
