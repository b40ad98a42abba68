/*
 * Gives typed access to the four required child views of the fragment_tickets layout, whose root
 * is a ConstraintLayout. inflate creates the tree and hands its root to bind. bind finds each
 * child by id in order and calls the private constructor only after all four are found. The first
 * missing child ends the lookup with a NullPointerException naming its resource id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;

public final class FragmentTicketsBinding implements ViewBinding {
  /**
   * The view passed to bind, returned as is by getRoot. The cast in bind requires the layout root
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkStateErrorView errorView;

  @NonNull
  public final CustomFontTextView noTicketsTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView ticketsRecyclerView;

  /**
   * Private, so only bind creates instances, and only after every lookup returned non-null.
   */
  private FragmentTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkStateErrorView errorView, @NonNull CustomFontTextView noTicketsTextView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView ticketsRecyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.noTicketsTextView = noTicketsTextView;
    this.progressBar = progressBar;
    this.ticketsRecyclerView = ticketsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout root rather than the parent.
   * Adding the view is done here instead, and it needs a non-null parent whenever attachToParent
   * is true.
   */
  @NonNull
  public static FragmentTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only the first missing view is reported. If errorView and progressBar were both absent,
      // the message would name only errorView, because the first failed lookup leaves the block.
      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noTicketsTextView;
      CustomFontTextView noTicketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ticketsRecyclerView;
      RecyclerView ticketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsRecyclerView == null) {
        break missingId;
      }

      return new FragmentTicketsBinding((ConstraintLayout) rootView, errorView, noTicketsTextView,
          progressBar, ticketsRecyclerView);
    }
    // id still holds the value from the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
