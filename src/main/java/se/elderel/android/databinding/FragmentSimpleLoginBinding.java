/*
 * Holds typed references to the views of the fragment_simple_login layout: two text fields, a
 * progress button, several text views, a spinner, layouts, and a nested binding for an included
 * layout. inflate creates the hierarchy and passes the root to bind. bind looks each child up by
 * id in a fixed order, binds the included layout on the spot, and calls the private constructor
 * only once all lookups succeed. The root ConstraintLayout is kept both as rootView for getRoot
 * and as simpleLogin. A missing child ends bind with a NullPointerException naming its id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public final class FragmentSimpleLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than a View. Its type is the same one
   * FragmentSimpleForgotPasswordBinding uses for backButton, so both screens bind that layout
   * through one class.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final CustomFontTextView forgotPassword;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final StukTextField passwordTextField;

  @NonNull
  public final CustomFontTextView registerTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The same object as rootView, since the root carries this id.
   */
  @NonNull
  public final ConstraintLayout simpleLogin;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView topImageView;

  /**
   * Instances come only from bind, after every view has been found, so no field is ever null.
   */
  private FragmentSimpleLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperformBackButtonBinding closeButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull StukTextField emailTextField,
      @NonNull CustomFontTextView forgotPassword, @NonNull AppCompatSpinner languageSpinner,
      @NonNull ProgressButton nextButton, @NonNull StukTextField passwordTextField,
      @NonNull CustomFontTextView registerTextView, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout simpleLogin, @NonNull CustomFontTextView titleTextView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.emailTextField = emailTextField;
    this.forgotPassword = forgotPassword;
    this.languageSpinner = languageSpinner;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.registerTextView = registerTextView;
    this.scrollView = scrollView;
    this.simpleLogin = simpleLogin;
    this.titleTextView = titleTextView;
    this.topBar = topBar;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the root's parent-dependent
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so root is always the
    // inflated view. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_simple_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.closeButton;
      // The top view of an included layout, found as a plain View. It is then bound by its own
      // class, whose own lookups may throw before the rest of this list is checked.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      LayoutSuperformBackButtonBinding binding_closeButton = LayoutSuperformBackButtonBinding.bind(closeButton);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.forgotPassword;
      CustomFontTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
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

      id = R.id.registerTextView;
      CustomFontTextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Not looked up, because the search only covers views below rootView, so the root is cast
      // directly and id still names scrollView. A root of another type throws a ClassCastException
      // here.
      ConstraintLayout simpleLogin = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // The cast rootView fills both the root slot and simpleLogin, so the two fields always refer
      // to one object.
      return new FragmentSimpleLoginBinding((ConstraintLayout) rootView, binding_closeButton,
          constraintLayout, emailTextField, forgotPassword, languageSpinner, nextButton,
          passwordTextField, registerTextView, scrollView, simpleLogin, titleTextView, topBar, topImageView);
    }
    // Turns the last assigned id into its resource name, for example one ending in
    // :id/passwordTextField when that field is missing. Nothing has been constructed at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
