/*
 * Base for field validators: a subclass's validate() records a string resource id through
 * setErrorMessage, and showErrorMessage or hideErrorMessage later show or clear it. Output goes to
 * a separate error TextView when one was given, otherwise to the TextInputLayout's own error line.
 */
package se.elderel.android.validation;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextValidation {

    protected TextInputLayout textInputLayout;
    /**
     * Zero means no message has been recorded, and showErrorMessage then shows nothing; a
     * successful validate does not reset it.
     */
    protected int errorMessage;

    /**
     * Null when built with the one-argument constructor.
     */
    private TextView errorTextView;

    public TextValidation(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public TextValidation(TextInputLayout textInputLayout, TextView errorTextView) {
        this.textInputLayout = textInputLayout;
        this.errorTextView = errorTextView;
    }

    public abstract boolean validate();

    public void setErrorMessage(int stringId) {
        errorMessage = stringId;
    }

    public void showErrorMessage() {
        if (errorTextView != null) {
            // Disables the layout's own error so that the message appears in one place only.
            textInputLayout.setErrorEnabled(false);
            if (errorMessage != 0) {
                errorTextView.setText(textInputLayout.getContext().getResources().getString(errorMessage));
                errorTextView.setVisibility(View.VISIBLE);
            }
        }
        else {
            if (errorMessage != 0) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(textInputLayout.getContext().getResources().getString(errorMessage));
            }
        }
    }

    /**
     * Compares the EditText's view id with the given view's id; ValidationManager uses this to
     * find a field's validator.
     */
    public boolean sameId(View view) {
        return textInputLayout.getEditText().getId() == view.getId();
    }

    public boolean hasFocus() {
        return textInputLayout.getEditText().hasFocus();
    }

    public void hideErrorMessage() {
        if (errorTextView != null) {
            errorTextView.setVisibility(View.GONE);
        }
        else {
            textInputLayout.setErrorEnabled(false);
        }
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }
}
