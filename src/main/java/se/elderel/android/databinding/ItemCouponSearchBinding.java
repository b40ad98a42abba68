/*
 * Gives typed access to the coupon search item layout, whose root is a ConstraintLayout, and to
 * four of its child views. The inflate overloads create the tree and hand its root to bind, which
 * finds each child by id and builds the binding through the private constructor. Callers use
 * getRoot for the item view and the public fields for its parts, with no lookups of their own.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemCouponSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView couponExpireTextView;

  @NonNull
  public final ImageView couponImageView;

  @NonNull
  public final CustomFontTextView couponInformationTextView;

  @NonNull
  public final CustomFontTextView couponTitleTextView;

  private ItemCouponSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView couponExpireTextView, @NonNull ImageView couponImageView,
      @NonNull CustomFontTextView couponInformationTextView,
      @NonNull CustomFontTextView couponTitleTextView) {
    this.rootView = rootView;
    this.couponExpireTextView = couponExpireTextView;
    this.couponImageView = couponImageView;
    this.couponInformationTextView = couponInformationTextView;
    this.couponTitleTextView = couponTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root; when attachToParent is
    // set, the add happens here by hand, and bind still gets the right view.
    View root = inflater.inflate(R.layout.item_coupon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The four lookups run in field order and stop at the first null. If both couponImageView and
    // couponTitleTextView were missing, only couponImageView would be named, since id is not
    // updated after the break.
    missingId: {
      id = R.id.couponExpireTextView;
      CustomFontTextView couponExpireTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponExpireTextView == null) {
        break missingId;
      }

      id = R.id.couponImageView;
      ImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.couponInformationTextView;
      CustomFontTextView couponInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponInformationTextView == null) {
        break missingId;
      }

      id = R.id.couponTitleTextView;
      CustomFontTextView couponTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponTitleTextView == null) {
        break missingId;
      }

      // All four children were found; the root cast fails with ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ItemCouponSearchBinding((ConstraintLayout) rootView, couponExpireTextView,
          couponImageView, couponInformationTextView, couponTitleTextView);
    }
    // Only the break path arrives here, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
