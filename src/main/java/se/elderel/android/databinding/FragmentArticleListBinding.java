/*
 * Binds the article list layout: two RecyclerViews, a loading view with its text, an error view
 * and a progress bar, under a RelativeLayout root. inflate always goes through bind. bind checks
 * the six IDs in declaration order and builds the binding only when all six are present. Otherwise
 * it throws a NullPointerException that names the first missing one.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;

/**
 * Only bind calls the private constructor, so a constructed binding never holds a null view.
 */
public final class FragmentArticleListBinding implements ViewBinding {
  /**
   * The same object bind was given. getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView articleCategoriesRecyclerView;

  @NonNull
  public final RecyclerView articleListRecyclerView;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  @NonNull
  public final NetworkStateErrorView networkStateErrorView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentArticleListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView articleCategoriesRecyclerView,
      @NonNull RecyclerView articleListRecyclerView, @NonNull LinearLayout loadingStateView,
      @NonNull CustomFontTextView loadingTextView,
      @NonNull NetworkStateErrorView networkStateErrorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.articleCategoriesRecyclerView = articleCategoriesRecyclerView;
    this.articleListRecyclerView = articleListRecyclerView;
    this.loadingStateView = loadingStateView;
    this.loadingTextView = loadingTextView;
    this.networkStateErrorView = networkStateErrorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root without a cast, already typed as a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent. The
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id always holds the ID being checked. A break therefore carries the first absent view out to
    // the error path, and the views after it are not looked up.
    missingId: {
      id = R.id.articleCategoriesRecyclerView;
      // A null result means no view under rootView has this ID. The two RecyclerViews are told
      // apart only by ID.
      RecyclerView articleCategoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleCategoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.articleListRecyclerView;
      RecyclerView articleListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleListRecyclerView == null) {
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentArticleListBinding((RelativeLayout) rootView,
          articleCategoriesRecyclerView, articleListRecyclerView, loadingStateView, loadingTextView,
          networkStateErrorView, progressBar);
    }
    // Gets the resource name for whichever ID caused the break, so the exception text names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built by concatenation, so the text is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
