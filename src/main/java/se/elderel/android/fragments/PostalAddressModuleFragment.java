/*
 * Connects four address EditTexts to a ValidationManager and reports every text edit to one
 * optional watcher. Street, zip code and city are registered with the manager in onViewCreated.
 * Each of them is validated when it loses focus and has its error hidden when it gains focus. The
 * setters and getters go straight to the binding, so they work only between onCreateView and
 * onDestroyView, and setCoAddress also reveals the hidden c/o field.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.elderel.android.databinding.LayoutZipcodeCityBinding;
import se.elderel.android.interfaces.OnTextChangedWatcher;
import se.elderel.android.listener.TextWatcherAdapter;
import se.elderel.android.validation.ValidationManager;

/**
 * Postal address input module: street, optional c/o, zip code and city. The c/o field stays hidden
 * until its button is tapped or a c/o address is set. Errors show when a field loses focus.
 */
public class PostalAddressModuleFragment extends NestedFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the setters and getters use it without a
     * null check.
     */
    private LayoutZipcodeCityBinding binding;
    private final ValidationManager validationManager = new ValidationManager();
    /**
     * Null until setOnTextChangedWatcher is called, so edits made before then are not reported.
     */
    private OnTextChangedWatcher onTextChangedWatcher;

    /**
     * One adapter is shared by all four fields, including c/o, so the watcher is not told which
     * field changed.
     */
    private final TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            if (onTextChangedWatcher != null) {
                onTextChangedWatcher.onTextChanged();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LayoutZipcodeCityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the three required wrappers are registered, which is why the c/o field never makes
        // hadValidValues fail.
        validationManager.streetAddress(binding.streetAddressWrapper);
        validationManager.zipCode(binding.zipCodeEditTextWrapper);
        validationManager.postalCity(binding.cityEditTextWrapper);

        // A field that gains focus loses its old error, so the message is not shown while it is
        // being edited; a field that loses focus is checked on its own.
        View.OnFocusChangeListener validateOnFocusLost = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    validationManager.hideErrorMessage(v);
                } else {
                    validationManager.validateField(v);
                }
            }
        };
        // The c/o field is left out here, so it is never validated on focus change.
        for (View editText : new View[]{binding.streetAddressEditText, binding.zipCodeEditText, binding.cityEditText}) {
            editText.setOnFocusChangeListener(validateOnFocusLost);
        }
        binding.streetAddressEditText.addTextChangedListener(textWatcherAdapter);
        binding.coAddressEditText.addTextChangedListener(textWatcherAdapter);
        binding.zipCodeEditText.addTextChangedListener(textWatcherAdapter);
        binding.cityEditText.addTextChangedListener(textWatcherAdapter);

        // Hidden every time the view is created; getCoAddress still returns its text while it is
        // hidden.
        binding.coAddressEditTextWrapper.setVisibility(View.GONE);
        binding.openCoFieldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCoAddressField();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setOnTextChangedWatcher(OnTextChangedWatcher onTextChangedWatcher) {
        this.onTextChangedWatcher = onTextChangedWatcher;
    }

    /**
     * Street, zip code and city are required; the c/o address is not.
     */
    public boolean hadValidValues() {
        return validationManager.validate();
    }

    public void setStreet(String street) {
        binding.streetAddressEditText.setText(street);
    }

    public void setCoAddress(String coAddress) {
        // Reveals the field first, even for an empty string, so any given c/o value is visible for
        // editing.
        showCoAddressField();
        binding.coAddressEditText.setText(coAddress);
    }

    public void setZipCode(String zipCode) {
        binding.zipCodeEditText.setText(zipCode);
    }

    public void setCity(String city) {
        binding.cityEditText.setText(city);
    }

    /**
     * Returns the text exactly as typed, never null and not trimmed.
     */
    public String getAddress() {
        return binding.streetAddressEditText.getText().toString();
    }

    public String getCoAddress() {
        return binding.coAddressEditText.getText().toString();
    }

    public String getZipCode() {
        return binding.zipCodeEditText.getText().toString();
    }

    public String getCity() {
        return binding.cityEditText.getText().toString();
    }

    /**
     * Hiding the button means nothing can close the field again until the view is recreated.
     */
    private void showCoAddressField() {
        binding.coAddressEditTextWrapper.setVisibility(View.VISIBLE);
        binding.openCoFieldButton.setVisibility(View.GONE);
    }
}
