/*
 * Wraps the item_section_partner_paging layout, whose root is a LinearLayout, and exposes typed
 * references to a header text view, an OverflowPagerIndicator and a RecyclerView. The inflate
 * overloads create the tree and hand it to bind, which resolves the three children once and fails
 * on the first one it cannot find. The binding keeps no state beyond these final references, so
 * one instance stays tied to the one tree it was bound to.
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
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.OverflowPagerIndicator;

public final class ItemSectionPartnerPagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final OverflowPagerIndicator pagerIndicator;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemSectionPartnerPagingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerTextView,
      @NonNull OverflowPagerIndicator pagerIndicator, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
    this.pagerIndicator = pagerIndicator;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionPartnerPagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created with no parent-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionPartnerPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout parameters. Attaching happens separately below,
    // so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_section_partner_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionPartnerPagingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookup order is headerTextView, pagerIndicator, recyclerview. If both of the last two are
    // missing, the error names pagerIndicator.
    missingId: {
      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      OverflowPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException after every
      // child lookup has succeeded.
      return new ItemSectionPartnerPagingBinding((LinearLayout) rootView, headerTextView,
          pagerIndicator, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
