/*
 * Shows event occurrences as one flat RecyclerView list made of month sections. Each MonthSection
 * gives one header row followed by one row per occurrence. getItem, getItemViewType and
 * getItemCount all walk monthSections in the same order to map a flat position to a header or an
 * occurrence. Past dates are drawn in a muted color. Tapping an occurrence is passed to
 * eventOccurrenceDelegate.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.service.event.EventOccurrenceDelegate;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.fragments.event.MonthSection;
import se.elderel.android.interfaces.OnItemClickListener;

public class SimpleEventOccurrenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced as a whole by setMonthSections; the adapter keeps the caller's list rather than a
     * copy.
     */
    protected List<MonthSection> monthSections = new ArrayList<>();
    private static final int VIEW_TYPE_OCCURRENCE = 0;
    private static final int VIEW_TYPE_MONTH = 1;
    private static final String TAG = SimpleEventOccurrenceAdapter.class.getSimpleName();
    private OnItemClickListener onItemClickListener;
    private EventOccurrenceDelegate eventOccurrenceDelegate;

    public EventOccurrenceDelegate getEventOccurrenceDelegate() {
        return eventOccurrenceDelegate;
    }

    public void setEventOccurrenceDelegate(EventOccurrenceDelegate eventOccurrenceDelegate) {
        this.eventOccurrenceDelegate = eventOccurrenceDelegate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and occurrence rows use different layouts, chosen by the type getItemViewType
        // returned for the position.
        if (viewType == VIEW_TYPE_MONTH) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_event_occurrence_header, parent, false));
        } else {
            return new OccurrenceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_event_occurrence, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_MONTH) {
            MonthSection monthSection = (MonthSection) getItem(position);
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.monthTextView.setText(monthSection.getMonth());

            // The month header turns muted only when every occurrence in it has passed. A section
            // with no occurrences also counts as all passed.
            boolean hasNotPassedDate = false;
            for (OrganizationEventOccurrence eventOccurrence : monthSection.getOrganizationEventOccurrences()) {
                if (!eventOccurrence.isDatePassed()) {
                    hasNotPassedDate = true;
                    break;
                }
            }
            if (!hasNotPassedDate) {
                headerViewHolder.monthTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.eventOrganizationText));
            } else {
                headerViewHolder.monthTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            }

        } else {
            final OrganizationEventOccurrence occurrence = (OrganizationEventOccurrence) getItem(position);

            OccurrenceViewHolder eventOrganizationViewHolder = (OccurrenceViewHolder) holder;
            eventOrganizationViewHolder.dateTextView.setText(occurrence.getFormattedStartDay() + " " + occurrence.getFormattedTime());

            if (occurrence.isDatePassed()) {
                eventOrganizationViewHolder.dateTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.eventOrganizationText));
            } else {
                eventOrganizationViewHolder.dateTextView.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Walks sections with a running index that starts at -1, so the first header is position 0.
     * Example: sections Jan (2 occurrences) and Feb (1) map positions 0 to Jan, 1–2 to Jan's
     * occurrences, 3 to Feb and 4 to Feb's occurrence. The result is a MonthSection or an
     * OrganizationEventOccurrence, and callers cast it according to getItemViewType.
     */
    private Object getItem(int position) {
        int itemIndex = -1;

        for (int section = 0; section < monthSections.size(); section++) {
            if (++itemIndex == position) {
                return monthSections.get(section);
            }

            for (int index = 0; index < monthSections.get(section).getOrganizationEventOccurrences().size(); index++) {
                if (++itemIndex == position) {
                    return monthSections.get(section).getOrganizationEventOccurrences().get(index);
                }
            }
        }

        // Only reached when position is at or past getItemCount.
        return null;
    }

    /**
     * Must follow exactly the same walk as getItem so that a position's type and its object agree.
     */
    @Override
    public int getItemViewType(int position) {
        int itemIndex = -1;

        for (int section = 0; section < monthSections.size(); section++) {
            if (++itemIndex == position) {
                return VIEW_TYPE_MONTH;
            }

            for (int index = 0; index < monthSections.get(section).getOrganizationEventOccurrences().size(); index++) {
                if (++itemIndex == position) {
                    return VIEW_TYPE_OCCURRENCE;
                }
            }
        }

        // Out-of-range positions fall back to the occurrence type.
        return VIEW_TYPE_OCCURRENCE;
    }

    /**
     * One row per section plus one per occurrence; for the Jan/Feb example this gives 5.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        for (MonthSection monthSection : monthSections) {
            count++;
            for (OrganizationEventOccurrence eventOrganization : monthSection.getOrganizationEventOccurrences()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Notifies a full refresh, since positions shift for every row after a changed section.
     */
    public void setMonthSections(List<MonthSection> monthSections) {
        this.monthSections = monthSections;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnClickListener() {
        return onItemClickListener;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class OccurrenceViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;

        public OccurrenceViewHolder(View v) {
            super(v);
            createViewHolder(v);
        }

        public void createViewHolder(View v) {
            dateTextView = (TextView) v.findViewById(R.id.dateTextView);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after items move.
                    int position = getAdapterPosition();
                    // NO_POSITION covers a row that is being removed or not yet laid out; clicks
                    // without a delegate are ignored.
                    if (position != RecyclerView.NO_POSITION && eventOccurrenceDelegate != null) {
                        OrganizationEventOccurrence organizationEventOccurrence = (OrganizationEventOccurrence) getItem(position);
                        eventOccurrenceDelegate.onClickEventOccurrence(organizationEventOccurrence);
                    }

                }
            });
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView monthTextView;

        public HeaderViewHolder(View v) {
            super(v);
            createViewHolder(v);
        }

        public void createViewHolder(View v) {
            monthTextView = (TextView) v.findViewById(R.id.monthTextView);
        }
    }
}
