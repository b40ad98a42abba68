/*
 * Binds an education category row: a RelativeLayout root with a location-pin image and a title
 * text. inflate creates the row and calls bind. bind finds the pin first, then the title, and
 * throws naming the first one it cannot find.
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

public final class ItemEducationCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup is limited to this row's subtree, so other layouts reusing the same id do not clash
   * with it.
   */
  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CustomFontTextView titleTextView;

  private ItemEducationCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationPinImageView, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.locationPinImageView = locationPinImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent, so it is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root, which bind then casts.
    View root = inflater.inflate(R.layout.item_education_category, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // A missing locationPinImageView breaks out with id still pointing at it, so the title is not
    // looked up.
    missingId: {
      id = R.id.locationPinImageView;
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemEducationCategoryBinding((RelativeLayout) rootView, locationPinImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
