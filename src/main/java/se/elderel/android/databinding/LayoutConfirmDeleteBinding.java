/*
 * Binds layout_confirm_delete, a LinearLayout holding a message and a title text view. inflate
 * builds the root detached, attaches it only on request, and then calls bind, which looks up
 * dialog_message before dialog_title. The first one missing ends the lookup and is named in a
 * NullPointerException. The root must also be a LinearLayout for the final cast to succeed.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView dialogMessage;

  @NonNull
  public final CustomFontTextView dialogTitle;

  private LayoutConfirmDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView dialogMessage, @NonNull CustomFontTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_delete, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmDeleteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      // The resource ids use snake_case while the fields use camelCase. The error message shows
      // the resource name, which ends in id/dialog_message for this lookup.
      id = R.id.dialog_message;
      CustomFontTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomFontTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Message comes before title, matching the constructor's parameter order. Both are
      // CustomFontTextView, so swapping them would still compile.
      return new LayoutConfirmDeleteBinding((LinearLayout) rootView, dialogMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
