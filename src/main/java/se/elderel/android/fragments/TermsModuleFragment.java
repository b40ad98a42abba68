/*
 * Holds the terms and privacy consent checkboxes as a nested fragment that its parent queries.
 * After the layout is inflated, onViewCreated looks up the views and gives each checkbox label a
 * tappable link. The parent reads the result through areCheckboxMarked or attaches one listener to
 * both boxes with setListener. The checkbox references are cleared in onDestroyView, so their
 * getters return null between view destruction and recreation.
 */
package se.elderel.android.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import se.elderel.android.R;
import se.elderel.android.helper.TextUtil;

public class TermsModuleFragment extends NestedFragment {

    private CheckBox termsAndConditionsCheckbox;
    private CheckBox gdprCheckBox;
    private LinearLayout termsModuleLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_terms, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        termsModuleLinearLayout = view.findViewById(R.id.termsModuleLinearLayout);
        termsAndConditionsCheckbox = view.findViewById(R.id.termAndConditionCheckbox);
        gdprCheckBox = view.findViewById(R.id.gdprCheckBox);

        // LinkMovementMethod is what makes taps on the link span in each label open it; without it
        // the span is only styled text.
        termsAndConditionsCheckbox.setMovementMethod(LinkMovementMethod.getInstance());
        gdprCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // Each label is built from a localized sentence plus a localized link phrase paired with
        // its target address.
        termsAndConditionsCheckbox.setText(TextUtil.createSpannableLink(getActivity(), getString(R.string.localized_term_and_condition_text), new Pair<>(getString(R.string.localized_general_terms), "https://www.cardservice.example/allmanna-villkor/")));
        gdprCheckBox.setText(TextUtil.createSpannableLink(getActivity(), getString(R.string.localized_terms_and_condition_gdpr_text), new Pair<>(getString(R.string.localized_privacy_policy), "https://www.cardservice.example/integritetspolicy/")));
    }

    public CheckBox getTermsAndConditionsCheckbox() {
        return termsAndConditionsCheckbox;
    }

    public CheckBox getGdprCheckBox() {
        return gdprCheckBox;
    }

    public LinearLayout getTermsModuleLinearLayout() {
        return termsModuleLinearLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once these are null, isValid treats both boxes as passing.
        termsAndConditionsCheckbox = null;
        gdprCheckBox = null;
    }

    /**
     * A hidden checkbox, or one whose view is gone, counts as passing, so with both hidden or
     * after onDestroyView this returns true; only a visible unchecked box makes it false.
     */
    public boolean areCheckboxMarked() {
        return isValid(termsAndConditionsCheckbox) && isValid(gdprCheckBox);
    }

    private boolean isValid(CheckBox checkbox) {
        if (checkbox != null && checkbox.getVisibility() == View.VISIBLE) {
            return checkbox.isChecked();
        }
        return true;
    }

    /**
     * Must be called between onViewCreated and onDestroyView, since it dereferences both
     * checkboxes; one listener receives changes from either box.
     */
    public void setListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        termsAndConditionsCheckbox.setOnCheckedChangeListener(onCheckedChangeListener);
        gdprCheckBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
