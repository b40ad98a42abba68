/*
 * Ties the views of the profile-info layout to typed, final fields. Callers get an instance either
 * from inflate, which builds the view tree from R.layout.fragment_profile_info and then hands it
 * to bind, or by calling bind directly on a tree they already have. bind looks up every required
 * child by id in a fixed order, and only when all of them are found does it call the private
 * constructor. If any lookup fails, it throws an exception naming that resource id. Once built, an
 * instance holds no mutable state; callers use its public fields and reach the top view through
 * getRoot.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import se.elderel.android.view.ProgressBar;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.button.RoundedButton;
import se.elderel.android.view.button.RoundedImageButton;
import se.elderel.android.view.common.LightGradientView;

/**
 * Holds one typed reference per required view of the layout. The eight groups contactUs,
 * editDetails, faq, myDiscounts, myTickets, privacyPolicy, settings and termsAndConditions each
 * have four fields: an ImageView chevron, an ImageView image, a ConstraintLayout item and a
 * CustomFontTextView text. editDetails, myDiscounts and myTickets also have a plain View ending in
 * DisabledView. The member group has only a chevron and an item.
 */
public final class FragmentProfileInfoBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is private and reached only through getRoot. bind casts the
   * view it is given to ConstraintLayout when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView contactUsChevron;

  @NonNull
  public final ImageView contactUsImage;

  @NonNull
  public final ConstraintLayout contactUsItem;

  @NonNull
  public final CustomFontTextView contactUsTextView;

  /**
   * Typed as plain View, so only View methods are available on divider1 to divider6 without a
   * cast. The same holds for the three DisabledView fields.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView editDetailsChevron;

  /**
   * One of the three plain-View DisabledView fields, held next to the editDetails row views.
   */
  @NonNull
  public final View editDetailsDisabledView;

  @NonNull
  public final ImageView editDetailsImage;

  @NonNull
  public final ConstraintLayout editDetailsItem;

  @NonNull
  public final CustomFontTextView editDetailsTextView;

  @NonNull
  public final CustomFontTextView emailTextView;

  /**
   * A separate text view from loadingTextView, which sits under loadingStateView.
   */
  @NonNull
  public final CustomFontTextView emptyStateTextView;

  @NonNull
  public final ImageView faqChevron;

  @NonNull
  public final ImageView faqImage;

  @NonNull
  public final ConstraintLayout faqItem;

  @NonNull
  public final CustomFontTextView faqTextView;

  @NonNull
  public final CustomFontTextView headerTextView;

  /**
   * One of three CardView fields, together with personalDetailsBox and settingsBox.
   */
  @NonNull
  public final CardView infoBox;

  /**
   * A LinearLayout, so its children can only be reached through ViewGroup or LinearLayout calls.
   * The only child this class keeps a field for is loadingTextView.
   */
  @NonNull
  public final LinearLayout loadingStateView;

  @NonNull
  public final CustomFontTextView loadingTextView;

  /**
   * A RoundedButton. It is a different view, and a different type, from profileErrorLogOutButton,
   * which is a ProgressButton. Code that handles log-out taps may need to wire up both.
   */
  @NonNull
  public final RoundedButton logOutButton;

  /**
   * Unlike the other rows, the member row exposes only this chevron and memberItem, with no image
   * or text field.
   */
  @NonNull
  public final ImageView memberChevron;

  @NonNull
  public final ConstraintLayout memberItem;

  /**
   * menuButton and searchButton share the RoundedImageButton type.
   */
  @NonNull
  public final RoundedImageButton menuButton;

  @NonNull
  public final ImageView myDiscountsChevron;

  @NonNull
  public final View myDiscountsDisabledView;

  @NonNull
  public final ImageView myDiscountsImage;

  @NonNull
  public final ConstraintLayout myDiscountsItem;

  @NonNull
  public final CustomFontTextView myDiscountsTextView;

  @NonNull
  public final ImageView myTicketsChevron;

  @NonNull
  public final View myTicketsDisabledView;

  @NonNull
  public final ImageView myTicketsImage;

  @NonNull
  public final ConstraintLayout myTicketsItem;

  @NonNull
  public final CustomFontTextView myTicketsTextView;

  @NonNull
  public final CustomFontTextView nameTextView;

  @NonNull
  public final CardView personalDetailsBox;

  @NonNull
  public final ImageView privacyPolicyChevron;

  @NonNull
  public final ImageView privacyPolicyImage;

  @NonNull
  public final ConstraintLayout privacyPolicyItem;

  @NonNull
  public final CustomFontTextView privacyPolicyTextView;

  /**
   * A ProgressButton, not a RoundedButton like logOutButton. Keep the two types straight when
   * setting listeners or state.
   */
  @NonNull
  public final ProgressButton profileErrorLogOutButton;

  /**
   * A RelativeLayout that is kept apart from profileInfoScrollView and loadingStateView.
   */
  @NonNull
  public final RelativeLayout profileInfoErrorView;

  @NonNull
  public final ScrollView profileInfoScrollView;

  /**
   * This is se.elderel.android.view.ProgressBar, picked by the import, not
   * android.widget.ProgressBar. Calls on it follow that class's API.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundedImageButton searchButton;

  @NonNull
  public final CardView settingsBox;

  @NonNull
  public final ImageView settingsChevron;

  @NonNull
  public final ImageView settingsImage;

  @NonNull
  public final ConstraintLayout settingsItem;

  @NonNull
  public final CustomFontTextView settingsTextView;

  @NonNull
  public final ImageView termsAndConditionsChevron;

  @NonNull
  public final ImageView termsAndConditionsImage;

  @NonNull
  public final ConstraintLayout termsAndConditionsItem;

  @NonNull
  public final CustomFontTextView termsAndConditionsTextView;

  /**
   * A LightGradientView. It is the last field and the last lookup in bind.
   */
  @NonNull
  public final LightGradientView topGradientView;

  private FragmentProfileInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contactUsChevron, @NonNull ImageView contactUsImage,
      @NonNull ConstraintLayout contactUsItem, @NonNull CustomFontTextView contactUsTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6,
      @NonNull ImageView editDetailsChevron, @NonNull View editDetailsDisabledView,
      @NonNull ImageView editDetailsImage, @NonNull ConstraintLayout editDetailsItem,
      @NonNull CustomFontTextView editDetailsTextView, @NonNull CustomFontTextView emailTextView,
      @NonNull CustomFontTextView emptyStateTextView, @NonNull ImageView faqChevron,
      @NonNull ImageView faqImage, @NonNull ConstraintLayout faqItem,
      @NonNull CustomFontTextView faqTextView, @NonNull CustomFontTextView headerTextView,
      @NonNull CardView infoBox, @NonNull LinearLayout loadingStateView,
      @NonNull CustomFontTextView loadingTextView, @NonNull RoundedButton logOutButton,
      @NonNull ImageView memberChevron, @NonNull ConstraintLayout memberItem,
      @NonNull RoundedImageButton menuButton, @NonNull ImageView myDiscountsChevron,
      @NonNull View myDiscountsDisabledView, @NonNull ImageView myDiscountsImage,
      @NonNull ConstraintLayout myDiscountsItem, @NonNull CustomFontTextView myDiscountsTextView,
      @NonNull ImageView myTicketsChevron, @NonNull View myTicketsDisabledView,
      @NonNull ImageView myTicketsImage, @NonNull ConstraintLayout myTicketsItem,
      @NonNull CustomFontTextView myTicketsTextView, @NonNull CustomFontTextView nameTextView,
      @NonNull CardView personalDetailsBox, @NonNull ImageView privacyPolicyChevron,
      @NonNull ImageView privacyPolicyImage, @NonNull ConstraintLayout privacyPolicyItem,
      @NonNull CustomFontTextView privacyPolicyTextView,
      @NonNull ProgressButton profileErrorLogOutButton,
      @NonNull RelativeLayout profileInfoErrorView, @NonNull ScrollView profileInfoScrollView,
      @NonNull ProgressBar progressBar, @NonNull RoundedImageButton searchButton,
      @NonNull CardView settingsBox, @NonNull ImageView settingsChevron,
      @NonNull ImageView settingsImage, @NonNull ConstraintLayout settingsItem,
      @NonNull CustomFontTextView settingsTextView, @NonNull ImageView termsAndConditionsChevron,
      @NonNull ImageView termsAndConditionsImage, @NonNull ConstraintLayout termsAndConditionsItem,
      @NonNull CustomFontTextView termsAndConditionsTextView,
      @NonNull LightGradientView topGradientView) {
    // Every field is assigned exactly once, here. After construction the instance cannot point at
    // a different view.
    this.rootView = rootView;
    this.contactUsChevron = contactUsChevron;
    this.contactUsImage = contactUsImage;
    this.contactUsItem = contactUsItem;
    this.contactUsTextView = contactUsTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.editDetailsChevron = editDetailsChevron;
    this.editDetailsDisabledView = editDetailsDisabledView;
    this.editDetailsImage = editDetailsImage;
    this.editDetailsItem = editDetailsItem;
    this.editDetailsTextView = editDetailsTextView;
    this.emailTextView = emailTextView;
    this.emptyStateTextView = emptyStateTextView;
    this.faqChevron = faqChevron;
    this.faqImage = faqImage;
    this.faqItem = faqItem;
    this.faqTextView = faqTextView;
    this.headerTextView = headerTextView;
    this.infoBox = infoBox;
    this.loadingStateView = loadingStateView;
    this.loadingTextView = loadingTextView;
    this.logOutButton = logOutButton;
    this.memberChevron = memberChevron;
    this.memberItem = memberItem;
    this.menuButton = menuButton;
    this.myDiscountsChevron = myDiscountsChevron;
    this.myDiscountsDisabledView = myDiscountsDisabledView;
    this.myDiscountsImage = myDiscountsImage;
    this.myDiscountsItem = myDiscountsItem;
    this.myDiscountsTextView = myDiscountsTextView;
    this.myTicketsChevron = myTicketsChevron;
    this.myTicketsDisabledView = myTicketsDisabledView;
    this.myTicketsImage = myTicketsImage;
    this.myTicketsItem = myTicketsItem;
    this.myTicketsTextView = myTicketsTextView;
    this.nameTextView = nameTextView;
    this.personalDetailsBox = personalDetailsBox;
    this.privacyPolicyChevron = privacyPolicyChevron;
    this.privacyPolicyImage = privacyPolicyImage;
    this.privacyPolicyItem = privacyPolicyItem;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.profileErrorLogOutButton = profileErrorLogOutButton;
    this.profileInfoErrorView = profileInfoErrorView;
    this.profileInfoScrollView = profileInfoScrollView;
    this.progressBar = progressBar;
    this.searchButton = searchButton;
    this.settingsBox = settingsBox;
    this.settingsChevron = settingsChevron;
    this.settingsImage = settingsImage;
    this.settingsItem = settingsItem;
    this.settingsTextView = settingsTextView;
    this.termsAndConditionsChevron = termsAndConditionsChevron;
    this.termsAndConditionsImage = termsAndConditionsImage;
    this.termsAndConditionsItem = termsAndConditionsItem;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.topGradientView = topGradientView;
  }

  /**
   * Required by ViewBinding. It returns the same ConstraintLayout that bind was given, so callers
   * can place that tree in a fragment or activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The tree is therefore inflated without layout params from
    // any container and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach. Passing the
    // parent still lets the inflater build layout params suited to that parent. Attaching is done
    // by hand just below, so the inflated root is always the layout's own top view and never the
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With the two-argument form that never happens.
    if (attachToParent) {
      // The view is added before bind runs. If a required id is absent from the layout, bind
      // throws after the root has already joined the parent.
      parent.addView(root);
    }
    // The one place inflate and bind meet. Both ways of building an instance run through the same
    // lookups and the same failure rule.
    return bind(root);
  }

  /**
   * Checks that the tree under rootView contains every required id and wraps the found views.
   * Lookups run in the order the fields are declared, and the method stops at the first one that
   * returns null. Because of that order, a layout missing several ids reports only the earliest
   * one. For example, if divider2 and faqItem are both absent, the message names divider2, since
   * its lookup comes first. rootView must be a ConstraintLayout, or the cast at the final
   * constructor call fails.
   */
  @NonNull
  public static FragmentProfileInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view, reported below.
    int id;
    // A labelled block stands in for a goto. A break skips the return at the end of the block and
    // lands on the error code after it, with id still holding the id that failed.
    missingId: {
      // id is updated before each lookup. That keeps it equal to the id being searched for when
      // the break happens, and the error message depends on it.
      id = R.id.contactUsChevron;
      // findChildViewById is generic, and the result is cast to the type of the local variable. A
      // view that has this id but a different class throws ClassCastException here, rather than
      // the missing-view error below.
      ImageView contactUsChevron = ViewBindings.findChildViewById(rootView, id);
      if (contactUsChevron == null) {
        break missingId;
      }

      id = R.id.contactUsImage;
      ImageView contactUsImage = ViewBindings.findChildViewById(rootView, id);
      if (contactUsImage == null) {
        break missingId;
      }

      id = R.id.contactUsItem;
      ConstraintLayout contactUsItem = ViewBindings.findChildViewById(rootView, id);
      if (contactUsItem == null) {
        break missingId;
      }

      id = R.id.contactUsTextView;
      CustomFontTextView contactUsTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTextView == null) {
        break missingId;
      }

      // The six divider lookups only check that each id is present. Any View subclass is accepted
      // because the variables are typed as View.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.editDetailsChevron;
      ImageView editDetailsChevron = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsChevron == null) {
        break missingId;
      }

      // Like the dividers, this lookup accepts any View subclass as long as the id is present.
      id = R.id.editDetailsDisabledView;
      View editDetailsDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsDisabledView == null) {
        break missingId;
      }

      id = R.id.editDetailsImage;
      ImageView editDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsImage == null) {
        break missingId;
      }

      id = R.id.editDetailsItem;
      ConstraintLayout editDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsItem == null) {
        break missingId;
      }

      id = R.id.editDetailsTextView;
      CustomFontTextView editDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (editDetailsTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      CustomFontTextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateTextView;
      CustomFontTextView emptyStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTextView == null) {
        break missingId;
      }

      id = R.id.faqChevron;
      ImageView faqChevron = ViewBindings.findChildViewById(rootView, id);
      if (faqChevron == null) {
        break missingId;
      }

      id = R.id.faqImage;
      ImageView faqImage = ViewBindings.findChildViewById(rootView, id);
      if (faqImage == null) {
        break missingId;
      }

      id = R.id.faqItem;
      ConstraintLayout faqItem = ViewBindings.findChildViewById(rootView, id);
      if (faqItem == null) {
        break missingId;
      }

      id = R.id.faqTextView;
      CustomFontTextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      CustomFontTextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // From here the CardView lookups (infoBox, personalDetailsBox, settingsBox) need a CardView
      // or a subclass at each id, because of the cast on assignment.
      id = R.id.infoBox;
      CardView infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.loadingStateView;
      LinearLayout loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      CustomFontTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.logOutButton;
      RoundedButton logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.memberChevron;
      ImageView memberChevron = ViewBindings.findChildViewById(rootView, id);
      if (memberChevron == null) {
        break missingId;
      }

      id = R.id.memberItem;
      ConstraintLayout memberItem = ViewBindings.findChildViewById(rootView, id);
      if (memberItem == null) {
        break missingId;
      }

      id = R.id.menuButton;
      RoundedImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.myDiscountsChevron;
      ImageView myDiscountsChevron = ViewBindings.findChildViewById(rootView, id);
      if (myDiscountsChevron == null) {
        break missingId;
      }

      id = R.id.myDiscountsDisabledView;
      View myDiscountsDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (myDiscountsDisabledView == null) {
        break missingId;
      }

      id = R.id.myDiscountsImage;
      ImageView myDiscountsImage = ViewBindings.findChildViewById(rootView, id);
      if (myDiscountsImage == null) {
        break missingId;
      }

      id = R.id.myDiscountsItem;
      ConstraintLayout myDiscountsItem = ViewBindings.findChildViewById(rootView, id);
      if (myDiscountsItem == null) {
        break missingId;
      }

      id = R.id.myDiscountsTextView;
      CustomFontTextView myDiscountsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDiscountsTextView == null) {
        break missingId;
      }

      id = R.id.myTicketsChevron;
      ImageView myTicketsChevron = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsChevron == null) {
        break missingId;
      }

      id = R.id.myTicketsDisabledView;
      View myTicketsDisabledView = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsDisabledView == null) {
        break missingId;
      }

      id = R.id.myTicketsImage;
      ImageView myTicketsImage = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsImage == null) {
        break missingId;
      }

      id = R.id.myTicketsItem;
      ConstraintLayout myTicketsItem = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsItem == null) {
        break missingId;
      }

      id = R.id.myTicketsTextView;
      CustomFontTextView myTicketsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myTicketsTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.personalDetailsBox;
      CardView personalDetailsBox = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsBox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyChevron;
      ImageView privacyPolicyChevron = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyChevron == null) {
        break missingId;
      }

      id = R.id.privacyPolicyImage;
      ImageView privacyPolicyImage = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyImage == null) {
        break missingId;
      }

      id = R.id.privacyPolicyItem;
      ConstraintLayout privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      CustomFontTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      // Needs a ProgressButton at this id. A plain button here gives a ClassCastException, not the
      // missing-view message.
      id = R.id.profileErrorLogOutButton;
      ProgressButton profileErrorLogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (profileErrorLogOutButton == null) {
        break missingId;
      }

      id = R.id.profileInfoErrorView;
      RelativeLayout profileInfoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoErrorView == null) {
        break missingId;
      }

      id = R.id.profileInfoScrollView;
      ScrollView profileInfoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoScrollView == null) {
        break missingId;
      }

      // The cast is to the app's own ProgressBar class. A stock android.widget.ProgressBar with
      // this id would fail with a ClassCastException.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      RoundedImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.settingsBox;
      CardView settingsBox = ViewBindings.findChildViewById(rootView, id);
      if (settingsBox == null) {
        break missingId;
      }

      id = R.id.settingsChevron;
      ImageView settingsChevron = ViewBindings.findChildViewById(rootView, id);
      if (settingsChevron == null) {
        break missingId;
      }

      id = R.id.settingsImage;
      ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.settingsItem;
      ConstraintLayout settingsItem = ViewBindings.findChildViewById(rootView, id);
      if (settingsItem == null) {
        break missingId;
      }

      id = R.id.settingsTextView;
      CustomFontTextView settingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsChevron;
      ImageView termsAndConditionsChevron = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsChevron == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsImage;
      ImageView termsAndConditionsImage = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsImage == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsItem;
      ConstraintLayout termsAndConditionsItem = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsItem == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTextView;
      CustomFontTextView termsAndConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTextView == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means all required views were found.
      id = R.id.topGradientView;
      LightGradientView topGradientView = ViewBindings.findChildViewById(rootView, id);
      if (topGradientView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every child lookup has passed. A
      // root of another type throws ClassCastException at this point, not the missing-view error.
      // The arguments must stay in the same order as the constructor's parameters.
      return new FragmentProfileInfoBinding((ConstraintLayout) rootView, contactUsChevron,
          contactUsImage, contactUsItem, contactUsTextView, divider1, divider2, divider3, divider4,
          divider5, divider6, editDetailsChevron, editDetailsDisabledView, editDetailsImage,
          editDetailsItem, editDetailsTextView, emailTextView, emptyStateTextView, faqChevron,
          faqImage, faqItem, faqTextView, headerTextView, infoBox, loadingStateView,
          loadingTextView, logOutButton, memberChevron, memberItem, menuButton, myDiscountsChevron,
          myDiscountsDisabledView, myDiscountsImage, myDiscountsItem, myDiscountsTextView,
          myTicketsChevron, myTicketsDisabledView, myTicketsImage, myTicketsItem, myTicketsTextView,
          nameTextView, personalDetailsBox, privacyPolicyChevron, privacyPolicyImage,
          privacyPolicyItem, privacyPolicyTextView, profileErrorLogOutButton, profileInfoErrorView,
          profileInfoScrollView, progressBar, searchButton, settingsBox, settingsChevron,
          settingsImage, settingsItem, settingsTextView, termsAndConditionsChevron,
          termsAndConditionsImage, termsAndConditionsItem, termsAndConditionsTextView,
          topGradientView);
    }
    // Runs only after a break out of the labelled block, so id is always one of the R.id constants
    // set above. getResourceName turns it into the full name of the resource, in
    // package:type/entry form, for example ending in id/divider2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name. Callers that want to
    // handle a layout lacking a required view have to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
