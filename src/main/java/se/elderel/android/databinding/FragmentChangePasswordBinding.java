/*
 * Binds the change-password layout to typed fields under a ConstraintLayout root. The fields are a
 * back button, three StukTextFields for the current, new and repeated password, a rounded icon, a
 * save ProgressButton and a text view. inflate inflates the layout detached, attaches it if
 * requested and hands it to bind. bind resolves the seven IDs in order and returns a fully
 * populated binding, or throws with the name of the first ID it could not find.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.image.RoundedIcon;
import se.elderel.android.view.text.StukTextField;

/**
 * Construction is private, so every binding has passed the null checks in bind.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The three password fields have the same type, and each is found only by its own ID.
   */
  @NonNull
  public final StukTextField currentPasswordTextField;

  @NonNull
  public final StukTextField newPasswordTextField;

  @NonNull
  public final StukTextField repeatNewPasswordTextField;

  @NonNull
  public final RoundedIcon roundedIcon;

  @NonNull
  public final ProgressButton saveButton;

  /**
   * This field is named after its resource ID, textView3.
   */
  @NonNull
  public final CustomFontTextView textView3;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull StukTextField currentPasswordTextField,
      @NonNull StukTextField newPasswordTextField,
      @NonNull StukTextField repeatNewPasswordTextField, @NonNull RoundedIcon roundedIcon,
      @NonNull ProgressButton saveButton, @NonNull CustomFontTextView textView3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.currentPasswordTextField = currentPasswordTextField;
    this.newPasswordTextField = newPasswordTextField;
    this.repeatNewPasswordTextField = repeatNewPasswordTextField;
    this.roundedIcon = roundedIcon;
    this.saveButton = saveButton;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params that is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound. The
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent has to be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is updated before each lookup. A break leaves it naming the first view that was not
    // found, and the lookups after it are skipped.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.currentPasswordTextField;
      // A null result means no view under rootView has this ID. A view with the ID but a different
      // class fails with ClassCastException instead.
      StukTextField currentPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordTextField == null) {
        break missingId;
      }

      id = R.id.newPasswordTextField;
      StukTextField newPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordTextField == null) {
        break missingId;
      }

      id = R.id.repeatNewPasswordTextField;
      // If repeatNewPasswordTextField is the only missing view, every lookup before it succeeds
      // and id ends as R.id.repeatNewPasswordTextField.
      StukTextField repeatNewPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (repeatNewPasswordTextField == null) {
        break missingId;
      }

      id = R.id.roundedIcon;
      RoundedIcon roundedIcon = ViewBindings.findChildViewById(rootView, id);
      if (roundedIcon == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ProgressButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView3;
      CustomFontTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, backButton,
          currentPasswordTextField, newPasswordTextField, repeatNewPasswordTextField, roundedIcon,
          saveButton, textView3);
    }
    // Looks up the resource name of the failing ID to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
