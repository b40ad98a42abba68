/*
 * Hosts one email field that is checked when it loses focus and can show a tappable corrected
 * address under it. onViewCreated binds the field, its TextInputLayout wrapper and the suggestion
 * text. It registers the wrapper with the ValidationManager and attaches a watcher that forwards
 * every edit to an optional OnTextChangedWatcher. Losing focus runs validation and then a
 * MailCheck lookup, and gaining focus clears the error and the suggestion. The parent reads the
 * result through isValidEmail and getEmail, which both need the view to have been created.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.helper.emailcheck.EmailAddress;
import se.elderel.android.helper.emailcheck.MailCheck;
import se.elderel.android.helper.emailcheck.config.DefaultConfiguration;
import se.elderel.android.interfaces.OnTextChangedWatcher;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.validation.ValidationManager;

public class EmailModuleFragment extends NestedFragment {

    private EditText emailEditText;
    private TextInputLayout emailInputLayout;
    private TextView suggestionTextView;

    /**
     * The email layout is registered here through email(...) in onViewCreated, and isValidEmail
     * delegates to this manager's validate().
     */
    private ValidationManager validationManager = new ValidationManager();
    private MailCheck mailCheck = new MailCheck(new DefaultConfiguration());

    private OnTextChangedWatcher onTextChangedWatcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.module_email_fragment, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView,savedInstanceState);

        emailEditText = (EditText) rootView.findViewById(R.id.emailAddressEditText);
        emailInputLayout = (TextInputLayout) rootView.findViewById(R.id.emailAddressEditTextWrapper);
        suggestionTextView = (TextView) rootView.findViewById(R.id.suggestionTextView);

        // Without LinkMovementMethod the ClickableSpan built in getSuggestionHelperText would not
        // receive taps.
        suggestionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // onDestroyView removes this same adapter instance, so the field is not left holding a
        // watcher that points back into a destroyed view.
        emailEditText.addTextChangedListener(textWatcherAdapter);

        validationManager.email(emailInputLayout);

        emailEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if(!hasFocus) {

                    // Validation runs first so that a suggestion found afterwards can switch off
                    // the error it may have set.
                    validationManager.validateField(emailEditText);

                    EmailAddress emailAddress = mailCheck.suggest(emailEditText.getText().toString());

                    if (emailAddress != null) {

                        suggestionTextView.setVisibility(View.VISIBLE);
                        suggestionTextView.setText(getSuggestionHelperText(emailAddress.toString()));
                        // The suggested address replaces the validation error rather than
                        // appearing alongside it.
                        emailInputLayout.setErrorEnabled(false);
                    }
                } else {
                    // Entering the field clears both the error and any earlier suggestion until
                    // the next focus loss.
                    emailInputLayout.setErrorEnabled(false);
                    suggestionTextView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emailEditText.removeTextChangedListener(textWatcherAdapter);
    }

    private TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (onTextChangedWatcher != null) {
                onTextChangedWatcher.onTextChanged();
            }
        }
    };

    public void setOnTextChangedWatcher(OnTextChangedWatcher onTextChangedWatcher) {
        this.onTextChangedWatcher = onTextChangedWatcher;
    }

    public boolean isValidEmail() {
        return validationManager.validate();
    }

    public void setEmail(String email) {
        emailEditText.setText(email);
    }

    /**
     * Formats the localized suggestion text around the address and makes only the address itself
     * clickable. If the formatted text places the address at index 15 and it is 11 characters
     * long, the span covers 15 to 26. Tapping the span writes the address into the field, hides
     * the suggestion and clears the error.
     */
    private CharSequence getSuggestionHelperText(final String email) {

        final SpannableString suggestionText = new SpannableString(getString(R.string.localized_suggested_email_text, email));

        suggestionText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                emailEditText.setText(email);
                suggestionTextView.setVisibility(View.GONE);
                emailInputLayout.setErrorEnabled(false);
            }
        }, suggestionText.toString().indexOf(email), suggestionText.toString().indexOf(email) + email.length(), 0);

        return TextUtils.concat(suggestionText);
    }

    /**
     * Returns the field's raw text as typed, without trimming.
     */
    public String getEmail() {
        return emailEditText.getText().toString();
    }
}
