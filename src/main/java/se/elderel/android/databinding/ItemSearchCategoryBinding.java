/*
 * Binds the item_search_category layout: a ConstraintLayout root with chevron and logo ImageViews,
 * a name CustomFontTextView and a RelativeLayout text container. The inflate overloads create the
 * view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. Every field is
 * resolved once and kept final, so the binding stays tied to that one tree.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronImageView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final RelativeLayout textContainer;

  private ItemSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronImageView, @NonNull ImageView logoImageView,
      @NonNull CustomFontTextView nameTextView, @NonNull RelativeLayout textContainer) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get layout params suited to the parent.
    // The single-argument overload passes null, so no parent-derived layout params are applied.
    View root = inflater.inflate(R.layout.item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. The first null breaks out with id still set to that
    // view's id, and the code after the block turns it into a resource name for the
    // NullPointerException. Example: a layout lacking nameTextView fails after chevron and logo
    // are found, and the message reports nameTextView.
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

      id = R.id.textContainer;
      RelativeLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // any root-type mismatch.
      return new ItemSearchCategoryBinding((ConstraintLayout) rootView, chevronImageView,
          logoImageView, nameTextView, textContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
