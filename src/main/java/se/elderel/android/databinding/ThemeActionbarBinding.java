/*
 * Gives typed access to the theme_actionbar layout: a RelativeLayout root that doubles as
 * actionBar, plus ten child views. The children are the back, favourite, search and clear buttons,
 * the header title image and text, the search field, both toolbar layouts and the content
 * container. inflate builds the tree and calls bind, which resolves the children one id at a time
 * in a fixed order and stops at the first absent one. Only when all ten are found is the holder
 * built, with rootView and actionBar pointing at the same RelativeLayout.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ThemeActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to this field rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout defaultToolbarLayout;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final CustomFontTextView headerTitleTextView;

  @NonNull
  public final ImageView headerTitleView;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ConstraintLayout searchToolbarLayout;

  private ThemeActionbarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull ImageButton backButton,
      @NonNull ImageView clearButton, @NonNull FrameLayout contentContainer,
      @NonNull RelativeLayout defaultToolbarLayout, @NonNull ImageButton favoriteButton,
      @NonNull CustomFontTextView headerTitleTextView, @NonNull ImageView headerTitleView,
      @NonNull EditText searchBar, @NonNull ImageButton searchButton,
      @NonNull ConstraintLayout searchToolbarLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.contentContainer = contentContainer;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.favoriteButton = favoriteButton;
    this.headerTitleTextView = headerTitleTextView;
    this.headerTitleView = headerTitleView;
    this.searchBar = searchBar;
    this.searchButton = searchButton;
    this.searchToolbarLayout = searchToolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.theme_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeActionbarBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child exists.
      RelativeLayout actionBar = (RelativeLayout) rootView;
      id = R.id.backButton;
      // findChildViewById is generic, so the type is checked at this assignment: a view of another
      // type under this id throws ClassCastException instead of producing null.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.defaultToolbarLayout;
      RelativeLayout defaultToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbarLayout == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      CustomFontTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.headerTitleView;
      ImageView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.searchBar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchToolbarLayout;
      // Lookup order decides which id is reported: if both searchBar and searchToolbarLayout are
      // absent, bind stops at searchBar and the message names only that id.
      ConstraintLayout searchToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarLayout == null) {
        break missingId;
      }

      return new ThemeActionbarBinding((RelativeLayout) rootView, actionBar, backButton, clearButton,
          contentContainer, defaultToolbarLayout, favoriteButton, headerTitleTextView,
          headerTitleView, searchBar, searchButton, searchToolbarLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
