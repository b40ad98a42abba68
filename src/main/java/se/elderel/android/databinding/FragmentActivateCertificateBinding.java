/*
 * Collects the child views of the layout inflated from R.layout.fragment_activate_certificate into
 * one object: eighteen public final fields, plus the LinearLayout root returned by getRoot. The
 * one-argument inflate calls the three-argument inflate, which inflates the layout and hands its
 * root to bind. A caller that already has an inflated view can call bind directly. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all of them are
 * found, so an instance never holds a null view. If a lookup fails, bind throws instead of
 * returning, and the message names the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public final class FragmentActivateCertificateBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. It is not searched for
   * an id itself; the lookups in bind cover only the views below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addFileWrapperView;

  @NonNull
  public final ConstraintLayout cameraButton;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final RecyclerView fileUploadRecyclerView;

  @NonNull
  public final ConstraintLayout folderButton;

  @NonNull
  public final StukTextField mobileNumberTextField;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final LinearLayout noFilesEmptyStateView;

  @NonNull
  public final StukTextField passwordTextField;

  @NonNull
  public final CustomFontTextView personalInformationTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SchoolTextField schoolTextField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomFontTextView studyCertificateInfoText;

  @NonNull
  public final CustomFontTextView studyCertificateSubTitle;

  @NonNull
  public final CustomFontTextView titleTextView;

  @NonNull
  public final CustomFontTextView uploadStudyCertificateTitle;

  @NonNull
  public final View view4;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every lookup has returned a non-null view, which is why the constructor does no checks
   * of its own.
   */
  private FragmentActivateCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addFileWrapperView, @NonNull ConstraintLayout cameraButton,
      @NonNull StukTextField emailTextField, @NonNull RecyclerView fileUploadRecyclerView,
      @NonNull ConstraintLayout folderButton, @NonNull StukTextField mobileNumberTextField,
      @NonNull ProgressButton nextButton, @NonNull LinearLayout noFilesEmptyStateView,
      @NonNull StukTextField passwordTextField,
      @NonNull CustomFontTextView personalInformationTitle, @NonNull ProgressBar progressBar,
      @NonNull SchoolTextField schoolTextField, @NonNull ScrollView scrollView,
      @NonNull CustomFontTextView studyCertificateInfoText,
      @NonNull CustomFontTextView studyCertificateSubTitle, @NonNull CustomFontTextView titleTextView,
      @NonNull CustomFontTextView uploadStudyCertificateTitle, @NonNull View view4) {
    this.rootView = rootView;
    this.addFileWrapperView = addFileWrapperView;
    this.cameraButton = cameraButton;
    this.emailTextField = emailTextField;
    this.fileUploadRecyclerView = fileUploadRecyclerView;
    this.folderButton = folderButton;
    this.mobileNumberTextField = mobileNumberTextField;
    this.nextButton = nextButton;
    this.noFilesEmptyStateView = noFilesEmptyStateView;
    this.passwordTextField = passwordTextField;
    this.personalInformationTitle = personalInformationTitle;
    this.progressBar = progressBar;
    this.schoolTextField = schoolTextField;
    this.scrollView = scrollView;
    this.studyCertificateInfoText = studyCertificateInfoText;
    this.studyCertificateSubTitle = studyCertificateSubTitle;
    this.titleTextView = titleTextView;
    this.uploadStudyCertificateTitle = uploadStudyCertificateTitle;
    this.view4 = view4;
  }

  /**
   * Returns the view a fragment or activity should display or attach. All eighteen fields are
   * descendants of this view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the inflated root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentActivateCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentActivateCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent, and bind needs that root. parent is still given so the inflater can build
    // layout parameters for the root from it.
    View root = inflater.inflate(R.layout.fragment_activate_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that is a LinearLayout with all eighteen ids among its descendants. A missing
   * id gives a NullPointerException. A root of another type gives a ClassCastException at the cast
   * before the constructor call.
   */
  @NonNull
  public static FragmentActivateCertificateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error code after it, so reaching the
    // return means all eighteen views were found. The order of the lookups decides what is
    // reported. For example, if both emailTextField and view4 are missing, bind stops at
    // emailTextField and names only that id.
    missingId: {
      id = R.id.addFileWrapperView;
      ConstraintLayout addFileWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (addFileWrapperView == null) {
        break missingId;
      }

      // This id is spelled camera_button while the field is cameraButton; folder_button and
      // folderButton follow the same pattern.
      id = R.id.camera_button;
      ConstraintLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.fileUploadRecyclerView;
      RecyclerView fileUploadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadRecyclerView == null) {
        break missingId;
      }

      id = R.id.folder_button;
      ConstraintLayout folderButton = ViewBindings.findChildViewById(rootView, id);
      if (folderButton == null) {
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

      id = R.id.noFilesEmptyStateView;
      LinearLayout noFilesEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (noFilesEmptyStateView == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      StukTextField passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.personalInformationTitle;
      CustomFontTextView personalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationTitle == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.studyCertificateInfoText;
      CustomFontTextView studyCertificateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (studyCertificateInfoText == null) {
        break missingId;
      }

      id = R.id.studyCertificateSubTitle;
      CustomFontTextView studyCertificateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyCertificateSubTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.uploadStudyCertificateTitle;
      CustomFontTextView uploadStudyCertificateTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadStudyCertificateTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Only reached with every local non-null.
      return new FragmentActivateCertificateBinding((LinearLayout) rootView, addFileWrapperView,
          cameraButton, emailTextField, fileUploadRecyclerView, folderButton, mobileNumberTextField,
          nextButton, noFilesEmptyStateView, passwordTextField, personalInformationTitle,
          progressBar, schoolTextField, scrollView, studyCertificateInfoText,
          studyCertificateSubTitle, titleTextView, uploadStudyCertificateTitle, view4);
    }
    // getResourceName turns the int id into its full resource name. For example, a missing
    // folder_button gives a name ending in id/folder_button, so the message can be read without
    // looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
