/*
 * Collects field validators for a form and runs them. Builder methods create one validator per
 * field, either from a bare TextInputLayout, whose errors show on the layout, or from a
 * StukTextField, which passes in its error TextView, receives this manager and its validator
 * through setValidation, and is kept in a second list. validate() checks all fields without
 * displaying anything, while validateField and hideErrorMessage act on a single field found by
 * view id and update its error display. Builder methods return this so calls can chain.
 */
package se.elderel.android.validation;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.view.text.StukTextField;

public class ValidationManager {

    /**
     * Validators in registration order; every builder and addField call appends here.
     */
    private final List<TextValidation> fields = new ArrayList<>();

    /**
     * StukTextFields registered through the two-argument addField; layout-only fields never appear
     * here.
     */
    private final List<StukTextField> stukTextFields = new ArrayList<>();

    /**
     * Runs every validator without stopping at the first failure, so each one records its own
     * message id, but shows no errors; an empty manager counts as valid.
     */
    public boolean validate() {
        if (fields.isEmpty()) return true;

        List<Boolean> validationList = new ArrayList<>();

        for (TextValidation textValidation : fields) {
            validationList.add(textValidation.validate());
        }

        // E.g. results [true, false, true] contain false, so the form is invalid.
        return !validationList.contains(false);
    }

    /**
     * Validates one field and at once shows or clears its error; a null validator is ignored.
     */
    public void validateField(TextValidation textValidation) {
        if (textValidation == null) return;

        if (!textValidation.validate()) textValidation.showErrorMessage();
        else textValidation.hideErrorMessage();
    }

    /**
     * Validates the first registered field whose EditText id equals the view's id; a view that
     * matches none is ignored.
     */
    public void validateField(View view) {
        if (fields.isEmpty()) return;

        for (TextValidation textValidation : fields) {
            if (textValidation.sameId(view)) {
                // Delegates to the overload taking a TextValidation; the break stops at the first
                // match.
                ValidationManager.this.validateField(textValidation);
                break;
            }
        }
    }

    /**
     * Clears the error of the first matching field without validating it.
     */
    public void hideErrorMessage(View view) {
        if (fields.isEmpty()) return;

        for (TextValidation textValidation : fields) {
            if (textValidation.sameId(view)) {
                textValidation.hideErrorMessage();
                break;
            }
        }
    }

    /**
     * Duplicates are kept, so the same validator added twice runs twice.
     */
    public void addField(TextValidation textValidation) {
        fields.add(textValidation);
    }

    /**
     * The plain overload adds only to fields, so the two lists need not line up by index.
     */
    public void addField(StukTextField editTextField, TextValidation textValidation) {
        stukTextFields.add(editTextField);
        this.addField(textValidation);
    }

    public ValidationManager firstName(TextInputLayout textInputLayout) {
        this.addField(new FirstNameValidation(textInputLayout));

        return this;
    }

    /**
     * Uses NotEmptyValidation rather than FirstNameValidation, so a failure shows the generic
     * empty-field message.
     */
    public ValidationManager firstName(StukTextField field) {
        TextValidation textValidation = new NotEmptyValidation(field.getTextInputLayout(), field.getErrorTextView());
        // The field receives this manager and its validator before both are stored in the lists.
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager lastName(TextInputLayout textInputLayout) {
        this.addField(new LastNameValidation(textInputLayout));

        return this;
    }

    /**
     * Like the StukTextField form of firstName, this uses NotEmptyValidation and its generic
     * message, not LastNameValidation.
     */
    public ValidationManager lastName(StukTextField field) {
        TextValidation textValidation = new NotEmptyValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * Layout-only builders pass no error TextView, so errors appear on the TextInputLayout itself.
     */
    public ValidationManager mobileNumber(TextInputLayout textInputLayout) {
        addField(new MobileNumberValidation(textInputLayout));
        return this;
    }

    public ValidationManager mobileNumber(StukTextField field) {
        TextValidation textValidation = new MobileNumberValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * Builds PLMobileNumberValidation, as mobileNumberPl does; the two differ only in the field
     * type they take.
     */
    public ValidationManager mobileNumberPL(TextInputLayout textInputLayout) {
        addField(new PLMobileNumberValidation(textInputLayout));
        return this;
    }

    public ValidationManager mobileNumberPl(StukTextField field) {
        TextValidation textValidation = new PLMobileNumberValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager postalCity(TextInputLayout textInputLayout) {
        this.addField(new PostalCityValidation(textInputLayout));
        return this;
    }

    public ValidationManager postalCity(StukTextField field) {
        TextValidation textValidation = new PostalCityValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * defaultItem is the placeholder text treated as no selection; this builder and the next two
     * exist only for StukTextField.
     */
    public ValidationManager education(StukTextField field, String defaultItem) {
        TextValidation textValidation = new EducationValidation(field.getTextInputLayout(), field.getErrorTextView(), defaultItem);
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager educationDetail(StukTextField field, String defaultItem) {
        TextValidation textValidation = new EducationDetailValidation(field.getTextInputLayout(), field.getErrorTextView(), defaultItem);
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager graduationSemester(StukTextField field, String defaultItem) {
        TextValidation textValidation = new GraduationSemesterValidation(field.getTextInputLayout(), field.getErrorTextView(), defaultItem);
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * Zip codes are checked by ValidatorUtil.isValidZipCode after a separate empty check.
     */
    public ValidationManager zipCode(TextInputLayout textInputLayout) {
        this.addField(new ZipCodeValidation(textInputLayout));

        return this;
    }

    public ValidationManager zipCode(StukTextField field) {
        TextValidation textValidation = new ZipCodeValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager streetAddress(TextInputLayout textInputLayout) {
        this.addField(new StreetAddressValidation(textInputLayout));
        return this;
    }

    public ValidationManager streetAddress(StukTextField field) {
        TextValidation textValidation = new StreetAddressValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager email(TextInputLayout textInputLayout) {
        this.addField(new EmailValidation(textInputLayout));

        return this;
    }

    public ValidationManager email(StukTextField field) {
        TextValidation textValidation = new EmailValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * Person-number checking is available only for StukTextField.
     */
    public ValidationManager personNumber(StukTextField field) {
        TextValidation textValidation = new PersonNumberValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    public ValidationManager password(TextInputLayout textInputLayout) {
        this.addField(new PasswordValidation(textInputLayout));

        return this;
    }

    public ValidationManager password(StukTextField field) {
        TextValidation textValidation = new PasswordValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * The repeat check has only a layout form; passwordTextInputLayout is read when validate runs,
     * so it must have an EditText by then.
     */
    public ValidationManager repeatPassword(TextInputLayout textInputLayout, TextInputLayout passwordTextInputLayout) {
        this.addField(new RepeatPasswordValidation(textInputLayout, passwordTextInputLayout));

        return this;
    }

    /**
     * SchoolValidation behaves exactly like NotEmptyValidation.
     */
    public ValidationManager school(StukTextField field) {
        TextValidation textValidation = new SchoolValidation(field.getTextInputLayout(), field.getErrorTextView());
        field.setValidation(this, textValidation);
        addField(field, textValidation);
        return this;
    }

    /**
     * Returns the live list, so changes made by callers affect later validation.
     */
    public List<TextValidation> getFields() {
        return fields;
    }

    /**
     * Returns the live list of registered StukTextFields.
     */
    public List<StukTextField> getStukTextFields() {
        return stukTextFields;
    }
}
