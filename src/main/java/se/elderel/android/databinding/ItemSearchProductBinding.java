/*
 * Binds the item_search_product layout, a ConstraintLayout root with chevron and logo ImageViews,
 * a logo background CardView, name, partner-name and slug CustomFontTextViews and a LinearLayout
 * text container. It adds partnerNameTextView to the partner search row's set of views. The
 * inflate overloads create the tree and delegate to bind, which finds all seven children before
 * building the binding, whose fields are all final.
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

public final class ItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final CardView logoBackgroundCardView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomFontTextView nameTextView;

  /**
   * This view is looked up fifth, between name and slug, so a layout missing both this and
   * slugTextView reports this one.
   */
  @NonNull
  public final CustomFontTextView partnerNameTextView;

  @NonNull
  public final CustomFontTextView slugTextView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * The constructor is private; bind is its only caller and passes the seven children in the order
   * it found them.
   */
  private ItemSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull CardView logoBackgroundCardView,
      @NonNull ImageView logoImageView, @NonNull CustomFontTextView nameTextView,
      @NonNull CustomFontTextView partnerNameTextView, @NonNull CustomFontTextView slugTextView,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.logoBackgroundCardView = logoBackgroundCardView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.partnerNameTextView = partnerNameTextView;
    this.slugTextView = slugTextView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true, it must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up within rootView and breaks out on null, leaving id on
    // the first absent view. Example: with every view present except textContainer, six lookups
    // succeed and the message ends with that view's resource name.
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

      id = R.id.partnerNameTextView;
      CustomFontTextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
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

      // The ConstraintLayout cast runs after all seven lookups, so a wrong root type shows up as a
      // ClassCastException only once every child exists.
      return new ItemSearchProductBinding((ConstraintLayout) rootView, chevronImageView,
          logoBackgroundCardView, logoImageView, nameTextView, partnerNameTextView, slugTextView,
          textContainer);
    }
    // All seven checks share this error path; the exception is a NullPointerException carrying the
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
