/*
 * Binds the category screen layout to typed fields: a progress bar, a RecyclerView, an error-style
 * empty-state view, a header text, two rounded image buttons and a gradient view, under a
 * ConstraintLayout root. inflate inflates the layout detached, attaches it if asked and then calls
 * bind. bind finds each of the seven views by ID in order and stops at the first missing one. The
 * object is built only when every lookup succeeds, so its fields are never null.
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
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;

/**
 * Instances are created only inside bind, after all seven views have been resolved.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar categoryProgressBar;

  @NonNull
  public final RecyclerView categoryViewRecyclerView;

  /**
   * A NetworkStateErrorView is used for the empty state. It is found under the ID emptyStateView.
   */
  @NonNull
  public final NetworkStateErrorView emptyStateView;

  @NonNull
  public final CustomFontTextView headerTextView;

  /**
   * menuButton and searchButton have the same type, and the two are told apart only by their IDs.
   */
  @NonNull
  public final RoundedImageButton menuButton;

  @NonNull
  public final RoundedImageButton searchButton;

  @NonNull
  public final LightGradientView topGradientView;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar categoryProgressBar, @NonNull RecyclerView categoryViewRecyclerView,
      @NonNull NetworkStateErrorView emptyStateView, @NonNull CustomFontTextView headerTextView,
      @NonNull RoundedImageButton menuButton, @NonNull RoundedImageButton searchButton,
      @NonNull LightGradientView topGradientView) {
    this.rootView = rootView;
    this.categoryProgressBar = categoryProgressBar;
    this.categoryViewRecyclerView = categoryViewRecyclerView;
    this.emptyStateView = emptyStateView;
    this.headerTextView = headerTextView;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root. The parent is
    // used only for layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The label lets any failed lookup jump past the constructor with id still set to the failing
    // ID. The code after the block runs only in that case.
    missingId: {
      id = R.id.categoryProgressBar;
      // A null result means the layout has no view with this ID under rootView. A view of another
      // class throws ClassCastException when it is assigned.
      ProgressBar categoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categoryProgressBar == null) {
        break missingId;
      }

      id = R.id.categoryViewRecyclerView;
      RecyclerView categoryViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      NetworkStateErrorView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      // Both buttons are looked up the same way. If menuButton is missing, searchButton is never
      // checked.
      RoundedImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      RoundedImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      LightGradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other root type throws ClassCastException here.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, categoryProgressBar,
          categoryViewRecyclerView, emptyStateView, headerTextView, menuButton, searchButton,
          topGradientView);
    }
    // Resolves the failing integer ID to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
