/*
 * Binds the compact event row: a LinearLayout root holding a date-period label, a divider, a
 * title, an image wrapped in a CardView, and an organization label. The two inflate overloads
 * build the row and delegate to bind. bind resolves the six children in a fixed order and exits at
 * the first missing one, throwing with that id's resource name. Otherwise it returns a binding
 * whose public fields are never null.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventSmallBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView datePeriodTextView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontTextView eventTitleTextView;

    /**
     * imageView and imageViewWrapper are separate lookups and bind requires both, so removing the
     * wrapper from the layout breaks binding even if the image remains.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CardView imageViewWrapper;

    @NonNull
    public final CustomFontTextView organizationTextView;

    private LayoutEventSmallBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontTextView datePeriodTextView, @NonNull View divider,
            @NonNull CustomFontTextView eventTitleTextView, @NonNull ImageView imageView,
            @NonNull CardView imageViewWrapper, @NonNull CustomFontTextView organizationTextView) {
        this.rootView = rootView;
        this.datePeriodTextView = datePeriodTextView;
        this.divider = divider;
        this.eventTitleTextView = eventTitleTextView;
        this.imageView = imageView;
        this.imageViewWrapper = imageViewWrapper;
        this.organizationTextView = organizationTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated detached even when a parent is given. The flag only triggers
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_event_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventSmallBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a jump target: each failed check breaks to the shared error
        // path with id already set to the failing child. For example, a missing
        // organizationTextView breaks after five successful lookups.
        missingId: {
            id = R.id.datePeriodTextView;
            CustomFontTextView datePeriodTextView = ViewBindings.findChildViewById(rootView, id);
            if (datePeriodTextView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.eventTitleTextView;
            CustomFontTextView eventTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (eventTitleTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageViewWrapper;
            CardView imageViewWrapper = ViewBindings.findChildViewById(rootView, id);
            if (imageViewWrapper == null) {
                break missingId;
            }

            id = R.id.organizationTextView;
            CustomFontTextView organizationTextView = ViewBindings.findChildViewById(rootView, id);
            if (organizationTextView == null) {
                break missingId;
            }

            // All six children were found. Casting the root to LinearLayout throws a
            // ClassCastException if bind was given a view of another type.
            return new LayoutEventSmallBinding((LinearLayout) rootView, datePeriodTextView, divider,
                    eventTitleTextView, imageView, imageViewWrapper, organizationTextView);
        }
        // Turns the stored integer id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
