/*
 * Gives typed access to the views of the discount home layout, whose root is a
 * NonSwipeableDrawerLayout. The root is exposed twice: privately as rootView for getRoot, and
 * publicly as drawerLayout, so both always refer to the same object. The inflate overloads create
 * the tree and delegate to bind. bind casts the root first and then looks up nine required
 * children, throwing on the first absent one. A returned binding therefore never holds a null
 * view.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ProgressBar;
import se.elderel.android.view.RecyclerViewEmptyState;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.GradientView;
import se.elderel.android.view.menu.NonSwipeableDrawerLayout;

public final class FragmentDiscountHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout. Kept separately so getRoot can return it with its concrete type.
   */
  @NonNull
  private final NonSwipeableDrawerLayout rootView;

  /**
   * Not looked up by ID. bind takes it from the root itself.
   */
  @NonNull
  public final NonSwipeableDrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final RoundedImageButton localButton;

  @NonNull
  public final RoundedImageButton menuButton;

  @NonNull
  public final NetworkStateErrorView networkErrorState;

  /**
   * The app's own ProgressBar from its view package, not the platform widget that the other
   * layouts use.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerViewEmptyState recyclerview;

  @NonNull
  public final ImageView stukLogoImageView;

  @NonNull
  public final ConstraintLayout topButtonWrapper;

  @NonNull
  public final GradientView topGradientView;

  /**
   * Private, so instances come only from bind. It receives the same root object for both rootView
   * and drawerLayout.
   */
  private FragmentDiscountHomeBinding(@NonNull NonSwipeableDrawerLayout rootView,
      @NonNull NonSwipeableDrawerLayout drawerLayout, @NonNull LinearLayout loadingStateView,
      @NonNull RoundedImageButton localButton, @NonNull RoundedImageButton menuButton,
      @NonNull NetworkStateErrorView networkErrorState, @NonNull ProgressBar progressBar,
      @NonNull RecyclerViewEmptyState recyclerview, @NonNull ImageView stukLogoImageView,
      @NonNull ConstraintLayout topButtonWrapper, @NonNull GradientView topGradientView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.loadingStateView = loadingStateView;
    this.localButton = localButton;
    this.menuButton = menuButton;
    this.networkErrorState = networkErrorState;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
    this.stukLogoImageView = stukLogoImageView;
    this.topButtonWrapper = topButtonWrapper;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public NonSwipeableDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root gets no parent-derived layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the drawer layout itself, which bind casts. A
    // parent given here only shapes layout parameters, and addView below needs it to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the throw after the block can name the view that
    // was absent.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore fails with
      // ClassCastException at once, before any missing-view check.
      NonSwipeableDrawerLayout drawerLayout = (NonSwipeableDrawerLayout) rootView;

      // Lookups follow field order, and the first absent view is the one reported. If both
      // progressBar and recyclerview are missing, the message names progressBar.
      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.localButton;
      RoundedImageButton localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.menuButton;
      RoundedImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      id = R.id.stukLogoImageView;
      ImageView stukLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (stukLogoImageView == null) {
        break missingId;
      }

      id = R.id.topButtonWrapper;
      ConstraintLayout topButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (topButtonWrapper == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      GradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the result is passed alongside drawerLayout, so
      // both fields end up holding the same object.
      return new FragmentDiscountHomeBinding((NonSwipeableDrawerLayout) rootView, drawerLayout,
          loadingStateView, localButton, menuButton, networkErrorState, progressBar, recyclerview,
          stukLogoImageView, topButtonWrapper, topGradientView);
    }
    // Turns the failed ID into its package:id/entry resource name, so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
