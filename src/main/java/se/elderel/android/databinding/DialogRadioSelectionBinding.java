/*
 * Binds the dialog_radio_selection layout: an action bar with back button and title, plus three
 * radio buttons. The inflate methods inflate the layout and pass the root to bind. bind resolves
 * the six child ids in order and either builds the binding or throws, naming the first absent id.
 * Each field is final and non-null once an instance exists.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class DialogRadioSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout dialogActionBar;

  /**
   * The three buttons are separate fields in a fixed count. A layout with more buttons needs new
   * fields and lookups; one with fewer fails in bind.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final CustomFontTextView titleTextView;

  private DialogRadioSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout dialogActionBar,
      @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogActionBar = dialogActionBar;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root RelativeLayout's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the LayoutParams. The attach is done on
    // the next lines when asked.
    View root = inflater.inflate(R.layout.dialog_radio_selection, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, a layout holding radioButton1 and radioButton2 but not radioButton3 leaves id
    // as R.id.radioButton3, and the message names that entry.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialogActionBar;
      RelativeLayout dialogActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionBar == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. The three RadioButtons share
      // a type, so swapping them would still compile.
      return new DialogRadioSelectionBinding((RelativeLayout) rootView, backButton, dialogActionBar,
          radioButton1, radioButton2, radioButton3, titleTextView);
    }
    // getResourceName gives the readable package:id/entry name for the failing id, used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
