/*
 * Wraps the item_simple_event_occurrence_header_no_margin layout and exposes its root
 * ConstraintLayout and single monthTextView child. It has the same shape as the header binding and
 * looks up the same monthTextView id. Either bind therefore accepts a tree from either layout, as
 * long as the root is a ConstraintLayout with that child. The inflate overloads always inflate
 * this specific layout before calling bind.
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

public final class ItemSimpleEventOccurrenceHeaderNoMarginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView monthTextView;

  private ItemSimpleEventOccurrenceHeaderNoMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleEventOccurrenceHeaderNoMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleEventOccurrenceHeaderNoMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag is honoured by addView below, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_simple_event_occurrence_header_no_margin, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleEventOccurrenceHeaderNoMarginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Only one child is checked, so a failure always names monthTextView.
    missingId: {
      id = R.id.monthTextView;
      CustomFontTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even though the
      // child lookup succeeded.
      return new ItemSimpleEventOccurrenceHeaderNoMarginBinding((ConstraintLayout) rootView,
          monthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
