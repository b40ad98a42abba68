/*
 * Binds a list of calendar days into day cells. Each cell shows a day-of-week and a date split
 * from the day's title, a dot when the day has an event, and a border on the day whose value
 * matches the selected day. setCalendarDays supplies the days, and dataChanged pushes the current
 * filter item and selected day and then rebinds every cell. Taps on a cell and calls to
 * selectItemAt both go to the EventCalendarDelegate with an empty month string and the current
 * filter item. The DayListener is only stored and returned here.
 */
package se.elderel.android.adapter.event;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.fragments.event.filter.CalendarDay;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.helper.ViewUtil;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts as an empty list so getItemCount returns 0 before any days are set.
     */
    private List<CalendarDay> calendarDays = new ArrayList<>();
    private EventFilterItem eventFilterItem;
    private DayListener dayListener;
    /**
     * Compared with each bound day by value, not identity, to decide which cell gets the selection
     * border.
     */
    private CalendarDay selectedDay;
    private EventCalendarDelegate eventCalendarDelegate;


    /**
     * Both fields are set before notifying so the rebinding cells read the new selection. It marks
     * the existing item range as changed rather than inserting or removing items.
     */
    public void dataChanged(final EventFilterItem eventFilterItem, final CalendarDay selectedDay)
    {
        setEventFilterItem(eventFilterItem);
        setSelectedDay(selectedDay);
        notifyItemRangeChanged(0, getItemCount());
    }


    public void setEventCalendarDelegate(EventCalendarDelegate eventCalendarDelegate)
    {
        this.eventCalendarDelegate = eventCalendarDelegate;
    }


    /**
     * Triggers onClickCalendarDay on the delegate for the day at the given position.
     * @param position The position of the day
     */
    public void selectItemAt(int position)
    {
        final List<CalendarDay> calendarDays = getCalendarDays();

        // A null or empty list makes selection a no-op.
        if(calendarDays == null || calendarDays.isEmpty())
            return;

        // Only positions from 0 to size-1 reach the delegate. For example, with 7 days, position 7
        // or -1 does nothing.
        if(position >= 0 && position <= calendarDays.size() - 1)
        {
            final CalendarDay calendarDay = calendarDays.get(position);

            // call onClickCalendarDay on the delegate
            if(eventCalendarDelegate != null)
                eventCalendarDelegate.onClickCalendarDay("", calendarDay, eventFilterItem);
        }
    }


    public DayListener getDayListener()
    {
        return dayListener;
    }

    public void setDayListener(DayListener dayListener)
    {
        this.dayListener = dayListener;
    }

    public EventFilterItem getEventFilterItem()
    {
        return eventFilterItem;
    }

    public void setEventFilterItem(EventFilterItem eventFilterItem)
    {
        this.eventFilterItem = eventFilterItem;
    }


    public void setSelectedDay(CalendarDay selectedDay)
    {
        this.selectedDay = selectedDay;
    }

    public CalendarDay getSelectedDay()
    {
        return selectedDay;
    }

    /**
     * Does not notify the adapter, so views refresh only after a later notify such as dataChanged.
     */
    public void setCalendarDays(List<CalendarDay> calendarDays)
    {
        this.calendarDays = calendarDays;
    }


    /**
     * @return Returns the index of calendarDay
     */
    public int indexOf(CalendarDay calendarDay)
    {
        // Returns the index of the first day whose non-empty value equals calendarDay's value, or
        // -1 when nothing matches. For example, with values [a, b, b], looking up b returns 1.
        // calendarDay itself must be non-null.
        final List<CalendarDay> calendarDays = getCalendarDays();

        if(calendarDays == null || calendarDays.isEmpty())
            return -1;

        // A target with no value can never match, so the scan is skipped.
        if(TextUtils.isEmpty(calendarDay.getValue()))
            return -1;

        for(int i = 0; i < calendarDays.size(); ++i)
        {
            final CalendarDay cd = calendarDays.get(i);

            // Days without a value are passed over instead of being compared.
            if(TextUtils.isEmpty(cd.getValue()))
                continue;

            if(cd.getValue().equals(calendarDay.getValue()))
                return i;
        }

        return -1;
    }

    public List<CalendarDay> getCalendarDays() {
        return calendarDays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new DayViewHolder(ViewUtil.inflateView(parent, R.layout.layout_day));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        final DayViewHolder dayViewHolder = (DayViewHolder) holder;
        final CalendarDay calendarDay = calendarDays.get(position);

        // Parse out the dayOfWeek and date
        String[] arr = calendarDay.getTitle().split(" ");

        // Only a title of exactly two space-separated tokens fills the text views. A title such as
        // "Mon 12" shows "Mon" and "12". Any other shape leaves the text that the recycled holder
        // last showed.
        if(arr.length == 2)
        {
            dayViewHolder.dayOfWeekTextView.setText(arr[0]);
            dayViewHolder.dateTextView.setText(arr[1]);
        }

        // Add dot under the day if there is an event
        if(calendarDay.isHasEvent())
            dayViewHolder.hasEventCircle.setVisibility(View.VISIBLE);
        else
            dayViewHolder.hasEventCircle.setVisibility(View.INVISIBLE);


        // See if day selected
        if(selectedDay != null && calendarDay.getValue().equals(selectedDay.getValue()))
        {
            // The drawable is looked up from the cell's own context on each bind where the day
            // matches.
            Drawable background = AppCompatResources.getDrawable(dayViewHolder.itemView.getContext(), R.drawable.shape_day_selected_border);
            dayViewHolder.wrapperView.setBackground(background);
        }
        else
        {
            // Clearing is needed because holders are recycled; otherwise a reused cell would keep
            // another day's border.
            dayViewHolder.wrapperView.setBackground(null);
        }


        // Handle click on day
        dayViewHolder.itemView.setOnClickListener(new View.OnClickListener() 
        {
            @Override
            public void onClick(View v) 
            {
                // The listener keeps this position's day but reads the eventFilterItem field when
                // clicked, so a later dataChanged affects clicks without a rebind.
                if(eventCalendarDelegate != null)
                    eventCalendarDelegate.onClickCalendarDay("", calendarDay, eventFilterItem);
            }
        });
    }


    @Override
    public int getItemCount() {
        return calendarDays.size();
    }


    /**
     * Finds the four views once per inflated layout_day cell, so binding avoids repeated
     * findViewById calls.
     */
    public static class DayViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView dayOfWeekTextView;
        protected TextView dateTextView;
        protected CardView hasEventCircle;
        protected View wrapperView;

        public DayViewHolder(View itemView)
        {
            super(itemView);
            dayOfWeekTextView = (TextView) itemView.findViewById(R.id.dayOfWeekTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            hasEventCircle = (CardView) itemView.findViewById(R.id.hasEventCircle);
            wrapperView = itemView.findViewById(R.id.wrapperView);
        }
    }


}
