/*
 * Binds the small interest card: a CardView root with a name label, a short description, a
 * progress bar and a chevron image. inflate creates the card and hands its root to bind, which
 * looks up the four children in a fixed order. If all of them exist, bind returns a binding
 * holding them in final fields; otherwise it throws a NullPointerException whose message carries
 * the resource name of the first absent child.
 */
package se.elderel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import se.elderel.android.R;
import se.elderel.android.view.CustomFontTextView;

public final class LayoutInterestSmallBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView chevronImageView;

    @NonNull
    public final CustomFontTextView nameTextView;

    /**
     * Nothing here sets progress or visibility; the binding only hands out the reference.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CustomFontTextView shortDescriptionTextView;

    private LayoutInterestSmallBinding(@NonNull CardView rootView,
            @NonNull ImageView chevronImageView, @NonNull CustomFontTextView nameTextView,
            @NonNull ProgressBar progressBar, @NonNull CustomFontTextView shortDescriptionTextView) {
        this.rootView = rootView;
        this.chevronImageView = chevronImageView;
        this.nameTextView = nameTextView;
        this.progressBar = progressBar;
        this.shortDescriptionTextView = shortDescriptionTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutInterestSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutInterestSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so that it is the card itself. addView then attaches it
        // when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_interest_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutInterestSmallBinding bind(@NonNull View rootView) {
        int id;
        // Because the chevron is checked first, a card missing both the chevron and the progress
        // bar reports only chevronImageView.
        missingId: {
            id = R.id.chevronImageView;
            ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            CustomFontTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.shortDescriptionTextView;
            CustomFontTextView shortDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (shortDescriptionTextView == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null; the root must be a CardView
            // for the cast to succeed.
            return new LayoutInterestSmallBinding((CardView) rootView, chevronImageView,
                    nameTextView, progressBar, shortDescriptionTextView);
        }
        // getResourceName converts the failing id to its name, so the message identifies the view
        // by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
