/*
 * Binds an education provider row: a RelativeLayout root with a location-pin image and a provider
 * name text. inflate creates the row and hands it to bind. bind looks up the pin and then the
 * provider text, and throws with the resource name of the first one absent.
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

public final class ItemEducationProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Searched only under this row's root, so the same id in other row layouts does not affect which
   * view is found.
   */
  @NonNull
  public final ImageView locationPinImageView;

  @NonNull
  public final CustomFontTextView providerTextView;

  private ItemEducationProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView locationPinImageView, @NonNull CustomFontTextView providerTextView) {
    this.rootView = rootView;
    this.locationPinImageView = locationPinImageView;
    this.providerTextView = providerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the row's root and not the parent.
    View root = inflater.inflate(R.layout.item_education_provider, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationProviderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    // If the pin image is missing, id keeps R.id.locationPinImageView and providerTextView is
    // never searched for.
    missingId: {
      id = R.id.locationPinImageView;
      ImageView locationPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationPinImageView == null) {
        break missingId;
      }

      id = R.id.providerTextView;
      CustomFontTextView providerTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerTextView == null) {
        break missingId;
      }

      // bind must receive a RelativeLayout root; another view type throws ClassCastException at
      // this cast.
      return new ItemEducationProviderBinding((RelativeLayout) rootView, locationPinImageView,
          providerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
