/*
 * Holds typed references to the views of the item_partner_shoplocation layout: a ConstraintLayout
 * root with a distance TextView and a CustomFontTextView. Callers either inflate the layout, which
 * passes the new tree to bind, or hand an existing tree to bind directly. bind finds both children
 * by id and fails at once if either is missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemPartnerShoplocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final CustomFontTextView partnerInformationTextView;

  private ItemPartnerShoplocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTextView, @NonNull CustomFontTextView partnerInformationTextView) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.partnerInformationTextView = partnerInformationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerShoplocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerShoplocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens in the branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_partner_shoplocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerShoplocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path. id always holds the
    // last id tried, so the message names the first missing view in lookup order. Example: if
    // distanceTextView is found but partnerInformationTextView is not, id is
    // R.id.partnerInformationTextView when the break happens.
    missingId: {
      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.partnerInformationTextView;
      CustomFontTextView partnerInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerInformationTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPartnerShoplocationBinding((ConstraintLayout) rootView, distanceTextView,
          partnerInformationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
