/*
 * Wraps the item_shop_location layout, whose root is a RelativeLayout, and exposes its single
 * CustomFontTextView child. The inflate overloads build the tree and call bind, which looks up
 * that one id and either returns a binding or throws with the id's resource name.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemShopLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView informationView;

  private ItemShopLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView informationView) {
    this.rootView = rootView;
    this.informationView = informationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, so a true flag with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_shop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopLocationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // With one required view there is only one possible id in the error message: informationView.
    missingId: {
      id = R.id.informationView;
      CustomFontTextView informationView = ViewBindings.findChildViewById(rootView, id);
      if (informationView == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new ItemShopLocationBinding((RelativeLayout) rootView, informationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
