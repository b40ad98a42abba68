/*
 * Wraps the small discount badge layout, whose root is a SmallBadgeView that is also exposed as
 * partnerBadgeView. inflate creates the view and bind casts it, with no child lookups.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;
import se.elderel.android.view.SmallBadgeView;

public final class ItemDiscountBadgeSmallBinding implements ViewBinding {
  @NonNull
  private final SmallBadgeView rootView;

  @NonNull
  public final SmallBadgeView partnerBadgeView;

  private ItemDiscountBadgeSmallBinding(@NonNull SmallBadgeView rootView,
      @NonNull SmallBadgeView partnerBadgeView) {
    this.rootView = rootView;
    this.partnerBadgeView = partnerBadgeView;
  }

  @Override
  @NonNull
  public SmallBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the badge itself; the add below attaches it only when
    // asked.
    View root = inflater.inflate(R.layout.item_discount_badge_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBadgeSmallBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView when bind is given null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both fields; if the layout root is not a SmallBadgeView, the cast throws
    // ClassCastException.
    SmallBadgeView partnerBadgeView = (SmallBadgeView) rootView;

    return new ItemDiscountBadgeSmallBinding((SmallBadgeView) rootView, partnerBadgeView);
  }
}
