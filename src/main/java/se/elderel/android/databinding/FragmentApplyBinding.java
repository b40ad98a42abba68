/*
 * Collects the twelve child views of the layout inflated from R.layout.fragment_apply, mostly
 * StukTextField inputs, into one object with a LinearLayout root. The one-argument inflate
 * delegates to the three-argument one, which inflates the layout, attaches it to parent on
 * request, and hands the root to bind. bind looks up the twelve ids in a fixed order and builds
 * the object only when every one resolves. The first id that does not resolve ends the search and
 * produces a NullPointerException naming it.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.SchoolTextField;
import se.elderel.android.view.text.StukTextField;

public final class FragmentApplyBinding implements ViewBinding {
  /**
   * The view passed to bind after the cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StukTextField cityTextField;

  @NonNull
  public final StukTextField coAddressTextField;

  /**
   * This is android.widget.ProgressBar, separate from the progress that the ProgressButton in
   * nextButton may show.
   */
  @NonNull
  public final ProgressBar createUserProgressBar;

  @NonNull
  public final CustomFontTextView customFontTextView3;

  @NonNull
  public final StukTextField emailTextField;

  @NonNull
  public final StukTextField firstNameTextField;

  @NonNull
  public final StukTextField lastNameTextField;

  @NonNull
  public final ProgressButton nextButton;

  @NonNull
  public final SchoolTextField schoolTextField;

  @NonNull
  public final ScrollView scrollViewCreateUser;

  @NonNull
  public final StukTextField streetAddressTextField;

  @NonNull
  public final StukTextField zipCodeTextField;

  /**
   * Reached only from bind, after all twelve lookups succeeded; it stores its arguments without
   * checking them.
   */
  private FragmentApplyBinding(@NonNull LinearLayout rootView,
      @NonNull StukTextField cityTextField, @NonNull StukTextField coAddressTextField,
      @NonNull ProgressBar createUserProgressBar, @NonNull CustomFontTextView customFontTextView3,
      @NonNull StukTextField emailTextField, @NonNull StukTextField firstNameTextField,
      @NonNull StukTextField lastNameTextField, @NonNull ProgressButton nextButton,
      @NonNull SchoolTextField schoolTextField, @NonNull ScrollView scrollViewCreateUser,
      @NonNull StukTextField streetAddressTextField, @NonNull StukTextField zipCodeTextField) {
    this.rootView = rootView;
    this.cityTextField = cityTextField;
    this.coAddressTextField = coAddressTextField;
    this.createUserProgressBar = createUserProgressBar;
    this.customFontTextView3 = customFontTextView3;
    this.emailTextField = emailTextField;
    this.firstNameTextField = firstNameTextField;
    this.lastNameTextField = lastNameTextField;
    this.nextButton = nextButton;
    this.schoolTextField = schoolTextField;
    this.scrollViewCreateUser = scrollViewCreateUser;
    this.streetAddressTextField = streetAddressTextField;
    this.zipCodeTextField = zipCodeTextField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, parent.addView throws a NullPointerException, so
   * callers that attach must supply a parent.
   */
  @NonNull
  public static FragmentApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // attaching. The call therefore returns the layout root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose root is a LinearLayout containing all twelve ids. A missing id ends in
   * a NullPointerException, and a root of a different type ends in a ClassCastException.
   */
  @NonNull
  public static FragmentApplyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block, leaving id set to the failed lookup. For example,
    // if zipCodeTextField is the only view missing, the first eleven lookups succeed and the
    // exception names zipCodeTextField.
    missingId: {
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

      id = R.id.createUserProgressBar;
      ProgressBar createUserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createUserProgressBar == null) {
        break missingId;
      }

      // The name customFontTextView3 comes from the layout id as it stands.
      id = R.id.customFontTextView3;
      CustomFontTextView customFontTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customFontTextView3 == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      StukTextField emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.firstNameTextField;
      StukTextField firstNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextField == null) {
        break missingId;
      }

      id = R.id.lastNameTextField;
      StukTextField lastNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextField == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ProgressButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.schoolTextField;
      SchoolTextField schoolTextField = ViewBindings.findChildViewById(rootView, id);
      if (schoolTextField == null) {
        break missingId;
      }

      id = R.id.scrollViewCreateUser;
      ScrollView scrollViewCreateUser = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewCreateUser == null) {
        break missingId;
      }

      id = R.id.streetAddressTextField;
      StukTextField streetAddressTextField = ViewBindings.findChildViewById(rootView, id);
      if (streetAddressTextField == null) {
        break missingId;
      }

      id = R.id.zipCodeTextField;
      StukTextField zipCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextField == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only here, after all lookups, so a wrong root type
      // is reported only when every child id was found.
      return new FragmentApplyBinding((LinearLayout) rootView, cityTextField, coAddressTextField,
          createUserProgressBar, customFontTextView3, emailTextField, firstNameTextField,
          lastNameTextField, nextButton, schoolTextField, scrollViewCreateUser,
          streetAddressTextField, zipCodeTextField);
    }
    // Uses the resources of rootView to turn the failing id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
