/*
 * Binds the layout_recent_search layout, a RelativeLayout root with a name text view, a results
 * text view and a time icon. A caller inflates through either inflate overload or passes an
 * existing view to bind. bind resolves the three children by id and returns a holder whose fields
 * are final.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutRecentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final CustomFontTextView resultsTextView;

  @NonNull
  public final ImageView timeIcon;

  private LayoutRecentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView nameTextView, @NonNull CustomFontTextView resultsTextView,
      @NonNull ImageView timeIcon) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.resultsTextView = resultsTextView;
    this.timeIcon = timeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the inflater no parent, so the root is created detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups go name, results, then time icon, and stop at the first null. Only one missing id
      // is reported per call, even when several are absent.
      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.resultsTextView;
      CustomFontTextView resultsTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultsTextView == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A view with the same child ids but a different
      // root type would pass the lookups and then fail here with a ClassCastException.
      return new LayoutRecentSearchBinding((RelativeLayout) rootView, nameTextView, resultsTextView,
          timeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
