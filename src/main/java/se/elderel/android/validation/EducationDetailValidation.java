/*
 * Checks that a selection field holds a real choice, treating both empty text and the placeholder
 * entry as no study direction selected. Failures only store a message id, and showErrorMessage
 * displays it later.
 */
package se.elderel.android.validation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public class EducationDetailValidation extends TextValidation {

    /**
     * Placeholder text meaning nothing chosen, compared ignoring case.
     */
    private final String defaultItem;

    public EducationDetailValidation(TextInputLayout textInputLayout, TextView errorTextView, String defaultItem) {
        super(textInputLayout, errorTextView);
        this.defaultItem = defaultItem;
    }

    public EducationDetailValidation(TextInputLayout textInputLayout, String defaultItem) {
        super(textInputLayout);
        this.defaultItem = defaultItem;
    }

    @Override
    public boolean validate() {
        EditText editText = textInputLayout.getEditText();

        // The placeholder test uses equalsIgnoreCase, so a null defaultItem never matches and then
        // only empty text fails.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            setErrorMessage(R.string.localized_error_no_study_direction_selected);
            return false;
        }
        else if (editText.getText().toString().equalsIgnoreCase(defaultItem)) {
            setErrorMessage(R.string.localized_error_no_study_direction_selected);
            return false;
        }

        return true;
    }
}
