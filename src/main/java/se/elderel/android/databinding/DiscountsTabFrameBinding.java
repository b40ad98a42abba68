/*
 * Wraps the discounts_tab_frame layout, whose only bound view is its root FrameLayout. No children
 * are looked up, so bind just checks for null and casts. discountsTabFrame and getRoot both return
 * that same view.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;

public final class DiscountsTabFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout discountsTabFrame;

  private DiscountsTabFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout discountsTabFrame) {
    this.rootView = rootView;
    this.discountsTabFrame = discountsTabFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountsTabFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountsTabFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discounts_tab_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountsTabFrameBinding bind(@NonNull View rootView) {
    // A cast of null succeeds silently, so without this check a binding with null fields could be
    // created despite their non-null annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    FrameLayout discountsTabFrame = (FrameLayout) rootView;

    return new DiscountsTabFrameBinding((FrameLayout) rootView, discountsTabFrame);
  }
}
