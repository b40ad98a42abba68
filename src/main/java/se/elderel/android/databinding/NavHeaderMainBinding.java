/*
 * Binds the nav header layout: a LinearLayout root, also exposed as navHeader, holding two
 * TextViews with ids nav_header_textView and nav_header_textView_bottom. The inflate overloads
 * inflate R.layout.nav_header_main and delegate to bind. bind looks up both text views and throws
 * a NullPointerException naming the first one not found.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view.
   */
  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final TextView navHeaderTextView;

  @NonNull
  public final TextView navHeaderTextViewBottom;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navHeader,
      @NonNull TextView navHeaderTextView, @NonNull TextView navHeaderTextViewBottom) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navHeaderTextView = navHeaderTextView;
    this.navHeaderTextViewBottom = navHeaderTextViewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, used in the error message if that view is missing.
    int id;
    missingId: {
      // The cast comes before any id assignment. Every break below follows an id assignment, so id
      // is always set when the throw runs. A root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.nav_header_textView;
      TextView navHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTextView == null) {
        break missingId;
      }

      // If only the bottom text view is missing, id holds R.id.nav_header_textView_bottom at the
      // break, and the message names it.
      id = R.id.nav_header_textView_bottom;
      TextView navHeaderTextViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTextViewBottom == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, navHeader, navHeaderTextView,
          navHeaderTextViewBottom);
    }
    // Turns that id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
