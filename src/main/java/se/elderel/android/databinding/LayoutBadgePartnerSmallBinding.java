/*
 * Binds the views of layout_badge_partner_small by inflating the layout straight into a parent
 * that the caller must supply, then using that parent as the binding's root. inflate adds the
 * layout's views to the parent, and bind then looks up four child views by id under whatever view
 * it is given. bind returns a binding only when every lookup succeeds. Otherwise it throws, naming
 * the first id it could not find.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutBadgePartnerSmallBinding implements ViewBinding {
  /**
   * This is the view given to bind. For a binding built by inflate, it is the parent the layout
   * was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView discountValueTextView;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final CustomFontTextView partnerNameTextView;

  @NonNull
  public final CustomFontTextView slugTextView;

  private LayoutBadgePartnerSmallBinding(@NonNull View rootView,
      @NonNull CustomFontTextView discountValueTextView, @NonNull ImageView headerImageView,
      @NonNull CustomFontTextView partnerNameTextView, @NonNull CustomFontTextView slugTextView) {
    this.rootView = rootView;
    this.discountValueTextView = discountValueTextView;
    this.headerImageView = headerImageView;
    this.partnerNameTextView = partnerNameTextView;
    this.slugTextView = slugTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgePartnerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" before inflating anything, because the layout is attached to
    // parent and parent is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept, because the lookups run on parent itself.
    inflater.inflate(R.layout.layout_badge_partner_small, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBadgePartnerSmallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, if headerImageView is absent, the lookups stop there, the last two are never tried,
    // and the error reports headerImageView's name.
    missingId: {
      id = R.id.discountValueTextView;
      CustomFontTextView discountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTextView == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.partnerNameTextView;
      CustomFontTextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerNameTextView == null) {
        break missingId;
      }

      id = R.id.slugTextView;
      CustomFontTextView slugTextView = ViewBindings.findChildViewById(rootView, id);
      if (slugTextView == null) {
        break missingId;
      }

      return new LayoutBadgePartnerSmallBinding(rootView, discountValueTextView, headerImageView,
          partnerNameTextView, slugTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
