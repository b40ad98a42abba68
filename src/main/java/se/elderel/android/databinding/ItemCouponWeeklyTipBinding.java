/*
 * Gives typed access to the weekly tip item layout, a CardView root with two text views, for code
 * that fills in a header and an expiry line. inflate creates the view tree, and bind resolves both
 * children and the root into one immutable binding.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemCouponWeeklyTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView couponWeekyHeaderTextView;

  @NonNull
  public final CustomFontTextView highlightExpireTime;

  private ItemCouponWeeklyTipBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView couponWeekyHeaderTextView,
      @NonNull CustomFontTextView highlightExpireTime) {
    this.rootView = rootView;
    this.couponWeekyHeaderTextView = couponWeekyHeaderTextView;
    this.highlightExpireTime = highlightExpireTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponWeeklyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponWeeklyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the value it returns is the item root that bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_coupon_weekly_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponWeeklyTipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // couponWeekyHeaderTextView is looked up first, so if both views are missing only that one is
    // named in the exception.
    missingId: {
      id = R.id.couponWeekyHeaderTextView;
      CustomFontTextView couponWeekyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponWeekyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.highlightExpireTime;
      CustomFontTextView highlightExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (highlightExpireTime == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires the layout root to be a CardView.
      return new ItemCouponWeeklyTipBinding((CardView) rootView, couponWeekyHeaderTextView,
          highlightExpireTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
