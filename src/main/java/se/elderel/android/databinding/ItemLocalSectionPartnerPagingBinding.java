/*
 * Binds item_local_section_partner_paging, a FrameLayout root holding an empty-state text view, a
 * header text view and a RecyclerView. All three are required: bind stops at the first one it
 * cannot find and throws, and otherwise passes them to the private constructor, the only way to
 * create an instance. The inflate overloads build the tree and delegate to bind.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class ItemLocalSectionPartnerPagingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomFontTextView emptyStateView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final RecyclerView recyclerview;

  private ItemLocalSectionPartnerPagingBinding(@NonNull FrameLayout rootView,
      @NonNull CustomFontTextView emptyStateView, @NonNull CustomFontTextView headerTextView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.headerTextView = headerTextView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSectionPartnerPagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the returned root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSectionPartnerPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_local_section_partner_paging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSectionPartnerPagingBinding bind(@NonNull View rootView) {
    int id;
    // emptyStateView is checked first, then headerTextView, then recyclerview. For a layout
    // missing only recyclerview, id is R.id.recyclerview when the block is left, and that is the
    // name reported.
    missingId: {
      id = R.id.emptyStateView;
      CustomFontTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The FrameLayout cast requires the root view passed in to be one.
      return new ItemLocalSectionPartnerPagingBinding((FrameLayout) rootView, emptyStateView,
          headerTextView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
