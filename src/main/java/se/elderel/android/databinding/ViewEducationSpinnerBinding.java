/*
 * Holds references for the view_education_spinner layout: a RelativeLayout root, also exposed as
 * educationWrapper, wrapping a MaterialSpinner and a StukTextField. inflate builds the tree
 * unattached, adds it to the parent only when asked, and hands it to bind. bind finds the spinner,
 * then the text field, failing on the first absent id, and casts the root last.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.MaterialSpinner;
import se.elderel.android.view.text.StukTextField;

public final class ViewEducationSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialSpinner educationSpinner;

  @NonNull
  public final StukTextField educationTextField;

  /**
   * Same RelativeLayout as rootView, assigned from the root in bind.
   */
  @NonNull
  public final RelativeLayout educationWrapper;

  private ViewEducationSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialSpinner educationSpinner, @NonNull StukTextField educationTextField,
      @NonNull RelativeLayout educationWrapper) {
    this.rootView = rootView;
    this.educationSpinner = educationSpinner;
    this.educationTextField = educationTextField;
    this.educationWrapper = educationWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEducationSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEducationSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from it; attachToParent true
    // with a null parent throws a NullPointerException below.
    View root = inflater.inflate(R.layout.view_education_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEducationSpinnerBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.educationSpinner;
      MaterialSpinner educationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationSpinner == null) {
        break missingId;
      }

      id = R.id.educationTextField;
      StukTextField educationTextField = ViewBindings.findChildViewById(rootView, id);
      if (educationTextField == null) {
        break missingId;
      }

      // Cast after both lookups, so a layout missing a child fails with the missing id before any
      // ClassCastException from a wrong root type.
      RelativeLayout educationWrapper = (RelativeLayout) rootView;

      return new ViewEducationSpinnerBinding((RelativeLayout) rootView, educationSpinner,
          educationTextField, educationWrapper);
    }
    // If educationSpinner is absent, the text field is never looked up and the message names
    // educationSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
