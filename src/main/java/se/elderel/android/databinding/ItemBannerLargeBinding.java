/*
 * Gives typed access to the five required child views of the item_banner_large layout, whose root
 * is a ConstraintLayout. It uses the same text, image and logo ids as the item_banner binding and
 * adds a button and a media3 PlayerView. inflate builds the tree and hands its root to bind. bind
 * looks up each child by id in order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedButton;
import se.elderel.android.view.image.FadedImageView;

public final class ItemBannerLargeBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. bind casts it to ConstraintLayout, so a layout with another root
   * type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView bottomTextView;

  @NonNull
  public final RoundedButton bounceButton;

  @NonNull
  public final FadedImageView imageView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * bind only stores this view; nothing in this class attaches a player to it.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Private, so instances come only from bind with all five views already checked for null.
   */
  private ItemBannerLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView bottomTextView, @NonNull RoundedButton bounceButton,
      @NonNull FadedImageView imageView, @NonNull ImageView logoImageView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.bounceButton = bounceButton;
    this.imageView = imageView;
    this.logoImageView = logoImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the banner root rather than the parent.
    // Attaching is done by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_banner_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLargeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below. For example, if bounceButton is missing, id stays
      // R.id.bounceButton, the image, logo and video views are not searched, and the message names
      // bounceButton.
      id = R.id.bottomTextView;
      CustomFontTextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      RoundedButton bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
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

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new ItemBannerLargeBinding((ConstraintLayout) rootView, bottomTextView, bounceButton,
          imageView, logoImageView, videoView);
    }
    // Only reached by a break, so id is the resource of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
