/*
 * Gives code typed, named access to the ten child views of the article detail layout and to its
 * RelativeLayout root, so they are not looked up one by one. Both inflate overloads end in bind.
 * bind finds every view by ID in a fixed order and then either builds the object through the
 * private constructor or throws. A binding exists only when all ten views were found, so every
 * public field is non-null and set once for the life of the object.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.ObservableScrollView;

/**
 * The constructor is private, so every instance comes from bind, and only after bind has checked
 * all ten views.
 */
public final class FragmentArticleDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same view that bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authorImageView;

  @NonNull
  public final CustomFontTextView authorNameTextView;

  @NonNull
  public final ObservableScrollView contentView;

  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final CustomFontTextView dateTextView;

  @NonNull
  public final ImageView featuredImageImageView;

  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final NetworkStateErrorView networkStateErrorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomFontTextView titleTextView;

  private FragmentArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView authorImageView, @NonNull CustomFontTextView authorNameTextView,
      @NonNull ObservableScrollView contentView, @NonNull WebView contentWebView,
      @NonNull CustomFontTextView dateTextView, @NonNull ImageView featuredImageImageView,
      @NonNull LinearLayout loadingStateView, @NonNull NetworkStateErrorView networkStateErrorView,
      @NonNull ProgressBar progressBar, @NonNull CustomFontTextView titleTextView) {
    this.rootView = rootView;
    this.authorImageView = authorImageView;
    this.authorNameTextView = authorNameTextView;
    this.contentView = contentView;
    this.contentWebView = contentWebView;
    this.dateTextView = dateTextView;
    this.featuredImageImageView = featuredImageImageView;
    this.loadingStateView = loadingStateView;
    this.networkStateErrorView = networkStateErrorView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the root typed as a
    // RelativeLayout with no cast.
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. If inflate
    // attached the view itself, it would return the parent instead of the layout root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call runs on it.
      parent.addView(root);
    }
    // The view is attached before bind runs, so if a view is missing the exception is thrown with
    // the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that failed.
    // Success returns inside the block, so the code after it runs only on failure. For example, if
    // dateTextView and titleTextView are both absent, id holds R.id.dateTextView, because that one
    // is checked first.
    missingId: {
      id = R.id.authorImageView;
      // Returns null when no view under rootView has this ID. The result type comes from the
      // variable, so a view with the ID but another class throws ClassCastException here instead
      // of breaking.
      ImageView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.authorNameTextView;
      CustomFontTextView authorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorNameTextView == null) {
        break missingId;
      }

      id = R.id.contentView;
      ObservableScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      CustomFontTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.featuredImageImageView;
      ImageView featuredImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (featuredImageImageView == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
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

      // This cast needs the layout root to be a RelativeLayout. Another root type throws
      // ClassCastException even after every child has been found.
      return new FragmentArticleDetailBinding((RelativeLayout) rootView, authorImageView,
          authorNameTextView, contentView, contentWebView, dateTextView, featuredImageImageView,
          loadingStateView, networkStateErrorView, progressBar, titleTextView);
    }
    // Turns the integer ID of the first missing view into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller can never get a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
