/*
 * Wraps the coupon tab layout, a FrameLayout root with an icon image and a notification text view.
 * inflate creates it without attaching and passes the root to bind. bind finds both children or
 * throws, naming the first one missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class CouponTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageVIew;

  @NonNull
  public final CustomFontTextView notificationTextView;

  private CouponTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImageVIew,
      @NonNull CustomFontTextView notificationTextView) {
    this.rootView = rootView;
    this.iconImageVIew = iconImageVIew;
    this.notificationTextView = notificationTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the new FrameLayout root. It is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTabLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up first, so if both children are missing the error names the icon's
      // id.
      id = R.id.iconImageVIew;
      ImageView iconImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (iconImageVIew == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      CustomFontTextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new CouponTabLayoutBinding((FrameLayout) rootView, iconImageVIew, notificationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
