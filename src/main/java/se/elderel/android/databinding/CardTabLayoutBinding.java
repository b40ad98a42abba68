/*
 * Binds the card_tab_layout layout, a FrameLayout root with an icon ImageView and a notification
 * text view, to typed fields. bind resolves the icon first and then the text view, and throws
 * NullPointerException naming the first ID not found. inflate reaches bind after inflating
 * detached and optionally attaching to a parent.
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

public final class CardTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImageVIew;

  @NonNull
  public final CustomFontTextView notificationTextView;

  private CardTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImageVIew,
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
  public static CardTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_tab_layout, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iconImageVIew;
      ImageView iconImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (iconImageVIew == null) {
        break missingId;
      }

      id = R.id.notificationTextView;
      // This step is reached only after the icon was found, so a missing text view alone produces
      // an error naming R.id.notificationTextView.
      CustomFontTextView notificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationTextView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new CardTabLayoutBinding((FrameLayout) rootView, iconImageVIew, notificationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
