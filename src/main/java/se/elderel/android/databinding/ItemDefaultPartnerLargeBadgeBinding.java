/*
 * Gives typed access to the partner badge section layout: a FrameLayout root holding a header, a
 * RecyclerView, an empty state text and a show all text. The inflate overloads create the tree and
 * bind finds the four children by id, then stores them with the root in final fields. Filling the
 * list and choosing between the list and the empty state view are left to callers.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemDefaultPartnerLargeBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView emptyStateView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomFontTextView showAllTextView;

  private ItemDefaultPartnerLargeBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView emptyStateView, @NonNull CustomFontTextView headerTextView,
      @NonNull RecyclerView recyclerview, @NonNull CustomFontTextView showAllTextView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.headerTextView = headerTextView;
    this.recyclerview = recyclerview;
    this.showAllTextView = showAllTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultPartnerLargeBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultPartnerLargeBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the section root rather than the parent; the
    // optional add below does the attaching.
    View root = inflater.inflate(R.layout.item_default_partner_large_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultPartnerLargeBadgeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from emptyStateView to showAllTextView and break on the first null. For example,
    // a layout without recyclerview fails with that name even if showAllTextView is missing too.
    missingId: {
      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.showAllTextView;
      CustomFontTextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (showAllTextView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root has another type.
      return new ItemDefaultPartnerLargeBadgeBinding((FrameLayout) rootView, emptyStateView,
          headerTextView, recyclerview, showAllTextView);
    }
    // Reached only through a break; the message names the id that was last stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
