/*
 * Holds direct references to the views of the dialog_user_message layout: five children found by
 * id plus the root FrameLayout. Both inflate overloads end in bind, which checks the children in
 * order and constructs the binding only when every one is present. The first absent child aborts
 * with a NullPointerException naming its id. dialogBackground is not a separate child but the root
 * itself, the same object getRoot returns.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class DialogUserMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Set from the root view in bind rather than found by id, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final CustomFontTextView messageTextView;

  @NonNull
  public final CustomFontTextView positiveButton;

  @NonNull
  public final CustomFontTextView titleTextView;

  private DialogUserMessageBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout dialogBackground, @NonNull ImageView imageview,
      @NonNull CustomFontTextView messageTextView, @NonNull CustomFontTextView positiveButton,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dialogBackground = dialogBackground;
    this.imageview = imageview;
    this.messageTextView = messageTextView;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root itself. Attaching is
    // then done by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id set to the failing resource. The constructor
    // call is the block's last statement, so falling out of the block happens only on such a
    // break.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a non-FrameLayout root, before the later
      // children are looked up.
      FrameLayout dialogBackground = (FrameLayout) rootView;

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      CustomFontTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      CustomFontTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogUserMessageBinding((FrameLayout) rootView, cardView, dialogBackground,
          imageview, messageTextView, positiveButton, titleTextView);
    }
    // Only the first missing view in lookup order is reported; for example, if both imageview and
    // titleTextView are absent, the message names imageview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
