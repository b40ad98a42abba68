/*
 * Holds typed references to the views of the dialog_multiple_selection layout, so callers can
 * reach each child without their own id lookups. An instance comes either from an inflate method,
 * which inflates the layout and hands its root to bind, or from calling bind directly on a view
 * already inflated from that layout. bind looks up eleven child ids in a fixed order. It then
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Every reference is final and set once, so an instance always points at the views it
 * was bound to.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.RecyclerViewEmptyState;

public final class DialogMultipleSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout dialogActionBar;

  @NonNull
  public final CustomFontTextView emptyStateView;

  @NonNull
  public final EditText jobLocationsSearchEditText;

  @NonNull
  public final NetworkStateErrorView networkErrorState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptyState recyclerview;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final FrameLayout selectedJobLocationsFrameLayout;

  /**
   * Has the same type as recyclerview, so the two lists are told apart only by the ids bind looks
   * up.
   */
  @NonNull
  public final RecyclerViewEmptyState selectedJobLocationsRecyclerView;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what makes the
   * NonNull promise on each field hold.
   */
  private DialogMultipleSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull RelativeLayout dialogActionBar,
      @NonNull CustomFontTextView emptyStateView, @NonNull EditText jobLocationsSearchEditText,
      @NonNull NetworkStateErrorView networkErrorState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerViewEmptyState recyclerview, @NonNull View searchDivider,
      @NonNull FrameLayout selectedJobLocationsFrameLayout,
      @NonNull RecyclerViewEmptyState selectedJobLocationsRecyclerView,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogActionBar = dialogActionBar;
    this.emptyStateView = emptyStateView;
    this.jobLocationsSearchEditText = jobLocationsSearchEditText;
    this.networkErrorState = networkErrorState;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.searchDivider = searchDivider;
    this.selectedJobLocationsFrameLayout = selectedJobLocationsFrameLayout;
    this.selectedJobLocationsRecyclerView = selectedJobLocationsRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultipleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still saying false lets the inflater build LayoutParams suited to
    // that parent, and leaves the actual attaching to the next step.
    View root = inflater.inflate(R.layout.dialog_multiple_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DialogMultipleSelectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if backButton and dialogActionBar are found but emptyStateView is not, id holds
    // R.id.emptyStateView when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.backButton;
      // findChildViewById is generic and takes its type from the assignment. A view that exists
      // under this id but has a different class fails with ClassCastException here, not with the
      // missing-view message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dialogActionBar;
      RelativeLayout dialogActionBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionBar == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.jobLocationsSearchEditText;
      EditText jobLocationsSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobLocationsSearchEditText == null) {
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
      RecyclerViewEmptyState recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.selectedJobLocationsFrameLayout;
      FrameLayout selectedJobLocationsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedJobLocationsFrameLayout == null) {
        break missingId;
      }

      id = R.id.selectedJobLocationsRecyclerView;
      RecyclerViewEmptyState selectedJobLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedJobLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogMultipleSelectionBinding((RelativeLayout) rootView, backButton,
          dialogActionBar, emptyStateView, jobLocationsSearchEditText, networkErrorState,
          progressBar, recyclerview, searchDivider, selectedJobLocationsFrameLayout,
          selectedJobLocationsRecyclerView, titleTextView);
    }
    // getResourceName turns the int id into the package:type/entry form, so the message ends in
    // something like id/searchDivider rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a bad layout must catch NullPointerException, since that is the
    // only exception type bind raises for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
