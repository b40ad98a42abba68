/*
 * Holds typed, non-null references to the widgets of the fragment_search_result layout, whose root
 * must be a ConstraintLayout. The inflate overloads inflate that layout and hand its root to bind;
 * bind may also be called directly on a root inflated elsewhere. bind looks up eight child views
 * by id in a fixed order and throws on the first one absent, so a returned binding is always
 * complete.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView closeButton;

  @NonNull
  public final ImageView closeButtonImageView;

  @NonNull
  public final CustomFontTextView emptyStateTextView;

  /**
   * Group is a ConstraintLayout helper view, so it is found by id like the widgets themselves.
   */
  @NonNull
  public final Group emptyStateView;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RecyclerView searchHistoryRecyclerView;

  @NonNull
  public final ProgressBar searchResultProgressBar;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  /**
   * Reached only from bind, after all eight lookups succeeded.
   */
  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView closeButton, @NonNull ImageView closeButtonImageView,
      @NonNull CustomFontTextView emptyStateTextView, @NonNull Group emptyStateView,
      @NonNull EditText searchField, @NonNull RecyclerView searchHistoryRecyclerView,
      @NonNull ProgressBar searchResultProgressBar,
      @NonNull RecyclerView searchResultRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonImageView = closeButtonImageView;
    this.emptyStateTextView = emptyStateTextView;
    this.emptyStateView = emptyStateView;
    this.searchField = searchField;
    this.searchHistoryRecyclerView = searchHistoryRecyclerView;
    this.searchResultProgressBar = searchResultProgressBar;
    this.searchResultRecyclerView = searchResultRecyclerView;
  }

  /**
   * Typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the addView below does the attaching, so the returned root is
    // the inflated layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    // A true value requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the error path can name the first missing view.
    int id;
    // Any null lookup breaks to the throw below; otherwise the return inside the block is reached.
    missingId: {
      id = R.id.closeButton;
      CardView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonImageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      CustomFontTextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      Group emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchHistoryRecyclerView;
      RecyclerView searchHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultProgressBar;
      ProgressBar searchResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgressBar == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      // The root is cast only now; a root of another type gets ClassCastException after all
      // lookups have passed.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, closeButton,
          closeButtonImageView, emptyStateTextView, emptyStateView, searchField,
          searchHistoryRecyclerView, searchResultProgressBar, searchResultRecyclerView);
    }
    // Resource name of the first missing id, in package:type/entry form, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
