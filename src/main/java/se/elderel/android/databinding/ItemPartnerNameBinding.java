/*
 * Wraps the item_partner_name layout, whose root is a ConstraintLayout with two CustomFontTextView
 * children: partnerNameTextView and one with the id textView2. Inflating hands the root to bind,
 * which looks both up in that order and throws naming the first missing id, so a returned binding
 * always has both.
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

public final class ItemPartnerNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView partnerNameTextView;

  /**
   * Looked up by R.id.textView2; like partnerNameTextView, it must be a CustomFontTextView or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CustomFontTextView textView2;

  private ItemPartnerNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView partnerNameTextView, @NonNull CustomFontTextView textView2) {
    this.rootView = rootView;
    this.partnerNameTextView = partnerNameTextView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts; a
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_partner_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerNameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.partnerNameTextView;
      CustomFontTextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
        break missingId;
      }

      id = R.id.textView2;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Both arguments are known to be non-null here; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemPartnerNameBinding((ConstraintLayout) rootView, partnerNameTextView,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
