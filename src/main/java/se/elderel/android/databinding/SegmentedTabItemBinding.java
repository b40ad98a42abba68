/*
 * Binds segmented_tab_item, whose whole layout is one CustomFontTextView. bind checks the root for
 * null and casts it, then stores that single view both as the root and as tabTitleTextView. The
 * two getters therefore always return the same object.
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

public final class SegmentedTabItemBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  /**
   * This is the root view itself, not a child; changing its text or style changes what getRoot
   * returns.
   */
  @NonNull
  public final CustomFontTextView tabTitleTextView;

  private SegmentedTabItemBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView tabTitleTextView) {
    this.rootView = rootView;
    this.tabTitleTextView = tabTitleTextView;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SegmentedTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentedTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only. When attachToParent is true, parent must be non-null
    // for addView below.
    View root = inflater.inflate(R.layout.segmented_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentedTabItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a binding with two null fields would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id search because the text view is the root. A root of another class throws
    // ClassCastException here.
    CustomFontTextView tabTitleTextView = (CustomFontTextView) rootView;

    return new SegmentedTabItemBinding((CustomFontTextView) rootView, tabTitleTextView);
  }
}
