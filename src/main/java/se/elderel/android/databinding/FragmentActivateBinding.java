/*
 * Holds direct references to the views of the fragment_activate layout: a LinearLayout root and
 * eight required children. These include three StukTextField inputs, a SchoolTextField, a
 * ProgressButton, a progress bar and a scroll view. Both inflate overloads end in bind, which
 * looks each child up by id in declaration order and builds the binding only when every lookup
 * succeeds. The first missing child aborts with a NullPointerException naming its id; later
 * children are not checked. The root is cast to LinearLayout only after all lookups pass.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public final class FragmentActivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final StukTextField mobileNumberTextField;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final StukTextField passwordTextField;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SchoolTextField schoolTextField;

  @NonNull
  public final ScrollView scrollView;

  private FragmentActivateBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView customFontTextView3, @NonNull StukTextField emailTextField,
      @NonNull StukTextField mobileNumberTextField, @NonNull ProgressButton nextButton,
      @NonNull StukTextField passwordTextField, @NonNull ProgressBar progressBar,
      @NonNull SchoolTextField schoolTextField, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.customFontTextView3 = customFontTextView3;
    this.emailTextField = emailTextField;
    this.mobileNumberTextField = mobileNumberTextField;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.progressBar = progressBar;
    this.schoolTextField = schoolTextField;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and bound. A parent is
    // still used for layout parameters when one is given. It must be non-null if attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_activate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each null lookup breaks out with id naming the failed view. Reaching the code
    // after the block therefore always means one child was missing.
    missingId: {
      id = R.id.customFontTextView3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.mobileNumberTextField;
      StukTextField mobileNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      StukTextField passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.schoolTextField;
      SchoolTextField schoolTextField = ViewBindings.findChildViewById(rootView, id);
      if (schoolTextField == null) {
        break missingId;
      }

      // The scroll view is found by id like the other children, so it is a descendant of the root
      // and not the root itself.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
      return new FragmentActivateBinding((LinearLayout) rootView, customFontTextView3,
          emailTextField, mobileNumberTextField, nextButton, passwordTextField, progressBar,
          schoolTextField, scrollView);
    }
    // Reports only the first missing view in lookup order. For example, with both emailTextField
    // and scrollView absent, the message names emailTextField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
