/*
 * Wraps the large discount badge layout, whose root is a LargeBadgeView that is also exposed as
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
import se.elderel.android.view.LargeBadgeView;

public final class ItemDiscountBadgeLargeBinding implements ViewBinding {
  @NonNull
  private final LargeBadgeView rootView;

  @NonNull
  public final LargeBadgeView partnerBadgeView;

  private ItemDiscountBadgeLargeBinding(@NonNull LargeBadgeView rootView,
      @NonNull LargeBadgeView partnerBadgeView) {
    this.rootView = rootView;
    this.partnerBadgeView = partnerBadgeView;
  }

  @Override
  @NonNull
  public LargeBadgeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountBadgeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountBadgeLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the inflater returns the LargeBadgeView itself, which bind needs;
    // attaching is done separately.
    View root = inflater.inflate(R.layout.item_discount_badge_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountBadgeLargeBinding bind(@NonNull View rootView) {
    // A null argument fails here, named rootView, rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and partnerBadgeView are the same object; a root of any other type throws
    // ClassCastException.
    LargeBadgeView partnerBadgeView = (LargeBadgeView) rootView;

    return new ItemDiscountBadgeLargeBinding((LargeBadgeView) rootView, partnerBadgeView);
  }
}
