/*
 * Binds item_local_city, a RelativeLayout root holding an ImageView, a plain View named
 * overlayView and a CustomFontTextView. bind resolves the three children in that order and only
 * then builds the binding, so every field is set once and stays final. The inflate overloads
 * create the tree first and delegate to bind.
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

public final class ItemLocalCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Declared as a plain View, so only base View operations are available on it without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final CustomFontTextView textView;

  private ItemLocalCityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull View overlayView, @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.overlayView = overlayView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalCityBinding bind(@NonNull View rootView) {
    int id;
    // If imageView is found but overlayView is not, id is R.id.overlayView at the break and the
    // thrown message names overlayView. textView is not searched in that case.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound root view to be that type.
      return new ItemLocalCityBinding((RelativeLayout) rootView, imageView, overlayView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
