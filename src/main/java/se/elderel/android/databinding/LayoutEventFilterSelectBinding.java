/*
 * Wraps one inflated row of the event-filter selection list and holds direct references to its
 * divider, name label, outer radio ring and inner radio view. A binding comes from inflate, which
 * builds the layout and passes the root to bind, or from bind on a view inflated elsewhere. bind
 * resolves all four children or throws, so every public field is non-null once construction
 * succeeds.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventFilterSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontTextView nameTextView;

    @NonNull
    public final RelativeLayout radioButton;

    @NonNull
    public final View radioButtonInner;

    private LayoutEventFilterSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull CustomFontTextView nameTextView, @NonNull RelativeLayout radioButton,
            @NonNull View radioButtonInner) {
        this.rootView = rootView;
        this.divider = divider;
        this.nameTextView = nameTextView;
        this.radioButton = radioButton;
        this.radioButtonInner = radioButtonInner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not turned into layout params, so
        // whatever container adds the root later applies its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes become layout params that fit
        // that parent. Attaching is left to the addView below, so bind always receives the
        // layout's own root rather than the parent. With attachToParent true the parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.layout_event_filter_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventFilterSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the child that
        // was not found. Lookups run in this fixed order and stop at the first miss.
        missingId: {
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

            id = R.id.radioButton;
            RelativeLayout radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.radioButtonInner;
            View radioButtonInner = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonInner == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a view of another type
            // passed to bind fails here with a ClassCastException.
            return new LayoutEventFilterSelectBinding((ConstraintLayout) rootView, divider,
                    nameTextView, radioButton, radioButtonInner);
        }
        // getResourceName turns the numeric id into its resource name for the message, so a
        // missing radioButtonInner is reported by that entry's name rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
