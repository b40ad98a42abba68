/*
 * Flattens two lists of event occurrences into one sectioned list: setData builds the items list,
 * and each group that is not empty gets a header item in front of it. getItemCount,
 * getItemViewType and onBindViewHolder read only that list. Header rows get their own holder with
 * a single text view. Occurrence rows are created and bound by the parent adapter, in the small
 * style chosen in the constructor. A header shows the text given to setUpcomingHeader or
 * setPreviousHeader when that text is set, and a string resource when it is not.
 */
package se.elderel.android.adapter.discountSection;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.helper.ViewUtil;

public class OrganizationEventOccurrenceSectionedAdapter extends OrganizationEventOccurrenceAdapter {

    /**
     * Header view types. They must stay different from the parent's VIEW_TYPE_SMALL, because
     * onCreateViewHolder sends only these two values to the header layout.
     */
    private static final int VIEW_TYPE_HEADER_UPCOMING = 3;
    private static final int VIEW_TYPE_HEADER_PREVIOUS = 4;

    /**
     * Optional custom header texts. If either is null or empty, onBindViewHolder falls back to the
     * matching string resource.
     */
    private String upcomingHeader;
    private String previousHeader;

    public void setUpcomingHeader(String upcomingHeader) {
        this.upcomingHeader = upcomingHeader;
    }

    public void setPreviousHeader(String previousHeader) {
        this.previousHeader = previousHeader;
    }

    /**
     * Flattened rows in display order, so an adapter position is the index into this list.
     */
    private List<OrganizationEventOccurrenceSectionedItem> items;

    public OrganizationEventOccurrenceSectionedAdapter() {
        super();
        items = new ArrayList<>();

        // Picks the parent's small row style. setData tags every occurrence row with
        // VIEW_TYPE_SMALL.
        setStyle("small");
    }

    public List<OrganizationEventOccurrenceSectionedItem> getItems() {
        return items;
    }

    /**
     * Appends to items, upcoming group first, each group as a header item followed by one item per
     * occurrence. Example: 2 upcoming and 3 previous give 7 items: header(3), two small rows,
     * header(4), three small rows. A null or empty group adds nothing, not even its header.
     */
    public void setData(List<OrganizationEventOccurrence> upcomingOccurrences, List<OrganizationEventOccurrence> previousOccurrences) {
        if (upcomingOccurrences != null && !upcomingOccurrences.isEmpty()) {
            OrganizationEventOccurrenceSectionedItem item = new OrganizationEventOccurrenceSectionedItem();
            item.viewType = VIEW_TYPE_HEADER_UPCOMING;
            items.add(item);

            for (OrganizationEventOccurrence eventOccurrence : upcomingOccurrences) {
                item = new OrganizationEventOccurrenceSectionedItem();
                item.viewType = VIEW_TYPE_SMALL;
                item.organizationEventOccurrence = eventOccurrence;
                items.add(item);
            }
        }

        if (previousOccurrences != null && !previousOccurrences.isEmpty()) {
            OrganizationEventOccurrenceSectionedItem item = new OrganizationEventOccurrenceSectionedItem();
            item.viewType = VIEW_TYPE_HEADER_PREVIOUS;
            items.add(item);

            for (OrganizationEventOccurrence eventOccurrence : previousOccurrences) {
                item = new OrganizationEventOccurrenceSectionedItem();
                item.viewType = VIEW_TYPE_SMALL;
                item.organizationEventOccurrence = eventOccurrence;
                items.add(item);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both header types share one layout; every other type, including the small rows, is left
        // to the parent.
        if(viewType == VIEW_TYPE_HEADER_UPCOMING || viewType == VIEW_TYPE_HEADER_PREVIOUS) {
            View view = ViewUtil.inflateView(parent, R.layout.item_simple_event_occurrence_header_no_margin);
            return new OrganizationEventOccurrenceHeaderViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is stored on each item, so headers and occurrence rows are told apart by
        // index alone.
        OrganizationEventOccurrenceSectionedItem item = items.get(position);
        return item.viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a header holder for both header types.
        // The two branches differ only in where the text comes from.
        if(getItemViewType(position) == VIEW_TYPE_HEADER_UPCOMING) {
            OrganizationEventOccurrenceHeaderViewHolder organizationEventOccurrenceHeaderViewHolder = (OrganizationEventOccurrenceHeaderViewHolder) holder;

            if(!TextUtils.isEmpty(upcomingHeader)) {
                organizationEventOccurrenceHeaderViewHolder.textView.setText(upcomingHeader);
            } else {
                // Empty or null custom text falls back to the events_upcoming resource, read
                // through the row's context.
                organizationEventOccurrenceHeaderViewHolder.textView.setText(organizationEventOccurrenceHeaderViewHolder.itemView.getContext().getString(R.string.events_upcoming));
            }
        } else if(getItemViewType(position) == VIEW_TYPE_HEADER_PREVIOUS) {
            OrganizationEventOccurrenceHeaderViewHolder organizationEventOccurrenceHeaderViewHolder = (OrganizationEventOccurrenceHeaderViewHolder) holder;

            if(!TextUtils.isEmpty(previousHeader)) {
                organizationEventOccurrenceHeaderViewHolder.textView.setText(previousHeader);
            } else {
                organizationEventOccurrenceHeaderViewHolder.textView.setText(organizationEventOccurrenceHeaderViewHolder.itemView.getContext().getString(R.string.events_previous));
            }
        } else {
            // Occurrence rows are handed to the parent together with their stored type and
            // occurrence, not with a position.
            OrganizationEventOccurrenceSectionedItem item = items.get(position);
            super.bindOrganizationEventOccurrence(holder, item.viewType, item.organizationEventOccurrence);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OrganizationEventOccurrenceHeaderViewHolder extends RecyclerView.ViewHolder {

        protected TextView textView;

        OrganizationEventOccurrenceHeaderViewHolder(View view) {
            super(view);

            // The header text goes into the view with id monthTextView in the header layout.
            textView = view.findViewById(R.id.monthTextView);
        }
    }

    /**
     * One flattened row. Header items carry only a view type and leave the occurrence null.
     */
    public class OrganizationEventOccurrenceSectionedItem {

        int viewType;
        OrganizationEventOccurrence organizationEventOccurrence;

        public int getViewType() {
            return viewType;
        }

        public OrganizationEventOccurrence getOrganizationEventOccurrence() {
           return organizationEventOccurrence;
        }
    }
}
