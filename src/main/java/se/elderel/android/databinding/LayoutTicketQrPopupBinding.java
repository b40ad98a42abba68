/*
 * Wraps a layout whose root is a ConstraintLayout containing one ImageView. Both inflate overloads
 * end in bind. bind finds the image by ID and throws a NullPointerException naming that ID if it
 * is absent, so a returned binding always holds the image view.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class LayoutTicketQrPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popupImageView;

  private LayoutTicketQrPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popupImageView) {
    this.rootView = rootView;
    this.popupImageView = popupImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTicketQrPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTicketQrPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so that the inflater returns the layout root rather than the
    // parent. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_ticket_qr_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketQrPopupBinding bind(@NonNull View rootView) {
    // popupImageView
    View view = rootView;
    // The lookup searches below the root. A view of another class under this ID throws
    // ClassCastException on assignment.
    ImageView popupImageView = ViewBindings.findChildViewById(view, R.id.popupImageView);
    if (popupImageView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.popupImageView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast to succeed.
    return new LayoutTicketQrPopupBinding((ConstraintLayout) rootView, popupImageView);
  }
}
