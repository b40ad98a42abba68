/*
 * Turns the category spinner row layout into a typed holder: inflate builds the view tree and
 * passes its root to bind. bind finds the one required text view and stores it with the root in
 * final fields. getRoot then yields that root for placing the row.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class CategorySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categorySpinnerTextView;

  private CategorySpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorySpinnerTextView) {
    this.rootView = rootView;
    this.categorySpinnerTextView = categorySpinnerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while returning the new root, not the parent. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.category_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a missing view skip to the error path below, with id still naming that view.
    missingId: {
      id = R.id.categorySpinnerTextView;
      TextView categorySpinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorySpinnerTextView == null) {
        break missingId;
      }

      return new CategorySpinnerItemBinding((LinearLayout) rootView, categorySpinnerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
