/*
 * Checks a repeated password: it must be non-empty, pass the same length rule as the password, and
 * match the text of a second layout. Each failure records its own message id, and errors go to
 * this layout's error line because no error TextView is accepted.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.ValidatorUtil;

public class RepeatPasswordValidation extends TextValidation {

    /**
     * Layout holding the first password; its text is read each time validate runs.
     */
    private final TextInputLayout passwordTextInputLayout;

    public RepeatPasswordValidation(TextInputLayout textInputLayout, TextInputLayout passwordTextInputLayout) {
        super(textInputLayout);
        this.passwordTextInputLayout = passwordTextInputLayout;
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_field_empty);
            return false;
        }
        // Length is checked before matching, so a too-short repeat reports the length error even
        // when it equals the password.
        if (ValidatorUtil.isValidPasswordLength(editText.getText().toString())) {
            if (ValidatorUtil.isValidRepeatPassword(passwordTextInputLayout.getEditText().getText().toString(),
                    editText.getText().toString())) {
                return true;
            }
            else {
                setErrorMessage(R.string.localized_password_mismatch_error);
                return false;
            }
        }
        else {
            setErrorMessage(R.string.localized_password_length_error);
            return false;
        }
    }
}
