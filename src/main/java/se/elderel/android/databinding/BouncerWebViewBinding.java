/*
 * Binds the bouncer_web_view layout, a RelativeLayout root, to its WebView and ProgressBar
 * children. inflate inflates detached and optionally adds the root to a parent. bind looks up the
 * web view first and then the progress bar, throwing NullPointerException with the resource name
 * of whichever is missing first.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class BouncerWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView bouncerWebView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  private BouncerWebViewBinding(@NonNull RelativeLayout rootView, @NonNull WebView bouncerWebView,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.bouncerWebView = bouncerWebView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BouncerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BouncerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bouncer_web_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BouncerWebViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both children are missing, the break comes at this first step, so the error names only
      // R.id.bouncerWebView.
      id = R.id.bouncerWebView;
      WebView bouncerWebView = ViewBindings.findChildViewById(rootView, id);
      if (bouncerWebView == null) {
        break missingId;
      }

      id = R.id.webViewProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Root types other than RelativeLayout throw ClassCastException at this cast.
      return new BouncerWebViewBinding((RelativeLayout) rootView, bouncerWebView,
          webViewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
