/*
 * Binds the fragment_landing_form layout, a ConstraintLayout root holding text fields, a spinner,
 * a progress bar, a progress button, a scroll view, clickable RelativeLayout rows and many text
 * views. inflate turns the layout into a view tree and hands its root to bind. bind looks up
 * thirty children by id in field order and wraps two included layouts in their own bindings. It
 * takes one more field, landingForm, straight from the root. The constructor runs only after every
 * lookup succeeds, so all thirty-one public fields are non-null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

public final class FragmentLandingFormBinding implements ViewBinding {
  /**
   * Refers to the same object as landingForm; it is kept private and returned by getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutFrejaArrowImageView;

  @NonNull
  public final LinearLayout aboutFrejaEidHeader;

  @NonNull
  public final CustomFontTextView aboutFrejaEidTextView;

  @NonNull
  public final AppCompatImageButton changeKeyboardButton;

  /**
   * Not a view but a nested binding over an included layout. Its own children are reached through
   * its fields, and its root is whatever the closeButton id resolved to.
   */
  @NonNull
  public final LayoutSuperformBackButtonBinding closeButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Despite its name, this field is a LayoutOrDividerBinding wrapping an included layout, not a
   * ConstraintLayout.
   */
  @NonNull
  public final LayoutOrDividerBinding constraintLayout3;

  /**
   * This field and passwordTextField and personNumberTextField share the StukTextField type, so
   * only their ids tell them apart during lookup.
   */
  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final ImageView frejaEidIcon;

  @NonNull
  public final ProgressBar frejaEidProgressBar;

  @NonNull
  public final LinearLayout frejaInfoViewWrapper;

  @NonNull
  public final LinearLayout frejaTextWrapper;

  @NonNull
  public final CustomFontTextView getFrejaEidHeaderTextView;

  @NonNull
  public final CustomFontTextView getFrejaEidTextView;

  /**
   * Never looked up by id; bind assigns the root itself here, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout landingForm;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final RelativeLayout loginWithEmailButton;

  @NonNull
  public final ImageView loginWithEmailIcon;

  @NonNull
  public final CustomFontTextView loginWithEmailTextView;

  /**
   * A RelativeLayout used as a clickable row; its label and icon are separate fields, not children
   * reached through this one.
   */
  @NonNull
  public final RelativeLayout loginWithFrejaEidButton;

  @NonNull
  public final CustomFontTextView loginWithFrejaEidButtonText;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final StukTextField passwordTextField;

  @NonNull
  public final StukTextField personNumberTextField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomFontTextView textView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final CustomFontTextView welcomeTextView;

  @NonNull
  public final CustomFontTextView whatIsFrejaEidHeaderTextView;

  @NonNull
  public final CustomFontTextView whatIsFrejaEidTextView;

  /**
   * Takes views in exactly the order bind passes them. Many neighbouring parameters share a type,
   * such as the CustomFontTextViews, the LinearLayouts and the three StukTextFields. Reordering at
   * only one end would still compile but would store views in the wrong fields.
   */
  private FragmentLandingFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aboutFrejaArrowImageView, @NonNull LinearLayout aboutFrejaEidHeader,
      @NonNull CustomFontTextView aboutFrejaEidTextView,
      @NonNull AppCompatImageButton changeKeyboardButton,
      @NonNull LayoutSuperformBackButtonBinding closeButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull LayoutOrDividerBinding constraintLayout3,
      @NonNull StukTextField emailTextField, @NonNull ImageView frejaEidIcon,
      @NonNull ProgressBar frejaEidProgressBar, @NonNull LinearLayout frejaInfoViewWrapper,
      @NonNull LinearLayout frejaTextWrapper,
      @NonNull CustomFontTextView getFrejaEidHeaderTextView,
      @NonNull CustomFontTextView getFrejaEidTextView,
      @NonNull ConstraintLayout landingForm,
      @NonNull AppCompatSpinner languageSpinner, @NonNull ImageView lockImageView,
      @NonNull RelativeLayout loginWithEmailButton, @NonNull ImageView loginWithEmailIcon,
      @NonNull CustomFontTextView loginWithEmailTextView,
      @NonNull RelativeLayout loginWithFrejaEidButton,
      @NonNull CustomFontTextView loginWithFrejaEidButtonText, @NonNull ProgressButton nextButton,
      @NonNull StukTextField passwordTextField, @NonNull StukTextField personNumberTextField,
      @NonNull ScrollView scrollView, @NonNull CustomFontTextView textView,
      @NonNull ConstraintLayout topBar, @NonNull CustomFontTextView welcomeTextView,
      @NonNull CustomFontTextView whatIsFrejaEidHeaderTextView,
      @NonNull CustomFontTextView whatIsFrejaEidTextView) {
    this.rootView = rootView;
    this.aboutFrejaArrowImageView = aboutFrejaArrowImageView;
    this.aboutFrejaEidHeader = aboutFrejaEidHeader;
    this.aboutFrejaEidTextView = aboutFrejaEidTextView;
    this.changeKeyboardButton = changeKeyboardButton;
    this.closeButton = closeButton;
    this.constraintLayout = constraintLayout;
    this.constraintLayout3 = constraintLayout3;
    this.emailTextField = emailTextField;
    this.frejaEidIcon = frejaEidIcon;
    this.frejaEidProgressBar = frejaEidProgressBar;
    this.frejaInfoViewWrapper = frejaInfoViewWrapper;
    this.frejaTextWrapper = frejaTextWrapper;
    this.getFrejaEidHeaderTextView = getFrejaEidHeaderTextView;
    this.getFrejaEidTextView = getFrejaEidTextView;
    this.landingForm = landingForm;
    this.languageSpinner = languageSpinner;
    this.lockImageView = lockImageView;
    this.loginWithEmailButton = loginWithEmailButton;
    this.loginWithEmailIcon = loginWithEmailIcon;
    this.loginWithEmailTextView = loginWithEmailTextView;
    this.loginWithFrejaEidButton = loginWithFrejaEidButton;
    this.loginWithFrejaEidButtonText = loginWithFrejaEidButtonText;
    this.nextButton = nextButton;
    this.passwordTextField = passwordTextField;
    this.personNumberTextField = personNumberTextField;
    this.scrollView = scrollView;
    this.textView = textView;
    this.topBar = topBar;
    this.welcomeTextView = welcomeTextView;
    this.whatIsFrejaEidHeaderTextView = whatIsFrejaEidHeaderTextView;
    this.whatIsFrejaEidTextView = whatIsFrejaEidTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLandingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLandingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters while attachment is left
    // to addView. Calling with attachToParent true and a null parent therefore throws at addView,
    // not inside the inflater.
    View root = inflater.inflate(R.layout.fragment_landing_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLandingFormBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    // The label and the String declared after this block are both called missingId. Java keeps
    // labels and local variables in separate namespaces, so the names do not clash.
    missingId: {
      id = R.id.aboutFrejaArrowImageView;
      ImageView aboutFrejaArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (aboutFrejaArrowImageView == null) {
        break missingId;
      }

      id = R.id.aboutFrejaEidHeader;
      LinearLayout aboutFrejaEidHeader = ViewBindings.findChildViewById(rootView, id);
      if (aboutFrejaEidHeader == null) {
        break missingId;
      }

      id = R.id.aboutFrejaEidTextView;
      CustomFontTextView aboutFrejaEidTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutFrejaEidTextView == null) {
        break missingId;
      }

      id = R.id.changeKeyboardButton;
      AppCompatImageButton changeKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (changeKeyboardButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      // The included layout's root is found as a plain View first, and
      // LayoutSuperformBackButtonBinding.bind then reaches its children through it. The null check
      // here covers only that root.
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      LayoutSuperformBackButtonBinding binding_closeButton = LayoutSuperformBackButtonBinding.bind(closeButton);

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // Same two-step handling as closeButton: the included root is found and checked, then
      // wrapped in a LayoutOrDividerBinding.
      View constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }
      LayoutOrDividerBinding binding_constraintLayout3 = LayoutOrDividerBinding.bind(constraintLayout3);

      id = R.id.emailTextField;
      // The result is cast to StukTextField on assignment; a view with this id but of another type
      // throws ClassCastException rather than being reported as missing.
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.frejaEidIcon;
      ImageView frejaEidIcon = ViewBindings.findChildViewById(rootView, id);
      if (frejaEidIcon == null) {
        break missingId;
      }

      id = R.id.frejaEidProgressBar;
      // ProgressBar is a plain framework widget here, unlike nextButton, which is the custom
      // ProgressButton class.
      ProgressBar frejaEidProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frejaEidProgressBar == null) {
        break missingId;
      }

      id = R.id.frejaInfoViewWrapper;
      LinearLayout frejaInfoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frejaInfoViewWrapper == null) {
        break missingId;
      }

      id = R.id.frejaTextWrapper;
      LinearLayout frejaTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (frejaTextWrapper == null) {
        break missingId;
      }

      id = R.id.getFrejaEidHeaderTextView;
      CustomFontTextView getFrejaEidHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (getFrejaEidHeaderTextView == null) {
        break missingId;
      }

      id = R.id.getFrejaEidTextView;
      CustomFontTextView getFrejaEidTextView = ViewBindings.findChildViewById(rootView, id);
      if (getFrejaEidTextView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. This cast runs before
      // languageSpinner and the later lookups. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here even when some later children are also missing.
      ConstraintLayout landingForm = (ConstraintLayout) rootView;

      id = R.id.languageSpinner;
      AppCompatSpinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.loginWithEmailButton;
      RelativeLayout loginWithEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailButton == null) {
        break missingId;
      }

      id = R.id.loginWithEmailIcon;
      ImageView loginWithEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailIcon == null) {
        break missingId;
      }

      id = R.id.loginWithEmailTextView;
      CustomFontTextView loginWithEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginWithEmailTextView == null) {
        break missingId;
      }

      id = R.id.loginWithFrejaEidButton;
      RelativeLayout loginWithFrejaEidButton = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFrejaEidButton == null) {
        break missingId;
      }

      id = R.id.loginWithFrejaEidButtonText;
      CustomFontTextView loginWithFrejaEidButtonText = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFrejaEidButtonText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      // Typed as ProgressButton, so a plain button with this id in the layout fails the cast here.
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      StukTextField passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.personNumberTextField;
      StukTextField personNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (personNumberTextField == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      CustomFontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.welcomeTextView;
      CustomFontTextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      id = R.id.whatIsFrejaEidHeaderTextView;
      CustomFontTextView whatIsFrejaEidHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsFrejaEidHeaderTextView == null) {
        break missingId;
      }

      id = R.id.whatIsFrejaEidTextView;
      CustomFontTextView whatIsFrejaEidTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsFrejaEidTextView == null) {
        break missingId;
      }

      // rootView is cast again here; it succeeds because the same object already passed the
      // landingForm cast above, so the two fields share one view.
      return new FragmentLandingFormBinding((ConstraintLayout) rootView,
          aboutFrejaArrowImageView, aboutFrejaEidHeader, aboutFrejaEidTextView,
          changeKeyboardButton, binding_closeButton, constraintLayout, binding_constraintLayout3,
          emailTextField, frejaEidIcon, frejaEidProgressBar, frejaInfoViewWrapper,
          frejaTextWrapper, getFrejaEidHeaderTextView, getFrejaEidTextView, landingForm,
          languageSpinner, lockImageView, loginWithEmailButton, loginWithEmailIcon,
          loginWithEmailTextView, loginWithFrejaEidButton, loginWithFrejaEidButtonText, nextButton,
          passwordTextField, personNumberTextField, scrollView, textView, topBar, welcomeTextView,
          whatIsFrejaEidHeaderTextView, whatIsFrejaEidTextView);
    }
    // Only the first failure in field order is reported. For example, if passwordTextField and
    // scrollView are both absent, id still holds the password field's id, because that field is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing required view; callers cannot tell it apart from
    // other null failures except by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
