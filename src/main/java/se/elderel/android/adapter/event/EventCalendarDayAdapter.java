/*
 * Fills one month's grid of day cells. Header cells show their title in black, and other cells
 * show the number split from the title, greyed with a faded event dot when the day is muted. A dot
 * marks days with events. A highlight circle with white text marks any day whose value matches a
 * calendar-type entry in the selected filter items. setup must run before binding, because it
 * supplies the days, the month title sent back on clicks, the filter item and the selection list.
 */
package se.elderel.android.adapter.event;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.ViewUtil;

public class EventCalendarDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Empty until setup runs, so the item count is 0 before then.
     */
    private List<CalendarDay> calendarDays = new ArrayList<>();
    private String month;
    private EventFilterItem eventFilterItem;
    /**
     * Must be non-null before binding, because isDaySelected iterates it for every cell.
     */
    private List<SelectedEventFilterItem> selectedEventFilterItems;
    private EventCalendarDelegate eventCalendarDelegate;


    /**
     * Only stores references without notifying; EventCalendarWrapperAdapter calls
     * notifyDataSetChanged right after.
     */
    public void setup(String month, List<CalendarDay> calendarDays, EventFilterItem eventFilterItem, List<SelectedEventFilterItem> selectedEventFilterItems, EventCalendarDelegate eventCalendarDelegate)
    {
        this.month = month;
        this.calendarDays = calendarDays;
        this.eventFilterItem = eventFilterItem;
        this.selectedEventFilterItems = selectedEventFilterItems;
        this.eventCalendarDelegate = eventCalendarDelegate;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new EventCalendarDayViewHolder(ViewUtil.inflateView(parent, R.layout.layout_calendar_day));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final CalendarDay calendarDay = calendarDays.get(position);

        final EventCalendarDayViewHolder viewHolder = (EventCalendarDayViewHolder) holder;
        // Cleared first so a recycled holder doesn't keep the previous cell's number when this
        // title doesn't split into two parts.
        viewHolder.dayTextView.setText("");

        if(calendarDay.isHeader())
        {
            // Day title
            viewHolder.dayTextView.setText(calendarDay.getTitle());
            viewHolder.dayTextView.setTextColor(viewHolder.dayTextView.getContext().getResources().getColor(R.color.black));
        }
        else
        {
            // Day number
            if (!TextUtils.isEmpty(calendarDay.getTitle()))
            {
                String[] arr = calendarDay.getTitle().split(" ");

                // Only a two-token title shows its second token; for example, "Tue 5" shows "5".
                // Other titles leave the cell blank.
                if (arr.length == 2)
                    viewHolder.dayTextView.setText(arr[1]);
            }

            // Day is muted
            if(calendarDay.isMuted())
            {
                viewHolder.dayTextView.setTextColor(viewHolder.dayTextView.getContext().getResources().getColor(R.color.eventGrey2));
                int color = viewHolder.dayTextView.getContext().getColor(R.color.eventBlue2);
                // Alpha 51 out of 255 is 20% opacity, so a muted day's dot is a faded form of the
                // normal dot color.
                color = ColorUtils.setAlphaComponent(color, 51);
                viewHolder.hasEventCircle.setCardBackgroundColor(color);
            }
            else
            {
                // Both the text color and the dot color are reset here because a recycled holder
                // may still carry a muted cell's grey text and faded dot.
                viewHolder.dayTextView.setTextColor(viewHolder.dayTextView.getContext().getResources().getColor(R.color.black));
                viewHolder.hasEventCircle.setCardBackgroundColor(viewHolder.dayTextView.getContext().getResources().getColor(R.color.eventBlue2));
            }
        }

        // Add dot under the day if there is an event
        if(calendarDay.isHasEvent())
            viewHolder.hasEventCircle.setVisibility(View.VISIBLE);
        else
            viewHolder.hasEventCircle.setVisibility(View.INVISIBLE);

        // Indicate selected day
        if(isDaySelected(calendarDay))
        {
            // Runs after the muted or black text color is set, so the white text overrides it on
            // selected days.
            viewHolder.highlightCircle.setVisibility(View.VISIBLE);
            viewHolder.dayTextView.setTextColor(viewHolder.dayTextView.getContext().getResources().getColor(R.color.white));
        }
        else
            viewHolder.highlightCircle.setVisibility(View.GONE);


        // Handle click on day
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the month title given to setup, so the delegate can tell which month the
                // tapped day belongs to.
                if(eventCalendarDelegate != null)
                    eventCalendarDelegate.onClickCalendarDay(month, calendarDay, eventFilterItem);
            }
        });
    }


    /**
     * Returns true when any selected item of CALENDAR type carries a CalendarDay whose value
     * equals this day's value. Items with no filter item or no day are skipped. Matching is by
     * value, so days from separate lists still match.
     */
    private boolean isDaySelected(CalendarDay calendarDay)
    {
        for(SelectedEventFilterItem item : selectedEventFilterItems)
        {
            final EventFilterItem selectedEventFilterItem = item.getEventFilterItem();

            if(selectedEventFilterItem == null)
                continue;

            // Item is a day (type 11), check if the values match
            if(selectedEventFilterItem.getType() == EventFilterItem.Type.CALENDAR)
            {
                final CalendarDay selectedCalendarDay = item.getCalendarDay();

                if(selectedCalendarDay != null && selectedCalendarDay.getValue().equals(calendarDay.getValue()))
                    return true;
            }
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return calendarDays.size();
    }


    /**
     * Finds the day text, event dot and highlight circle once per inflated layout_calendar_day
     * cell.
     */
    public static class EventCalendarDayViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView dayTextView;
        protected CardView hasEventCircle;
        protected CardView highlightCircle;

        public EventCalendarDayViewHolder(View itemView)
        {
            super(itemView);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            hasEventCircle = (CardView) itemView.findViewById(R.id.hasEventCircle);
            highlightCircle = (CardView) itemView.findViewById(R.id.highlightCircle);
        }
    }


}
