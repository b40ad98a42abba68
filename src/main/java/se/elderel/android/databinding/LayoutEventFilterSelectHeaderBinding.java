/*
 * Binds the header row of the event-filter selection list, which has a single required child, the
 * name label. inflate builds the layout and passes its root to bind. bind looks the label up and
 * returns a binding whose fields are all non-null, or throws naming the missing id.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterSelectHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomFontTextView nameTextView;

    private LayoutEventFilterSelectHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomFontTextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventFilterSelectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventFilterSelectHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Adding happens separately so that bind gets
        // the header root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_event_filter_select_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventFilterSelectHeaderBinding bind(@NonNull View rootView) {
        // With only one child there is no labeled block, and the miss is reported inline, using
        // getResourceName to put the id's name in the message.
        int id = R.id.nameTextView;
        CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
        if (nameTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Fails with a ClassCastException if the supplied root is not a ConstraintLayout.
        return new LayoutEventFilterSelectHeaderBinding((ConstraintLayout) rootView, nameTextView);
    }
}
