/*
 * Collects six child views of the layout inflated from R.layout.fragment_all_events into one
 * object whose root is a ConstraintLayout. inflate creates the view tree and passes its root to
 * bind. bind can also be called on a view that was inflated elsewhere. bind checks the ids in a
 * fixed order and builds the object only when all six are present. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ProgressBar;

public final class FragmentAllEventsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. bind searches below it for the six ids but
   * never matches the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allEventsRecyclerView;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  @NonNull
  public final NetworkStateErrorView networkStateErrorView;

  /**
   * This is se.elderel.android.view.ProgressBar, not android.widget.ProgressBar. A layout that
   * uses the platform widget under this id would fail with a ClassCastException when bind assigns
   * the lookup result.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * Private and unchecked; bind is its only caller and passes only non-null views.
   */
  private FragmentAllEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allEventsRecyclerView, @NonNull LinearLayout loadingStateView,
      @NonNull CustomFontTextView loadingTextView,
      @NonNull NetworkStateErrorView networkStateErrorView, @NonNull ProgressBar progressBar,
      @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.allEventsRecyclerView = allEventsRecyclerView;
    this.loadingStateView = loadingStateView;
    this.loadingTextView = loadingTextView;
    this.networkStateErrorView = networkStateErrorView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentAllEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout's root rather than
    // parent. Attaching happens explicitly with addView.
    View root = inflater.inflate(R.layout.fragment_all_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllEventsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup jumps past the return to the error code below. For example, if loadingTextView
    // and titleTextView are both missing, only loadingTextView is named, because it is checked
    // first.
    missingId: {
      id = R.id.allEventsRecyclerView;
      RecyclerView allEventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allEventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      CustomFontTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.networkStateErrorView;
      NetworkStateErrorView networkStateErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkStateErrorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAllEventsBinding((ConstraintLayout) rootView, allEventsRecyclerView,
          loadingStateView, loadingTextView, networkStateErrorView, progressBar, titleTextView);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
