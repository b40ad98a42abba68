/*
 * Binds the small event-filter item: a ConstraintLayout with a badge card and an image. inflate
 * builds layout_event_filter_item_small and passes the root to bind. bind requires both IDs,
 * checking badgeView first, and throws a NullPointerException naming whichever is missing first.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutEventFilterItemSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final ImageView imageView;

  private LayoutEventFilterItemSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView badgeView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form: no parent is given, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_event_filter_item_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterItemSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If badgeView is absent, the imageView lookup never runs and the message names badgeView
      // even when both are missing.
      id = R.id.badgeView;
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutEventFilterItemSmallBinding((ConstraintLayout) rootView, badgeView,
          imageView);
    }
    // Turns the failing integer ID into its resource name, so the exception names the view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
