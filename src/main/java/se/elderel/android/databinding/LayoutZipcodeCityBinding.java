/*
 * Holds typed references to the views of an address form layout: streetAddressEditText,
 * coAddressEditText, zipCodeEditText and cityEditText, each paired with a TextInputLayout, plus
 * the CustomFontTextView openCoFieldButton and the LinearLayout root. Callers get an instance from
 * either inflate overload, which inflates R.layout.layout_zipcode_city and hands the result to
 * bind. They can also pass an already inflated view straight to bind. bind resolves every view
 * once and builds the instance only when all are present, so all public fields are set, final and
 * non-null afterwards.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutZipcodeCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cityEditText;

  @NonNull
  public final TextInputLayout cityEditTextWrapper;

  @NonNull
  public final EditText coAddressEditText;

  @NonNull
  public final TextInputLayout coAddressEditTextWrapper;

  @NonNull
  public final CustomFontTextView openCoFieldButton;

  @NonNull
  public final EditText streetAddressEditText;

  @NonNull
  public final TextInputLayout streetAddressWrapper;

  /**
   * This is the root view itself, not a separate child; bind assigns it from rootView without a
   * lookup.
   */
  @NonNull
  public final LinearLayout zipCodeCityModuleLinearLayout;

  @NonNull
  public final EditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeEditTextWrapper;

  /**
   * Private, so instances come only through bind, which supplies every argument only after
   * checking it is non-null.
   */
  private LayoutZipcodeCityBinding(@NonNull LinearLayout rootView, @NonNull EditText cityEditText,
      @NonNull TextInputLayout cityEditTextWrapper, @NonNull EditText coAddressEditText,
      @NonNull TextInputLayout coAddressEditTextWrapper,
      @NonNull CustomFontTextView openCoFieldButton, @NonNull EditText streetAddressEditText,
      @NonNull TextInputLayout streetAddressWrapper,
      @NonNull LinearLayout zipCodeCityModuleLinearLayout, @NonNull EditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeEditTextWrapper) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.cityEditTextWrapper = cityEditTextWrapper;
    this.coAddressEditText = coAddressEditText;
    this.coAddressEditTextWrapper = coAddressEditTextWrapper;
    this.openCoFieldButton = openCoFieldButton;
    this.streetAddressEditText = streetAddressEditText;
    this.streetAddressWrapper = streetAddressWrapper;
    this.zipCodeCityModuleLinearLayout = zipCodeCityModuleLinearLayout;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeEditTextWrapper = zipCodeEditTextWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZipcodeCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZipcodeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still supplies layout params, and the
    // adding happens explicitly below, so the view is added at most once.
    View root = inflater.inflate(R.layout.layout_zipcode_city, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZipcodeCityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if that view is missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below. The only normal exit
    // is the return at the end of the block.
    missingId: {
      // Each id is assigned before its lookup, so after a break id still names the view that was
      // not found. For example, if cityEditText exists but cityEditTextWrapper does not, id equals
      // R.id.cityEditTextWrapper when the block exits.
      id = R.id.cityEditText;
      EditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityEditTextWrapper;
      TextInputLayout cityEditTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cityEditTextWrapper == null) {
        break missingId;
      }

      id = R.id.coAddressEditText;
      EditText coAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (coAddressEditText == null) {
        break missingId;
      }

      id = R.id.coAddressEditTextWrapper;
      TextInputLayout coAddressEditTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (coAddressEditTextWrapper == null) {
        break missingId;
      }

      id = R.id.openCoFieldButton;
      CustomFontTextView openCoFieldButton = ViewBindings.findChildViewById(rootView, id);
      if (openCoFieldButton == null) {
        break missingId;
      }

      id = R.id.streetAddressEditText;
      EditText streetAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressEditText == null) {
        break missingId;
      }

      id = R.id.streetAddressWrapper;
      TextInputLayout streetAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressWrapper == null) {
        break missingId;
      }

      // Taken from the root, so no lookup or id update happens and this step cannot cause the
      // missing-view error. A root that is not a LinearLayout fails here with a ClassCastException
      // instead.
      LinearLayout zipCodeCityModuleLinearLayout = (LinearLayout) rootView;

      id = R.id.zipCodeEditText;
      EditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeEditTextWrapper;
      TextInputLayout zipCodeEditTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditTextWrapper == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new LayoutZipcodeCityBinding((LinearLayout) rootView, cityEditText, cityEditTextWrapper,
          coAddressEditText, coAddressEditTextWrapper, openCoFieldButton, streetAddressEditText,
          streetAddressWrapper, zipCodeCityModuleLinearLayout, zipCodeEditText,
          zipCodeEditTextWrapper);
    }
    // getResourceName turns the numeric id into its resource name. The message names only the
    // first missing view in lookup order; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
