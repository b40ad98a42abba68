/*
 * Binds an education town row: a RelativeLayout root with a location-pin image and a towns text.
 * inflate creates the row and passes it to bind. bind checks the pin first and then the towns
 * text, and throws naming the first missing id.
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

public final class ItemEducationTownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only this row's subtree is searched for the id, so the same id in other row layouts never
   * supplies this view.
   */
  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CustomFontTextView townsTextView;

  private ItemEducationTownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationPinImageView, @NonNull CustomFontTextView townsTextView) {
    this.rootView = rootView;
    this.locationPinImageView = locationPinImageView;
    this.townsTextView = townsTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationTownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationTownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the result is the row's own root and can be cast in bind.
    View root = inflater.inflate(R.layout.item_education_town, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationTownBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // A missing pin leaves id at R.id.locationPinImageView, and the towns text is not looked up.
    missingId: {
      id = R.id.locationPinImageView;
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.townsTextView;
      CustomFontTextView townsTextView = ViewBindings.findChildViewById(rootView, id);
      if (townsTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ItemEducationTownBinding((RelativeLayout) rootView, locationPinImageView,
          townsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
