/*
 * Gives typed access to the twenty-two views of the fragment_organization_detail layout, among
 * them text views, three RecyclerViews, a TabLayout, a progress bar and an error view. Both
 * inflate methods build the view tree and hand its root to bind. bind looks up every required view
 * beneath that root in alphabetical order of ID name and returns a binding only when all are
 * found. If any are absent it names just the first one missing, so a layout with several gaps
 * shows up one report at a time. All fields are final and set once, so a binding never changes
 * which views it points at.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.NetworkStateErrorView;
import se.elderel.android.view.button.RoundedImageButton;

public final class FragmentOrganizationDetailBinding implements ViewBinding {
  /**
   * Outer view of the layout. It is private, reached through getRoot, and must be a
   * ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView addressTextView;

  /**
   * The four contact LinearLayouts, like every other public field, are non-null in any binding,
   * because bind refuses to build one with a missing view.
   */
  @NonNull
  public final LinearLayout contactAddressLinearLayout;

  @NonNull
  public final LinearLayout contactEmailLinearLayout;

  @NonNull
  public final LinearLayout contactPhoneNumberLinearLayout;

  @NonNull
  public final LinearLayout contactWebsiteLinearLayout;

  @NonNull
  public final CustomFontTextView contentTextView;

  @NonNull
  public final CustomFontTextView descriptionTextView;

  @NonNull
  public final CustomFontTextView emailTextView;

  @NonNull
  public final NetworkStateErrorView errorView;

  /**
   * The binding only holds references to the three RecyclerViews; it sets no adapter or layout
   * manager on them.
   */
  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView interestsRecyclerView;

  @NonNull
  public final CardView logoCircleView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final RecyclerView membershipsRecyclerView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final NestedScrollView organizationDetailScrollView;

  @NonNull
  public final CustomFontTextView phoneNumberTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageButton shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomFontTextView websiteTextView;

  /**
   * Private, so instances come only from bind. The parameter order matches the lookup order in
   * bind and the argument list at its end, so adding a view means changing all three places in
   * step.
   */
  private FragmentOrganizationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView addressTextView,
      @NonNull LinearLayout contactAddressLinearLayout,
      @NonNull LinearLayout contactEmailLinearLayout,
      @NonNull LinearLayout contactPhoneNumberLinearLayout,
      @NonNull LinearLayout contactWebsiteLinearLayout,
      @NonNull CustomFontTextView contentTextView,
      @NonNull CustomFontTextView descriptionTextView,
      @NonNull CustomFontTextView emailTextView,
      @NonNull NetworkStateErrorView errorView, @NonNull RecyclerView eventsRecyclerView,
      @NonNull ImageView imageView, @NonNull RecyclerView interestsRecyclerView,
      @NonNull CardView logoCircleView, @NonNull ImageView logoImageView,
      @NonNull RecyclerView membershipsRecyclerView, @NonNull CustomFontTextView nameTextView,
      @NonNull NestedScrollView organizationDetailScrollView,
      @NonNull CustomFontTextView phoneNumberTextView, @NonNull ProgressBar progressBar,
      @NonNull RoundedImageButton shareButton, @NonNull TabLayout tabLayout,
      @NonNull CustomFontTextView websiteTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contactAddressLinearLayout = contactAddressLinearLayout;
    this.contactEmailLinearLayout = contactEmailLinearLayout;
    this.contactPhoneNumberLinearLayout = contactPhoneNumberLinearLayout;
    this.contactWebsiteLinearLayout = contactWebsiteLinearLayout;
    this.contentTextView = contentTextView;
    this.descriptionTextView = descriptionTextView;
    this.emailTextView = emailTextView;
    this.errorView = errorView;
    this.eventsRecyclerView = eventsRecyclerView;
    this.imageView = imageView;
    this.interestsRecyclerView = interestsRecyclerView;
    this.logoCircleView = logoCircleView;
    this.logoImageView = logoImageView;
    this.membershipsRecyclerView = membershipsRecyclerView;
    this.nameTextView = nameTextView;
    this.organizationDetailScrollView = organizationDetailScrollView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.progressBar = progressBar;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.websiteTextView = websiteTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root has no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below, so bind gets the
    // layout's root, not parent. With attachToParent true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_organization_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step records the ID before looking it up. When a lookup returns null, the break leaves
    // the block with id naming that view and skips the constructor call.
    missingId: {
      id = R.id.addressTextView;
      // ViewBindings.findChildViewById searches the views under rootView and yields null rather
      // than throwing when the ID is absent.
      CustomFontTextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.contactAddressLinearLayout;
      LinearLayout contactAddressLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactAddressLinearLayout == null) {
        break missingId;
      }

      id = R.id.contactEmailLinearLayout;
      LinearLayout contactEmailLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactEmailLinearLayout == null) {
        break missingId;
      }

      id = R.id.contactPhoneNumberLinearLayout;
      LinearLayout contactPhoneNumberLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumberLinearLayout == null) {
        break missingId;
      }

      id = R.id.contactWebsiteLinearLayout;
      LinearLayout contactWebsiteLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactWebsiteLinearLayout == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      CustomFontTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      CustomFontTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CustomFontTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      // The result is assigned to the declared type, so the layout entry for errorView must be a
      // NetworkStateErrorView or the assignment throws ClassCastException.
      id = R.id.errorView;
      NetworkStateErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.interestsRecyclerView;
      RecyclerView interestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (interestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.logoCircleView;
      CardView logoCircleView = ViewBindings.findChildViewById(rootView, id);
      if (logoCircleView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.membershipsRecyclerView;
      RecyclerView membershipsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membershipsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // If both nameTextView and this view were absent, only nameTextView would be reported,
      // because it is checked first.
      id = R.id.organizationDetailScrollView;
      NestedScrollView organizationDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (organizationDetailScrollView == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      CustomFontTextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      RoundedImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.websiteTextView;
      CustomFontTextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOrganizationDetailBinding((ConstraintLayout) rootView, addressTextView,
          contactAddressLinearLayout, contactEmailLinearLayout, contactPhoneNumberLinearLayout,
          contactWebsiteLinearLayout, contentTextView, descriptionTextView, emailTextView,
          errorView, eventsRecyclerView, imageView, interestsRecyclerView, logoCircleView,
          logoImageView, membershipsRecyclerView, nameTextView, organizationDetailScrollView,
          phoneNumberTextView, progressBar, shareButton, tabLayout, websiteTextView);
    }
    // Converts the numeric ID into its full resource name, so the message names the layout entry;
    // for example, one ending in id/tabLayout when only tabLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
