/*
 * Wraps the customer support layout, a ScrollView holding a LinearLayout of text views, in an
 * object whose final fields point at its eight required views. The inflate overloads create the
 * view tree and then delegate to bind. bind is the single place where views are looked up and
 * checked, and it fails fast with a named NullPointerException if the layout lacks any of them.
 * Callers get the root back through getRoot, typed as ScrollView.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class FragmentCustomerSupportBinding implements ViewBinding {
  /**
   * Top view of the layout. Private, and exposed only by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView emailHeading;

  @NonNull
  public final CustomFontTextView emailLink;

  @NonNull
  public final CustomFontTextView faqHeading;

  @NonNull
  public final CustomFontTextView faqInfo;

  @NonNull
  public final CustomFontTextView faqLink;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CustomFontTextView hintTextHeading;

  /**
   * Container for the text views. It is bound like the others, so the layout must also carry this
   * ID.
   */
  @NonNull
  public final LinearLayout textContentContainer;

  /**
   * Private, so every instance is built by bind with references already checked for null.
   */
  private FragmentCustomerSupportBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontTextView emailHeading, @NonNull CustomFontTextView emailLink,
      @NonNull CustomFontTextView faqHeading, @NonNull CustomFontTextView faqInfo,
      @NonNull CustomFontTextView faqLink, @NonNull CustomFontTextView hintText,
      @NonNull CustomFontTextView hintTextHeading, @NonNull LinearLayout textContentContainer) {
    this.rootView = rootView;
    this.emailHeading = emailHeading;
    this.emailLink = emailLink;
    this.faqHeading = faqHeading;
    this.faqInfo = faqInfo;
    this.faqLink = faqLink;
    this.hintText = hintText;
    this.hintTextHeading = hintTextHeading;
    this.textContentContainer = textContentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout parameters here, because attachToRoot is false. The
    // view is added by addView below, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_customer_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSupportBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw after this block, with id holding the ID that was not
    // found.
    missingId: {
      // The order here decides which view is reported when several are missing. With both faqLink
      // and hintText absent, the message names faqLink.
      id = R.id.emailHeading;
      CustomFontTextView emailHeading = ViewBindings.findChildViewById(rootView, id);
      if (emailHeading == null) {
        break missingId;
      }

      id = R.id.emailLink;
      CustomFontTextView emailLink = ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      id = R.id.faqHeading;
      CustomFontTextView faqHeading = ViewBindings.findChildViewById(rootView, id);
      if (faqHeading == null) {
        break missingId;
      }

      id = R.id.faqInfo;
      CustomFontTextView faqInfo = ViewBindings.findChildViewById(rootView, id);
      if (faqInfo == null) {
        break missingId;
      }

      id = R.id.faqLink;
      CustomFontTextView faqLink = ViewBindings.findChildViewById(rootView, id);
      if (faqLink == null) {
        break missingId;
      }

      id = R.id.hintText;
      CustomFontTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.hintTextHeading;
      CustomFontTextView hintTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (hintTextHeading == null) {
        break missingId;
      }

      id = R.id.textContentContainer;
      LinearLayout textContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView. Otherwise ClassCastException is
      // thrown here, after all eight lookups have passed.
      return new FragmentCustomerSupportBinding((ScrollView) rootView, emailHeading, emailLink,
          faqHeading, faqInfo, faqLink, hintText, hintTextHeading, textContentContainer);
    }
    // Converts the numeric ID to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
