/*
 * Shows Education names in a spinner through SpinnerBaseAdapter; a null entry clears the text view
 * so no stale text stays on a reused view.
 */
package se.elderel.android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import se.elderel.android.classes.Education;

public class EducationSpinnerDropDownAdapter extends SpinnerBaseAdapter<Education> {

    @Override
    public void bindItem(int position, Education item, TextView textView, ViewGroup parent) {

        // The closed-spinner text comes from getItem(position) rather than from the item
        // parameter.
        Education education = getItem(position);
        if (education != null) {
            textView.setText(education.getName());
        } else {
            textView.setText(null);
        }
    }

    @Override
    public void bindDropDownViewItem(int position, Education item, TextView textView, ViewGroup parent) {
        if (item != null) {
            textView.setText(item.getName());
        } else {
            textView.setText(null);
        }
    }
}
