/*
 * Binds the fragment_favorites layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind finds a recycler view and a text view among the root's children
 * and stores them, with the root, in final fields. A binding is built only after both children are
 * found, so callers can use its fields without null checks.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final CustomFontTextView noFavoritesTextView;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull CustomFontTextView noFavoritesTextView) {
    this.rootView = rootView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.noFavoritesTextView = noFavoritesTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout parameters; attaching
    // happens in addView below. A null parent with attachToParent true therefore fails there with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.noFavoritesTextView;
      CustomFontTextView noFavoritesTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesTextView == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentFavoritesBinding((RelativeLayout) rootView, favoritesRecyclerView,
          noFavoritesTextView);
    }
    // id holds the lookup that failed first. For example, if only the text view is absent, the
    // message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
