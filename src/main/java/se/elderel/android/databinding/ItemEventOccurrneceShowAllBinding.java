/*
 * Binds a single-text "show all" row whose root is a ConstraintLayout. inflate creates the row and
 * calls bind, which checks for the one required text view and throws naming its id if it is
 * absent.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemEventOccurrneceShowAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView showAllTextView;

  private ItemEventOccurrneceShowAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView showAllTextView) {
    this.rootView = rootView;
    this.showAllTextView = showAllTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventOccurrneceShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the row is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventOccurrneceShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_event_occurrnece_show_all, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventOccurrneceShowAllBinding bind(@NonNull View rootView) {
    // Only one view is required, so the check throws straight away instead of breaking out of a
    // labeled block.
    int id = R.id.showAllTextView;
    CustomFontTextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
    if (showAllTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or ClassCastException is thrown here.
    return new ItemEventOccurrneceShowAllBinding((ConstraintLayout) rootView, showAllTextView);
  }
}
