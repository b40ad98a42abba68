/*
 * Binds the my discounts tab frame layout, whose FrameLayout root is also exposed as
 * myDiscountsTabFrame. The inflate overloads inflate R.layout.my_discounts_tab_frame and call
 * bind. bind does no lookups; it only rejects a null root and casts it.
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

public final class MyDiscountsTabFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout myDiscountsTabFrame;

  private MyDiscountsTabFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myDiscountsTabFrame) {
    this.rootView = rootView;
    this.myDiscountsTabFrame = myDiscountsTabFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDiscountsTabFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDiscountsTabFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.my_discounts_tab_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDiscountsTabFrameBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check the binding would hold two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; a root of another type throws a ClassCastException.
    FrameLayout myDiscountsTabFrame = (FrameLayout) rootView;

    return new MyDiscountsTabFrameBinding((FrameLayout) rootView, myDiscountsTabFrame);
  }
}
