/*
 * Binds layout_category_item, a ConstraintLayout root around a single RecyclerView. The no-parent
 * inflate delegates to the three-argument form, which inflates detached, optionally attaches, and
 * passes the root to bind. bind requires categoryBadgeRecyclerView to exist under the root and
 * otherwise throws with its resource name.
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

public final class LayoutCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoryBadgeRecyclerView;

  private LayoutCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoryBadgeRecyclerView) {
    this.rootView = rootView;
    this.categoryBadgeRecyclerView = categoryBadgeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no parent-derived LayoutParams and is not added
    // anywhere, so the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoryItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // With only one lookup, the labeled block can break only for categoryBadgeRecyclerView, so the
    // error message can only name that id.
    missingId: {
      id = R.id.categoryBadgeRecyclerView;
      RecyclerView categoryBadgeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryBadgeRecyclerView == null) {
        break missingId;
      }

      return new LayoutCategoryItemBinding((ConstraintLayout) rootView,
          categoryBadgeRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
