/*
 * Lists organization event occurrences in one of two card layouts and opens an event detail screen
 * on tap. getItemViewType picks the layout from the adapter's style, or failing that the section's
 * style. onCreateViewHolder inflates the matching holder, and bindOrganizationEventOccurrence
 * casts and fills it. Clicks go through onClickItem to onClickOrganizationEventOccurrence, which
 * subclasses can override to change navigation.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.event.EventDetailFragment;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ViewUtil;

public class OrganizationEventOccurrenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = OrganizationEventOccurrenceAdapter.class.getSimpleName();

    protected DiscountSection discountSection;

    /**
     * Empty by default, which makes getItemViewType fall back to the section's style; a null value
     * would throw there.
     */
    private String style = "";

    /**
     * Both constants serve as RecyclerView view types; any value other than VIEW_TYPE_SMALL
     * creates the large holder.
     */
    protected final static int VIEW_TYPE_SMALL = 0;
    protected final static int VIEW_TYPE_LARGE = 1;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    protected List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();

    /**
     * Keeps the caller's list itself and notifies nothing, so later add or clear calls change the
     * caller's list too.
     */
    public void setOrganizationEventOccurrences(List<OrganizationEventOccurrence> occurrences) {
        this.organizationEventOccurrences = occurrences;
    }

    public void addOrganizationEventOccurrences(List<OrganizationEventOccurrence> occurrences) {
        // Appends into the held list without notification, and throws if the list set earlier is
        // unmodifiable.
        this.organizationEventOccurrences.addAll(occurrences);
    }

    public DiscountSection getDiscountSection() {
        return discountSection;
    }

    public void setDiscountSection(DiscountSection discountSection) {
        this.discountSection = discountSection;
    }

    public List<OrganizationEventOccurrence> getOrganizationEventOccurrences() {
        return organizationEventOccurrences;
    }

    public void clearData()
    {
        // Clears in place, emptying whichever list was set, and sends no change notification.
        organizationEventOccurrences.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_SMALL) {
            View view = ViewUtil.inflateView(parent, R.layout.layout_event_small);
            return new OrganizationEventOccurrenceViewHolder(view);
        }
        else {
            View view = ViewUtil.inflateView(parent, R.layout.layout_event_large);
            return new LargeOrganizationEventOccurrenceViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The result ignores position, so every row uses the same layout. Example: style "" with a
        // section style of "Large" passes both checks, reaches the fallback and returns
        // VIEW_TYPE_LARGE; a null section returns VIEW_TYPE_SMALL.
        if (getStyle().equalsIgnoreCase("large")) {
            return VIEW_TYPE_LARGE;
        }
        else if (getStyle().equalsIgnoreCase("default") || getStyle().equalsIgnoreCase("small")) {
            return VIEW_TYPE_SMALL;
        }
        else {
            // Throws if the section exists but its style is null.
            if(null != discountSection && discountSection.getStyle().equalsIgnoreCase("large"))
                return VIEW_TYPE_LARGE;
            else
                return VIEW_TYPE_SMALL;
        }
    }

    /**
     * The cast relies on viewType matching the type the holder was created with, which holds while
     * the style fields stay as they were when the holders were created.
     */
    protected void bindOrganizationEventOccurrence(RecyclerView.ViewHolder holder, int viewType, final OrganizationEventOccurrence item) {

        if (viewType == VIEW_TYPE_LARGE) {
            final LargeOrganizationEventOccurrenceViewHolder viewHolder = (LargeOrganizationEventOccurrenceViewHolder) holder;
            // A new binder is built on each bind to fill the badge views of the large holder.
            EventBadgeViewBinder viewBinder = new EventBadgeViewBinder();

            viewBinder.bindBadge(item, viewHolder);

            BitmapUtil.loadImage(viewHolder.itemView.getContext(), item.getOrganizationEvent().getImageUrl(), viewHolder.imageView);
            // The large card shows the occurrence's combined organization names and date period,
            // while the small card uses the event organization's display name and the formatted
            // start time.
            viewHolder.organizationTextView.setText(item.getOrganizationNames());
            viewHolder.datePeriodTextView.setText(item.getDatePeriod());
            viewHolder.eventTitleTextView.setText(item.getOrganizationEvent().getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when clicked, so rows that shifted since binding open
                    // their current item.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onClickItem(viewHolder.itemView.getContext(), pos);
                    }
                }

            });
        }
        else {
            final OrganizationEventOccurrenceViewHolder viewHolder = (OrganizationEventOccurrenceViewHolder) holder;

            BitmapUtil.loadImage(viewHolder.itemView.getContext(), item.getOrganizationEvent().getImageUrl(), viewHolder.imageView);
            viewHolder.organizationTextView.setText(item.getOrganizationEvent().getOrganization().getDisplayName());
            viewHolder.datePeriodTextView.setText(item.getFormattedStartDayTime());
            viewHolder.eventTitleTextView.setText(item.getOrganizationEvent().getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = viewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onClickItem(viewHolder.itemView.getContext(), pos);
                    }
                }

            });
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final OrganizationEventOccurrence item = organizationEventOccurrences.get(position);
        // The view type is recomputed here, not taken from the holder, so it follows the current
        // style fields.
        bindOrganizationEventOccurrence(holder, getItemViewType(position), item);

    }

    /**
     * Guards only against an empty list; the click listeners pass no NO_POSITION (-1), which a
     * row being removed has, and a stale pos still throws.
     */
    public void onClickItem(Context context, int pos) {
        if(!organizationEventOccurrences.isEmpty()) {
            OrganizationEventOccurrence item = organizationEventOccurrences.get(pos);
            onClickOrganizationEventOccurrence(context, item);
        }
    }

    public void onClickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence item) {
        // Throws ClassCastException unless the item view's context is a SlidingContentActivity.
        SlidingContentActivity activity = (SlidingContentActivity) context;
        // Navigates by the occurrence's own id, not by its event's.
        activity.switchContent(EventDetailFragment.newInstance(item.getId(), 0), true);
    }

    @Override
    public int getItemCount() {
        return organizationEventOccurrences.size();
    }

    public static class OrganizationEventOccurrenceViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageView;
        protected TextView organizationTextView;
        protected TextView datePeriodTextView;
        protected TextView eventTitleTextView;

        /**
         * Finds the views once so later binds reuse them; the large subclass adds the badge views
         * on top.
         */
        OrganizationEventOccurrenceViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            datePeriodTextView = (TextView) itemView.findViewById(R.id.datePeriodTextView);
            organizationTextView = (TextView) itemView.findViewById(R.id.organizationTextView);
            eventTitleTextView = (TextView) itemView.findViewById(R.id.eventTitleTextView);
        }
    }

    public static class LargeOrganizationEventOccurrenceViewHolder extends OrganizationEventOccurrenceViewHolder {

        protected CardView badgeCardView;
        protected TextView badgeTextView;

        LargeOrganizationEventOccurrenceViewHolder(View itemView) {
            super(itemView);
            badgeCardView = (CardView) itemView.findViewById(R.id.badgeCardView);
            badgeTextView = (TextView) itemView.findViewById(R.id.badgeTextView);
        }
    }

}
