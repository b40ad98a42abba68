/*
 * Wraps item_local_cities, whose LinearLayout root contains the RecyclerView exposed as
 * localCitiesRecyclerView. The inflate overloads build the view tree and hand it to bind, which
 * checks for that child before constructing the binding.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class ItemLocalCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView localCitiesRecyclerView;

  private ItemLocalCitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView localCitiesRecyclerView) {
    this.rootView = rootView;
    this.localCitiesRecyclerView = localCitiesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is also the view inflate may have added to a parent.
    return rootView;
  }

  @NonNull
  public static ItemLocalCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalCitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below rootView by ID. A layout lacking this ID makes bind throw rather
      // than return a partial binding.
      id = R.id.localCitiesRecyclerView;
      RecyclerView localCitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localCitiesRecyclerView == null) {
        break missingId;
      }

      // The private constructor is reached only after the lookup succeeded, so the @NonNull field
      // never holds null.
      return new ItemLocalCitiesBinding((LinearLayout) rootView, localCitiesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
