/*
 * Binds the scene_dialog_forgot_password layout, a ConstraintLayout of cards, overlays, buttons,
 * images and text views, with one public final field per view. inflate creates the tree and passes
 * its root to bind. bind looks up twenty-four children by id in a fixed order, stops at the first
 * that is absent, and throws with that id's resource name. The binding is built only when every
 * lookup succeeds, so each field is non-null for its whole life. The root fills two slots: the
 * private rootView returned by getRoot and the public forgetPasswordStateView.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.BaselineGridTextView;
import se.elderel.android.view.CustomFontTextView;

public final class SceneDialogForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the same object through getRoot or through
   * forgetPasswordStateView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final CustomFontTextView customFontTextView22;

  @NonNull
  public final CustomFontTextView customFontTextView5;

  @NonNull
  public final CardView customerServiceButton;

  @NonNull
  public final BaselineGridTextView emailMessageTextview;

  @NonNull
  public final CardView emailOption;

  @NonNull
  public final ConstraintLayout emailOverlayView;

  /**
   * Not found by id. It is the root itself, cast in bind, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout forgetPasswordStateView;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final CustomFontTextView mailOptionOverlayTextView;

  /**
   * Typed as AppCompatButton, while sendSmsButton is a plain Button. Each field type must match
   * the class the layout actually inflates for that id, or the assignment in bind throws.
   */
  @NonNull
  public final AppCompatButton sendMailButton;

  @NonNull
  public final Button sendSmsButton;

  @NonNull
  public final CardView smsButton;

  @NonNull
  public final BaselineGridTextView smsMessageTextview;

  @NonNull
  public final CustomFontTextView smsOptionOverlayTextView;

  @NonNull
  public final ConstraintLayout smsOverlayView;

  @NonNull
  public final CustomFontTextView textView4;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Takes the views in the same order as the fields are declared. It is private, so instances come
   * only from bind, after every lookup has returned non-null.
   */
  private SceneDialogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelButton, @NonNull CustomFontTextView customFontTextView22,
      @NonNull CustomFontTextView customFontTextView5, @NonNull CardView customerServiceButton,
      @NonNull BaselineGridTextView emailMessageTextview, @NonNull CardView emailOption,
      @NonNull ConstraintLayout emailOverlayView,
      @NonNull ConstraintLayout forgetPasswordStateView, @NonNull Button helpButton,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17, @NonNull ImageView imageView19,
      @NonNull ImageView imageview, @NonNull CustomFontTextView mailOptionOverlayTextView,
      @NonNull AppCompatButton sendMailButton, @NonNull Button sendSmsButton,
      @NonNull CardView smsButton, @NonNull BaselineGridTextView smsMessageTextview,
      @NonNull CustomFontTextView smsOptionOverlayTextView,
      @NonNull ConstraintLayout smsOverlayView, @NonNull CustomFontTextView textView4,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.customFontTextView22 = customFontTextView22;
    this.customFontTextView5 = customFontTextView5;
    this.customerServiceButton = customerServiceButton;
    this.emailMessageTextview = emailMessageTextview;
    this.emailOption = emailOption;
    this.emailOverlayView = emailOverlayView;
    this.forgetPasswordStateView = forgetPasswordStateView;
    this.helpButton = helpButton;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView19 = imageView19;
    this.imageview = imageview;
    this.mailOptionOverlayTextView = mailOptionOverlayTextView;
    this.sendMailButton = sendMailButton;
    this.sendSmsButton = sendSmsButton;
    this.smsButton = smsButton;
    this.smsMessageTextview = smsMessageTextview;
    this.smsOptionOverlayTextView = smsOptionOverlayTextView;
    this.smsOverlayView = smsOverlayView;
    this.textView4 = textView4;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneDialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneDialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. The view is not attached here, which leaves
    // the choice to attachToParent below.
    View root = inflater.inflate(R.layout.scene_dialog_forgot_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the parent must be non-null in that case.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout missing any required view fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static SceneDialogForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every null check below breaks out of this block, skipping the return and jumping to the
    // throw with id set to the failed lookup. For example, if imageView15 is absent, id holds
    // R.id.imageView15 when the break runs. The message then ends in id/imageView15, and the views
    // after it are never searched.
    missingId: {
      id = R.id.cancelButton;
      // The lookup searches the views below rootView, and its generic result is cast at this
      // assignment. A view of another class under this id raises ClassCastException instead of the
      // missing-view error.
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.customFontTextView22;
      CustomFontTextView customFontTextView22 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView22 == null) {
        break missingId;
      }

      id = R.id.customFontTextView5;
      CustomFontTextView customFontTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView5 == null) {
        break missingId;
      }

      id = R.id.customerServiceButton;
      CardView customerServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceButton == null) {
        break missingId;
      }

      id = R.id.emailMessageTextview;
      BaselineGridTextView emailMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailMessageTextview == null) {
        break missingId;
      }

      id = R.id.emailOption;
      CardView emailOption = ViewBindings.findChildViewById(rootView, id);
      if (emailOption == null) {
        break missingId;
      }

      id = R.id.emailOverlayView;
      ConstraintLayout emailOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (emailOverlayView == null) {
        break missingId;
      }

      // There is no lookup and no id update here. The root is reused as the state view, and a root
      // that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout forgetPasswordStateView = (ConstraintLayout) rootView;

      // Lookups resume after the root step. Any failure from here on still reports its own id,
      // because each step assigns id before searching.
      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // This id differs from imageView12–imageView19 only by case and number, so each is looked up
      // and reported under its own exact resource name.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.mailOptionOverlayTextView;
      CustomFontTextView mailOptionOverlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (mailOptionOverlayTextView == null) {
        break missingId;
      }

      id = R.id.sendMailButton;
      AppCompatButton sendMailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMailButton == null) {
        break missingId;
      }

      id = R.id.sendSmsButton;
      Button sendSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsButton == null) {
        break missingId;
      }

      id = R.id.smsButton;
      CardView smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.smsMessageTextview;
      BaselineGridTextView smsMessageTextview = ViewBindings.findChildViewById(rootView, id);
      if (smsMessageTextview == null) {
        break missingId;
      }

      id = R.id.smsOptionOverlayTextView;
      CustomFontTextView smsOptionOverlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsOptionOverlayTextView == null) {
        break missingId;
      }

      id = R.id.smsOverlayView;
      ConstraintLayout smsOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (smsOverlayView == null) {
        break missingId;
      }

      id = R.id.textView4;
      CustomFontTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // This is the last required child. Passing this check means all twenty-four lookups returned
      // a view.
      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast again for the private rootView. It is the same object as
      // forgetPasswordStateView, so both fields point at one view.
      return new SceneDialogForgotPasswordBinding((ConstraintLayout) rootView, cancelButton,
          customFontTextView22, customFontTextView5, customerServiceButton, emailMessageTextview,
          emailOption, emailOverlayView, forgetPasswordStateView, helpButton, imageView12,
          imageView13, imageView15, imageView16, imageView17, imageView19, imageview,
          mailOptionOverlayTextView, sendMailButton, sendSmsButton, smsButton, smsMessageTextview,
          smsOptionOverlayTextView, smsOverlayView, textView4, titleTextView);
    }
    // Reached only via a break, so id names the first child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown, carrying the resource name. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
