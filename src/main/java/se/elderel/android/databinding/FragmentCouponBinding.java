/*
 * Gives typed access to the views of the coupon layout, so callers read them as fields instead of
 * looking each one up by ID. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an existing view tree straight to bind. bind looks
 * up eleven required child views in a fixed order and wraps them with the root in a new instance.
 * It throws as soon as one view is absent, so no instance ever holds a null view field. The root
 * itself must be a LockableScrollView.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.AspectImageView;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.LockableScrollView;
import se.elderel.android.view.curl.CurlView;

public final class FragmentCouponBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot, which returns it with
   * its concrete scroll-view type rather than plain View.
   */
  @NonNull
  private final LockableScrollView rootView;

  @NonNull
  public final ProgressBar consumedProgressBar;

  @NonNull
  public final Button couponUsedText;

  @NonNull
  public final CurlView curlView;

  @NonNull
  public final CustomFontTextView descriptionText;

  @NonNull
  public final CustomFontTextView expire;

  @NonNull
  public final AspectImageView image;

  @NonNull
  public final CustomFontTextView slugText;

  @NonNull
  public final LinearLayout textArea;

  @NonNull
  public final CustomFontTextView timeLeftDigitalView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView whiteBorder;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private FragmentCouponBinding(@NonNull LockableScrollView rootView,
      @NonNull ProgressBar consumedProgressBar, @NonNull Button couponUsedText,
      @NonNull CurlView curlView, @NonNull CustomFontTextView descriptionText,
      @NonNull CustomFontTextView expire, @NonNull AspectImageView image,
      @NonNull CustomFontTextView slugText, @NonNull LinearLayout textArea,
      @NonNull CustomFontTextView timeLeftDigitalView, @NonNull CustomFontTextView title,
      @NonNull ImageView whiteBorder) {
    this.rootView = rootView;
    this.consumedProgressBar = consumedProgressBar;
    this.couponUsedText = couponUsedText;
    this.curlView = curlView;
    this.descriptionText = descriptionText;
    this.expire = expire;
    this.image = image;
    this.slugText = slugText;
    this.textArea = textArea;
    this.timeLeftDigitalView = timeLeftDigitalView;
    this.title = title;
    this.whiteBorder = whiteBorder;
  }

  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters that
    // suit that parent without adding the view. Attaching happens below, only when asked.
    // Inflating with true would return the parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after any break the exception can name the
    // exact view that was absent.
    int id;
    // A break from this labelled block skips the successful return and lands on the error path, so
    // one throw covers every lookup.
    missingId: {
      // Lookups run in field order, and only the first missing view in that order is reported. For
      // example, if both expire and title are absent, the message names expire.
      id = R.id.consumedProgressBar;
      ProgressBar consumedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (consumedProgressBar == null) {
        break missingId;
      }

      id = R.id.couponUsedText;
      Button couponUsedText = ViewBindings.findChildViewById(rootView, id);
      if (couponUsedText == null) {
        break missingId;
      }

      id = R.id.curlView;
      CurlView curlView = ViewBindings.findChildViewById(rootView, id);
      if (curlView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      CustomFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.expire;
      CustomFontTextView expire = ViewBindings.findChildViewById(rootView, id);
      if (expire == null) {
        break missingId;
      }

      id = R.id.image;
      AspectImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.slugText;
      CustomFontTextView slugText = ViewBindings.findChildViewById(rootView, id);
      if (slugText == null) {
        break missingId;
      }

      id = R.id.textArea;
      LinearLayout textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.timeLeftDigitalView;
      CustomFontTextView timeLeftDigitalView = ViewBindings.findChildViewById(rootView, id);
      if (timeLeftDigitalView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.whiteBorder;
      ImageView whiteBorder = ViewBindings.findChildViewById(rootView, id);
      if (whiteBorder == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LockableScrollView. Any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new FragmentCouponBinding((LockableScrollView) rootView, consumedProgressBar,
          couponUsedText, curlView, descriptionText, expire, image, slugText, textArea,
          timeLeftDigitalView, title, whiteBorder);
    }
    // getResourceName turns the numeric ID into its full name, of the form package:id/entry, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
