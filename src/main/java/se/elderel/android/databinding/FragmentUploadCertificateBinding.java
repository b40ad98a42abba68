/*
 * Holds typed references to the ten required child views of the fragment_upload_certificate
 * layout, whose root is a LinearLayout. inflate builds the tree and passes the root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id. Two fields differ from
 * their resource ids: camera_button and folder_button are exposed as cameraButton and
 * folderButton.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;

public final class FragmentUploadCertificateBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts it to LinearLayout, so a layout with a different
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addFileWrapperView;

  @NonNull
  public final ProgressButton attachButton;

  @NonNull
  public final CustomFontTextView bodyTextTextView;

  @NonNull
  public final ConstraintLayout cameraButton;

  @NonNull
  public final CustomFontTextView certificationInformationButton;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final RecyclerView fileUploadRecyclerView;

  @NonNull
  public final ConstraintLayout folderButton;

  @NonNull
  public final LinearLayout noFilesEmptyStateView;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Private, so every instance comes from bind with all ten views already checked for null.
   */
  private FragmentUploadCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addFileWrapperView, @NonNull ProgressButton attachButton,
      @NonNull CustomFontTextView bodyTextTextView, @NonNull ConstraintLayout cameraButton,
      @NonNull CustomFontTextView certificationInformationButton,
      @NonNull CustomFontTextView customFontTextView3, @NonNull RecyclerView fileUploadRecyclerView,
      @NonNull ConstraintLayout folderButton, @NonNull LinearLayout noFilesEmptyStateView,
      @NonNull View view4) {
    this.rootView = rootView;
    this.addFileWrapperView = addFileWrapperView;
    this.attachButton = attachButton;
    this.bodyTextTextView = bodyTextTextView;
    this.cameraButton = cameraButton;
    this.certificationInformationButton = certificationInformationButton;
    this.customFontTextView3 = customFontTextView3;
    this.fileUploadRecyclerView = fileUploadRecyclerView;
    this.folderButton = folderButton;
    this.noFilesEmptyStateView = noFilesEmptyStateView;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and has no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs.
    // Attaching is done by hand below, and that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_upload_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadCertificateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order below. For example, if customFontTextView3 is missing, id is left
      // at R.id.customFontTextView3, the last four views are not searched, and the message names
      // customFontTextView3.
      id = R.id.addFileWrapperView;
      ConstraintLayout addFileWrapperView = ViewBindings.findChildViewById(rootView, id);
      if (addFileWrapperView == null) {
        break missingId;
      }

      id = R.id.attachButton;
      ProgressButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.bodyTextTextView;
      CustomFontTextView bodyTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextTextView == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase, so an error for this view
      // names camera_button, not cameraButton.
      id = R.id.camera_button;
      ConstraintLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.certificationInformationButton;
      CustomFontTextView certificationInformationButton = ViewBindings.findChildViewById(rootView, id);
      if (certificationInformationButton == null) {
        break missingId;
      }

      id = R.id.customFontTextView3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.fileUploadRecyclerView;
      RecyclerView fileUploadRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileUploadRecyclerView == null) {
        break missingId;
      }

      // Like camera_button, the resource id folder_button differs from the field name folderButton
      // that callers see.
      id = R.id.folder_button;
      ConstraintLayout folderButton = ViewBindings.findChildViewById(rootView, id);
      if (folderButton == null) {
        break missingId;
      }

      id = R.id.noFilesEmptyStateView;
      LinearLayout noFilesEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (noFilesEmptyStateView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null.
      return new FragmentUploadCertificateBinding((LinearLayout) rootView, addFileWrapperView,
          attachButton, bodyTextTextView, cameraButton, certificationInformationButton,
          customFontTextView3, fileUploadRecyclerView, folderButton, noFilesEmptyStateView, view4);
    }
    // Only reached by a break, so id is the resource of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
