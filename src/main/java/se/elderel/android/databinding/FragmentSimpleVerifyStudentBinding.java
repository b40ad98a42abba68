/*
 * Keeps references to the views of the fragment_simple_verify_student layout: two ProgressButtons,
 * verifyWithEmailButton and verifyWithStudyCertificateButton, under a title, a subtitle and an
 * image. inflate produces the tree and passes its root to bind. bind looks up each required child
 * by id and wraps two included layouts, the close button and constraintLayout3, in their own
 * bindings. It then passes everything to the private constructor. The first missing id ends the
 * lookups and raises an exception naming that id.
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

public final class FragmentSimpleVerifyStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LayoutSuperformBackButtonBinding wrapping the included layout found under the id
   * closeButton.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A LayoutOrDividerBinding wrapping the included layout found by the id constraintLayout3. Its
   * inner views are reached through this object.
   */
  @NonNull
  public final LayoutOrDividerBinding constraintLayout3;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The same object as rootView, because bind assigns both from the cast root.
   */
  @NonNull
  public final ConstraintLayout simpleRegister;

  @NonNull
  public final CustomFontTextView subTitleTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final ProgressButton verifyWithEmailButton;

  @NonNull
  public final ProgressButton verifyWithStudyCertificateButton;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private FragmentSimpleVerifyStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperformBackButtonBinding closeButton,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutOrDividerBinding constraintLayout3, @NonNull AppCompatSpinner languageSpinner,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout simpleRegister,
      @NonNull CustomFontTextView subTitleTextView, @NonNull CustomFontTextView titleTextView,
      @NonNull ImageView topImageView, @NonNull ProgressButton verifyWithEmailButton,
      @NonNull ProgressButton verifyWithStudyCertificateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.languageSpinner = languageSpinner;
    this.scrollView = scrollView;
    this.simpleRegister = simpleRegister;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
    this.verifyWithEmailButton = verifyWithEmailButton;
    this.verifyWithStudyCertificateButton = verifyWithStudyCertificateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleVerifyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleVerifyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToRoot stays false so the returned view is
    // the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_simple_verify_student, parent, false);
    // Attaching manually calls addView on parent, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleVerifyStudentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Each null lookup breaks out of this block with id naming that view, skipping the rest of the
    // lookups and the return.
    missingId: {
      id = R.id.closeButton;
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

      id = R.id.constraintLayout3;
      // Found as a plain View because it is the root of an included layout. It is wrapped by
      // LayoutOrDividerBinding on the next step.
      View constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }
      // Views inside this included layout are resolved by LayoutOrDividerBinding.bind, before the
      // remaining lookups.
      LayoutOrDividerBinding binding_constraintLayout3 = LayoutOrDividerBinding.bind(constraintLayout3);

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

      // Not a lookup: the root itself is cast, so the layout's root must be a ConstraintLayout.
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

      id = R.id.verifyWithEmailButton;
      ProgressButton verifyWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyWithEmailButton == null) {
        break missingId;
      }

      id = R.id.verifyWithStudyCertificateButton;
      ProgressButton verifyWithStudyCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyWithStudyCertificateButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. rootView is cast again, so getRoot() and
      // simpleRegister are the same object.
      return new FragmentSimpleVerifyStudentBinding((ConstraintLayout) rootView,
          binding_closeButton, constraintLayout, binding_constraintLayout3, languageSpinner,
          scrollView, simpleRegister, subTitleTextView, titleTextView, topImageView,
          verifyWithEmailButton, verifyWithStudyCertificateButton);
    }
    // Turns the id into a name such as package:id/verifyWithEmailButton for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
