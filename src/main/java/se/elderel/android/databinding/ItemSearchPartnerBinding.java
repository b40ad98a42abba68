/*
 * Binds the item_search_partner layout: a ConstraintLayout root holding chevron and logo
 * ImageViews, a CardView around the logo, name and slug CustomFontTextViews and a LinearLayout
 * text container. Its fields and lookups match the event-occurrence search row one for one and
 * differ only in the layout inflated. inflate produces the tree, and bind checks each child and
 * either returns a binding or throws.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemSearchPartnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  /**
   * This view is resolved as a CardView, so the view with this id in the layout must be a CardView
   * or a subclass of it.
   */
  @NonNull
  public final CardView logoBackgroundCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final CustomFontTextView slugTextView;

  @NonNull
  public final LinearLayout textContainer;

  private ItemSearchPartnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull CardView logoBackgroundCardView,
      @NonNull ImageView logoImageView, @NonNull CustomFontTextView nameTextView,
      @NonNull CustomFontTextView slugTextView, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.logoBackgroundCardView = logoBackgroundCardView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.slugTextView = slugTextView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource sets this inflate apart from the other search-row bindings. The
    // parent is consulted for layout params, and attaching waits for the branch below.
    View root = inflater.inflate(R.layout.item_search_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null. Once one fails, the later views are
    // never looked up, and id then names the missing one. Example: a layout with no
    // logoBackgroundCardView throws after finding only the chevron.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.logoBackgroundCardView;
      CardView logoBackgroundCardView = ViewBindings.findChildViewById(rootView, id);
      if (logoBackgroundCardView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.slugTextView;
      CustomFontTextView slugTextView = ViewBindings.findChildViewById(rootView, id);
      if (slugTextView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed; the root cast is the last check.
      return new ItemSearchPartnerBinding((ConstraintLayout) rootView, chevronImageView,
          logoBackgroundCardView, logoImageView, nameTextView, slugTextView, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
