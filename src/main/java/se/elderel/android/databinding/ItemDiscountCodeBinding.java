/*
 * Binds the discount-code list item, which is a LinearLayout holding a header text and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind looks up the header
 * first, then the list, and throws with the resource name of the first one missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

/**
 * Read-only holder; callers reach the header and list through the public fields and the row itself
 * through getRoot.
 */
public final class ItemDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemDiscountCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerTextView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step, when
    // asked.
    View root = inflater.inflate(R.layout.item_discount_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCodeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // If headerTextView is absent, the block exits with id still set to R.id.headerTextView, and
    // recyclerview is not searched for.
    missingId: {
      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemDiscountCodeBinding((LinearLayout) rootView, headerTextView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
