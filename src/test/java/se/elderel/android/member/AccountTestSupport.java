package se.elderel.android.member;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import se.elderel.android.AppTestSupport;
import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.view.ProgressButton;
import se.elderel.android.view.text.StukTextField;

/** Starts the app with a member logged in, and acts on its screens as a user would. */
abstract class AccountTestSupport extends AppTestSupport {

    /** The card screen's confetti runs for ever while shown; with animations off (a device setting) it ends at once. */
    @Before
    public void animationsOff() {
        ValueAnimator.setDurationScale(0f);
    }


    static SlidingContentActivity launchAs(AccountSession member) {
        member.storeTokens();
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    /** The shown fragment of that type, searched through every fragment manager of the activity. */
    static <T extends Fragment> T shown(SlidingContentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T waitForShown(SlidingContentActivity activity, Class<T> type) {
        waitFor(() -> shown(activity, type) != null && shown(activity, type).getView() != null, 10000);
        T fragment = shown(activity, type);
        if (fragment == null) throw new AssertionError(type.getSimpleName() + " is not shown");
        return fragment;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    static void type(StukTextField field, String text) {
        field.getTextInputEditText().setText(text);
    }

    /** A tap that only lands on a shown, enabled view. */
    static void tap(View view) {
        View target = view instanceof ProgressButton ? view.findViewById(R.id.button) : view;
        shadowOf(target).checkedPerformClick();
        waitFor(() -> false, 200);
    }

    /** Picks a school in the searchable school dialog that a tap on the field opens. */
    static void pickSchool(StukTextField field, String name) {
        tap(field.getTextInputEditText());
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = latestDialog()) != null && dialog[0].findViewById(R.id.listView) != null
                && ((ListView) dialog[0].findViewById(R.id.listView)).getAdapter() != null, 10000);
        ((EditText) dialog[0].findViewById(R.id.searchEditText)).setText(name);
        waitFor(() -> false, 200);
        ListView list = dialog[0].findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).contains(name) || texts(list.getAdapter().getView(i, null, list)).contains(name)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                waitFor(() -> false, 200);
                return;
            }
        }
        throw new AssertionError("no school " + name + " in the dialog");
    }

    /** Types the code as the soft keyboard does into the code boxes. */
    static void enterCode(View codeInputView, String code) {
        codeInputView.onCreateInputConnection(new EditorInfo()).commitText(code, 1);
        waitFor(() -> false, 100);
    }

    static boolean enabled(ProgressButton button) {
        return button.findViewById(R.id.button).isEnabled();
    }

    static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
