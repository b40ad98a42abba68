/*
 * Binds a selection view made of a clear button and a filter label. Unlike bindings that inflate a
 * detached root, it inflates straight into a parent and binds that parent as its root. inflate
 * therefore needs a non-null parent, and bind searches whatever view it is given for both
 * children.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutFilterSelectionBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is the caller's parent container rather than a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final CustomFontTextView filterTextView;

    private LayoutFilterSelectionBinding(@NonNull View rootView, @NonNull ImageView clearButton,
            @NonNull CustomFontTextView filterTextView) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.filterTextView = filterTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The children are inflated into parent and then looked up there, so without a parent
        // there is nothing to bind against.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's content to parent, so the clear button
        // and the label become descendants of parent.
        inflater.inflate(R.layout.layout_filter_selection, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFilterSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clearButton;
            ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.filterTextView;
            CustomFontTextView filterTextView = ViewBindings.findChildViewById(rootView, id);
            if (filterTextView == null) {
                break missingId;
            }

            // No cast is needed because rootView is stored as a View.
            return new LayoutFilterSelectionBinding(rootView, clearButton, filterTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
