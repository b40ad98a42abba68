/*
 * Binds show_card_layout: a FrameLayout root with one required TextView child, tabTextView.
 * inflate builds the tree and calls bind, which looks the child up by id. bind returns a binding
 * only when the child exists, and otherwise throws with that id's resource name.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class ShowCardLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabTextView;

  private ShowCardLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.show_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing tabTextView breaks out of this block to the throw, skipping the return. With a
    // single lookup, the reported id is always R.id.tabTextView.
    missingId: {
      id = R.id.tabTextView;
      // The lookup searches below rootView, and the result is cast to TextView at this assignment.
      // A view of another class under this id throws ClassCastException rather than the
      // missing-view error.
      TextView tabTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Otherwise this cast fails even though the child was found.
      return new ShowCardLayoutBinding((FrameLayout) rootView, tabTextView);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message ends in
    // id/tabTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
