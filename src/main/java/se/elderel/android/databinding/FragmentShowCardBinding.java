/*
 * Gives typed, final references to the views of the fragment_show_card layout, so callers reach
 * them without repeated id lookups. There are two ways in: either inflate overload creates the
 * hierarchy and hands its root to bind, or bind is called directly on a hierarchy that already
 * exists. bind looks up each required child by id in a fixed order. Only when all eighteen are
 * found does it pass them, with the root, to the private constructor, and getRoot then gives that
 * root back. A missing child stops bind with a NullPointerException naming its id, so no partly
 * filled instance is ever returned.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.OverflowNumberDotIndicator;

/**
 * Each instance is tied to the one hierarchy it was bound to. Every field is final, so a freshly
 * inflated copy of the layout needs a new binding rather than an update of this one.
 */
public final class FragmentShowCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView closeTextView;

  @NonNull
  public final CoordinatorLayout containerViewParticle;

  @NonNull
  public final CustomFontTextView customFontTextView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout loadingStateGroup;

  @NonNull
  public final ImageView loadingStateImageView;

  /**
   * A ConstraintLayout Group has no children of its own. It applies its visibility to the views it
   * references, so toggling it shows or hides several views together.
   */
  @NonNull
  public final Group networkErrorGroup;

  @NonNull
  public final CustomFontTextView networkErrorStateTextView;

  @NonNull
  public final ProgressBar pageIndicatorProgressBar;

  @NonNull
  public final OverflowNumberDotIndicator pagerIndicator;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ImageView qrCodeButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView refreshButton;

  @NonNull
  public final ConstraintLayout showCardToolbar;

  @NonNull
  public final ConstraintLayout swipeTutorialView;

  @NonNull
  public final CustomFontTextView textView2;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what lets every
   * field be marked NonNull.
   */
  private FragmentShowCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView closeTextView, @NonNull CoordinatorLayout containerViewParticle,
      @NonNull CustomFontTextView customFontTextView4, @NonNull ImageView imageView5,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout loadingStateGroup,
      @NonNull ImageView loadingStateImageView, @NonNull Group networkErrorGroup,
      @NonNull CustomFontTextView networkErrorStateTextView,
      @NonNull ProgressBar pageIndicatorProgressBar,
      @NonNull OverflowNumberDotIndicator pagerIndicator, @NonNull ProgressBar progressBar3,
      @NonNull ImageView qrCodeButton, @NonNull RecyclerView recyclerview,
      @NonNull ImageView refreshButton, @NonNull ConstraintLayout showCardToolbar,
      @NonNull ConstraintLayout swipeTutorialView, @NonNull CustomFontTextView textView2) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.containerViewParticle = containerViewParticle;
    this.customFontTextView4 = customFontTextView4;
    this.imageView5 = imageView5;
    this.imageView8 = imageView8;
    this.loadingStateGroup = loadingStateGroup;
    this.loadingStateImageView = loadingStateImageView;
    this.networkErrorGroup = networkErrorGroup;
    this.networkErrorStateTextView = networkErrorStateTextView;
    this.pageIndicatorProgressBar = pageIndicatorProgressBar;
    this.pagerIndicator = pagerIndicator;
    this.progressBar3 = progressBar3;
    this.qrCodeButton = qrCodeButton;
    this.recyclerview = recyclerview;
    this.refreshButton = refreshButton;
    this.showCardToolbar = showCardToolbar;
    this.swipeTutorialView = swipeTutorialView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's parent-dependent layout attributes therefore get no
   * matching LayoutParams, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentShowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching is done
    // separately so that root is the inflated view itself, because inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_show_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout, including one made by inflate above. Lookups run in
   * the listed order, so if both imageView5 and textView2 were absent, only imageView5 would be
   * reported.
   */
  @NonNull
  public static FragmentShowCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Every break jumps past the return to the throw below. Only the path on which all lookups
    // succeed reaches the return.
    missingId: {
      id = R.id.closeTextView;
      // The result is cast to the declared type. A view with this id but of another class
      // therefore fails with a ClassCastException instead of being reported as missing.
      CustomFontTextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.containerViewParticle;
      CoordinatorLayout containerViewParticle = ViewBindings.findChildViewById(rootView, id);
      if (containerViewParticle == null) {
        break missingId;
      }

      id = R.id.customFontTextView4;
      CustomFontTextView customFontTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.loadingStateGroup;
      ConstraintLayout loadingStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateGroup == null) {
        break missingId;
      }

      id = R.id.loadingStateImageView;
      ImageView loadingStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateImageView == null) {
        break missingId;
      }

      id = R.id.networkErrorGroup;
      Group networkErrorGroup = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorGroup == null) {
        break missingId;
      }

      id = R.id.networkErrorStateTextView;
      CustomFontTextView networkErrorStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorStateTextView == null) {
        break missingId;
      }

      id = R.id.pageIndicatorProgressBar;
      ProgressBar pageIndicatorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorProgressBar == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      OverflowNumberDotIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.qrCodeButton;
      ImageView qrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.showCardToolbar;
      ConstraintLayout showCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (showCardToolbar == null) {
        break missingId;
      }

      id = R.id.swipeTutorialView;
      ConstraintLayout swipeTutorialView = ViewBindings.findChildViewById(rootView, id);
      if (swipeTutorialView == null) {
        break missingId;
      }

      id = R.id.textView2;
      CustomFontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top view is not a ConstraintLayout fails
      // with a ClassCastException.
      return new FragmentShowCardBinding((ConstraintLayout) rootView, closeTextView,
          containerViewParticle, customFontTextView4, imageView5, imageView8, loadingStateGroup,
          loadingStateImageView, networkErrorGroup, networkErrorStateTextView, pageIndicatorProgressBar, pagerIndicator,
          progressBar3, qrCodeButton, recyclerview, refreshButton, showCardToolbar, swipeTutorialView,
          textView2);
    }
    // id still holds the value of the failing lookup. getResourceName turns it into
    // package:type/entry form, for example a name ending in :id/textView2 when textView2 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
