/*
 * Holds references for the view_education_detail_spinner layout: a RelativeLayout root, also
 * exposed as educationDetailWrapper, containing a MaterialSpinner and a StukTextField. inflate
 * creates the tree without attaching it, adds it to the parent when asked, and delegates to bind.
 * bind looks up the spinner first and the text field second, throwing with the first missing id,
 * and only then casts the root.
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

public final class ViewEducationDetailSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialSpinner educationDetailSpinner;

  @NonNull
  public final StukTextField educationDetailTextField;

  /**
   * Same object as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout educationDetailWrapper;

  private ViewEducationDetailSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialSpinner educationDetailSpinner,
      @NonNull StukTextField educationDetailTextField,
      @NonNull RelativeLayout educationDetailWrapper) {
    this.rootView = rootView;
    this.educationDetailSpinner = educationDetailSpinner;
    this.educationDetailTextField = educationDetailTextField;
    this.educationDetailWrapper = educationDetailWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEducationDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEducationDetailSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's layout params; attaching is done below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_education_detail_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEducationDetailSpinnerBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.educationDetailSpinner;
      MaterialSpinner educationDetailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationDetailSpinner == null) {
        break missingId;
      }

      id = R.id.educationDetailTextField;
      StukTextField educationDetailTextField = ViewBindings.findChildViewById(rootView, id);
      if (educationDetailTextField == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      RelativeLayout educationDetailWrapper = (RelativeLayout) rootView;

      return new ViewEducationDetailSpinnerBinding((RelativeLayout) rootView,
          educationDetailSpinner, educationDetailTextField, educationDetailWrapper);
    }
    // For example, if only educationDetailTextField is absent, id holds
    // R.id.educationDetailTextField and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
