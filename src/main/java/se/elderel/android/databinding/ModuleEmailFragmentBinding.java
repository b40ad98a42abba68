/*
 * Binds an email input layout: emailAddressEditText wrapped in emailAddressEditTextWrapper, and
 * suggestionTextView. All three sit under a LinearLayout root that is also exposed as
 * emailModuleLinearLayout. Both inflate overloads inflate R.layout.module_email_fragment and
 * delegate to bind. bind resolves the three children in a fixed order and builds the instance only
 * if every one is found.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import se.elderel.android.R;

public final class ModuleEmailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailAddressEditText;

  @NonNull
  public final TextInputLayout emailAddressEditTextWrapper;

  /**
   * The same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout emailModuleLinearLayout;

  @NonNull
  public final TextView suggestionTextView;

  private ModuleEmailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText emailAddressEditText,
      @NonNull TextInputLayout emailAddressEditTextWrapper,
      @NonNull LinearLayout emailModuleLinearLayout, @NonNull TextView suggestionTextView) {
    this.rootView = rootView;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressEditTextWrapper = emailAddressEditTextWrapper;
    this.emailModuleLinearLayout = emailModuleLinearLayout;
    this.suggestionTextView = suggestionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below runs only for attachToParent, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_email_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleEmailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if that view is missing.
    int id;
    missingId: {
      // Lookup order is emailAddressEditText, its wrapper, then suggestionTextView. The error
      // names the first of these that is missing, and any missing after it go unreported.
      id = R.id.emailAddressEditText;
      EditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.emailAddressEditTextWrapper;
      TextInputLayout emailAddressEditTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditTextWrapper == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is unchanged and this step cannot cause the
      // missing-view error. A root that is not a LinearLayout throws a ClassCastException.
      LinearLayout emailModuleLinearLayout = (LinearLayout) rootView;

      id = R.id.suggestionTextView;
      TextView suggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTextView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new ModuleEmailFragmentBinding((LinearLayout) rootView, emailAddressEditText,
          emailAddressEditTextWrapper, emailModuleLinearLayout, suggestionTextView);
    }
    // Converts the last assigned id, the one that was not found, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
