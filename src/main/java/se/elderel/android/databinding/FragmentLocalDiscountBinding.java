/*
 * Gives typed access to the views of the fragment_local_discount layout: a loading panel, a map
 * button, a network error view, a progress bar and a list. Both inflate methods end in bind, which
 * can also take a root that is already inflated. bind looks up the five children in a fixed order
 * and builds the binding only when all of them are present, throwing for the first one it cannot
 * find.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.elderel.android.R;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ProgressBar;

public final class FragmentLocalDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loadingStateView;

  @NonNull
  public final FloatingActionButton mapFloatingActionButton;

  @NonNull
  public final NetworkStateErrorView networkErrorState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentLocalDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout loadingStateView,
      @NonNull FloatingActionButton mapFloatingActionButton,
      @NonNull NetworkStateErrorView networkErrorState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.loadingStateView = loadingStateView;
    this.mapFloatingActionButton = mapFloatingActionButton;
    this.networkErrorState = networkErrorState;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. Parent still supplies layout params, and the addView call below does any attaching.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched, so the code after it can name that view. Falling through to the return means all
    // five views were found.
    missingId: {
      id = R.id.loadingStateView;
      RelativeLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.map_floating_action_button;
      FloatingActionButton mapFloatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingActionButton == null) {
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
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLocalDiscountBinding((ConstraintLayout) rootView, loadingStateView,
          mapFloatingActionButton, networkErrorState, progressBar, recyclerview);
    }
    // getResourceName gives the ID in package:type/entry form, so a missing list yields a message
    // ending in id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
