/*
 * Gives typed, non-null access to the twenty-one widgets of the fragment_settings layout plus its
 * ConstraintLayout root. Both inflate overloads inflate that layout and pass the root to bind,
 * which can also be used on a root inflated by other means. bind checks each id in field order and
 * throws NullPointerException naming the first one it cannot find. A caller therefore either gets
 * a binding whose every field is set or no binding at all. The fields are public and final and are
 * assigned once by the private constructor.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. No public field refers to it; countryWrapper is a
   * separate ConstraintLayout looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView appVersionCardView;

  @NonNull
  public final CustomFontTextView appVersionHeaderTextView;

  @NonNull
  public final CustomFontTextView appVersionSubTitleTextView;

  @NonNull
  public final CardView countryCardView;

  @NonNull
  public final CustomFontTextView countryHeaderTextView;

  /**
   * Held as an AppCompatSpinner, so callers attach adapters and listeners to it directly; nothing
   * here sets its items.
   */
  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final CustomFontTextView countrySubTitleTextView;

  /**
   * A nested ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout countryWrapper;

  @NonNull
  public final CardView deleteAccountCardView;

  @NonNull
  public final ImageView deleteAccountImage;

  @NonNull
  public final CustomFontTextView deleteAccountTextView;

  @NonNull
  public final CardView languageCardView;

  @NonNull
  public final CustomFontTextView languageHeaderTextView;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final CustomFontTextView languageSubTitleTextView;

  @NonNull
  public final CardView privacyPolicyCardView;

  @NonNull
  public final ImageView privacyPolicyChevronRight;

  @NonNull
  public final CustomFontTextView privacyPolicyTextView;

  @NonNull
  public final CardView termsAndConditionsCardView;

  @NonNull
  public final ImageView termsAndConditionsChevronRight;

  @NonNull
  public final CustomFontTextView termsAndConditionsTextView;

  /**
   * Only bind calls this, passing references that were each checked non-null.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView appVersionCardView, @NonNull CustomFontTextView appVersionHeaderTextView,
      @NonNull CustomFontTextView appVersionSubTitleTextView, @NonNull CardView countryCardView,
      @NonNull CustomFontTextView countryHeaderTextView,
      @NonNull AppCompatSpinner countrySpinner,
      @NonNull CustomFontTextView countrySubTitleTextView,
      @NonNull ConstraintLayout countryWrapper, @NonNull CardView deleteAccountCardView,
      @NonNull ImageView deleteAccountImage, @NonNull CustomFontTextView deleteAccountTextView,
      @NonNull CardView languageCardView, @NonNull CustomFontTextView languageHeaderTextView,
      @NonNull AppCompatSpinner languageSpinner,
      @NonNull CustomFontTextView languageSubTitleTextView,
      @NonNull CardView privacyPolicyCardView, @NonNull ImageView privacyPolicyChevronRight,
      @NonNull CustomFontTextView privacyPolicyTextView,
      @NonNull CardView termsAndConditionsCardView,
      @NonNull ImageView termsAndConditionsChevronRight,
      @NonNull CustomFontTextView termsAndConditionsTextView) {
    this.rootView = rootView;
    this.appVersionCardView = appVersionCardView;
    this.appVersionHeaderTextView = appVersionHeaderTextView;
    this.appVersionSubTitleTextView = appVersionSubTitleTextView;
    this.countryCardView = countryCardView;
    this.countryHeaderTextView = countryHeaderTextView;
    this.countrySpinner = countrySpinner;
    this.countrySubTitleTextView = countrySubTitleTextView;
    this.countryWrapper = countryWrapper;
    this.deleteAccountCardView = deleteAccountCardView;
    this.deleteAccountImage = deleteAccountImage;
    this.deleteAccountTextView = deleteAccountTextView;
    this.languageCardView = languageCardView;
    this.languageHeaderTextView = languageHeaderTextView;
    this.languageSpinner = languageSpinner;
    this.languageSubTitleTextView = languageSubTitleTextView;
    this.privacyPolicyCardView = privacyPolicyCardView;
    this.privacyPolicyChevronRight = privacyPolicyChevronRight;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.termsAndConditionsCardView = termsAndConditionsCardView;
    this.termsAndConditionsChevronRight = termsAndConditionsChevronRight;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
  }

  /**
   * ViewBinding declares a View return type; this narrows it to the ConstraintLayout root so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to apply to
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true. The manual addView then
    // attaches it, so bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The id of the current lookup; after a break it still holds the missing one. For example, if
    // languageSpinner is absent, the checks stop there with id equal to R.id.languageSpinner and
    // the later lookups never run.
    int id;
    // Labeled block: a break skips to the throw, and reaching the return needs all twenty-one
    // lookups to succeed.
    missingId: {
      id = R.id.appVersionCardView;
      // findChildViewById searches the root's children and their descendants and returns null for
      // an absent id. A view of the wrong type is not checked inside it but fails with
      // ClassCastException at this assignment.
      CardView appVersionCardView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionCardView == null) {
        break missingId;
      }

      id = R.id.appVersionHeaderTextView;
      CustomFontTextView appVersionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionHeaderTextView == null) {
        break missingId;
      }

      id = R.id.appVersionSubTitleTextView;
      CustomFontTextView appVersionSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.countryCardView;
      CardView countryCardView = ViewBindings.findChildViewById(rootView, id);
      if (countryCardView == null) {
        break missingId;
      }

      id = R.id.countryHeaderTextView;
      CustomFontTextView countryHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryHeaderTextView == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      AppCompatSpinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.countrySubTitleTextView;
      CustomFontTextView countrySubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (countrySubTitleTextView == null) {
        break missingId;
      }

      id = R.id.countryWrapper;
      // Looked up by id like the rest, so it is a separate view from the root even though both are
      // ConstraintLayouts.
      ConstraintLayout countryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (countryWrapper == null) {
        break missingId;
      }

      id = R.id.deleteAccountCardView;
      CardView deleteAccountCardView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountCardView == null) {
        break missingId;
      }

      id = R.id.deleteAccountImage;
      ImageView deleteAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountImage == null) {
        break missingId;
      }

      id = R.id.deleteAccountTextView;
      CustomFontTextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.languageCardView;
      CardView languageCardView = ViewBindings.findChildViewById(rootView, id);
      if (languageCardView == null) {
        break missingId;
      }

      id = R.id.languageHeaderTextView;
      CustomFontTextView languageHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageHeaderTextView == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.languageSubTitleTextView;
      CustomFontTextView languageSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (languageSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCardView;
      CardView privacyPolicyCardView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCardView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChevronRight;
      ImageView privacyPolicyChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChevronRight == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      CustomFontTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCardView;
      CardView termsAndConditionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCardView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsChevronRight;
      ImageView termsAndConditionsChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsChevronRight == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      CustomFontTextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a differently typed
      // root throws ClassCastException at this point.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, appVersionCardView,
          appVersionHeaderTextView, appVersionSubTitleTextView, countryCardView,
          countryHeaderTextView, countrySpinner, countrySubTitleTextView, countryWrapper,
          deleteAccountCardView, deleteAccountImage, deleteAccountTextView, languageCardView,
          languageHeaderTextView, languageSpinner, languageSubTitleTextView, privacyPolicyCardView,
          privacyPolicyChevronRight, privacyPolicyTextView, termsAndConditionsCardView,
          termsAndConditionsChevronRight, termsAndConditionsTextView);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this unchecked exception when the inflated layout lacks a required id; nothing
    // is partly bound, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
