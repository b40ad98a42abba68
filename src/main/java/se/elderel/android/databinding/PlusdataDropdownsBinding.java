/*
 * Binds the plusdata_dropdowns layout: a LinearLayout root holding two MaterialSpinners and a
 * ProgressBar. inflate builds the view tree and passes it to bind. bind looks up each child by id
 * and throws, naming the first id it could not find. A returned binding therefore always holds all
 * three views.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.MaterialSpinner;

public final class PlusdataDropdownsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar educationDetailProgressBar;

  @NonNull
  public final MaterialSpinner educationDetailSpinner;

  @NonNull
  public final MaterialSpinner educationSpinner;

  private PlusdataDropdownsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar educationDetailProgressBar,
      @NonNull MaterialSpinner educationDetailSpinner, @NonNull MaterialSpinner educationSpinner) {
    this.rootView = rootView;
    this.educationDetailProgressBar = educationDetailProgressBar;
    this.educationDetailSpinner = educationDetailSpinner;
    this.educationSpinner = educationSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusdataDropdownsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusdataDropdownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so a true attachToParent
    // with a null parent cannot work.
    View root = inflater.inflate(R.layout.plusdata_dropdowns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusdataDropdownsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed. Views are checked in field order, so only the first
    // missing one is reported.
    missingId: {
      id = R.id.educationDetailProgressBar;
      // findChildViewById returns a generic type, cast at this assignment. A view of another class
      // under this id throws ClassCastException here rather than the missing-view message.
      ProgressBar educationDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (educationDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.educationDetailSpinner;
      MaterialSpinner educationDetailSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationDetailSpinner == null) {
        break missingId;
      }

      id = R.id.educationSpinner;
      MaterialSpinner educationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (educationSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast fails, even though all three children
      // were found.
      return new PlusdataDropdownsBinding((LinearLayout) rootView, educationDetailProgressBar,
          educationDetailSpinner, educationSpinner);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
