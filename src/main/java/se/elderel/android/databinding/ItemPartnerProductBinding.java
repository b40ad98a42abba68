/*
 * Wraps the item_partner_product layout, whose root is a LinearLayout. Below the root it exposes a
 * product image, title, description, two price texts, a button and two container views. Either
 * inflate method hands the new root to bind, which looks up eight required ids in a fixed order
 * and throws on the first missing one. A returned instance therefore has every public field
 * non-null and keeps no other state.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.EllipsizedTextView;
import se.elderel.android.view.MaterialButton;

public final class ItemPartnerProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonCardView;

  @NonNull
  public final RelativeLayout buttonWrapper;

  @NonNull
  public final EllipsizedTextView discountProductDescriptionText;

  @NonNull
  public final ImageView discountProductFeaturedImage;

  @NonNull
  public final CustomFontTextView discountProductTitle;

  /**
   * Typed as the MaterialButton from se.elderel.android.view, as imported above, not the Material
   * Components class of the same simple name; a layout using the latter at this id would fail
   * bind's cast.
   */
  @NonNull
  public final MaterialButton goToPurchaseButtonContainer;

  @NonNull
  public final CustomFontTextView ordinaryPriceText;

  @NonNull
  public final CustomFontTextView studentPriceText;

  private ItemPartnerProductBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonCardView, @NonNull RelativeLayout buttonWrapper,
      @NonNull EllipsizedTextView discountProductDescriptionText,
      @NonNull ImageView discountProductFeaturedImage,
      @NonNull CustomFontTextView discountProductTitle,
      @NonNull MaterialButton goToPurchaseButtonContainer,
      @NonNull CustomFontTextView ordinaryPriceText, @NonNull CustomFontTextView studentPriceText) {
    this.rootView = rootView;
    this.buttonCardView = buttonCardView;
    this.buttonWrapper = buttonWrapper;
    this.discountProductDescriptionText = discountProductDescriptionText;
    this.discountProductFeaturedImage = discountProductFeaturedImage;
    this.discountProductTitle = discountProductTitle;
    this.goToPurchaseButtonContainer = goToPurchaseButtonContainer;
    this.ordinaryPriceText = ordinaryPriceText;
    this.studentPriceText = studentPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the LinearLayout root that bind casts; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_partner_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree can be passed, not only one from inflate, as long as all eight ids exist below a
   * LinearLayout root; the root itself is not searched for these ids.
   */
  @NonNull
  public static ItemPartnerProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.buttonCardView;
      CardView buttonCardView = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardView == null) {
        break missingId;
      }

      id = R.id.buttonWrapper;
      RelativeLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.discountProductDescriptionText;
      // The result is cast to EllipsizedTextView, so a plain TextView at this id throws
      // ClassCastException here instead of reaching the null check.
      EllipsizedTextView discountProductDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (discountProductDescriptionText == null) {
        break missingId;
      }

      id = R.id.discountProductFeaturedImage;
      ImageView discountProductFeaturedImage = ViewBindings.findChildViewById(rootView, id);
      if (discountProductFeaturedImage == null) {
        break missingId;
      }

      id = R.id.discountProductTitle;
      CustomFontTextView discountProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountProductTitle == null) {
        break missingId;
      }

      id = R.id.goToPurchaseButtonContainer;
      MaterialButton goToPurchaseButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToPurchaseButtonContainer == null) {
        break missingId;
      }

      id = R.id.ordinaryPriceText;
      CustomFontTextView ordinaryPriceText = ViewBindings.findChildViewById(rootView, id);
      if (ordinaryPriceText == null) {
        break missingId;
      }

      id = R.id.studentPriceText;
      CustomFontTextView studentPriceText = ViewBindings.findChildViewById(rootView, id);
      if (studentPriceText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; for example, with buttonWrapper missing,
      // the block is left after two lookups and nothing past it is searched.
      return new ItemPartnerProductBinding((LinearLayout) rootView, buttonCardView, buttonWrapper,
          discountProductDescriptionText, discountProductFeaturedImage, discountProductTitle,
          goToPurchaseButtonContainer, ordinaryPriceText, studentPriceText);
    }
    // Resolves the saved id to its package:id/name form for the message; because the lookups stop
    // at the first gap, later missing ids are not reported in the same exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
