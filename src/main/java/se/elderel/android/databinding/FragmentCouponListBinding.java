/*
 * Binds the seven required child views of the coupon list layout to typed final fields under a
 * ConstraintLayout root. These include a RecyclerView, two RoundedImageButtons and a
 * LightGradientView. Both inflate overloads inflate the layout and hand the result to bind, which
 * is also the entry point for a tree that is already inflated. bind checks each view in turn and
 * stops at the first absent one, so a binding that is returned holds no null views.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;

public final class FragmentCouponListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view a fragment or activity would display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar couponListProgressBar;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final CustomFontTextView headerTextView;

  @NonNull
  public final RoundedImageButton menuButton;

  @NonNull
  public final CustomFontTextView noCouponsTextView;

  @NonNull
  public final RoundedImageButton searchButton;

  @NonNull
  public final LightGradientView topGradientView;

  /**
   * Reached only through bind, which passes in references it has already checked.
   */
  private FragmentCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar couponListProgressBar, @NonNull RecyclerView couponRecyclerView,
      @NonNull CustomFontTextView headerTextView, @NonNull RoundedImageButton menuButton,
      @NonNull CustomFontTextView noCouponsTextView, @NonNull RoundedImageButton searchButton,
      @NonNull LightGradientView topGradientView) {
    this.rootView = rootView;
    this.couponListProgressBar = couponListProgressBar;
    this.couponRecyclerView = couponRecyclerView;
    this.headerTextView = headerTextView;
    this.menuButton = menuButton;
    this.noCouponsTextView = noCouponsTextView;
    this.searchButton = searchButton;
    this.topGradientView = topGradientView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root keeps no parent-derived layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself, which
    // bind needs. Attaching is done separately through addView, which requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that failed, and
    // the shared error path below uses it.
    missingId: {
      // Checked in field order, so when several views are missing only the first one is named. If
      // menuButton and searchButton are both absent, the message names menuButton.
      id = R.id.couponListProgressBar;
      ProgressBar couponListProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (couponListProgressBar == null) {
        break missingId;
      }

      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.menuButton;
      RoundedImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.noCouponsTextView;
      CustomFontTextView noCouponsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsTextView == null) {
        break missingId;
      }

      id = R.id.searchButton;
      RoundedImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.topGradientView;
      LightGradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout. That check
      // comes only after all seven lookups have succeeded.
      return new FragmentCouponListBinding((ConstraintLayout) rootView, couponListProgressBar,
          couponRecyclerView, headerTextView, menuButton, noCouponsTextView, searchButton,
          topGradientView);
    }
    // Turns the int ID into a name such as package:id/entry, so the exception says which view the
    // layout lacks instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
