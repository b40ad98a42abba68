/*
 * Binds a header row: a RelativeLayout root with an arrow image, two texts and a mark-all image
 * inside its own RelativeLayout container. inflate creates the row and calls bind. bind searches
 * for the five required views in a fixed order and either builds the binding or throws with the
 * name of the first id not found.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All fields are final and non-null once the constructor runs, so no caller has to check them
   * for null.
   */
  @NonNull
  public final ImageView arrowIndicator;

  @NonNull
  public final CustomFontTextView availableJobTextView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final ImageView markAllButton;

  @NonNull
  public final RelativeLayout markAllButtonContainer;

  private ItemHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIndicator,
      @NonNull CustomFontTextView availableJobTextView, @NonNull CustomFontTextView headerTextView,
      @NonNull ImageView markAllButton, @NonNull RelativeLayout markAllButtonContainer) {
    this.rootView = rootView;
    this.arrowIndicator = arrowIndicator;
    this.availableJobTextView = availableJobTextView;
    this.headerTextView = headerTextView;
    this.markAllButton = markAllButton;
    this.markAllButtonContainer = markAllButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so the row's own root comes back for bind to cast.
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // Lookups search the whole subtree under the root, so nested views are found too. For example,
    // if markAllButton is missing, id stays R.id.markAllButton and markAllButtonContainer is never
    // searched.
    missingId: {
      id = R.id.arrowIndicator;
      ImageView arrowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (arrowIndicator == null) {
        break missingId;
      }

      id = R.id.availableJobTextView;
      CustomFontTextView availableJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableJobTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.markAllButton;
      ImageView markAllButton = ViewBindings.findChildViewById(rootView, id);
      if (markAllButton == null) {
        break missingId;
      }

      id = R.id.markAllButtonContainer;
      RelativeLayout markAllButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (markAllButtonContainer == null) {
        break missingId;
      }

      // bind needs a RelativeLayout root; any other type throws ClassCastException here.
      return new ItemHeaderBinding((RelativeLayout) rootView, arrowIndicator, availableJobTextView,
          headerTextView, markAllButton, markAllButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
