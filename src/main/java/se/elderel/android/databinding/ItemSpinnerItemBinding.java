/*
 * Wraps the item_spinner_item layout, whose root is a RelativeLayout, and exposes a divider view,
 * a CustomFontTextView and an ImageView. The inflate overloads build the tree and call bind, which
 * resolves all three children in order. The binding is returned only when every child is present;
 * otherwise bind throws naming the first missing id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View itemLeftDivider;

  @NonNull
  public final CustomFontTextView itemSpinnerTextView;

  @NonNull
  public final ImageView selectImageView;

  private ItemSpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull View itemLeftDivider,
      @NonNull CustomFontTextView itemSpinnerTextView, @NonNull ImageView selectImageView) {
    this.rootView = rootView;
    this.itemLeftDivider = itemLeftDivider;
    this.itemSpinnerTextView = itemSpinnerTextView;
    this.selectImageView = selectImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false and handled by addView below, so a true flag with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // The order is itemLeftDivider, itemSpinnerTextView, selectImageView. If only the last two are
    // missing, the error names itemSpinnerTextView.
    missingId: {
      id = R.id.itemLeftDivider;
      // The lookup target is View, so this check only tests that some view with the id exists, not
      // its type.
      View itemLeftDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemLeftDivider == null) {
        break missingId;
      }

      id = R.id.itemSpinnerTextView;
      CustomFontTextView itemSpinnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSpinnerTextView == null) {
        break missingId;
      }

      id = R.id.selectImageView;
      ImageView selectImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // three lookups succeed.
      return new ItemSpinnerItemBinding((RelativeLayout) rootView, itemLeftDivider,
          itemSpinnerTextView, selectImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
