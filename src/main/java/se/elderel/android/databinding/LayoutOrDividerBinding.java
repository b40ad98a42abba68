/*
 * Finds the one required child of the layout_or_divider layout by id and wraps it together with
 * the root. inflate inflates the layout and hands its root to bind, which does the lookup and
 * fails at once when the child is missing.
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

/**
 * Holds the views of layout_or_divider: a LinearLayout root with the "or" text between two lines.
 */
public final class LayoutOrDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView customFontTextView2;

  private LayoutOrDividerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView customFontTextView2) {
    this.rootView = rootView;
    this.customFontTextView2 = customFontTextView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the root's XML are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the call returns the layout root itself rather than the
    // parent, which is what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_or_divider, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrDividerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing child jump past the return to the error below.
    missingId: {
      id = R.id.customFontTextView2;
      // A null result means no view with this id was found under the root.
      CustomFontTextView customFontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView2 == null) {
        break missingId;
      }

      // A non-LinearLayout root fails this cast.
      return new LayoutOrDividerBinding((LinearLayout) rootView, customFontTextView2);
    }
    // getResourceName gives the full name, in the form "package:id/entry", so the message names
    // the id rather than an opaque int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
