/*
 * Wraps show_card_frame, a layout made of one FrameLayout, in a typed binding. inflate produces
 * the view and passes it to bind, which rejects null and casts it. The same FrameLayout is held as
 * both the root and showCardFrame.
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

public final class ShowCardFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, not a child, so any child added to it is added to the view getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout showCardFrame;

  private ShowCardFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout showCardFrame) {
    this.rootView = rootView;
    this.showCardFrame = showCardFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching waits for attachToParent. When that flag
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.show_card_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCardFrameBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check keeps both NonNull fields from holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // It is the same object as the root, with no id lookup. A root that is not a FrameLayout
    // throws ClassCastException here.
    FrameLayout showCardFrame = (FrameLayout) rootView;

    return new ShowCardFrameBinding((FrameLayout) rootView, showCardFrame);
  }
}
