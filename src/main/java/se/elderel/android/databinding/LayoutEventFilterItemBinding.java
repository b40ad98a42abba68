/*
 * Binds one event-filter row: a ConstraintLayout with a name text, a chevron image, a badge card,
 * and a number card with its own text view. inflate builds layout_event_filter_item and passes the
 * root to bind. bind requires five IDs in a fixed order and stops at the first one missing,
 * throwing a NullPointerException that names it. Callers reach each view through the public final
 * fields and the root through getRoot.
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
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * badgeNumberCardView and badgeNumberTextView are separate lookups from the root, so each must
   * carry its own ID in the layout.
   */
  @NonNull
  public final CardView badgeNumberCardView;

  @NonNull
  public final CustomFontTextView badgeNumberTextView;

  @NonNull
  public final CardView badgeView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final CustomFontTextView nameTextView;

  private LayoutEventFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView badgeNumberCardView, @NonNull CustomFontTextView badgeNumberTextView,
      @NonNull CardView badgeView, @NonNull ImageView chevronImageView,
      @NonNull CustomFontTextView nameTextView) {
    this.rootView = rootView;
    this.badgeNumberCardView = badgeNumberCardView;
    this.badgeNumberTextView = badgeNumberTextView;
    this.badgeView = badgeView;
    this.chevronImageView = chevronImageView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching, when requested, is the addView call below.
    View root = inflater.inflate(R.layout.layout_event_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing several IDs reports badgeNumberCardView before the
      // others.
      id = R.id.badgeNumberCardView;
      CardView badgeNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberCardView == null) {
        break missingId;
      }

      id = R.id.badgeNumberTextView;
      CustomFontTextView badgeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeNumberTextView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      CardView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      // The lookup searches only under this binding's root, so other layouts that use the same
      // nameTextView ID do not interfere.
      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutEventFilterItemBinding((ConstraintLayout) rootView, badgeNumberCardView,
          badgeNumberTextView, badgeView, chevronImageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
