/*
 * Binds item_local_discount, a CardView root whose content includes a ConstraintLayout container,
 * two CustomFontTextViews for address and distance, a FadedImageView header and two ImageViews.
 * bind checks all six children in declaration order before calling the private constructor, so a
 * binding exists only when the whole set is present. Both inflate overloads create the view tree
 * and then delegate to bind, and getRoot returns the CardView.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.image.FadedImageView;

public final class ItemLocalDiscountBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView addressTextView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final FadedImageView headerImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView navigateView;

  private ItemLocalDiscountBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView addressTextView,
      @NonNull ConstraintLayout contentContainer, @NonNull CustomFontTextView distanceTextView,
      @NonNull FadedImageView headerImageView, @NonNull ImageView logoImageView,
      @NonNull ImageView navigateView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contentContainer = contentContainer;
    this.distanceTextView = distanceTextView;
    this.headerImageView = headerImageView;
    this.logoImageView = logoImageView;
    this.navigateView = navigateView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the CardView root. Attaching is a separate step, so both
    // attach modes reach bind with the same root.
    View root = inflater.inflate(R.layout.item_local_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalDiscountBinding bind(@NonNull View rootView) {
    int id;
    // There are six lookups in fixed order: addressTextView, contentContainer, distanceTextView,
    // headerImageView, logoImageView, navigateView. The first one that returns null ends the
    // block, so with both logoImageView and navigateView absent, only logoImageView is named in
    // the error.
    missingId: {
      id = R.id.addressTextView;
      CustomFontTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      CustomFontTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      FadedImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.navigateView;
      ImageView navigateView = ViewBindings.findChildViewById(rootView, id);
      if (navigateView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast. Otherwise ClassCastException is thrown after
      // all six lookups have already succeeded.
      return new ItemLocalDiscountBinding((CardView) rootView, addressTextView, contentContainer,
          distanceTextView, headerImageView, logoImageView, navigateView);
    }
    // id still holds the constant of the failing lookup, and getResourceName converts it to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
