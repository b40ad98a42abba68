/*
 * Binds the layout_search_shop_location layout, a RelativeLayout root with a linear layout, a
 * location search field and a RecyclerView. inflate creates the tree and calls bind. bind resolves
 * the three children in that order and returns a binding whose fields point at them.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomEditText;

public final class LayoutSearchShopLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CustomEditText searchLocationEditText;

  @NonNull
  public final RecyclerView shopLocationRecyclerView;

  private LayoutSearchShopLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull CustomEditText searchLocationEditText,
      @NonNull RecyclerView shopLocationRecyclerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.searchLocationEditText = searchLocationEditText;
    this.shopLocationRecyclerView = shopLocationRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchShopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchShopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_shop_location, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The returned binding's root is then a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchShopLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.linearLayout;
      // A root that is not a ViewGroup yields null here, so bind fails on linearLayout before
      // checking the other ids.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.searchLocationEditText;
      // The view under this id must be the app's CustomEditText class. A view of another class
      // causes a ClassCastException at this assignment rather than the missing-view exception.
      CustomEditText searchLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEditText == null) {
        break missingId;
      }

      id = R.id.shopLocationRecyclerView;
      RecyclerView shopLocationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shopLocationRecyclerView == null) {
        break missingId;
      }

      // All three children were found by this point, so only the RelativeLayout cast can still
      // fail.
      return new LayoutSearchShopLocationBinding((RelativeLayout) rootView, linearLayout,
          searchLocationEditText, shopLocationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
