/*
 * Wraps the layout inflated from R.layout.fragment_all_occurrences: a ConstraintLayout root and a
 * single RecyclerView. inflate produces the root and passes it to bind, which looks the list up by
 * id and either builds the object or throws when the list is missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;

public final class FragmentAllOccurrencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allOccurrencesRecyclerView;

  private FragmentAllOccurrencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allOccurrencesRecyclerView) {
    this.rootView = rootView;
    this.allOccurrencesRecyclerView = allOccurrencesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOccurrencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOccurrencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_all_occurrences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOccurrencesBinding bind(@NonNull View rootView) {
    // With only one view to find, bind throws directly instead of using a labeled block to share
    // the error code.
    int id = R.id.allOccurrencesRecyclerView;
    RecyclerView allOccurrencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (allOccurrencesRecyclerView == null) {
      // The message carries the resource name of allOccurrencesRecyclerView, the only id this
      // binding can report.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
    // thrown here.
    return new FragmentAllOccurrencesBinding((ConstraintLayout) rootView,
        allOccurrencesRecyclerView);
  }
}
