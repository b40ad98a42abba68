/*
 * Wraps the item_menu_header layout, whose root is itself a CustomFontTextView with no children to
 * look up. bind casts the root once for each of its two fields, so getRoot and
 * navigationDrawerHeaderTextView return the same view.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView navigationDrawerHeaderTextView;

  private ItemMenuHeaderBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView navigationDrawerHeaderTextView) {
    this.rootView = rootView;
    this.navigationDrawerHeaderTextView = navigationDrawerHeaderTextView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the text view itself, which bind needs for its
    // cast; addView then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected here with the message "rootView"; a non-null root of any other class fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomFontTextView navigationDrawerHeaderTextView = (CustomFontTextView) rootView;

    return new ItemMenuHeaderBinding((CustomFontTextView) rootView,
        navigationDrawerHeaderTextView);
  }
}
