/*
 * Shows or hides the badge on a large event occurrence card and styles it. The badge's text, text
 * colour, background and border come from the occurrence's Badge through a BadgeStyler and are
 * applied to the holder's badge views.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import se.elderel.android.R;
import se.elderel.android.adapter.event.BadgeStyler;
import se.elderel.android.domain.Badge;
import se.elderel.android.domain.event.OrganizationEventOccurrence;

public class EventBadgeViewBinder {

    public void bindBadge(OrganizationEventOccurrence organizationEventOccurrence, OrganizationEventOccurrenceAdapter.LargeOrganizationEventOccurrenceViewHolder largeOrganizationEventOccurrenceViewHolder) {

        Badge badge = organizationEventOccurrence.getBadge();
        // A missing badge or blank text hides the whole card with GONE, so it takes no space; a
        // reused holder that showed a badge before is hidden again.
        if (badge == null || TextUtils.isEmpty(badge.getText())) {
            largeOrganizationEventOccurrenceViewHolder.badgeCardView.setVisibility(View.GONE);
        } else {

            largeOrganizationEventOccurrenceViewHolder.badgeCardView.setVisibility(View.VISIBLE);
            largeOrganizationEventOccurrenceViewHolder.badgeTextView.setText(badge.getText());
            setBadgeStyle(largeOrganizationEventOccurrenceViewHolder.itemView.getContext(), badge, new BadgeStyler(), largeOrganizationEventOccurrenceViewHolder);
        }
    }

    private void setBadgeStyle(@NonNull Context context, @NonNull Badge badge, @NonNull BadgeStyler badgeStyler, OrganizationEventOccurrenceAdapter.LargeOrganizationEventOccurrenceViewHolder largeOrganizationEventOccurrenceViewHolder) {

        // Text colour is set for every shown badge, before the background branch.
        largeOrganizationEventOccurrenceViewHolder.badgeTextView.setTextColor(badgeStyler.getTextColor(context, badge));

        // Every badge gets the drawable as its card background, so a recycled card never keeps an
        // earlier badge's border; without a border colour its stroke has width 0. Only when the
        // drawable is missing is just the card colour set.
        GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(largeOrganizationEventOccurrenceViewHolder.itemView.getContext(), R.drawable.shape_event_badge_border);
        if(gradientDrawable == null) {
            largeOrganizationEventOccurrenceViewHolder.badgeCardView.setCardBackgroundColor(badgeStyler.getBackgroundColor(context, badge));
        } else {
            // Drawables loaded from one resource share state, so mutate gives this card its own
            // copy. The stroke and colour set next then leave other badges using the same shape
            // unchanged.
            gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
            gradientDrawable.setStroke(badgeStyler.getStrokeWidth(badge), badgeStyler.getBorderColor(badge));
            gradientDrawable.setColor(badgeStyler.getBackgroundColor(context, badge));

            largeOrganizationEventOccurrenceViewHolder.badgeCardView.setBackground(gradientDrawable);
        }
    }
}
