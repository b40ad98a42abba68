/*
 * School field check that inherits NotEmptyValidation unchanged: any non-empty text, or a layout
 * with no EditText, passes.
 */
package se.elderel.android.validation;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class SchoolValidation extends NotEmptyValidation {

    public SchoolValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        super(textInputLayout, errorTextView);
    }

    public SchoolValidation(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }
}
