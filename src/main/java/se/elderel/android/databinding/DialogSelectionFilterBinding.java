/*
 * Binds the dialog_selection_filter layout: a search area with back, clear and reset controls, a
 * chip list, a result list, an empty-state label and a progress bar. The inflate methods inflate
 * the layout and hand the root to bind. bind resolves nine child ids in order and either builds
 * the binding or throws, naming the first missing id. Every public field is final and non-null
 * once an instance exists, and getRoot returns the root LinearLayout.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomEditText;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.RecyclerViewEmptyState;

public final class DialogSelectionFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The chips use RecyclerViewEmptyState while recyclerview below is a plain RecyclerView, so the
   * two must keep these classes in the layout.
   */
  @NonNull
  public final RecyclerViewEmptyState chipRecyclerView;

  @NonNull
  public final ImageButton clearTextButton;

  @NonNull
  public final CustomFontTextView emptyStateView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomFontTextView resetButton;

  /**
   * A CustomEditText, unlike the plain EditText search fields in the other dialog bindings here.
   */
  @NonNull
  public final CustomEditText searchBar;

  /**
   * The RelativeLayout wrapping the search controls, looked up like any other child.
   */
  @NonNull
  public final RelativeLayout searchView;

  /**
   * Private, so bind is the only way to create an instance; it passes a found view for each
   * parameter.
   */
  private DialogSelectionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull RecyclerViewEmptyState chipRecyclerView,
      @NonNull ImageButton clearTextButton, @NonNull CustomFontTextView emptyStateView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerview,
      @NonNull CustomFontTextView resetButton, @NonNull CustomEditText searchBar,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chipRecyclerView = chipRecyclerView;
    this.clearTextButton = clearTextButton;
    this.emptyStateView = emptyStateView;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.resetButton = resetButton;
    this.searchBar = searchBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes, since there is nothing to build
    // LayoutParams against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selection_filter, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the view already in the parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectionFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chipRecyclerView;
      RecyclerViewEmptyState chipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearTextButton;
      ImageButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // If a RecyclerViewEmptyState sits under this id, the assignment still succeeds only if that
      // class extends RecyclerView; any other class throws ClassCastException.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.resetButton;
      CustomFontTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.searchBar;
      CustomEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The order must follow the constructor. backButton and clearTextButton share a type, as do
      // emptyStateView and resetButton, so swaps would still compile.
      return new DialogSelectionFilterBinding((LinearLayout) rootView, backButton, chipRecyclerView,
          clearTextButton, emptyStateView, progressBar, recyclerview, resetButton, searchBar,
          searchView);
    }
    // Only a break reaches here, so id is the first id whose lookup returned null; for example, a
    // missing searchView gives a message ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
