/*
 * Binds EducationDetail items into a spinner through SpinnerBaseAdapter, showing each item's name
 * both in the closed spinner and in its drop-down list.
 */
package se.elderel.android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import se.elderel.android.classes.EducationDetail;

public class EducationDetailSpinnerDropDownAdapter extends SpinnerBaseAdapter<EducationDetail> {

    public EducationDetailSpinnerDropDownAdapter() {
    }

    @Override
    public void bindItem(int position, EducationDetail item, TextView textView, ViewGroup parent) {
        textView.setText(item.getName());
    }

    @Override
    public void bindDropDownViewItem(int position, EducationDetail item, TextView textView, ViewGroup parent) {
        textView.setText(item.getName());
    }

}
