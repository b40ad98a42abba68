/*
 * Binds the item_search_organization_detail layout, a ConstraintLayout root with chevron and logo
 * ImageViews, name and slug CustomFontTextViews and a LinearLayout text container. It has the same
 * children as the event-occurrence search row, minus the logo background card. bind resolves the
 * five children in order and builds the binding only when all of them are found.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemSearchOrganizationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final CustomFontTextView slugTextView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * The constructor is private, so instances come only from bind, which makes sure every argument
   * is non-null.
   */
  private ItemSearchOrganizationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView logoImageView,
      @NonNull CustomFontTextView nameTextView, @NonNull CustomFontTextView slugTextView,
      @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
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
  public static ItemSearchOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps bind working on a detached root; addView
    // then attaches it when requested.
    View root = inflater.inflate(R.layout.item_search_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOrganizationDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the five lookups, so when one returns null the break leaves
    // id naming that view. Example: if only textContainer is missing, four lookups succeed and the
    // exception names textContainer.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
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

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ItemSearchOrganizationDetailBinding((ConstraintLayout) rootView, chevronImageView,
          logoImageView, nameTextView, slugTextView, textContainer);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
