/*
 * Binds the layout_rounded_image_button layout, whose root FrameLayout doubles as the button frame
 * and contains one image view. inflate builds the view tree and passes its root to bind, which
 * checks the single required child.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutRoundedImageButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutImageButton;

  @NonNull
  public final ImageView imageView;

  private LayoutRoundedImageButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayoutImageButton, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.frameLayoutImageButton = frameLayoutImageButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundedImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundedImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rounded_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundedImageButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The frame field is the root itself, taken by cast instead of a lookup, because
      // findChildViewById searches only the root's children and their descendants and would not
      // return the root. The cast runs before any lookup, so a non-FrameLayout root throws
      // ClassCastException rather than the missing-view exception.
      FrameLayout frameLayoutImageButton = (FrameLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView and frameLayoutImageButton are the same object, so getRoot and the frame field
      // return one view.
      return new LayoutRoundedImageButtonBinding((FrameLayout) rootView, frameLayoutImageButton,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
