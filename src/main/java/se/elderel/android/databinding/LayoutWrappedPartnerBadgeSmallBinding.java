/*
 * Wraps a layout whose root is a CardView. Inside it are two CustomFontTextView children, a
 * FadedImageView and a plain ImageView. Both inflate overloads end in bind, which resolves the
 * four IDs in order and throws at the first missing one. The binding is built only when all four
 * are present, so its fields are never null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.image.FadedImageView;

public final class LayoutWrappedPartnerBadgeSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView campaignTitleView;

  @NonNull
  public final CustomFontTextView discountValueTextView;

  /**
   * This field is typed as FadedImageView. The layout must declare that class, or a subclass of
   * it, under this ID for the lookup to succeed.
   */
  @NonNull
  public final FadedImageView headerImageView;

  @NonNull
  public final ImageView logoImageView;

  private LayoutWrappedPartnerBadgeSmallBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView campaignTitleView,
      @NonNull CustomFontTextView discountValueTextView, @NonNull FadedImageView headerImageView,
      @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.campaignTitleView = campaignTitleView;
    this.discountValueTextView = discountValueTextView;
    this.headerImageView = headerImageView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The root is the CardView itself. The four public fields all point into its subtree.
    return rootView;
  }

  @NonNull
  public static LayoutWrappedPartnerBadgeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWrappedPartnerBadgeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment set to false, the inflater returns the CardView root for bind. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_wrapped_partner_badge_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWrappedPartnerBadgeSmallBinding bind(@NonNull View rootView) {
    // campaignTitleView
    View view = rootView;
    // The order of checks decides which ID is reported. If campaignTitleView and logoImageView are
    // both missing, only campaignTitleView appears in the message.
    CustomFontTextView campaignTitleView = ViewBindings.findChildViewById(view, R.id.campaignTitleView);
    if (campaignTitleView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.campaignTitleView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // discountValueTextView
    view = rootView;
    // view is reset to rootView before this and each later lookup, so each search starts from the
    // root.
    CustomFontTextView discountValueTextView = ViewBindings.findChildViewById(view, R.id.discountValueTextView);
    if (discountValueTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.discountValueTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // headerImageView
    view = rootView;
    // A plain ImageView under this ID would throw ClassCastException here, because the target type
    // is the more specific FadedImageView.
    FadedImageView headerImageView = ViewBindings.findChildViewById(view, R.id.headerImageView);
    if (headerImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.headerImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // logoImageView
    view = rootView;
    // logoImageView is typed as ImageView, so any ImageView subclass in the layout is accepted
    // here.
    ImageView logoImageView = ViewBindings.findChildViewById(view, R.id.logoImageView);
    if (logoImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.logoImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // All four views are non-null here. The argument order matches the constructor, and the cast
    // requires a CardView root.
    return new LayoutWrappedPartnerBadgeSmallBinding((CardView) rootView, campaignTitleView,
        discountValueTextView, headerImageView, logoImageView);
  }
}
