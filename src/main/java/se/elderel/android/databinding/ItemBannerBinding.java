/*
 * Gives typed access to the three required child views of the item_banner layout, whose root is a
 * ConstraintLayout. inflate builds the view and passes its root to bind. bind finds the text,
 * image and logo views by id in order and builds the binding only if all three exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import se.elderel.android.view.image.FadedImageView;

public final class ItemBannerBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts it to ConstraintLayout, so a different root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView bottomTextView;

  @NonNull
  public final FadedImageView imageView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Private, so only bind creates instances, after checking all three views for null.
   */
  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView bottomTextView, @NonNull FadedImageView imageView,
      @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.imageView = imageView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the banner root. The parent then only supplies
    // layout parameters, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order. If imageView is missing, id stays R.id.imageView, logoImageView
      // is never searched, and the message names imageView.
      id = R.id.bottomTextView;
      CustomFontTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      FadedImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new ItemBannerBinding((ConstraintLayout) rootView, bottomTextView, imageView,
          logoImageView);
    }
    // Only reached by a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
