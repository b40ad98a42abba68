/*
 * Binds the large event card: a CardView root holding a badge card with its text, a calendar icon,
 * a date-period label, a divider, a title, an image and an organization label. inflate creates the
 * card from its layout and delegates to bind. bind resolves the eight children in declaration
 * order and builds the immutable binding. The first child that cannot be found aborts binding with
 * a NullPointerException carrying that child's resource name.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutEventLargeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The badge is itself a CardView found within the root card's tree; its text is held
     * separately in badgeTextView.
     */
    @NonNull
    public final CardView badgeCardView;

    @NonNull
    public final CustomFontTextView badgeTextView;

    @NonNull
    public final ImageView calendarIcon;

    @NonNull
    public final CustomFontTextView datePeriodTextView;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomFontTextView eventTitleTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomFontTextView organizationTextView;

    private LayoutEventLargeBinding(@NonNull CardView rootView, @NonNull CardView badgeCardView,
            @NonNull CustomFontTextView badgeTextView, @NonNull ImageView calendarIcon,
            @NonNull CustomFontTextView datePeriodTextView, @NonNull View divider,
            @NonNull CustomFontTextView eventTitleTextView, @NonNull ImageView imageView,
            @NonNull CustomFontTextView organizationTextView) {
        this.rootView = rootView;
        this.badgeCardView = badgeCardView;
        this.badgeTextView = badgeTextView;
        this.calendarIcon = calendarIcon;
        this.datePeriodTextView = datePeriodTextView;
        this.divider = divider;
        this.eventTitleTextView = eventTitleTextView;
        this.imageView = imageView;
        this.organizationTextView = organizationTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEventLargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached card; with no parent there are no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEventLargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, so root is
        // always the card itself and never the parent. A true flag with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.layout_event_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEventLargeBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup and is the shared hand-off to the throw below. For
        // example, breaking out at the calendarIcon check leaves id equal to R.id.calendarIcon and
        // skips the remaining five lookups.
        missingId: {
            id = R.id.badgeCardView;
            CardView badgeCardView = ViewBindings.findChildViewById(rootView, id);
            if (badgeCardView == null) {
                break missingId;
            }

            id = R.id.badgeTextView;
            CustomFontTextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (badgeTextView == null) {
                break missingId;
            }

            id = R.id.calendarIcon;
            ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon == null) {
                break missingId;
            }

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

            id = R.id.organizationTextView;
            CustomFontTextView organizationTextView = ViewBindings.findChildViewById(rootView, id);
            if (organizationTextView == null) {
                break missingId;
            }

            // The root cast requires the view passed to bind to be a CardView, which is the type
            // getRoot returns.
            return new LayoutEventLargeBinding((CardView) rootView, badgeCardView, badgeTextView,
                    calendarIcon, datePeriodTextView, divider, eventTitleTextView, imageView,
                    organizationTextView);
        }
        // Runs only after a break. The resource name makes the message readable, for example
        // naming imageView instead of showing its generated integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
