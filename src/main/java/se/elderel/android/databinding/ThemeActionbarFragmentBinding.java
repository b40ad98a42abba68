/*
 * Binds the theme_actionbar_fragment layout, a smaller action bar whose RelativeLayout root is
 * also exposed as actionBar. It has four children: the content container, the default toolbar
 * layout, the header title image and the search button. inflate builds the tree unattached, adds
 * it to the parent only on request, and hands it to bind. bind casts the root, then resolves the
 * four children in order and throws on the first one that is missing, naming its id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class ThemeActionbarFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, taken from the root in bind rather than found
   * by id.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout defaultToolbarLayout;

  @NonNull
  public final ImageView headerTitleView;

  @NonNull
  public final ImageButton searchButton;

  private ThemeActionbarFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBar, @NonNull FrameLayout contentContainer,
      @NonNull RelativeLayout defaultToolbarLayout, @NonNull ImageView headerTitleView,
      @NonNull ImageButton searchButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentContainer = contentContainer;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.headerTitleView = headerTitleView;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeActionbarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeActionbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout params; a true attachToParent flag with a null parent throws
    // a NullPointerException below.
    View root = inflater.inflate(R.layout.theme_actionbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeActionbarFragmentBinding bind(@NonNull View rootView) {
    // Each id is kept so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Casting happens first, so a root of the wrong type throws ClassCastException before any
      // child is checked.
      RelativeLayout actionBar = (RelativeLayout) rootView;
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

      id = R.id.headerTitleView;
      ImageView headerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      // If only searchButton is absent, the three earlier lookups succeed but are discarded, and
      // the exception names searchButton.
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      return new ThemeActionbarFragmentBinding((RelativeLayout) rootView, actionBar,
          contentContainer, defaultToolbarLayout, headerTitleView, searchButton);
    }
    // The id left in the variable is the one whose lookup failed, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
