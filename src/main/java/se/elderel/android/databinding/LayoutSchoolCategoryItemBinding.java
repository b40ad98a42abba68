/*
 * Binds the layout_school_category_item layout: a ConstraintLayout root holding a CardView badge
 * and a name text view. Both inflate paths pass the inflated root to bind. bind resolves the
 * badge, then the name, and either returns the binding or throws naming the first missing view.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutSchoolCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final CustomFontTextView nameTextView;

  private LayoutSchoolCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView badgeView, @NonNull CustomFontTextView nameTextView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchoolCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchoolCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attachment, when wanted, happens through
    // parent.addView. The root still gets layout params generated from parent when parent is
    // non-null.
    View root = inflater.inflate(R.layout.layout_school_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchoolCategoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.badgeView;
      // findChildViewById returns null when the root is not a ViewGroup. Binding a plain View
      // therefore fails on this first lookup and reports badgeView.
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root cast is checked only after both children are found.
      return new LayoutSchoolCategoryItemBinding((ConstraintLayout) rootView, badgeView,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
