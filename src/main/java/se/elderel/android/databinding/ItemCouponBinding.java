/*
 * Gives typed access to the views of the coupon item layout, whose root must be a CardView,
 * through final fields that hold eight of its child views. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id, casts the root and calls the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. Every reference is
 * set once in the constructor, so a binding stays tied to the one tree it was built from.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.common.DashedDividerView;
import se.elderel.android.view.common.DottedLineView;

public final class ItemCouponBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that bind was
   * given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView badgeLogo;

  @NonNull
  public final CustomFontTextView badgeSlug;

  @NonNull
  public final ConstraintLayout bottomBackgroundView;

  @NonNull
  public final DottedLineView couponBorderView;

  @NonNull
  public final DashedDividerView divider;

  @NonNull
  public final CustomFontTextView expireText;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final RelativeLayout topBackgroundView;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found.
   */
  private ItemCouponBinding(@NonNull CardView rootView, @NonNull ImageView badgeLogo,
      @NonNull CustomFontTextView badgeSlug, @NonNull ConstraintLayout bottomBackgroundView,
      @NonNull DottedLineView couponBorderView, @NonNull DashedDividerView divider,
      @NonNull CustomFontTextView expireText, @NonNull CustomFontTextView titleText,
      @NonNull RelativeLayout topBackgroundView) {
    this.rootView = rootView;
    this.badgeLogo = badgeLogo;
    this.badgeSlug = badgeSlug;
    this.bottomBackgroundView = bottomBackgroundView;
    this.couponBorderView = couponBorderView;
    this.divider = divider;
    this.expireText = expireText;
    this.titleText = titleText;
    this.topBackgroundView = topBackgroundView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the item's own root; with true
    // it would return the parent instead. Passing parent still lets the inflater build matching
    // layout params, and the add below attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step stores its id before the lookup and leaves the block on the first null, so only
    // the first missing view in this fixed order is reported. For example, if badgeLogo is found
    // but badgeSlug is not, id still holds R.id.badgeSlug when the break runs.
    missingId: {
      id = R.id.badgeLogo;
      ImageView badgeLogo = ViewBindings.findChildViewById(rootView, id);
      if (badgeLogo == null) {
        break missingId;
      }

      id = R.id.badgeSlug;
      CustomFontTextView badgeSlug = ViewBindings.findChildViewById(rootView, id);
      if (badgeSlug == null) {
        break missingId;
      }

      id = R.id.bottomBackgroundView;
      ConstraintLayout bottomBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackgroundView == null) {
        break missingId;
      }

      id = R.id.couponBorderView;
      DottedLineView couponBorderView = ViewBindings.findChildViewById(rootView, id);
      if (couponBorderView == null) {
        break missingId;
      }

      id = R.id.divider;
      DashedDividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expireText;
      CustomFontTextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      RelativeLayout topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // bound root is not a CardView.
      return new ItemCouponBinding((CardView) rootView, badgeLogo, badgeSlug, bottomBackgroundView,
          couponBorderView, divider, expireText, titleText, topBackgroundView);
    }
    // Reached only through a break; getResourceName turns the last stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
