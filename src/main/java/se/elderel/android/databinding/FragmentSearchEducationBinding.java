/*
 * Wraps the view tree of the fragment_search_education layout in typed, non-null references, so
 * callers reach each widget without their own findViewById calls. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind resolves every required child by id. It fails on the first
 * absent one with an exception naming that id, and only then builds the binding through the
 * private constructor. The root must be a LinearLayout, since both the private root field and
 * containerView are casts of it.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomEditText;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.RecyclerViewEmptyState;

public final class FragmentSearchEducationBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot; it is the same object as containerView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView actionbarTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView clearButton;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it and getRoot return one
   * object.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout emptyStateView;

  @NonNull
  public final CustomFontTextView filterButton;

  @NonNull
  public final CustomFontTextView filterButton2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptyState recyclerview;

  @NonNull
  public final FrameLayout resultView;

  @NonNull
  public final CustomFontTextView resultsTextView;

  @NonNull
  public final CustomEditText searchBar;

  @NonNull
  public final CustomFontTextView searchButton;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final FrameLayout searchViewContainer;

  @NonNull
  public final CustomFontTextView studyHelpEmptyStateSubtitle;

  /**
   * Only bind calls this, after every reference has been checked non-null, so the public fields
   * never hold null.
   */
  private FragmentSearchEducationBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView actionbarTitle, @NonNull ImageView backButton,
      @NonNull ImageView clearButton, @NonNull LinearLayout containerView,
      @NonNull LinearLayout emptyStateView, @NonNull CustomFontTextView filterButton,
      @NonNull CustomFontTextView filterButton2, @NonNull ProgressBar progressBar,
      @NonNull RecyclerViewEmptyState recyclerview, @NonNull FrameLayout resultView,
      @NonNull CustomFontTextView resultsTextView, @NonNull CustomEditText searchBar,
      @NonNull CustomFontTextView searchButton, @NonNull CardView searchView,
      @NonNull FrameLayout searchViewContainer,
      @NonNull CustomFontTextView studyHelpEmptyStateSubtitle) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.containerView = containerView;
    this.emptyStateView = emptyStateView;
    this.filterButton = filterButton;
    this.filterButton2 = filterButton2;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.resultView = resultView;
    this.resultsTextView = resultsTextView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.studyHelpEmptyStateSubtitle = studyHelpEmptyStateSubtitle;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSearchEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static FragmentSearchEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so this returns the
    // layout's own root instead of the parent. The parent is still passed so the root's layout
    // params come from it.
    View root = inflater.inflate(R.layout.fragment_search_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws after the view is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEducationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a check breaks out, it still names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; reaching the
    // return means all fifteen id lookups succeeded.
    missingId: {
      id = R.id.actionbarTitle;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing carries the id.
      CustomFontTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; a root that is not a LinearLayout throws
      // ClassCastException here once the first three views were found.
      LinearLayout containerView = (LinearLayout) rootView;

      id = R.id.emptyStateView;
      LinearLayout emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      CustomFontTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filterButton2;
      CustomFontTextView filterButton2 = ViewBindings.findChildViewById(rootView, id);
      if (filterButton2 == null) {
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

      id = R.id.resultView;
      FrameLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      CustomFontTextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      CustomEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      CustomFontTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      FrameLayout searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.studyHelpEmptyStateSubtitle;
      CustomFontTextView studyHelpEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (studyHelpEmptyStateSubtitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, so it and containerView refer to the same
      // view.
      return new FragmentSearchEducationBinding((LinearLayout) rootView, actionbarTitle, backButton,
          clearButton, containerView, emptyStateView, filterButton, filterButton2, progressBar,
          recyclerview, resultView, resultsTextView, searchBar, searchButton, searchView,
          searchViewContainer, studyHelpEmptyStateSubtitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message. Checks run
    // in the order above, so only the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this unchecked exception when the inflated layout lacks a required id; no
    // binding is built because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
