/*
 * Holds typed references to the two text views in the spinner_drop_down_item layout, whose root is
 * a LinearLayout. Both inflate overloads create the layout unattached and pass its root to bind.
 * bind looks up headerTextView and then normalTextView, and builds the holder only when both are
 * found. Otherwise it throws an exception naming the first id that is absent.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class SpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final CustomFontTextView normalTextView;

  private SpinnerDropDownItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerTextView, @NonNull CustomFontTextView normalTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.normalTextView = normalTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater create layout params for the
    // root from that parent. The view is added separately below, so attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.normalTextView;
      CustomFontTextView normalTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SpinnerDropDownItemBinding((LinearLayout) rootView, headerTextView,
          normalTextView);
    }
    // For example, if normalTextView is absent, id still holds R.id.normalTextView, so the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
