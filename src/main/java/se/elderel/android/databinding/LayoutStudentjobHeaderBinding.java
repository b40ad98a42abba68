/*
 * Wraps a LinearLayout whose subtree holds fifteen named views: image views, a button, an edit
 * text, a progress bar, a nested LinearLayout, a RelativeLayout and several CustomFontTextView
 * instances. Callers obtain it through an inflate overload or by calling bind on an already
 * inflated view. bind resolves each ID below the root in a fixed order and stops with a
 * NullPointerException at the first missing one. Only after all fifteen succeed does it call the
 * private constructor. Every public field of a returned binding is therefore non-null and points
 * into the same view tree as getRoot.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutStudentjobHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearJobLocationsButton;

  @NonNull
  public final Button clearSearchButton;

  @NonNull
  public final ImageView extentArrow;

  /**
   * This LinearLayout is found as a descendant by ID, so it is a different object from the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ProgressBar filterProgressBar;

  @NonNull
  public final ImageView jobLocationsArrow;

  @NonNull
  public final EditText jobSearch;

  @NonNull
  public final CustomFontTextView resultsTextView;

  @NonNull
  public final ImageView selectExtentIcon;

  @NonNull
  public final CustomFontTextView selectExtentView;

  @NonNull
  public final ImageView selectJobLocationsIcon;

  @NonNull
  public final CustomFontTextView selectJobLocationsView;

  @NonNull
  public final ImageView showMoreArrow;

  @NonNull
  public final RelativeLayout showMoreContainer;

  @NonNull
  public final CustomFontTextView showMoreTextView;

  /**
   * Only bind calls this constructor. Its parameter order must match the argument order in bind.
   */
  private LayoutStudentjobHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearJobLocationsButton, @NonNull Button clearSearchButton,
      @NonNull ImageView extentArrow, @NonNull LinearLayout filterContainer,
      @NonNull ProgressBar filterProgressBar, @NonNull ImageView jobLocationsArrow,
      @NonNull EditText jobSearch, @NonNull CustomFontTextView resultsTextView,
      @NonNull ImageView selectExtentIcon, @NonNull CustomFontTextView selectExtentView,
      @NonNull ImageView selectJobLocationsIcon,
      @NonNull CustomFontTextView selectJobLocationsView, @NonNull ImageView showMoreArrow,
      @NonNull RelativeLayout showMoreContainer, @NonNull CustomFontTextView showMoreTextView) {
    this.rootView = rootView;
    this.clearJobLocationsButton = clearJobLocationsButton;
    this.clearSearchButton = clearSearchButton;
    this.extentArrow = extentArrow;
    this.filterContainer = filterContainer;
    this.filterProgressBar = filterProgressBar;
    this.jobLocationsArrow = jobLocationsArrow;
    this.jobSearch = jobSearch;
    this.resultsTextView = resultsTextView;
    this.selectExtentIcon = selectExtentIcon;
    this.selectExtentView = selectExtentView;
    this.selectJobLocationsIcon = selectJobLocationsIcon;
    this.selectJobLocationsView = selectJobLocationsView;
    this.showMoreArrow = showMoreArrow;
    this.showMoreContainer = showMoreContainer;
    this.showMoreTextView = showMoreTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned root is the view to add to a container or hand to a host. The public fields all
    // point into its subtree.
    return rootView;
  }

  @NonNull
  public static LayoutStudentjobHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStudentjobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that the inflater returns the layout root rather than the
    // parent. When attachToParent is true, a null parent throws on the following addView.
    View root = inflater.inflate(R.layout.layout_studentjob_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStudentjobHeaderBinding bind(@NonNull View rootView) {
    // clearJobLocationsButton
    View view = rootView;
    // Each lookup result is assigned to its declared type without a check. If the layout uses
    // another view class under an ID, that assignment throws ClassCastException instead of
    // returning null.
    ImageView clearJobLocationsButton = ViewBindings.findChildViewById(view, R.id.clearJobLocationsButton);
    if (clearJobLocationsButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.clearJobLocationsButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // clearSearchButton
    view = rootView;
    // view is reset to rootView before each lookup, so every search starts from the root and not
    // from the view found just before it.
    Button clearSearchButton = ViewBindings.findChildViewById(view, R.id.clearSearchButton);
    if (clearSearchButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.clearSearchButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // extentArrow
    view = rootView;
    ImageView extentArrow = ViewBindings.findChildViewById(view, R.id.extentArrow);
    if (extentArrow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.extentArrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // filterContainer
    view = rootView;
    // A container found here may itself hold other IDs from this list. The lookups still succeed,
    // because each one searches the whole tree below the root.
    LinearLayout filterContainer = ViewBindings.findChildViewById(view, R.id.filterContainer);
    if (filterContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filterContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // filterProgressBar
    view = rootView;
    ProgressBar filterProgressBar = ViewBindings.findChildViewById(view, R.id.filterProgressBar);
    if (filterProgressBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filterProgressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // jobLocationsArrow
    view = rootView;
    ImageView jobLocationsArrow = ViewBindings.findChildViewById(view, R.id.jobLocationsArrow);
    if (jobLocationsArrow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.jobLocationsArrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // jobSearch
    view = rootView;
    // jobSearch is typed as EditText, so any EditText subclass placed under this ID in the layout
    // is accepted.
    EditText jobSearch = ViewBindings.findChildViewById(view, R.id.jobSearch);
    if (jobSearch == null) {
      String missingId = rootView.getResources().getResourceName(R.id.jobSearch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // resultsTextView
    view = rootView;
    // The three CustomFontTextView lookups use the same pattern as the plain widgets. Only the
    // declared type differs.
    CustomFontTextView resultsTextView = ViewBindings.findChildViewById(view, R.id.resultsTextView);
    if (resultsTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.resultsTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // selectExtentIcon
    view = rootView;
    ImageView selectExtentIcon = ViewBindings.findChildViewById(view, R.id.selectExtentIcon);
    if (selectExtentIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selectExtentIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // selectExtentView
    view = rootView;
    CustomFontTextView selectExtentView = ViewBindings.findChildViewById(view, R.id.selectExtentView);
    if (selectExtentView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selectExtentView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // selectJobLocationsIcon
    view = rootView;
    // The order of checks decides which ID is reported when several are missing. For example, if
    // both selectJobLocationsIcon and showMoreArrow are absent, only selectJobLocationsIcon
    // appears in the message.
    ImageView selectJobLocationsIcon = ViewBindings.findChildViewById(view, R.id.selectJobLocationsIcon);
    if (selectJobLocationsIcon == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selectJobLocationsIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // selectJobLocationsView
    view = rootView;
    CustomFontTextView selectJobLocationsView = ViewBindings.findChildViewById(view, R.id.selectJobLocationsView);
    if (selectJobLocationsView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.selectJobLocationsView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // showMoreArrow
    view = rootView;
    ImageView showMoreArrow = ViewBindings.findChildViewById(view, R.id.showMoreArrow);
    if (showMoreArrow == null) {
      String missingId = rootView.getResources().getResourceName(R.id.showMoreArrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // showMoreContainer
    view = rootView;
    RelativeLayout showMoreContainer = ViewBindings.findChildViewById(view, R.id.showMoreContainer);
    if (showMoreContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.showMoreContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // showMoreTextView
    view = rootView;
    // This is the last lookup. Reaching the return means all fifteen views were found.
    CustomFontTextView showMoreTextView = ViewBindings.findChildViewById(view, R.id.showMoreTextView);
    if (showMoreTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.showMoreTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Many arguments share a type, such as the ImageView and CustomFontTextView pairs. Swapping
    // two of them would still compile but wire a field to the wrong view, so the order must follow
    // the constructor exactly. The cast requires a LinearLayout root.
    return new LayoutStudentjobHeaderBinding((LinearLayout) rootView, clearJobLocationsButton,
        clearSearchButton, extentArrow, filterContainer, filterProgressBar, jobLocationsArrow,
        jobSearch, resultsTextView, selectExtentIcon, selectExtentView, selectJobLocationsIcon,
        selectJobLocationsView, showMoreArrow, showMoreContainer, showMoreTextView);
  }
}
