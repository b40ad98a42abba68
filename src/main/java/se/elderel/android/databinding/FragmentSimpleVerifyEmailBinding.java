/*
 * Keeps references to the views of the fragment_simple_verify_email layout: a CodeInputView, a
 * progress bar, a resend-code text, an email field and a next button, among others. inflate builds
 * the tree from the layout and hands its root to bind. bind looks up each required view by id in a
 * fixed order, wraps the included back button in LayoutSuperformBackButtonBinding, and passes the
 * results to the private constructor. If any lookup fails, bind stops at that id and throws with
 * its resource name, so a partly filled binding is never returned.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raycoarana.codeinputview.CodeInputView;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public final class FragmentSimpleVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included back-button layout. Views inside it are reached through this
   * object, not as fields of this class.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding backButton;

  @NonNull
  public final CodeInputView codeInputView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView resendCodeTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final ConstraintLayout simpleRegister;

  @NonNull
  public final CustomFontTextView subTitleTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Only bind calls this, and only once every looked-up view has been found.
   */
  private FragmentSimpleVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperformBackButtonBinding backButton, @NonNull CodeInputView codeInputView,
      @NonNull ConstraintLayout constraintLayout, @NonNull StukTextField emailTextField,
      @NonNull AppCompatSpinner languageSpinner, @NonNull ProgressButton nextButton,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView resendCodeTextView,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout simpleRegister,
      @NonNull CustomFontTextView subTitleTextView, @NonNull CustomFontTextView titleTextView,
      @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInputView = codeInputView;
    this.constraintLayout = constraintLayout;
    this.emailTextField = emailTextField;
    this.languageSpinner = languageSpinner;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.resendCodeTextView = resendCodeTextView;
    this.scrollView = scrollView;
    this.simpleRegister = simpleRegister;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout parameters for the
    // root. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout parameters apply. Attaching stays false, so the inflater
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_simple_verify_email, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleVerifyEmailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Lookups run in order, and the first null breaks out of this block with id set to that view's
    // id. Views after it are not checked.
    missingId: {
      id = R.id.backButton;
      // backButton is the root of an included layout, so it is found as a plain View and then
      // wrapped by the nested binding.
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      LayoutSuperformBackButtonBinding binding_backButton = LayoutSuperformBackButtonBinding.bind(backButton);

      id = R.id.codeInputView;
      CodeInputView codeInputView = ViewBindings.findChildViewById(rootView, id);
      if (codeInputView == null) {
        break missingId;
      }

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

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resendCodeTextView;
      CustomFontTextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is not looked up but cast and stored as simpleRegister. This requires the
      // layout's root to be a ConstraintLayout.
      ConstraintLayout simpleRegister = (ConstraintLayout) rootView;

      id = R.id.subTitleTextView;
      CustomFontTextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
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

      // rootView is cast again for the root field, so getRoot() and simpleRegister return the same
      // object.
      return new FragmentSimpleVerifyEmailBinding((ConstraintLayout) rootView, binding_backButton,
          codeInputView, constraintLayout, emailTextField, languageSpinner, nextButton, progressBar,
          resendCodeTextView, scrollView, simpleRegister, subTitleTextView, titleTextView,
          topImageView);
    }
    // Resolves the failing id to a name such as package:id/codeInputView for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
