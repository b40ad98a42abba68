/*
 * Collects the five views of the layout_qr_code layout under its ConstraintLayout root: an error
 * panel, a refresh panel, the QR image, a progress bar and an update button. Both inflate
 * overloads end in bind, which looks the five views up one by one and builds the binding only when
 * all are found. Callers then reach each view through the public fields and the root through
 * getRoot.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.ProgressBar;
import se.elderel.android.view.SquareImageView;

public final class LayoutQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout qrCodeErrorView;

  @NonNull
  public final LinearLayout qrCodeRefreshView;

  @NonNull
  public final SquareImageView qrImageView;

  @NonNull
  public final ProgressBar qrProgressBar;

  @NonNull
  public final MaterialButton qrUpdateCard;

  private LayoutQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout qrCodeErrorView, @NonNull LinearLayout qrCodeRefreshView,
      @NonNull SquareImageView qrImageView, @NonNull ProgressBar qrProgressBar,
      @NonNull MaterialButton qrUpdateCard) {
    this.rootView = rootView;
    this.qrCodeErrorView = qrCodeErrorView;
    this.qrCodeRefreshView = qrCodeRefreshView;
    this.qrImageView = qrImageView;
    this.qrProgressBar = qrProgressBar;
    this.qrUpdateCard = qrUpdateCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from the parent without
    // being added. When attachToParent is true, the root is added by hand, and that branch needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Each id is stored before its lookup so the thrown message names the view that failed. For
      // a root missing only qrProgressBar, the first three lookups pass and the error reports
      // qrProgressBar.
      id = R.id.qrCodeErrorView;
      LinearLayout qrCodeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeErrorView == null) {
        break missingId;
      }

      id = R.id.qrCodeRefreshView;
      LinearLayout qrCodeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefreshView == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      SquareImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qrProgressBar;
      ProgressBar qrProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (qrProgressBar == null) {
        break missingId;
      }

      id = R.id.qrUpdateCard;
      // The view under this id must be the app's own MaterialButton class, or the assignment
      // throws a ClassCastException. This is the last lookup, so its absence is reported only if
      // every other view was found.
      MaterialButton qrUpdateCard = ViewBindings.findChildViewById(rootView, id);
      if (qrUpdateCard == null) {
        break missingId;
      }

      return new LayoutQrCodeBinding((ConstraintLayout) rootView, qrCodeErrorView, qrCodeRefreshView,
          qrImageView, qrProgressBar, qrUpdateCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
