/*
 * Keeps references to the views of the fragment_start_page layout: a TabLayout over a ViewPager, a
 * shadow view under the tabs, a progress bar and a NetworkStateErrorView. inflate creates the tree
 * and calls bind. bind looks up these five views by id, in order, and builds the binding only if
 * all are present; otherwise it throws, naming the first missing id. There is no nested binding,
 * and the root is reachable only through getRoot.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import se.elderel.android.R;
import se.elderel.android.view.NetworkStateErrorView;

public final class FragmentStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetworkStateErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout startPageTabLayout;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View startPageTabLayoutShadow;

  @NonNull
  public final ViewPager startPageViewPager;

  private FragmentStartPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetworkStateErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull TabLayout startPageTabLayout, @NonNull View startPageTabLayoutShadow,
      @NonNull ViewPager startPageViewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.startPageTabLayout = startPageTabLayout;
    this.startPageTabLayoutShadow = startPageTabLayoutShadow;
    this.startPageViewPager = startPageViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned for bind. A given parent still
    // provides its layout parameters.
    View root = inflater.inflate(R.layout.fragment_start_page, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartPageBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The first null lookup breaks out with id set to that view, and the views after it are not
    // checked.
    missingId: {
      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.startPageTabLayout;
      TabLayout startPageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (startPageTabLayout == null) {
        break missingId;
      }

      id = R.id.startPageTabLayoutShadow;
      View startPageTabLayoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (startPageTabLayoutShadow == null) {
        break missingId;
      }

      id = R.id.startPageViewPager;
      ViewPager startPageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (startPageViewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A layout root of another type throws
      // ClassCastException after all five lookups have succeeded.
      return new FragmentStartPageBinding((ConstraintLayout) rootView, errorView, progressBar,
          startPageTabLayout, startPageTabLayoutShadow, startPageViewPager);
    }
    // Produces a name such as package:id/startPageViewPager, appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
