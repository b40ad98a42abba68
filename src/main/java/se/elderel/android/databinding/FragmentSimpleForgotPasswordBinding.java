/*
 * Holds typed references to the views of the fragment_simple_forgot_password layout, including a
 * nested binding for an included layout. inflate builds the hierarchy and passes its root to bind.
 * bind looks up each child by id in listed order, binds the included layout as soon as its view is
 * found, and constructs the instance only when every lookup has succeeded. The root
 * ConstraintLayout is stored twice: as rootView for getRoot and as simpleLogin. Any missing child
 * ends in a NullPointerException that names its resource id.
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

public final class FragmentSimpleForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout rather than a View, so the views inside that layout
   * are reached through its own fields.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding backButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The same object as rootView. The layout's root carries this id, so it is not looked up
   * separately.
   */
  @NonNull
  public final ConstraintLayout simpleLogin;

  @NonNull
  public final CustomFontTextView subTitleTextView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final CustomFontTextView successView;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  private FragmentSimpleForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperformBackButtonBinding backButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull StukTextField emailTextField,
      @NonNull AppCompatSpinner languageSpinner, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout simpleLogin, @NonNull CustomFontTextView subTitleTextView,
      @NonNull ProgressButton submitButton, @NonNull CustomFontTextView successView,
      @NonNull CustomFontTextView titleTextView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.emailTextField = emailTextField;
    this.languageSpinner = languageSpinner;
    this.scrollView = scrollView;
    this.simpleLogin = simpleLogin;
    this.subTitleTextView = subTitleTextView;
    this.submitButton = submitButton;
    this.successView = successView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, so the caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root stays the inflated view; with attach set to true
    // the inflater would return the parent. Passing attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.fragment_simple_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.backButton;
      // Looked up as a plain View because it is the top of an included layout. That view is then
      // handed to the included layout's own bind.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the included
      // layout is therefore reported by that binding before any missing sibling further down this
      // list.
      LayoutSuperformBackButtonBinding binding_backButton = LayoutSuperformBackButtonBinding.bind(backButton);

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

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup and no update of id here, because findChildViewById searches only below rootView
      // and so the root is taken directly. If the root is not a ConstraintLayout, this cast throws
      // a ClassCastException rather than the missing-view error.
      ConstraintLayout simpleLogin = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      CustomFontTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.successView;
      CustomFontTextView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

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

      // simpleLogin and the cast rootView are the same object, passed in two places.
      return new FragmentSimpleForgotPasswordBinding((ConstraintLayout) rootView, binding_backButton,
          constraintLayout, emailTextField, languageSpinner, scrollView, simpleLogin, subTitleTextView,
          submitButton, successView, titleTextView, topImageView);
    }
    // id holds the value of the failing lookup. A missing topImageView, for instance, yields a
    // name ending in :id/topImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
