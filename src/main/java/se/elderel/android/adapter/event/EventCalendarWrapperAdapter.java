/*
 * Shows one page per calendar month. Each page has the month title, left and right arrows, and a
 * seven-column grid of days driven by a new EventCalendarDayAdapter. setup supplies the months,
 * the filter item, the selection list and the delegate, and passes the last three unchanged to
 * every month's day adapter. It also supplies the RecyclerView that the arrows scroll. The first
 * month hides the left arrow and the last month hides the right one.
 */
package se.elderel.android.adapter.event;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.fragments.event.filter.CalendarMonth;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.ViewUtil;

public class EventCalendarWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private List<CalendarMonth> calendarMonths = new ArrayList<>();
    private EventFilterItem eventFilterItem;
    /**
     * The list that shows these month pages; each arrow click scrolls it by one position.
     */
    private RecyclerView recyclerView;
    private List<SelectedEventFilterItem> selectedEventFilterItems;
    private EventCalendarDelegate eventCalendarDelegate;


    /**
     * Only stores references and does not notify, so views refresh only after a later notify call.
     */
    public void setup(List<CalendarMonth> calendarMonths,
                      EventFilterItem eventFilterItem,
                      RecyclerView recyclerView,
                      List<SelectedEventFilterItem> selectedEventFilterItems,
                      EventCalendarDelegate eventCalendarDelegate)
    {
        this.calendarMonths = calendarMonths;
        this.eventFilterItem = eventFilterItem;
        this.recyclerView = recyclerView;
        this.selectedEventFilterItems = selectedEventFilterItems;
        this.eventCalendarDelegate = eventCalendarDelegate;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new EventCalendarWrapperViewHolder(ViewUtil.inflateView(parent, R.layout.layout_event_filter_calendar_wrapper_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Get CalendarMonth for this position
        final CalendarMonth calendarMonth = calendarMonths.get(position);

        // Set month title
        final EventCalendarWrapperViewHolder viewHolder = (EventCalendarWrapperViewHolder) holder;
        viewHolder.monthTextView.setText(calendarMonth.getTitle());

        // Handle when to show arrows
        if(position == 0)
        {
            // With a single month this first branch wins. The right arrow stays visible, but its
            // click does nothing because 0 < 0 is false.
            viewHolder.arrowLeft.setVisibility(View.GONE);
            viewHolder.arrowRight.setVisibility(View.VISIBLE);
        }
        else if(position == calendarMonths.size() - 1)
        {
            viewHolder.arrowRight.setVisibility(View.GONE);
            viewHolder.arrowLeft.setVisibility(View.VISIBLE);
        }
        else
        {
            viewHolder.arrowLeft.setVisibility(View.VISIBLE);
            viewHolder.arrowRight.setVisibility(View.VISIBLE);
        }

        // Handle clicks on arrows
        viewHolder.arrowLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read at click time because the bound position can be stale.
                // getAdapterPosition returns NO_POSITION (-1) while a layout is pending, and the
                // pos > 0 check rejects that.
                final int pos = viewHolder.getAdapterPosition();

                if(pos > 0)
                    recyclerView.smoothScrollToPosition(pos - 1);
            }
        });

        viewHolder.arrowRight.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final int pos = viewHolder.getAdapterPosition();

                // Stops at the last month. For example, with 3 months, a click at position 2 does
                // nothing because 2 < 2 is false.
                if(pos < calendarMonths.size() - 1)
                    recyclerView.smoothScrollToPosition(pos + 1);
            }
        });

        // Add list of days to the calendar day grid, one column per day of the week
        EventCalendarDayAdapter adapter = new EventCalendarDayAdapter();
        // A new day adapter is built on every bind, so each month's grid reads the current
        // selection list. The month title is what the delegate receives on day clicks.
        adapter.setup(calendarMonth.getTitle(), calendarMonth.getCalendarDays(), eventFilterItem, selectedEventFilterItems, eventCalendarDelegate);
        // Seven columns put day i in row i/7 and column i%7; for example, index 9 lands in row 1,
        // column 2.
        viewHolder.calendarDayRecyclerView.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 7));
        viewHolder.calendarDayRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return calendarMonths.size();
    }


    /**
     * Finds the title, day grid and both arrows once per inflated month page.
     */
    public static class EventCalendarWrapperViewHolder extends RecyclerView.ViewHolder
    {
        protected TextView monthTextView;
        protected RecyclerView calendarDayRecyclerView;
        protected View arrowLeft;
        protected View arrowRight;

        public EventCalendarWrapperViewHolder(View itemView)
        {
            super(itemView);
            monthTextView = (TextView) itemView.findViewById(R.id.monthTextView);
            calendarDayRecyclerView = (RecyclerView) itemView.findViewById(R.id.calendarDayRecyclerView);
            arrowLeft = itemView.findViewById(R.id.arrowLeft);
            arrowRight = itemView.findViewById(R.id.arrowRight);
        }
    }


}
