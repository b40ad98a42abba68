/*
 * Binds the item_internal_banner_large layout, a ConstraintLayout root containing an
 * OverflowPagerIndicator and a RecyclerView. Instances are created only through bind, either
 * directly or through the inflate overloads, and the fields stay fixed to the views found at that
 * moment.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.OverflowPagerIndicator;

public final class ItemInternalBannerLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OverflowPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemInternalBannerLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OverflowPagerIndicator pagerIndicator, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInternalBannerLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalBannerLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_internal_banner_large, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it. The
    // one-argument inflate passes false, so its null parent is never used here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalBannerLargeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, pagerIndicator first. If it is missing the remaining check is
    // skipped and recyclerview is never searched, so only the first absent view is reported.
    missingId: {
      id = R.id.pagerIndicator;
      OverflowPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new ItemInternalBannerLargeBinding((ConstraintLayout) rootView, pagerIndicator,
          recyclerview);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
