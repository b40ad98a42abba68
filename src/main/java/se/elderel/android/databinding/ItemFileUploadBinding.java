/*
 * Binds a file-upload card to typed fields. inflate creates the card and passes it to bind. bind
 * finds a constraint layout, two texts for the extension and file name, a preview image and a
 * remove button. It returns the binding only if all are present, and otherwise throws naming the
 * first id missing. The root CardView fills two fields: the private root and the public cardView3.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemFileUploadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, kept as a public field under its layout id.
   */
  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final CustomFontTextView extensionTextView;

  @NonNull
  public final CustomFontTextView fileNameTextView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton removeButton;

  private ItemFileUploadBinding(@NonNull CardView rootView, @NonNull CardView cardView3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull CustomFontTextView extensionTextView,
      @NonNull CustomFontTextView fileNameTextView, @NonNull ImageView previewImage,
      @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.constraintLayout4 = constraintLayout4;
    this.extensionTextView = extensionTextView;
    this.fileNameTextView = fileNameTextView;
    this.previewImage = previewImage;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the card itself and both casts in bind apply to it.
    View root = inflater.inflate(R.layout.item_file_upload, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a failed lookup can name it in the error.
    int id;
    missingId: {
      // findChildViewById searches only below rootView and never matches rootView itself, so the
      // root's own id is bound by casting instead. A root that is not a CardView throws
      // ClassCastException before any lookup runs.
      CardView cardView3 = (CardView) rootView;

      // From here each lookup can fail. For example, a missing previewImage leaves id at
      // R.id.previewImage and removeButton is not checked.
      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.extensionTextView;
      CustomFontTextView extensionTextView = ViewBindings.findChildViewById(rootView, id);
      if (extensionTextView == null) {
        break missingId;
      }

      id = R.id.fileNameTextView;
      CustomFontTextView fileNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTextView == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // cardView3 and rootView are passed the same object.
      return new ItemFileUploadBinding((CardView) rootView, cardView3, constraintLayout4,
          extensionTextView, fileNameTextView, previewImage, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
