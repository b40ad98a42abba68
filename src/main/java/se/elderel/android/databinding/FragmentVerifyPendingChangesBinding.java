/*
 * Gives typed access to the views of the fragment_verify_pending_changes layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands the root to bind. bind looks up each
 * required child by id in order, wraps the included back button layout in its own binding, and
 * reuses the root itself as simpleRegister. The private constructor runs only when every lookup
 * succeeded. Otherwise a NullPointerException names the first missing id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raycoarana.codeinputview.CodeInputView;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public final class FragmentVerifyPendingChangesBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is the same object as simpleRegister.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding for the included back button layout rather than a View, so its children are reached
   * through this object.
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
  public final ProgressButton nextButton;

  @NonNull
  public final CustomFontTextView notMyEmailTextView;

  @NonNull
  public final CustomFontTextView resendCodeTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Not found by an id lookup but taken straight from the root, so it is always the same reference
   * as the view getRoot returns.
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
  public final RelativeLayout topImageViewWrapper;

  /**
   * Private, so instances are made only by bind after every looked-up view has been checked for
   * null.
   */
  private FragmentVerifyPendingChangesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSuperformBackButtonBinding backButton,
      @NonNull CodeInputView codeInputView, @NonNull ConstraintLayout constraintLayout,
      @NonNull StukTextField emailTextField, @NonNull ProgressButton nextButton,
      @NonNull CustomFontTextView notMyEmailTextView,
      @NonNull CustomFontTextView resendCodeTextView, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout simpleRegister, @NonNull CustomFontTextView subTitleTextView,
      @NonNull CustomFontTextView titleTextView, @NonNull ImageView topImageView,
      @NonNull RelativeLayout topImageViewWrapper) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInputView = codeInputView;
    this.constraintLayout = constraintLayout;
    this.emailTextField = emailTextField;
    this.nextButton = nextButton;
    this.notMyEmailTextView = notMyEmailTextView;
    this.resendCodeTextView = resendCodeTextView;
    this.scrollView = scrollView;
    this.simpleRegister = simpleRegister;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.topImageView = topImageView;
    this.topImageViewWrapper = topImageViewWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPendingChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPendingChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent, as bind
    // needs. The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_verify_pending_changes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPendingChangesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The back button container is looked up first. LayoutSuperformBackButtonBinding.bind then
      // runs on it before any of the other lookups.
      id = R.id.backButton;
      View backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      LayoutSuperformBackButtonBinding binding_backButton = LayoutSuperformBackButtonBinding.bind(backButton);

      // From here the lookups continue in order. For example, if resendCodeTextView is absent, id
      // stays R.id.resendCodeTextView, scrollView and the views after it are never searched, and
      // the message names resendCodeTextView.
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

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notMyEmailTextView;
      CustomFontTextView notMyEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (notMyEmailTextView == null) {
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

      // The root view itself is the simpleRegister layout.
      ConstraintLayout simpleRegister = (ConstraintLayout) rootView;

      // simpleRegister needs no null check, because it is the root that was passed in and not a
      // lookup result, so it cannot stop the block.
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

      id = R.id.topImageViewWrapper;
      RelativeLayout topImageViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topImageViewWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and again through simpleRegister, so the binding
      // exposes one view under two names.
      return new FragmentVerifyPendingChangesBinding((ConstraintLayout) rootView, binding_backButton,
          codeInputView, constraintLayout, emailTextField, nextButton, notMyEmailTextView,
          resendCodeTextView, scrollView, simpleRegister, subTitleTextView, titleTextView,
          topImageView, topImageViewWrapper);
    }
    // Reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
