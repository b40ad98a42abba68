/*
 * Spinner adapter that shows each GraduationSemester by its name, both in the closed spinner and
 * in the drop-down list.
 */
package se.elderel.android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import se.elderel.android.classes.GraduationSemester;

public class GraduationSemesterSpinnerDropDownAdapter extends SpinnerBaseAdapter<GraduationSemester> {

    @Override
    public void bindItem(int position, GraduationSemester object, TextView textView, ViewGroup container) {
        // Reads the item through getItem(position) rather than the object argument; both bindings
        // show the same name.
        textView.setText(getItem(position).getName());
    }

    @Override
    public void bindDropDownViewItem(int position, GraduationSemester object, TextView textView, ViewGroup container) {
        textView.setText(getItem(position).getName());
    }

}
