/*
 * Fragment helpers used across screens: a check for a live binding, clearing a back stack, and
 * choosing the login, profile and forgot-password screens by whether the current country is
 * Sweden. They also swap the content fragment of a tab and recursively dismiss SuperForm dialogs.
 */
package se.elderel.android.helper.util;

import android.util.Log;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import se.elderel.android.SlidingContentActivity;
import se.elderel.android.classes.ForgotPasswordManager;
import se.elderel.android.fragments.IdentifyFragment;
import se.elderel.android.fragments.MyProfileFragment;
import se.elderel.android.fragments.SimpleProfileFragment;
import se.elderel.android.fragments.StubFragment;
import se.elderel.android.fragments.SuperFormAppCompatDialogFragment;
import se.elderel.android.fragments.SuperFormFragment;
import se.elderel.android.helper.country.CountryUtil;
import se.elderel.android.superform.SimpleForgotPasswordFragment;
import se.elderel.android.superform.SimpleLoginFragment;
import se.elderel.android.view.ViewPagerAdapter;

public class FragmentUtil {
  private static final String TAG = "FragmentUtil";

  public static boolean bindingDestroyed(Fragment fragment, ViewBinding viewBinding) {
    // True when the fragment is detached or its binding is null; in either case its views must not
    // be touched.
    return !fragment.isAdded() || viewBinding == null;
  }

  public static void popBackStack(FragmentManager fragmentManager) {
    if (fragmentManager == null) {
      return;
    }
    try {
      // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE requests removal of every entry
      // and runs asynchronously. Any exception is logged instead of thrown.
      for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      }
    } catch (Exception e) {
      Log.e(TAG, "Error popping back stack", e);
    }
  }

  public static AppCompatDialogFragment getLoginFragment() {
    // Sweden gets IdentifyFragment; every other country gets SimpleLoginFragment.
    if (CountryUtil.isCurrentCountrySweden()) {
      return IdentifyFragment.newInstance();
    }
    return SimpleLoginFragment.newInstance();
  }

  public static SuperFormFragment getProfileFragment() {
    if (CountryUtil.isCurrentCountrySweden()) {
      return new MyProfileFragment();
    }
    return new SimpleProfileFragment();
  }

  public static void showForgotPasswordFragment(SlidingContentActivity activity, String username) {
    // In Sweden the flow is handed to ForgotPasswordManager instead of a dialog fragment.
    if (CountryUtil.isCurrentCountrySweden()) {
      new ForgotPasswordManager(activity, username).init();
    } else {
      activity.showDialogFragment(SimpleForgotPasswordFragment.newInstance());
    }
  }

  public static void setStubBaseFragment(ViewPagerAdapter viewPagerAdapter, int tab, Fragment fragment)
  {
    StubFragment stubFragment = viewPagerAdapter.getStubFragmentAt(tab);
    // Does nothing when the tab has no stub or the stub is not attached, because its child manager
    // could not be used.
    if (stubFragment != null && stubFragment.isAdded()) {
      FragmentTransaction fragmentTransaction = stubFragment.getChildFragmentManager().beginTransaction();
      fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      fragmentTransaction.replace(viewPagerAdapter.getTabFrame(tab), fragment, null);
      // Commits even after state has been saved, at the cost of losing the transaction if the
      // state is later restored. The stub then records the new fragment.
      fragmentTransaction.commitAllowingStateLoss();
      stubFragment.setFragment(fragment);
    }
  }

  public static void dismissAllSuperformDialogs(FragmentManager fragmentManagerParent) {
    for (Fragment fragment : fragmentManagerParent.getFragments()) {
      // Detached fragments are skipped, together with all their children.
      if (!fragment.isAdded()) {
        continue;
      }
      if (fragment instanceof SuperFormAppCompatDialogFragment) {
        ((DialogFragment) fragment).dismissAllowingStateLoss();
      }
      // Recurses into the child manager of every added fragment, dismissing nested SuperForm
      // dialogs depth first.
      dismissAllSuperformDialogs(fragment.getChildFragmentManager());
    }
  }
}
