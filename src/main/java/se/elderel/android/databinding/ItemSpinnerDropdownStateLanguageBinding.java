/*
 * Wraps the item_spinner_dropdown_state_language layout, whose root is a ConstraintLayout, and
 * exposes an ImageView and a CustomFontTextView from it. The inflate overloads create the tree and
 * call bind. bind checks the two ids in a fixed order and stops at the first missing one. The ids
 * imageView17 and textView are also required by the normal-state language binding. A root from
 * that layout, being a ConstraintLayout, can therefore also pass this bind.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemSpinnerDropdownStateLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final CustomFontTextView textView;

  private ItemSpinnerDropdownStateLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView17, @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.imageView17 = imageView17;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropdownStateLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropdownStateLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_spinner_dropdown_state_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropdownStateLanguageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // If both views are missing, the message names imageView17, because it is checked before
    // textView.
    missingId: {
      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemSpinnerDropdownStateLanguageBinding((ConstraintLayout) rootView, imageView17,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
