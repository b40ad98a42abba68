/*
 * Binds the category list layout, whose root is a FrameLayout, to typed fields: a progress bar, a
 * RecyclerView, an empty-state view and a loading view. The root itself also fills
 * categoryListFragment. inflate inflates the layout detached, may attach it to a parent and then
 * always calls bind. bind looks up the four children in order and throws with the first missing
 * ID, so a built binding has every field set.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.NetworkStateErrorView;

/**
 * The private constructor leaves bind as the only way to make a binding.
 */
public final class FragmentCategoryListBinding implements ViewBinding {
  /**
   * This view and categoryListFragment hold the same object, because bind passes rootView for
   * both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root view under a second name. It has no lookup of its own, so its ID can never be
   * missing.
   */
  @NonNull
  public final FrameLayout categoryListFragment;

  @NonNull
  public final ProgressBar categoryListProgressBar;

  @NonNull
  public final RecyclerView categoryListRecyclerView;

  @NonNull
  public final NetworkStateErrorView emptyStateView;

  @NonNull
  public final LinearLayout loadingStateView;

  private FragmentCategoryListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout categoryListFragment, @NonNull ProgressBar categoryListProgressBar,
      @NonNull RecyclerView categoryListRecyclerView, @NonNull NetworkStateErrorView emptyStateView,
      @NonNull LinearLayout loadingStateView) {
    this.rootView = rootView;
    this.categoryListFragment = categoryListFragment;
    this.categoryListProgressBar = categoryListProgressBar;
    this.categoryListRecyclerView = categoryListRecyclerView;
    this.emptyStateView = emptyStateView;
    this.loadingStateView = loadingStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Every lookup sets id before it searches, so a break carries the first missing child's ID to
    // the throw below.
    missingId: {
      // Both this cast and the one in the constructor call need a FrameLayout root. Any other root
      // throws ClassCastException here, before any child is looked up.
      FrameLayout categoryListFragment = (FrameLayout) rootView;

      id = R.id.categoryListProgressBar;
      // findChildViewById returns null when nothing under rootView has this ID, and that ends the
      // search.
      ProgressBar categoryListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryListProgressBar == null) {
        break missingId;
      }

      id = R.id.categoryListRecyclerView;
      RecyclerView categoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryListRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      NetworkStateErrorView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      // The same rootView fills both the root and categoryListFragment.
      return new FragmentCategoryListBinding((FrameLayout) rootView, categoryListFragment,
          categoryListProgressBar, categoryListRecyclerView, emptyStateView, loadingStateView);
    }
    // Names the failing view by its resource name rather than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
