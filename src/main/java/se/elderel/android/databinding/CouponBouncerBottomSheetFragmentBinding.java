/*
 * Binds the coupon bouncer bottom sheet layout, whose root is a ConstraintLayout holding eleven
 * required children. inflate builds the tree and passes its root to bind, which resolves all
 * eleven by id in a fixed order and stores them in final fields. If any child is absent, no
 * binding is made and the error names the first id that failed. Callers read the public fields and
 * use getRoot to show the sheet.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.DottedLineView;

public final class CouponBouncerBottomSheetFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final Button bounceButton;

  @NonNull
  public final RoundedImageButton closeButton;

  @NonNull
  public final DottedLineView couponBorderView;

  @NonNull
  public final CustomFontTextView descriptionLabel;

  @NonNull
  public final CustomFontTextView discountCodeText;

  @NonNull
  public final CustomFontTextView infoTextView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomFontTextView offerLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout topBackgroundView;

  /**
   * Private so instances come only from bind, which passes a found view for every argument.
   */
  private CouponBouncerBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull Button bounceButton,
      @NonNull RoundedImageButton closeButton, @NonNull DottedLineView couponBorderView,
      @NonNull CustomFontTextView descriptionLabel, @NonNull CustomFontTextView discountCodeText,
      @NonNull CustomFontTextView infoTextView, @NonNull ImageView logoImageView,
      @NonNull CustomFontTextView offerLabel, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout topBackgroundView) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.bounceButton = bounceButton;
    this.closeButton = closeButton;
    this.couponBorderView = couponBorderView;
    this.descriptionLabel = descriptionLabel;
    this.discountCodeText = discountCodeText;
    this.infoTextView = infoTextView;
    this.logoImageView = logoImageView;
    this.offerLabel = offerLabel;
    this.progressBar = progressBar;
    this.topBackgroundView = topBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBouncerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBouncerBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but does not attach, so the root, not the parent,
    // reaches bind. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.coupon_bouncer_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBouncerBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches the root's descendants, and breaks out on null. The order is
    // alphabetical by field name, so with bottomWrapper and progressBar both missing,
    // bottomWrapper is reported.
    missingId: {
      id = R.id.bottomWrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      Button bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The lookup is generic, so the result is typed as RoundedImageButton without a written
      // cast; a view with this id of another class fails with ClassCastException at this
      // assignment.
      RoundedImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.couponBorderView;
      DottedLineView couponBorderView = ViewBindings.findChildViewById(rootView, id);
      if (couponBorderView == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      CustomFontTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.discountCodeText;
      CustomFontTextView discountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeText == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      CustomFontTextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.offerLabel;
      CustomFontTextView offerLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerLabel == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topBackgroundView;
      LinearLayout topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other class
      // throws ClassCastException.
      return new CouponBouncerBottomSheetFragmentBinding((ConstraintLayout) rootView, bottomWrapper,
          bounceButton, closeButton, couponBorderView, descriptionLabel, discountCodeText,
          infoTextView, logoImageView, offerLabel, progressBar, topBackgroundView);
    }
    // Reached only through a break, so id holds the missing view's id; its resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
