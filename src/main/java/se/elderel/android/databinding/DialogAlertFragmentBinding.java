/*
 * Binds the alert dialog layout, a ConstraintLayout with title and message text views and positive
 * and negative rounded buttons. inflate creates the tree and passes the root to bind. bind looks
 * up the four required children in order and builds the holder only when all are present.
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
import se.elderel.android.view.button.RoundedButton;

public final class DialogAlertFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView messageTextView;

  @NonNull
  public final RoundedButton negativeRoundedButton;

  @NonNull
  public final RoundedButton positiveRoundedButton;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, after every view
   * was found.
   */
  private DialogAlertFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView messageTextView,
      @NonNull RoundedButton negativeRoundedButton,
      @NonNull RoundedButton positiveRoundedButton,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.negativeRoundedButton = negativeRoundedButton;
    this.positiveRoundedButton = positiveRoundedButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached so bind receives it directly. When attachToParent is true it is
    // then added to parent, which must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_alert_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is message, negative, positive, title, and id tracks the current step. A layout
      // missing both buttons therefore reports the negative button's id.
      id = R.id.messageTextView;
      CustomFontTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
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

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, else ClassCastException.
      return new DialogAlertFragmentBinding((ConstraintLayout) rootView, messageTextView,
          negativeRoundedButton, positiveRoundedButton, titleTextView);
    }
    // getResourceName converts the int id to its resource name for the message. The failure is
    // thrown as a NullPointerException rather than returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
