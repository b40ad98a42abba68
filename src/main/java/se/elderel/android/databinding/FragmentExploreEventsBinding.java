/*
 * Binds the explore events layout, which uses most of the view ids of the event feed binding. It
 * lacks that binding's arrows, calendar and sort buttons and day and event views, and adds
 * organizationDetailsRecyclerView. inflate creates the view tree and passes its root to bind. bind
 * looks up 18 required children by id in field order and constructs the binding only when all are
 * present; otherwise it throws, naming the first id not found. All references are final, so one
 * instance stays tied to one inflated tree.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.MaterialButton;
import se.elderel.android.view.MaxHeightRecyclerView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.common.LightGradientView;

public final class FragmentExploreEventsBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, and it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButtonWrapper;

  @NonNull
  public final CustomFontTextView clearTextView;

  @NonNull
  public final LinearLayout clearViewWrapper;

  @NonNull
  public final NetworkStateErrorView errorView;

  @NonNull
  public final MaxHeightRecyclerView filterItemRecyclerView;

  @NonNull
  public final LinearLayout filterItemView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final ImageView filterSelectBackButton;

  @NonNull
  public final CustomFontTextView filterSelectHeaderTextView;

  /**
   * Typed as plain View, so any widget class with this id passes; the other fields require the
   * found view to be an instance of their declared class.
   */
  @NonNull
  public final View filterSelectOverlayView;

  @NonNull
  public final MaterialButton filterSelectShowResultButton;

  @NonNull
  public final CardView filterSelectShowResultCardView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final CustomFontTextView noResultsTextView;

  @NonNull
  public final RecyclerView organizationDetailsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LightGradientView topGradientView;

  /**
   * Only bind reaches this constructor, and only once all 18 lookups have returned views.
   */
  private FragmentExploreEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButtonWrapper, @NonNull CustomFontTextView clearTextView,
      @NonNull LinearLayout clearViewWrapper, @NonNull NetworkStateErrorView errorView,
      @NonNull MaxHeightRecyclerView filterItemRecyclerView, @NonNull LinearLayout filterItemView,
      @NonNull RecyclerView filterRecyclerView, @NonNull ImageView filterSelectBackButton,
      @NonNull CustomFontTextView filterSelectHeaderTextView,
      @NonNull View filterSelectOverlayView,
      @NonNull MaterialButton filterSelectShowResultButton,
      @NonNull CardView filterSelectShowResultCardView,
      @NonNull CustomFontTextView headerTextView, @NonNull CustomFontTextView noResultsTextView,
      @NonNull RecyclerView organizationDetailsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LightGradientView topGradientView) {
    this.rootView = rootView;
    this.backButtonWrapper = backButtonWrapper;
    this.clearTextView = clearTextView;
    this.clearViewWrapper = clearViewWrapper;
    this.errorView = errorView;
    this.filterItemRecyclerView = filterItemRecyclerView;
    this.filterItemView = filterItemView;
    this.filterRecyclerView = filterRecyclerView;
    this.filterSelectBackButton = filterSelectBackButton;
    this.filterSelectHeaderTextView = filterSelectHeaderTextView;
    this.filterSelectOverlayView = filterSelectOverlayView;
    this.filterSelectShowResultButton = filterSelectShowResultButton;
    this.filterSelectShowResultCardView = filterSelectShowResultCardView;
    this.headerTextView = headerTextView;
    this.noResultsTextView = noResultsTextView;
    this.organizationDetailsRecyclerView = organizationDetailsRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topGradientView = topGradientView;
  }

  /**
   * Gives the host the whole inflated layout, already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and takes whatever defaults
   * the container applies when it is added later.
   */
  @NonNull
  public static FragmentExploreEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only shapes the root's layout params, and
    // the returned view is the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_explore_events, parent, false);
    // Requires a non-null parent when true, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens first, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentExploreEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The block always ends in the return below unless a lookup fails, so the code after it runs
    // only on a break.
    missingId: {
      id = R.id.backButtonWrapper;
      // findChildViewById looks below rootView, not at rootView itself, and gives null when no
      // view has the id; a view of the wrong class throws ClassCastException at this assignment
      // instead of breaking out.
      LinearLayout backButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (backButtonWrapper == null) {
        break missingId;
      }

      id = R.id.clearTextView;
      CustomFontTextView clearTextView = ViewBindings.findChildViewById(rootView, id);
      if (clearTextView == null) {
        break missingId;
      }

      id = R.id.clearViewWrapper;
      LinearLayout clearViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clearViewWrapper == null) {
        break missingId;
      }

      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterItemRecyclerView;
      MaxHeightRecyclerView filterItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterItemView;
      LinearLayout filterItemView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterSelectBackButton;
      ImageView filterSelectBackButton = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectBackButton == null) {
        break missingId;
      }

      id = R.id.filterSelectHeaderTextView;
      CustomFontTextView filterSelectHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectHeaderTextView == null) {
        break missingId;
      }

      id = R.id.filterSelectOverlayView;
      View filterSelectOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectOverlayView == null) {
        break missingId;
      }

      id = R.id.filterSelectShowResultButton;
      MaterialButton filterSelectShowResultButton = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectShowResultButton == null) {
        break missingId;
      }

      id = R.id.filterSelectShowResultCardView;
      CardView filterSelectShowResultCardView = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectShowResultCardView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.noResultsTextView;
      CustomFontTextView noResultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTextView == null) {
        break missingId;
      }

      // Checked after noResultsTextView and before progressBar; with both
      // organizationDetailsRecyclerView and progressBar missing, id stops at this one.
      id = R.id.organizationDetailsRecyclerView;
      RecyclerView organizationDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      // Last of the 18 lookups; passing it means every local above is non-null.
      LightGradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new FragmentExploreEventsBinding((ConstraintLayout) rootView, backButtonWrapper,
          clearTextView, clearViewWrapper, errorView, filterItemRecyclerView, filterItemView,
          filterRecyclerView, filterSelectBackButton, filterSelectHeaderTextView,
          filterSelectOverlayView, filterSelectShowResultButton, filterSelectShowResultCardView,
          headerTextView, noResultsTextView, organizationDetailsRecyclerView, progressBar,
          swipeRefreshLayout, topGradientView);
    }
    // id still holds the failing lookup; getResourceName turns it into the full package:type/entry
    // name, and it throws Resources.NotFoundException itself if the id has no entry in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
