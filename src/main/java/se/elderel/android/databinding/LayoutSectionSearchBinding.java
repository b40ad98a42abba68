/*
 * Wraps a layout whose root is a ConstraintLayout containing an EditText, and gives callers typed
 * access to both. Both inflate overloads end in bind, which finds the field by ID and throws a
 * NullPointerException naming the ID if it is absent. A binding therefore exists only with a
 * non-null field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutSectionSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchField;

  private LayoutSectionSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment set to false and added by hand, so the root passed to
    // bind is the layout's own root. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_section_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSectionSearchBinding bind(@NonNull View rootView) {
    // searchField
    View view = rootView;
    // The found view is assigned to EditText without a check. A view of another type under this ID
    // fails here with ClassCastException.
    EditText searchField = ViewBindings.findChildViewById(view, R.id.searchField);
    if (searchField == null) {
      String missingId = rootView.getResources().getResourceName(R.id.searchField);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root to be a ConstraintLayout.
    return new LayoutSectionSearchBinding((ConstraintLayout) rootView, searchField);
  }
}
