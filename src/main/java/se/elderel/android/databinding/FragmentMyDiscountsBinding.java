/*
 * Gives typed access to the fragment_my_discounts layout: an empty-state text, a loading panel, a
 * network error view, a progress bar and a list. Callers use either inflate method or pass an
 * inflated root to bind. bind checks the five children in a fixed order, builds the binding only
 * when all exist, and otherwise throws naming the first missing one.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ProgressBar;
import se.elderel.android.view.RecyclerViewEmptyState;

public final class FragmentMyDiscountsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontTextView emptyStateView;

  /**
   * A LinearLayout here, while fragment_local_discount binds the same R.id.loadingStateView as a
   * RelativeLayout. Each binding types it by its own layout.
   */
  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final NetworkStateErrorView networkErrorState;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as RecyclerViewEmptyState, whereas the list with the same R.id.recyclerview in
   * fragment_local_discount is a plain RecyclerView.
   */
  @NonNull
  public final RecyclerViewEmptyState recyclerview;

  private FragmentMyDiscountsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontTextView emptyStateView, @NonNull LinearLayout loadingStateView,
      @NonNull NetworkStateErrorView networkErrorState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerViewEmptyState recyclerview) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.loadingStateView = loadingStateView;
    this.networkErrorState = networkErrorState;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is the layout root; attaching happens afterwards and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_my_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDiscountsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id still set to that view's ID. The return inside is reached
    // only when all five were found.
    missingId: {
      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.networkErrorState;
      NetworkStateErrorView networkErrorState = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorState == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A view with this ID whose class is not RecyclerViewEmptyState makes the assignment throw
      // ClassCastException.
      RecyclerViewEmptyState recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentMyDiscountsBinding((CoordinatorLayout) rootView, emptyStateView,
          loadingStateView, networkErrorState, progressBar, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
