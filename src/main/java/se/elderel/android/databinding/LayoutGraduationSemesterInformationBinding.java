/*
 * Binds the graduation-semester row: a ConstraintLayout root containing an information button, a
 * MaterialSpinner and a Guideline. inflate builds the row and passes its root to bind. bind
 * requires all three children, including the guideline, which is a ConstraintLayout positioning
 * helper rather than a visible widget, and throws naming the first one missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.MaterialSpinner;

public final class LayoutGraduationSemesterInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView graduationSemesterInformationButton;

    @NonNull
    public final MaterialSpinner graduationSemesterSpinner;

    /**
     * Bound like the widgets, so a layout without this guideline cannot be bound at all.
     */
    @NonNull
    public final Guideline guideline;

    private LayoutGraduationSemesterInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView graduationSemesterInformationButton,
            @NonNull MaterialSpinner graduationSemesterSpinner, @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.graduationSemesterInformationButton = graduationSemesterInformationButton;
        this.graduationSemesterSpinner = graduationSemesterSpinner;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGraduationSemesterInformationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflation with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGraduationSemesterInformationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the root layout params for that parent while
        // keeping root as the row itself. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.layout_graduation_semester_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutGraduationSemesterInformationBinding bind(@NonNull View rootView) {
        int id;
        // The order is button, spinner, guideline. Whenever the block is left early, id holds the
        // id of the lookup that just failed.
        missingId: {
            id = R.id.graduationSemesterInformationButton;
            ImageView graduationSemesterInformationButton = ViewBindings.findChildViewById(rootView, id);
            if (graduationSemesterInformationButton == null) {
                break missingId;
            }

            id = R.id.graduationSemesterSpinner;
            // findChildViewById returns the declared type by generic inference. If the view with
            // this id is not a MaterialSpinner, the assignment fails with a ClassCastException
            // rather than being reported as missing.
            MaterialSpinner graduationSemesterSpinner = ViewBindings.findChildViewById(rootView, id);
            if (graduationSemesterSpinner == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            return new LayoutGraduationSemesterInformationBinding((ConstraintLayout) rootView,
                    graduationSemesterInformationButton, graduationSemesterSpinner, guideline);
        }
        // Builds the message from the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
