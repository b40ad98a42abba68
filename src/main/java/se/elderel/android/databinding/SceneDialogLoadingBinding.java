/*
 * Binds the scene_dialog_loading layout: a ConstraintLayout root holding a FrameLayout, an
 * ImageView, a ProgressBar, a title view and an okButton typed as CustomFontTextView. inflate
 * builds the tree and calls bind, which searches for five children by id in a fixed order. bind
 * throws on the first missing child, naming it. The root is not looked up; it also serves as
 * loadingStateView, so getRoot and that field return one object.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.BaselineGridTextView;
import se.elderel.android.view.CustomFontTextView;

public final class SceneDialogLoadingBinding implements ViewBinding {
  /**
   * Private, but the same view is public through loadingStateView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout loadingStateView;

  /**
   * Typed as CustomFontTextView, not a Button. Code using it gets text-view methods only, and the
   * layout must inflate that class for this id.
   */
  @NonNull
  public final CustomFontTextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaselineGridTextView progressDialogTitleTextView;

  private SceneDialogLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull ConstraintLayout loadingStateView, @NonNull CustomFontTextView okButton,
      @NonNull ProgressBar progressBar,
      @NonNull BaselineGridTextView progressDialogTitleTextView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.loadingStateView = loadingStateView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.progressDialogTitleTextView = progressDialogTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Attaching waits for attachToParent, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneDialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block to the throw below, with id left at the lookup that
    // failed. For example, a missing progressBar stops the search before
    // progressDialogTitleTextView is tried.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root doubles as the state view, with no id lookup. A root of another type fails here
      // with ClassCastException rather than a missing-view message.
      ConstraintLayout loadingStateView = (ConstraintLayout) rootView;

      // id is reassigned before each search, so the root step above never leaves a stale id
      // behind.
      id = R.id.okButton;
      CustomFontTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressDialogTitleTextView;
      BaselineGridTextView progressDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTitleTextView == null) {
        break missingId;
      }

      // The root is cast once more for the private field. rootView and loadingStateView end up as
      // the same object.
      return new SceneDialogLoadingBinding((ConstraintLayout) rootView, frameLayout, imageView,
          loadingStateView, okButton, progressBar, progressDialogTitleTextView);
    }
    // getResourceName resolves the failing id into its readable name, so the message points at the
    // view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
