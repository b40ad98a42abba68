/*
 * Keeps direct references to the views of the fragment_simple_register layout, so callers can
 * reach them without looking them up again. inflate builds the view tree and passes its root to
 * bind. bind can also be called on a tree that is already inflated. bind finds each required child
 * by id in a fixed order, wraps the included back-button layout in its own binding, and passes
 * every result to the private constructor. The first id that cannot be found ends the search and
 * raises an exception naming it. Every field is final and set once, so an instance describes
 * exactly one view tree.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public final class FragmentSimpleRegisterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it is given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final StukTextField firstNameTextField;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final StukTextField lastNameTextField;

  @NonNull
  public final StukTextField mobileNumberTextField;

  @NonNull
  public final LinearLayout nameWrapper;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final StukTextField passwordTextField;

  /**
   * A binding for the included back-button layout rather than a plain view. Views inside that
   * layout are reached through this object.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding registerBackButton;

  @NonNull
  public final StukTextField repeatPasswordTextField;

  @NonNull
  public final SchoolTextField schoolTextField;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The same object as rootView, because bind fills both from the cast root. The layout's root is
   * therefore exposed under this name as well.
   */
  @NonNull
  public final ConstraintLayout simpleRegister;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so instances come only from bind, after every required lookup has returned a non-null
   * view.
   */
  private FragmentSimpleRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull StukTextField emailTextField,
      @NonNull StukTextField firstNameTextField, @NonNull AppCompatSpinner languageSpinner,
      @NonNull StukTextField lastNameTextField, @NonNull StukTextField mobileNumberTextField,
      @NonNull LinearLayout nameWrapper, @NonNull ProgressButton nextButton,
      @NonNull StukTextField passwordTextField,
      @NonNull LayoutSuperformBackButtonBinding registerBackButton,
      @NonNull StukTextField repeatPasswordTextField, @NonNull SchoolTextField schoolTextField,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout simpleRegister,
      @NonNull CustomFontTextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emailTextField = emailTextField;
    this.firstNameTextField = firstNameTextField;
    this.languageSpinner = languageSpinner;
    this.lastNameTextField = lastNameTextField;
    this.mobileNumberTextField = mobileNumberTextField;
    this.nameWrapper = nameWrapper;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.registerBackButton = registerBackButton;
    this.repeatPasswordTextField = repeatPasswordTextField;
    this.schoolTextField = schoolTextField;
    this.scrollView = scrollView;
    this.simpleRegister = simpleRegister;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout
    // parameters for the inflated root, and the inflater returns that root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_simple_register, parent, false);
    // Attaching is done by hand after inflation. addView is called on parent, so a caller passing
    // true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the missing view's
    // id. That skips the remaining lookups and the return, so only the first missing view in this
    // order is reported.
    missingId: {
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

      id = R.id.firstNameTextField;
      StukTextField firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      StukTextField lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.mobileNumberTextField;
      StukTextField mobileNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextField == null) {
        break missingId;
      }

      id = R.id.nameWrapper;
      LinearLayout nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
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

      id = R.id.registerBackButton;
      // Looked up as a plain View because it is the root of an included layout, which the nested
      // binding wraps on the next line.
      View registerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (registerBackButton == null) {
        break missingId;
      }
      // Views inside the included layout are resolved by LayoutSuperformBackButtonBinding.bind,
      // before any of the lookups that follow.
      LayoutSuperformBackButtonBinding binding_registerBackButton = LayoutSuperformBackButtonBinding.bind(registerBackButton);

      id = R.id.repeatPasswordTextField;
      StukTextField repeatPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordTextField == null) {
        break missingId;
      }

      id = R.id.schoolTextField;
      SchoolTextField schoolTextField = ViewBindings.findChildViewById(rootView, id);
      if (schoolTextField == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is the simpleRegister view. The cast
      // requires the layout's root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown.
      ConstraintLayout simpleRegister = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field receives a
      // real view.
      return new FragmentSimpleRegisterBinding((ConstraintLayout) rootView, constraintLayout,
          emailTextField, firstNameTextField, languageSpinner, lastNameTextField,
          mobileNumberTextField, nameWrapper, nextButton, passwordTextField,
          binding_registerBackButton, repeatPasswordTextField, schoolTextField, scrollView,
          simpleRegister, titleTextView, topImageView);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. For example, if
    // nextButton is missing, the message ends in ":id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
