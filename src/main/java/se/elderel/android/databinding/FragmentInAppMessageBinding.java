/*
 * Binds the fragment_in_app_message layout. Its ConstraintLayout root holds a bottom text, a
 * button container, a close button, an image view, a media3 PlayerView and two rounded buttons.
 * inflate builds the tree from the layout resource and passes its root to bind. bind finds seven
 * children by id and constructs the binding only once all of them are present. The public fields
 * are final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedButton;

public final class FragmentInAppMessageBinding implements ViewBinding {
  /**
   * Kept apart from the public fields; getRoot returns it typed as ConstraintLayout rather than as
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView bottomTextTextView;

  /**
   * A ConstraintLayout child that is distinct from the root, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView fullScreenImageView;

  @NonNull
  public final PlayerView fullScreenVideoView;

  @NonNull
  public final RoundedButton negativeRoundedButton;

  @NonNull
  public final RoundedButton positiveRoundedButton;

  /**
   * Parameter order must match the argument order in bind. Adjacent parameters share types (two
   * ImageViews, two RoundedButtons), so swapping them at only one end would still compile but
   * would bind the wrong views.
   */
  private FragmentInAppMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView bottomTextTextView,
      @NonNull ConstraintLayout buttonContainer, @NonNull ImageView closeButton,
      @NonNull ImageView fullScreenImageView, @NonNull PlayerView fullScreenVideoView,
      @NonNull RoundedButton negativeRoundedButton,
      @NonNull RoundedButton positiveRoundedButton) {
    this.rootView = rootView;
    this.bottomTextTextView = bottomTextTextView;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.fullScreenImageView = fullScreenImageView;
    this.fullScreenVideoView = fullScreenVideoView;
    this.negativeRoundedButton = negativeRoundedButton;
    this.positiveRoundedButton = positiveRoundedButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout parameters from a container and is
    // not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never handed to the inflater; the root is added to parent below instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_in_app_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    // Reaching the end of the lookups returns the binding instead.
    missingId: {
      id = R.id.bottomTextTextView;
      CustomFontTextView bottomTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextTextView == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fullScreenImageView;
      ImageView fullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImageView == null) {
        break missingId;
      }

      id = R.id.fullScreenVideoView;
      // The result is cast to PlayerView on assignment, so a view with this id but of another type
      // throws ClassCastException instead of taking the missing-view path.
      PlayerView fullScreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenVideoView == null) {
        break missingId;
      }

      id = R.id.negativeRoundedButton;
      RoundedButton negativeRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeRoundedButton == null) {
        break missingId;
      }

      id = R.id.positiveRoundedButton;
      RoundedButton positiveRoundedButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveRoundedButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded; a
      // root of another type fails at this point.
      return new FragmentInAppMessageBinding((ConstraintLayout) rootView, bottomTextTextView,
          buttonContainer, closeButton, fullScreenImageView, fullScreenVideoView,
          negativeRoundedButton, positiveRoundedButton);
    }
    // The message names the first missing view by its full resource name, for example the video
    // view's name if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
