/*
 * Wraps a ConstraintLayout header that holds two CustomFontTextView children, found by the IDs
 * rightTextView and titleTextView. Each inflate path ends in bind, which looks up both views in
 * turn. bind builds the binding only when both lookups succeed, so a returned binding never holds
 * a null field.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutSimpleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView rightTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  private LayoutSimpleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView rightTextView, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachment set to false returns the layout root itself, which bind needs. The
    // optional addView happens afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleHeaderBinding bind(@NonNull View rootView) {
    // rightTextView
    View view = rootView;
    // Lookups run in order. If both views are missing, the exception names rightTextView, because
    // the method throws at the first failure.
    CustomFontTextView rightTextView = ViewBindings.findChildViewById(view, R.id.rightTextView);
    if (rightTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rightTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // titleTextView
    view = rootView;
    // The search restarts from rootView rather than from the previous result, so each ID is found
    // anywhere below the root, independent of where the other view sits.
    CustomFontTextView titleTextView = ViewBindings.findChildViewById(view, R.id.titleTextView);
    if (titleTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.titleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both views reached this point non-null. The cast fails with ClassCastException if the root
    // is not a ConstraintLayout.
    return new LayoutSimpleHeaderBinding((ConstraintLayout) rootView, rightTextView, titleTextView);
  }
}
