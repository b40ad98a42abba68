/*
 * Binds layout_category_header, a RelativeLayout root containing a RecyclerViewEmptyState list and
 * a RelativeLayout wrapper. inflate creates the root detached, attaches it to the parent only when
 * requested, and hands it to bind. bind resolves the list first and the wrapper second, throwing
 * with the resource name of whichever is missing first, and then casts the root.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.RecyclerViewEmptyState;

public final class LayoutCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewEmptyState subCategoryChipRecyclerView;

  /**
   * Found by an id lookup under the root, unlike rootView, which is the view handed to bind. Both
   * are RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewWrapper;

  private LayoutCategoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewEmptyState subCategoryChipRecyclerView,
      @NonNull RelativeLayout viewWrapper) {
    this.rootView = rootView;
    this.subCategoryChipRecyclerView = subCategoryChipRecyclerView;
    this.viewWrapper = viewWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.subCategoryChipRecyclerView;
      // The lookup's type is inferred as RecyclerViewEmptyState. A view with this id but another
      // class fails with ClassCastException instead of the missing-view error.
      RecyclerViewEmptyState subCategoryChipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryChipRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewWrapper;
      RelativeLayout viewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewWrapper == null) {
        break missingId;
      }

      return new LayoutCategoryHeaderBinding((RelativeLayout) rootView,
          subCategoryChipRecyclerView, viewWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
