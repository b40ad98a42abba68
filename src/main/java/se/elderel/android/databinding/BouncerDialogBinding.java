/*
 * Binds the bouncer_dialog layout, a FrameLayout root with ten required children, to typed fields,
 * with dialogBackground pointing at the root itself. inflate inflates detached, attaches to the
 * parent on request and calls bind, which resolves children by ID in field order and throws
 * NullPointerException naming the first missing one. bind is the only caller of the private
 * constructor, so every field of an instance is non-null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.SquareImageView;

public final class BouncerDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView activationTime;

  @NonNull
  public final Button bounceButton;

  @NonNull
  public final CustomFontTextView bounceOutText;

  @NonNull
  public final CustomFontTextView bouncerInfoText;

  @NonNull
  public final CustomFontTextView bouncerTitle;

  @NonNull
  public final ImageView closeBounceDialog;

  @NonNull
  public final RelativeLayout codeWrapper;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final FrameLayout dialogBackground;

  @NonNull
  public final CustomFontTextView discountCodeText;

  @NonNull
  public final SquareImageView imageView;

  @NonNull
  public final CustomFontTextView qrCodeText;

  private BouncerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView activationTime, @NonNull Button bounceButton,
      @NonNull CustomFontTextView bounceOutText, @NonNull CustomFontTextView bouncerInfoText,
      @NonNull CustomFontTextView bouncerTitle, @NonNull ImageView closeBounceDialog,
      @NonNull RelativeLayout codeWrapper, @NonNull FrameLayout dialogBackground,
      @NonNull CustomFontTextView discountCodeText, @NonNull SquareImageView imageView,
      @NonNull CustomFontTextView qrCodeText) {
    this.rootView = rootView;
    this.activationTime = activationTime;
    this.bounceButton = bounceButton;
    this.bounceOutText = bounceOutText;
    this.bouncerInfoText = bouncerInfoText;
    this.bouncerTitle = bouncerTitle;
    this.closeBounceDialog = closeBounceDialog;
    this.codeWrapper = codeWrapper;
    this.dialogBackground = dialogBackground;
    this.discountCodeText = discountCodeText;
    this.imageView = imageView;
    this.qrCodeText = qrCodeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BouncerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root element's layout_* attributes are ignored, since the inflater has
    // no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BouncerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params here; attachment happens just below, so the
    // result is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.bouncer_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BouncerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activationTime;
      CustomFontTextView activationTime = ViewBindings.findChildViewById(rootView, id);
      if (activationTime == null) {
        break missingId;
      }

      id = R.id.bounceButton;
      Button bounceButton = ViewBindings.findChildViewById(rootView, id);
      if (bounceButton == null) {
        break missingId;
      }

      id = R.id.bounceOutText;
      CustomFontTextView bounceOutText = ViewBindings.findChildViewById(rootView, id);
      if (bounceOutText == null) {
        break missingId;
      }

      id = R.id.bouncerInfoText;
      CustomFontTextView bouncerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bouncerInfoText == null) {
        break missingId;
      }

      id = R.id.bouncerTitle;
      CustomFontTextView bouncerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bouncerTitle == null) {
        break missingId;
      }

      id = R.id.closeBounceDialog;
      // Typed as plain ImageView, unlike imageView below, which requires SquareImageView.
      ImageView closeBounceDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeBounceDialog == null) {
        break missingId;
      }

      id = R.id.codeWrapper;
      RelativeLayout codeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeWrapper == null) {
        break missingId;
      }

      // The root view itself is the dialog background.
      FrameLayout dialogBackground = (FrameLayout) rootView;

      // The background step above neither sets id nor can fail, so a break here reports
      // R.id.discountCodeText, the first lookup after codeWrapper.
      id = R.id.discountCodeText;
      CustomFontTextView discountCodeText = ViewBindings.findChildViewById(rootView, id);
      if (discountCodeText == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view of another class under this ID throws ClassCastException on assignment instead of
      // taking the break.
      SquareImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.qrCodeText;
      CustomFontTextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      // By this point the root has already been cast once for dialogBackground, so a root that is
      // not a FrameLayout fails earlier, right after the codeWrapper lookup, with
      // ClassCastException.
      return new BouncerDialogBinding((FrameLayout) rootView, activationTime, bounceButton,
          bounceOutText, bouncerInfoText, bouncerTitle, closeBounceDialog, codeWrapper,
          dialogBackground, discountCodeText, imageView, qrCodeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
