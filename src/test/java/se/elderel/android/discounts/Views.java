/*
 * Depth-first lookups over a view tree that stop at any view not VISIBLE, skipping its whole
 * subtree, so only what a user could see is found. all collects every match in traversal order;
 * find and last take the first or the last of those, and they and withText fail the test when
 * nothing is shown. page and settle serve screens kept as fragments, and the looper pass lets
 * their animations end.
 */
package se.elderel.android.discounts;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Finds shown views by id or text, as a user sees them on the screen. */
final class Views {

    private Views() {
    }

    static <T extends View> List<T> all(View root, int id) {
        List<T> out = new ArrayList<>();
        // Pre-order traversal: a parent comes before its children, and children come in index
        // order.
        collect(root, v -> v.getId() == id, out);
        return out;
    }

    static <T extends View> T find(View root, int id) {
        List<T> found = all(root, id);
        // The message names the id by its resource entry name, which is readable where the raw
        // integer is not.
        if (found.isEmpty()) throw new AssertionError("no shown view with id " + root.getResources().getResourceEntryName(id));
        return found.get(0);
    }

    static <T extends View> T last(View root, int id) {
        List<T> found = all(root, id);
        if (found.isEmpty()) throw new AssertionError("no shown view with id " + root.getResources().getResourceEntryName(id));
        return found.get(found.size() - 1);
    }

    static TextView withText(View root, String text) {
        List<TextView> out = new ArrayList<>();
        // contentEquals compares the shown CharSequence by content, so styled or spanned text
        // still matches its plain words.
        collect(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), out);
        if (out.isEmpty()) throw new AssertionError("no shown text " + text);
        return out.get(0);
    }

    /** The view of the shown screen of that kind, pushed on top of a tab. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments without a created view are skipped; the first match in the activity's
            // manager wins, and child managers are not searched.
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }

    /** Lets a second pass at once, so a screen that slides in or out has settled. */
    static void settle() {
        // Advances the paused main looper's clock by one second, running every task posted for
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    interface Match {
        boolean test(View view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Match match, List<T> out) {
        // Checked before the match, so a hidden view is never collected, and neither is any child
        // under it, even one marked VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        // The cast is unchecked: a caller asking for the wrong view type gets a ClassCastException
        // only when it reads the element.
        if (match.test(view)) out.add((T) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), match, out);
        }
    }
}
