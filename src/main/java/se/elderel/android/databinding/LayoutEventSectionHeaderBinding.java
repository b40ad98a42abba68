/*
 * Binds a section header in the event list: a RelativeLayout root with a title label and a "show
 * all" label. inflate builds the header and passes it to bind. bind finds both labels and returns
 * the binding, or throws a NullPointerException naming the first required label that was missing.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventSectionHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomFontTextView showAllTextView;

    @NonNull
    public final CustomFontTextView titleTextView;

    private LayoutEventSectionHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull CustomFontTextView showAllTextView, @NonNull CustomFontTextView titleTextView) {
        this.rootView = rootView;
        this.showAllTextView = showAllTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Nothing attaches the root here; a container that adds it later applies its own layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Attaching happens in the next step, so bind sees
        // the header root.
        View root = inflater.inflate(R.layout.layout_event_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventSectionHeaderBinding bind(@NonNull View rootView) {
        int id;
        // showAllTextView is checked first, so when both labels are absent the error names
        // showAllTextView.
        missingId: {
            id = R.id.showAllTextView;
            CustomFontTextView showAllTextView = ViewBindings.findChildViewById(rootView, id);
            if (showAllTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a view of any other type fails here.
            return new LayoutEventSectionHeaderBinding((RelativeLayout) rootView, showAllTextView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
