package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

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

        // Failures never call setErrorMessage, so showErrorMessage shows nothing unless an earlier
        // message id is still stored.
        if (TextUtils.isEmpty(editText.getText().toString())) return false;
        else if (ValidatorUtil.isValidPersonNumber(editText.getText().toString())) {
            return true;
        }

        return false;
    }
}
