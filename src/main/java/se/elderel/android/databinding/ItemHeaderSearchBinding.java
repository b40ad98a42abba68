/*
 * Inflates or wraps the item_header_search layout and exposes its ConstraintLayout root plus two
 * CustomFontTextView children as final fields. Both inflate overloads build the view tree and end
 * in bind, and bind can also be called on a view that already exists. bind looks each child up
 * once and throws if one is absent, so a returned binding always holds both views.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemHeaderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView headerTitleTextView;

  @NonNull
  public final CustomFontTextView resultTextView;

  private ItemHeaderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView headerTitleTextView, @NonNull CustomFontTextView resultTextView) {
    this.rootView = rootView;
    this.headerTitleTextView = headerTitleTextView;
    this.resultTextView = resultTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout attributes,
    // while false keeps the root unattached so that attaching depends only on the flag below.
    View root = inflater.inflate(R.layout.item_header_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the last ID tried, so if headerTitleTextView is found but resultTextView is not, the message
    // names resultTextView.
    missingId: {
      id = R.id.headerTitleTextView;
      CustomFontTextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.resultTextView;
      CustomFontTextView resultTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextView == null) {
        break missingId;
      }

      return new ItemHeaderSearchBinding((ConstraintLayout) rootView, headerTitleTextView,
          resultTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
