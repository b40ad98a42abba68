/*
 * Holds typed references to the views of the fragment_myprofile layout, so callers can reach them
 * without repeated lookups. A caller gets an instance from inflate, which builds the layout and
 * passes its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * looks up every child view by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Only when every lookup succeeds does it call the private constructor,
 * which stores the views in final fields that are never reassigned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.common.CardViewRow;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

/**
 * Instances are fixed snapshots of one inflated tree: every field is final and set once, so
 * inflating the layout again needs a new binding rather than an update to this one.
 */
public final class FragmentMyprofileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element has to be a LinearLayout for this field to be set at all.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton buttonSaveMyProfile;

  @NonNull
  public final CardView changePasswordButton;

  @NonNull
  public final StukTextField cityTextField;

  @NonNull
  public final StukTextField coAddressTextField;

  @NonNull
  public final CustomFontTextView contactDetailsTitle;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final CustomFontTextView emptyStateTextView;

  /**
   * imageView10 and imageView11 are looked up like every other field, so the layout must keep both
   * ids even if no caller reads them; removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final CardView logOutButton;

  @NonNull
  public final StukTextField mobileNumberTextField;

  @NonNull
  public final ScrollView myProfileScrollView;

  @NonNull
  public final CardView nameCircleCardView;

  @NonNull
  public final CustomFontTextView nameCircleTextView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final CustomFontTextView nameTitleTextView;

  @NonNull
  public final ConstraintLayout nameViewGroup;

  @NonNull
  public final ImageView orderCardChevron;

  @NonNull
  public final ImageView orderCardIcon;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast; bind
   * fetches it with the same generic lookup as the typed fields.
   */
  @NonNull
  public final View orderCardOverlayView;

  @NonNull
  public final CustomFontTextView orderCardTitle;

  @NonNull
  public final CardView orderCardView;

  /**
   * Holds a LayoutPendingChangeEmailBinding rather than a View: bind finds the view with id
   * pendingChangeEmail and wraps it, so the views under that subtree are reached through this
   * object instead of as fields here.
   */
  @NonNull
  public final LayoutPendingChangeEmailBinding pendingChangeEmail;

  @NonNull
  public final CardView personCircleCardView;

  @NonNull
  public final ImageView personCircleImageView;

  @NonNull
  public final CustomFontTextView personTextView;

  @NonNull
  public final CustomFontTextView personTitleTextView;

  @NonNull
  public final ConstraintLayout personViewGroup;

  @NonNull
  public final CardView personalInformationCardView;

  @NonNull
  public final CustomFontTextView personalInformationTitle;

  /**
   * This is a separate view from logOutButton, with its own id and type (ProgressButton rather
   * than CardView), so a listener set on one has no effect on the other.
   */
  @NonNull
  public final ProgressButton profileErrorLogOutButton;

  @NonNull
  public final RelativeLayout profileErrorView;

  @NonNull
  public final CustomFontTextView profileTitleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SchoolTextField schoolTextField;

  @NonNull
  public final StukTextField streetAddressTextField;

  @NonNull
  public final CustomFontTextView studyInformationTitle;

  @NonNull
  public final CardViewRow verifyStudentButton;

  @NonNull
  public final StukTextField zipCodeTextField;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Several parameters share a type (StukTextField, CardView, CustomFontTextView, ImageView), so
   * swapping two arguments in the call at the end of bind still compiles but wires the wrong view
   * to a field; keep that argument list in the same order as this one.
   */
  private FragmentMyprofileBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton buttonSaveMyProfile, @NonNull CardView changePasswordButton,
      @NonNull StukTextField cityTextField, @NonNull StukTextField coAddressTextField,
      @NonNull CustomFontTextView contactDetailsTitle, @NonNull StukTextField emailTextField,
      @NonNull CustomFontTextView emptyStateTextView, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull CardView logOutButton,
      @NonNull StukTextField mobileNumberTextField, @NonNull ScrollView myProfileScrollView,
      @NonNull CardView nameCircleCardView, @NonNull CustomFontTextView nameCircleTextView,
      @NonNull CustomFontTextView nameTextView, @NonNull CustomFontTextView nameTitleTextView,
      @NonNull ConstraintLayout nameViewGroup, @NonNull ImageView orderCardChevron,
      @NonNull ImageView orderCardIcon, @NonNull View orderCardOverlayView,
      @NonNull CustomFontTextView orderCardTitle, @NonNull CardView orderCardView,
      @NonNull LayoutPendingChangeEmailBinding pendingChangeEmail,
      @NonNull CardView personCircleCardView, @NonNull ImageView personCircleImageView,
      @NonNull CustomFontTextView personTextView, @NonNull CustomFontTextView personTitleTextView,
      @NonNull ConstraintLayout personViewGroup, @NonNull CardView personalInformationCardView,
      @NonNull CustomFontTextView personalInformationTitle,
      @NonNull ProgressButton profileErrorLogOutButton, @NonNull RelativeLayout profileErrorView,
      @NonNull CustomFontTextView profileTitleView, @NonNull ProgressBar progressBar,
      @NonNull SchoolTextField schoolTextField, @NonNull StukTextField streetAddressTextField,
      @NonNull CustomFontTextView studyInformationTitle, @NonNull CardViewRow verifyStudentButton,
      @NonNull StukTextField zipCodeTextField) {
    // Plain assignments with no copying or checks; the @NonNull annotations are not enforced at
    // runtime, so the non-null guarantee rests entirely on the null checks in bind.
    this.rootView = rootView;
    this.buttonSaveMyProfile = buttonSaveMyProfile;
    this.changePasswordButton = changePasswordButton;
    this.cityTextField = cityTextField;
    this.coAddressTextField = coAddressTextField;
    this.contactDetailsTitle = contactDetailsTitle;
    this.emailTextField = emailTextField;
    this.emptyStateTextView = emptyStateTextView;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.logOutButton = logOutButton;
    this.mobileNumberTextField = mobileNumberTextField;
    this.myProfileScrollView = myProfileScrollView;
    this.nameCircleCardView = nameCircleCardView;
    this.nameCircleTextView = nameCircleTextView;
    this.nameTextView = nameTextView;
    this.nameTitleTextView = nameTitleTextView;
    this.nameViewGroup = nameViewGroup;
    this.orderCardChevron = orderCardChevron;
    this.orderCardIcon = orderCardIcon;
    this.orderCardOverlayView = orderCardOverlayView;
    this.orderCardTitle = orderCardTitle;
    this.orderCardView = orderCardView;
    this.pendingChangeEmail = pendingChangeEmail;
    this.personCircleCardView = personCircleCardView;
    this.personCircleImageView = personCircleImageView;
    this.personTextView = personTextView;
    this.personTitleTextView = personTitleTextView;
    this.personViewGroup = personViewGroup;
    this.personalInformationCardView = personalInformationCardView;
    this.personalInformationTitle = personalInformationTitle;
    this.profileErrorLogOutButton = profileErrorLogOutButton;
    this.profileErrorView = profileErrorView;
    this.profileTitleView = profileTitleView;
    this.progressBar = progressBar;
    this.schoolTextField = schoolTextField;
    this.streetAddressTextField = streetAddressTextField;
    this.studyInformationTitle = studyInformationTitle;
    this.verifyStudentButton = verifyStudentButton;
    this.zipCodeTextField = zipCodeTextField;
  }

  /**
   * Returns the exact view that bind received, typed as LinearLayout; after inflate(inflater) it
   * has no parent, while after inflate with attachToParent true it is already a child of that
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach: without a parent, LayoutInflater does
   * not turn the layout root's layout_ attributes into LayoutParams, and the returned root is left
   * for the caller to place.
   */
  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can create LayoutParams that fit it, but inflates with
    // attachToRoot false: with true, inflate would return parent instead of the layout root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.fragment_myprofile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout holding all the ids below. Lookups run
   * in the order written, so when several ids are missing, the exception names only the first one
   * checked.
   */
  @NonNull
  public static FragmentMyprofileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed; the code after the block turns that id into the error message.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw; reaching the return inside means every lookup found its view.
    missingId: {
      id = R.id.buttonSaveMyProfile;
      // findChildViewById searches the views under rootView for the id and returns null when
      // nothing matches. The result is cast to the declared type at this assignment, so if the
      // layout puts a different view class under this id, the error is a ClassCastException, not
      // the missing-id message.
      ProgressButton buttonSaveMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveMyProfile == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      // Example: if the layout lacks changePasswordButton, id now holds R.id.changePasswordButton,
      // this check breaks out, and the thrown message ends with id/changePasswordButton. The
      // lookups after it never run.
      CardView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.cityTextField;
      StukTextField cityTextField = ViewBindings.findChildViewById(rootView, id);
      if (cityTextField == null) {
        break missingId;
      }

      id = R.id.coAddressTextField;
      StukTextField coAddressTextField = ViewBindings.findChildViewById(rootView, id);
      if (coAddressTextField == null) {
        break missingId;
      }

      id = R.id.contactDetailsTitle;
      CustomFontTextView contactDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactDetailsTitle == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      CustomFontTextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      CardView logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.mobileNumberTextField;
      StukTextField mobileNumberTextField = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberTextField == null) {
        break missingId;
      }

      id = R.id.myProfileScrollView;
      ScrollView myProfileScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myProfileScrollView == null) {
        break missingId;
      }

      id = R.id.nameCircleCardView;
      CardView nameCircleCardView = ViewBindings.findChildViewById(rootView, id);
      if (nameCircleCardView == null) {
        break missingId;
      }

      id = R.id.nameCircleTextView;
      CustomFontTextView nameCircleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameCircleTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.nameTitleTextView;
      CustomFontTextView nameTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTextView == null) {
        break missingId;
      }

      id = R.id.nameViewGroup;
      ConstraintLayout nameViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameViewGroup == null) {
        break missingId;
      }

      id = R.id.orderCardChevron;
      ImageView orderCardChevron = ViewBindings.findChildViewById(rootView, id);
      if (orderCardChevron == null) {
        break missingId;
      }

      id = R.id.orderCardIcon;
      ImageView orderCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCardIcon == null) {
        break missingId;
      }

      id = R.id.orderCardOverlayView;
      View orderCardOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (orderCardOverlayView == null) {
        break missingId;
      }

      id = R.id.orderCardTitle;
      CustomFontTextView orderCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCardTitle == null) {
        break missingId;
      }

      id = R.id.orderCardView;
      CardView orderCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderCardView == null) {
        break missingId;
      }

      id = R.id.pendingChangeEmail;
      // Fetched as a plain View because only its nested binding is stored; this null check covers
      // the id itself before the view is handed on.
      View pendingChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (pendingChangeEmail == null) {
        break missingId;
      }
      // The remaining lookups run only after this nested bind returns. If it throws, the exception
      // comes from LayoutPendingChangeEmailBinding rather than from the missing-id message at the
      // end of this method.
      LayoutPendingChangeEmailBinding binding_pendingChangeEmail = LayoutPendingChangeEmailBinding.bind(pendingChangeEmail);

      id = R.id.personCircleCardView;
      CardView personCircleCardView = ViewBindings.findChildViewById(rootView, id);
      if (personCircleCardView == null) {
        break missingId;
      }

      id = R.id.personCircleImageView;
      ImageView personCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (personCircleImageView == null) {
        break missingId;
      }

      id = R.id.personTextView;
      CustomFontTextView personTextView = ViewBindings.findChildViewById(rootView, id);
      if (personTextView == null) {
        break missingId;
      }

      id = R.id.personTitleTextView;
      CustomFontTextView personTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (personTitleTextView == null) {
        break missingId;
      }

      id = R.id.personViewGroup;
      ConstraintLayout personViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (personViewGroup == null) {
        break missingId;
      }

      id = R.id.personalInformationCardView;
      CardView personalInformationCardView = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationCardView == null) {
        break missingId;
      }

      id = R.id.personalInformationTitle;
      CustomFontTextView personalInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationTitle == null) {
        break missingId;
      }

      id = R.id.profileErrorLogOutButton;
      ProgressButton profileErrorLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (profileErrorLogOutButton == null) {
        break missingId;
      }

      id = R.id.profileErrorView;
      RelativeLayout profileErrorView = ViewBindings.findChildViewById(rootView, id);
      if (profileErrorView == null) {
        break missingId;
      }

      id = R.id.profileTitleView;
      CustomFontTextView profileTitleView = ViewBindings.findChildViewById(rootView, id);
      if (profileTitleView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.schoolTextField;
      SchoolTextField schoolTextField = ViewBindings.findChildViewById(rootView, id);
      if (schoolTextField == null) {
        break missingId;
      }

      id = R.id.streetAddressTextField;
      StukTextField streetAddressTextField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressTextField == null) {
        break missingId;
      }

      id = R.id.studyInformationTitle;
      CustomFontTextView studyInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (studyInformationTitle == null) {
        break missingId;
      }

      id = R.id.verifyStudentButton;
      CardViewRow verifyStudentButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyStudentButton == null) {
        break missingId;
      }

      id = R.id.zipCodeTextField;
      StukTextField zipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextField == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has already succeeded. The
      // pendingChangeEmail slot receives binding_pendingChangeEmail, not the raw view.
      return new FragmentMyprofileBinding((LinearLayout) rootView, buttonSaveMyProfile,
          changePasswordButton, cityTextField, coAddressTextField, contactDetailsTitle,
          emailTextField, emptyStateTextView, imageView10, imageView11, logOutButton,
          mobileNumberTextField, myProfileScrollView, nameCircleCardView, nameCircleTextView,
          nameTextView, nameTitleTextView, nameViewGroup, orderCardChevron, orderCardIcon,
          orderCardOverlayView, orderCardTitle, orderCardView, binding_pendingChangeEmail,
          personCircleCardView, personCircleImageView, personTextView, personTitleTextView,
          personViewGroup, personalInformationCardView, personalInformationTitle,
          profileErrorLogOutButton, profileErrorView, profileTitleView, progressBar,
          schoolTextField, streetAddressTextField, studyInformationTitle, verifyStudentButton,
          zipCodeTextField);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the message
    // identifies the view by its layout id rather than by its bare integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate never
    // receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
