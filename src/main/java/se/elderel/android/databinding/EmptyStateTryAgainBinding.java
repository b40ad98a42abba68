/*
 * Binds the empty_state_try_again layout, which is inflated straight into a caller-supplied
 * parent. The binding's root is that parent, not a view created by the layout, and only the text
 * view child is resolved by id. There is no single-argument inflate, because a parent is always
 * required.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class EmptyStateTryAgainBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView emptyStateTextView;

  private EmptyStateTryAgainBinding(@NonNull View rootView,
      @NonNull CustomFontTextView emptyStateTextView) {
    this.rootView = rootView;
    this.emptyStateTextView = emptyStateTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTryAgainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent becomes the binding's root and receives the inflated content, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent.
    // bind then searches parent for the child.
    inflater.inflate(R.layout.empty_state_try_again, parent);
    return bind(parent);
  }

  @NonNull
  public static EmptyStateTryAgainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error message below can name it.
    int id;
    missingId: {
      id = R.id.emptyStateTextView;
      CustomFontTextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new EmptyStateTryAgainBinding(rootView, emptyStateTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
