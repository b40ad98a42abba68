/*
 * Holds direct references to the views of the dialog_unique_message layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout, which hands the new tree to
 * bind, or call bind on a tree they already have. bind resolves each required child by id and
 * builds an instance only once all seven children are found. The root FrameLayout is returned by
 * getRoot and also stored as dialogBackground, so the two are the same object. If a child is
 * missing, construction stops with a NullPointerException that names the missing id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class DialogUniqueMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is always identical to
   * rootView.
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

  private DialogUniqueMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cancelButton, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox checkBox, @NonNull FrameLayout dialogBackground,
      @NonNull ImageView imageview, @NonNull CustomFontTextView messageTextView,
      @NonNull CustomFontTextView positiveButton, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardView = cardView;
    this.checkBox = checkBox;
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
  public static DialogUniqueMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root takes no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniqueMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters for the root.
    // Attaching is done separately below, so the returned view is the layout root and not parent.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_unique_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniqueMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still holding the
    // failed id. The block itself always ends in a return, so the code after it runs only after a
    // break.
    missingId: {
      id = R.id.cancelButton;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it does so before
      // the remaining lookups run.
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

      return new DialogUniqueMessageBinding((FrameLayout) rootView, cancelButton, cardView, checkBox,
          dialogBackground, imageview, messageTextView, positiveButton, titleTextView);
    }
    // getResourceName turns the stored numeric id into its package:type/name form for the message.
    // Lookups run in field order, so only the first missing view is named: if checkBox and
    // titleTextView are both absent, only checkBox appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
