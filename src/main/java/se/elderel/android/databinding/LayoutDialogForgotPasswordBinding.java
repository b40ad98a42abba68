/*
 * Binds the forgot-password dialog layout, whose ConstraintLayout root also serves as
 * containerView. inflate builds the tree and hands the root to bind. bind looks up the
 * loading-state include and the FrameLayout parentView by ID, and wraps the include in its own
 * SceneDialogLoadingBinding, so the include's inner views are reached through loadingStateView. A
 * missing required ID ends in a NullPointerException that names it.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutDialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  /**
   * A nested binding rather than a plain view, built from the included layout's root inside bind.
   */
  @NonNull
  public final SceneDialogLoadingBinding loadingStateView;

  @NonNull
  public final FrameLayout parentView;

  private LayoutDialogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerView,
      @NonNull SceneDialogLoadingBinding loadingStateView, @NonNull FrameLayout parentView) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.loadingStateView = loadingStateView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerView has no lookup of its own: it is the root cast to ConstraintLayout, so
      // containerView and getRoot return the same object.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.loadingStateView;
      // Found as a plain View because only its root is needed here; its children are resolved by
      // the nested binding.
      View loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }
      // The include's root is handed to the nested binding's bind before parentView is looked up,
      // so the nested binding's own checks run first.
      SceneDialogLoadingBinding binding_loadingStateView = SceneDialogLoadingBinding.bind(loadingStateView);

      id = R.id.parentView;
      FrameLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      return new LayoutDialogForgotPasswordBinding((ConstraintLayout) rootView, containerView,
          binding_loadingStateView, parentView);
    }
    // id still holds the last ID tried, so getResourceName reports which view was missing, whether
    // it was the include or parentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
