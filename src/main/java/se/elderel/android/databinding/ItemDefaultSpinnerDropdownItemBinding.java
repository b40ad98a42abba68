/*
 * Wraps the spinner dropdown row layout, whose root is itself the only bound view, a
 * CheckedTextView. The inflate overloads create it, and bind casts the root without any child
 * lookup.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;

public final class ItemDefaultSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private ItemDefaultSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the CheckedTextView itself; the add below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.item_default_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView instead of in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the text1 view, so text1 and rootView hold the same object; a root of
    // another type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new ItemDefaultSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
