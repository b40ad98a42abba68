/*
 * Wraps the coupons frame layout, whose only bound view is its FrameLayout root. inflate creates
 * the tree, optionally attaches it, and passes the root to bind, which performs no child lookups.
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

public final class CouponsFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since the bound view is the root itself.
   */
  @NonNull
  public final FrameLayout couponsFrame;

  private CouponsFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout couponsFrame) {
    this.rootView = rootView;
    this.couponsFrame = couponsFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponsFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupons_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponsFrameBinding bind(@NonNull View rootView) {
    // The explicit check rejects a null root with a NullPointerException naming the parameter,
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Taken by casting the root rather than by lookup, so a root of another class throws
    // ClassCastException here.
    FrameLayout couponsFrame = (FrameLayout) rootView;

    return new CouponsFrameBinding((FrameLayout) rootView, couponsFrame);
  }
}
