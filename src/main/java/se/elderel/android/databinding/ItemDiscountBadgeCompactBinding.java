/*
 * Wraps the compact discount badge layout, whose root is a CompactPartnerBadgeView.
 * partnerBadgeView and getRoot return that same view. inflate creates it and bind only casts the
 * root, since there are no children to look up.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;
import se.elderel.android.view.CompactPartnerBadgeView;

public final class ItemDiscountBadgeCompactBinding implements ViewBinding {
  @NonNull
  private final CompactPartnerBadgeView rootView;

  @NonNull
  public final CompactPartnerBadgeView partnerBadgeView;

  private ItemDiscountBadgeCompactBinding(@NonNull CompactPartnerBadgeView rootView,
      @NonNull CompactPartnerBadgeView partnerBadgeView) {
    this.rootView = rootView;
    this.partnerBadgeView = partnerBadgeView;
  }

  @Override
  @NonNull
  public CompactPartnerBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBadgeCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the badge view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBadgeCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the badge view itself; the add below attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_discount_badge_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBadgeCompactBinding bind(@NonNull View rootView) {
    // Rejects a null view with the message rootView before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The badge is the layout root, so this cast is the whole binding step; any other root type
    // throws ClassCastException.
    CompactPartnerBadgeView partnerBadgeView = (CompactPartnerBadgeView) rootView;

    return new ItemDiscountBadgeCompactBinding((CompactPartnerBadgeView) rootView, partnerBadgeView);
  }
}
