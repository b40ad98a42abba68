/*
 * Binds the discount-code badge layout to typed fields. Either inflate method builds the view tree
 * and hands it to bind. bind finds each required child by id, in a fixed order, and either builds
 * the binding or throws on the first id it cannot find. The root is a CardView. Under it sit a
 * progress bar, a button container, a copy-code text button, a coupon information text and a logo
 * image. All fields are set once in the private constructor, so a binding always holds every one
 * of these views.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.AspectImageView;
import se.elderel.android.view.CustomFontTextView;

public final class ItemDiscountCodeBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar bounceProgressbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final CustomFontTextView copyCodeButton;

  @NonNull
  public final CustomFontTextView couponCodeInformation;

  @NonNull
  public final AspectImageView logoImageView;

  private ItemDiscountCodeBadgeBinding(@NonNull CardView rootView,
      @NonNull ProgressBar bounceProgressbar, @NonNull FrameLayout buttonContainer,
      @NonNull CustomFontTextView copyCodeButton,
      @NonNull CustomFontTextView couponCodeInformation, @NonNull AspectImageView logoImageView) {
    this.rootView = rootView;
    this.bounceProgressbar = bounceProgressbar;
    this.buttonContainer = buttonContainer;
    this.copyCodeButton = copyCodeButton;
    this.couponCodeInformation = couponCodeInformation;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCodeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCodeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, because attaching is done by hand below. The
    // parent still lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.item_discount_code_badge, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCodeBadgeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // Each lookup checks for null before the next. For example, if copyCodeButton is missing, id
    // stays R.id.copyCodeButton, the break skips the return, and couponCodeInformation and
    // logoImageView are never looked up.
    missingId: {
      id = R.id.bounceProgressbar;
      ProgressBar bounceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bounceProgressbar == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.copyCodeButton;
      CustomFontTextView copyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCodeButton == null) {
        break missingId;
      }

      id = R.id.couponCodeInformation;
      CustomFontTextView couponCodeInformation = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeInformation == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AspectImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The cast requires that the view given to bind is a CardView; any other type throws
      // ClassCastException here.
      return new ItemDiscountCodeBadgeBinding((CardView) rootView, bounceProgressbar,
          buttonContainer, copyCodeButton, couponCodeInformation, logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
