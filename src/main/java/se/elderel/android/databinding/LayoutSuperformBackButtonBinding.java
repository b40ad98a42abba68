/*
 * Wraps a layout made of one ImageButton with no children. bind reuses the passed view as both the
 * root and the button, instead of searching for a child by ID.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.R;

public final class LayoutSuperformBackButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton backButton;

  private LayoutSuperformBackButtonBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    // Returns the same object as the backButton field.
    return rootView;
  }

  @NonNull
  public static LayoutSuperformBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperformBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment set to false, the inflater returns the ImageButton itself. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_superform_back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperformBackButtonBinding bind(@NonNull View rootView) {
    // An explicit null check replaces the lookup step. A null view fails here with the message
    // rootView rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton throws ClassCastException.
    ImageButton backButton = (ImageButton) rootView;
    return new LayoutSuperformBackButtonBinding(backButton, backButton);
  }
}
