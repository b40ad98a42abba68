/*
 * Binds the more frame layout, whose root is the only bound view: one FrameLayout exposed both
 * through getRoot and as moreFrame. There is no child lookup, so bind fails only on a null root or
 * a root that is not a FrameLayout.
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

public final class MoreFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout moreFrame;

  private MoreFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout moreFrame) {
    this.rootView = rootView;
    this.moreFrame = moreFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreFrameBinding bind(@NonNull View rootView) {
    // Casting null would succeed. Without this check, bind would return a binding whose two fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // moreFrame and rootView refer to the same FrameLayout.
    FrameLayout moreFrame = (FrameLayout) rootView;

    return new MoreFrameBinding((FrameLayout) rootView, moreFrame);
  }
}
