/*
 * Collects five child views of the layout inflated from R.layout.fragment_article_category into
 * one object with a RelativeLayout root. inflate creates the view tree and passes its root to
 * bind, which can also be called directly on an inflated view. bind resolves the ids in a fixed
 * order and constructs the object only when all five exist. Otherwise it throws a
 * NullPointerException that names the first id missing.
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

public final class FragmentArticleCategoryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout. It holds the five child views but is not
   * itself matched by any lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView articleRecyclerView;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  @NonNull
  public final NetworkStateErrorView networkStateErrorView;

  /**
   * This binding uses android.widget.ProgressBar, unlike the all-events binding, which uses the
   * se.elderel.android.view type under the same field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, and every field is non-null.
   */
  private FragmentArticleCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView articleRecyclerView, @NonNull LinearLayout loadingStateView,
      @NonNull CustomFontTextView loadingTextView,
      @NonNull NetworkStateErrorView networkStateErrorView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.articleRecyclerView = articleRecyclerView;
    this.loadingStateView = loadingStateView;
    this.loadingTextView = loadingTextView;
    this.networkStateErrorView = networkStateErrorView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws.
   */
  @NonNull
  public static FragmentArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout root rather than
    // parent. Attaching is done separately with addView.
    View root = inflater.inflate(R.layout.fragment_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleCategoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the error code with id still set. For example, if
    // networkStateErrorView and progressBar are both missing, networkStateErrorView is reported
    // because it is checked first.
    missingId: {
      id = R.id.articleRecyclerView;
      RecyclerView articleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (articleRecyclerView == null) {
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

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new FragmentArticleCategoryBinding((RelativeLayout) rootView, articleRecyclerView,
          loadingStateView, loadingTextView, networkStateErrorView, progressBar);
    }
    // Looks up the name of the failing id through the resources of rootView, so the message shows
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
