/*
 * Holds typed references to the views of the event feed layout, so callers can use them without
 * looking each one up again. Either inflate overload builds the layout's view tree and hands its
 * root to bind. bind looks up every required child by id in a fixed order and only then calls the
 * private constructor. The first lookup that fails stops the sequence and raises an exception
 * naming that id. The finished object does not change: all references are final and set at
 * construction, and the root is reached through getRoot.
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
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;

/**
 * Implementing ViewBinding obliges the class to expose its top-level view through getRoot, which
 * is how a host shows the whole layout.
 */
public final class FragmentEventFeedBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same view object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout arrowLeft;

  @NonNull
  public final FrameLayout arrowRight;

  @NonNull
  public final LinearLayout backButtonWrapper;

  @NonNull
  public final RoundedImageButton calendarButton;

  @NonNull
  public final CustomFontTextView clearTextView;

  @NonNull
  public final LinearLayout clearViewWrapper;

  @NonNull
  public final RecyclerView dayRecyclerView;

  @NonNull
  public final LinearLayout dayWrapper;

  @NonNull
  public final NetworkStateErrorView errorView;

  @NonNull
  public final RecyclerView eventsRecyclerView;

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
   * Declared as plain View, so whatever widget class carries this id in the layout satisfies the
   * lookup; every other field needs the found view to be an instance of its declared class.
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
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageButton sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LightGradientView topGradientView;

  /**
   * Private, so bind is the only way to get an instance, and it passes arguments here only after
   * every lookup has returned a non-null view.
   */
  private FragmentEventFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout arrowLeft, @NonNull FrameLayout arrowRight,
      @NonNull LinearLayout backButtonWrapper, @NonNull RoundedImageButton calendarButton,
      @NonNull CustomFontTextView clearTextView, @NonNull LinearLayout clearViewWrapper,
      @NonNull RecyclerView dayRecyclerView, @NonNull LinearLayout dayWrapper,
      @NonNull NetworkStateErrorView errorView, @NonNull RecyclerView eventsRecyclerView,
      @NonNull MaxHeightRecyclerView filterItemRecyclerView,
      @NonNull LinearLayout filterItemView, @NonNull RecyclerView filterRecyclerView,
      @NonNull ImageView filterSelectBackButton,
      @NonNull CustomFontTextView filterSelectHeaderTextView,
      @NonNull View filterSelectOverlayView,
      @NonNull MaterialButton filterSelectShowResultButton,
      @NonNull CardView filterSelectShowResultCardView,
      @NonNull CustomFontTextView headerTextView, @NonNull CustomFontTextView noResultsTextView,
      @NonNull ProgressBar progressBar, @NonNull RoundedImageButton sortButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LightGradientView topGradientView) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.backButtonWrapper = backButtonWrapper;
    this.calendarButton = calendarButton;
    this.clearTextView = clearTextView;
    this.clearViewWrapper = clearViewWrapper;
    this.dayRecyclerView = dayRecyclerView;
    this.dayWrapper = dayWrapper;
    this.errorView = errorView;
    this.eventsRecyclerView = eventsRecyclerView;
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
    this.progressBar = progressBar;
    this.sortButton = sortButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topGradientView = topGradientView;
  }

  /**
   * The ConstraintLayout return type narrows the View declared by ViewBinding, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container and takes whatever defaults a container applies when it is added later.
   */
  @NonNull
  public static FragmentEventFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view yet, and makes it return the layout's own root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_event_feed, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws even though the view may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEventFeedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Java keeps labels apart from variable names, so this label and the String missingId declared
    // after the block do not clash; because the block ends in a return, the code after it runs
    // only on a break.
    missingId: {
      id = R.id.arrowLeft;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has this id; the result is cast to the declared type at assignment, so a view
      // of another class throws ClassCastException instead of breaking out.
      FrameLayout arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      FrameLayout arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.backButtonWrapper;
      LinearLayout backButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (backButtonWrapper == null) {
        break missingId;
      }

      id = R.id.calendarButton;
      RoundedImageButton calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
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

      id = R.id.dayRecyclerView;
      RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecyclerView == null) {
        break missingId;
      }

      id = R.id.dayWrapper;
      LinearLayout dayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayWrapper == null) {
        break missingId;
      }

      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sortButton;
      RoundedImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Last of the 24 required lookups; reaching the line below means every local here is
      // non-null.
      id = R.id.topGradientView;
      LightGradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class fails here with
      // ClassCastException after all the child lookups have already succeeded.
      return new FragmentEventFeedBinding((ConstraintLayout) rootView, arrowLeft, arrowRight,
          backButtonWrapper, calendarButton, clearTextView, clearViewWrapper, dayRecyclerView,
          dayWrapper, errorView, eventsRecyclerView, filterItemRecyclerView, filterItemView,
          filterRecyclerView, filterSelectBackButton, filterSelectHeaderTextView,
          filterSelectOverlayView, filterSelectShowResultButton, filterSelectShowResultCardView,
          headerTextView, noResultsTextView, progressBar, sortButton, swipeRefreshLayout,
          topGradientView);
    }
    // Reached only through a break, with id still holding the lookup that failed; checks run in
    // field order, so if both arrowRight and sortButton are absent the message names arrowRight.
    // getResourceName gives the full name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
