/*
 * Binds the views of the dialog_progress layout: a card, an inner frame, an image, a title, a
 * progress bar and an OK control. The inflate methods inflate the layout and pass the root to
 * bind. bind resolves six child ids in order and throws, naming the first one missing. The
 * dialogBackground field is not looked up; it is the root FrameLayout itself, so it and getRoot
 * return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.BaselineGridTextView;
import se.elderel.android.view.CustomFontTextView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CustomFontTextView okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaselineGridTextView progressDialogTitleTextView;

  /**
   * Only reachable from bind, after all six lookups succeed, so every field passed in is non-null.
   */
  private DialogProgressBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout dialogBackground, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imageView, @NonNull CustomFontTextView okButton,
      @NonNull ProgressBar progressBar, @NonNull BaselineGridTextView progressDialogTitleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogBackground = dialogBackground;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.progressDialogTitleTextView = progressDialogTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root FrameLayout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done on the next lines, so the binding is
    // built from the inflated root and not from the parent.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This step has no null check and no break. id still holds R.id.cardView here, but the next
      // assignment replaces it before any later break can read it.
      FrameLayout dialogBackground = (FrameLayout) rootView;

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
      // The title's class must match BaselineGridTextView, or the assignment throws
      // ClassCastException instead of reaching the missing-id path.
      BaselineGridTextView progressDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressDialogTitleTextView == null) {
        break missingId;
      }

      return new DialogProgressBinding((FrameLayout) rootView, cardView, dialogBackground,
          frameLayout, imageView, okButton, progressBar, progressDialogTitleTextView);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
