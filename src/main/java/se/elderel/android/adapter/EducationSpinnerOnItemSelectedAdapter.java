package se.elderel.android.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * The {@link EducationSpinnerOnItemSelectedAdapter} class is a convenience adapter
 * of {@link android.widget.AdapterView.OnItemSelectedListener} that passes the selecting spinner on.
 */
public abstract class EducationSpinnerOnItemSelectedAdapter implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only when the listener is attached to a Spinner; any other AdapterView
        // throws ClassCastException.
        onItemSelected((Spinner) parent);
    }

    /**
     * Left empty on purpose; subclasses only react to a selection.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public abstract void onItemSelected(Spinner parent);
}
