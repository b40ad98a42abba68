/*
 * Binds the item_search_event_occurrence layout, a ConstraintLayout root with chevron and logo
 * ImageViews, a CardView behind the logo, name and slug CustomFontTextViews and a LinearLayout
 * text container. Callers get a binding from inflate, which creates the tree, or from bind on an
 * existing tree. Either way, all six children must be present, or construction fails with a
 * message naming the first absent one.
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

public final class ItemSearchEventOccurrenceBinding implements ViewBinding {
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

  @NonNull
  public final CustomFontTextView slugTextView;

  @NonNull
  public final LinearLayout textContainer;

  private ItemSearchEventOccurrenceBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSearchEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEventOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, but it is attached only if
    // asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_event_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEventOccurrenceBinding bind(@NonNull View rootView) {
    int id;
    // Six checks run in a fixed order: chevron, logo background card, logo, name, slug, text
    // container. Each one sets id before its lookup, so the shared throw after the block reports
    // the right view. Example: if slug and text container are both missing, id is
    // R.id.slugTextView when the break happens.
    missingId: {
      id = R.id.chevronImageView;
      ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.logoBackgroundCardView;
      // findChildViewById is generic, so the result type follows the variable. A view with this id
      // but a class other than CardView would throw ClassCastException at this assignment.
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

      return new ItemSearchEventOccurrenceBinding((ConstraintLayout) rootView, chevronImageView,
          logoBackgroundCardView, logoImageView, nameTextView, slugTextView, textContainer);
    }
    // This line is reached only through a break. getResourceName yields a package:type/entry
    // string, which concat appends to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
