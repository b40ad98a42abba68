/*
 * Wraps the item_simple_event_occurrence_header layout, whose root is a ConstraintLayout, and
 * exposes its single monthTextView child. The inflate overloads create the tree and call bind.
 * bind resolves the child once, and the resulting binding then holds only final references to the
 * root and that view.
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

public final class ItemSimpleEventOccurrenceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView monthTextView;

  private ItemSimpleEventOccurrenceHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSimpleEventOccurrenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the root and supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleEventOccurrenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters. The root is added manually below, so a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_simple_event_occurrence_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleEventOccurrenceHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // monthTextView is the only required child, so it is also the only id the error can name.
    missingId: {
      id = R.id.monthTextView;
      CustomFontTextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSimpleEventOccurrenceHeaderBinding((ConstraintLayout) rootView, monthTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
