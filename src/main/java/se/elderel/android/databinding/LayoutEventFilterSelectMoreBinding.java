/*
 * Binds the "more" row of the event-filter selection list: a name label, a divider and a chevron
 * image, all under a ConstraintLayout root. Either inflate path ends in bind, which looks up the
 * three children in order and builds the binding only when all of them exist; otherwise it throws
 * an exception naming the first missing id. The fields are final and set at construction, so a
 * binding always points at the same views.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterSelectMoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chevronImageView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontTextView nameTextView;

    private LayoutEventFilterSelectMoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView chevronImageView, @NonNull View divider,
            @NonNull CustomFontTextView nameTextView) {
        this.rootView = rootView;
        this.chevronImageView = chevronImageView;
        this.divider = divider;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventFilterSelectMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root has no container layout params until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventFilterSelectMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that bind receives the row itself; the addView below
        // needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.layout_event_filter_select_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventFilterSelectMoreBinding bind(@NonNull View rootView) {
        int id;
        // The checks run chevron, divider, then name. If both divider and name are missing, only
        // the divider's id is reported, because the block exits at the first null.
        missingId: {
            id = R.id.chevronImageView;
            ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new LayoutEventFilterSelectMoreBinding((ConstraintLayout) rootView,
                    chevronImageView, divider, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
