/*
 * Drives a RecyclerView row of event filter controls from a list of EventFilterItem, picking one
 * of three row layouts by item type. Current selections live in a separate SelectedEventFilterItem
 * list and are matched to items by key. At bind time they supply the shown name, a date range or a
 * count badge. Row taps go to the EventFilterDelegate, while the page-switch row reacts only
 * through its two cards, which call EventTabbedViewPagerHost.onSelectPage. The setters only
 * replace list references and never notify the adapter, so a caller must refresh it after changing
 * either list.
 */
package se.elderel.android.adapter.event;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.service.event.EventFilterDelegate;
import se.elderel.android.fragments.event.filter.EventFilterItem;
import se.elderel.android.fragments.event.filter.EventFilterSelect;
import se.elderel.android.fragments.event.filter.SelectedEventFilterItem;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.helper.util.ArrayUtil;
import se.elderel.android.interfaces.EventTabbedViewPagerHost;

public class EventFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * DEFAULT and FILTER both produce an EventFilterViewHolder; they differ only in what
     * toggleBadgeView draws at bind time.
     */
    private static final int VIEW_TYPE_DEFAULT = 1;
    private static final int VIEW_TYPE_SMALL = 2;
    private static final int VIEW_TYPE_FILTER = 3;
    private static final int VIEW_TYPE_EVENT_PAGES = 4;
    /**
     * Holds the caller's list reference from setEventFilterItems, so later changes to that list
     * show up here once the adapter is refreshed.
     */
    private List<EventFilterItem> eventFilterItems = new ArrayList<>();
    /**
     * May hold several entries with the same filter item key, for example separate from and to
     * dates. This is why there is both a first-match lookup and a collect-all lookup below.
     */
    private List<SelectedEventFilterItem> selectedEventFilterItems = new ArrayList<>();
    /**
     * May be null; row taps are then ignored.
     */
    private EventFilterDelegate eventFilterDelegate;
    /**
     * Used without a null check from the page cards, so it must be set before a page row can be
     * tapped.
     */
    private EventTabbedViewPagerHost eventTabbedViewPagerHost;

    // Maps the filter item type to one of the view types above
    @Override
    public int getItemViewType(int position) {
        EventFilterItem eventFilterItem = eventFilterItems.get(position);
        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER) {
            return VIEW_TYPE_FILTER;
        } else if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
            return VIEW_TYPE_FILTER;
        } else if (eventFilterItem.getType() == EventFilterItem.Type.SORT) {
            return VIEW_TYPE_SMALL;
        } else if (eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
            return VIEW_TYPE_SMALL;
        } else if (eventFilterItem.getType() == EventFilterItem.Type.EVENT_PAGES) {
            return VIEW_TYPE_EVENT_PAGES;
        }

        // Any type not listed above, such as DATE, falls through to the default layout.
        return VIEW_TYPE_DEFAULT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SMALL) {
            View view = ViewUtil.inflateView(parent, R.layout.layout_event_filter_item_small);
            return new EventFilterSmallViewHolder(view);
        } else if (viewType == VIEW_TYPE_EVENT_PAGES) {
            View view = ViewUtil.inflateView(parent, R.layout.layout_event_filter_item_pages);
            return new EventFilterPagesViewHolder(view);
        }

        // Reached for both VIEW_TYPE_FILTER and VIEW_TYPE_DEFAULT.
        View view = ViewUtil.inflateView(parent, R.layout.layout_event_filter_item);
        return new EventFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EventFilterItem eventFilterItem = eventFilterItems.get(position);

        // The view type is recomputed from the same item that chose the holder in
        // onCreateViewHolder, so each cast below matches the holder's class.
        if (getItemViewType(position) == VIEW_TYPE_SMALL) {
            EventFilterSmallViewHolder eventFilterSmallViewHolder = (EventFilterSmallViewHolder) holder;

            if (eventFilterItem.getType() == EventFilterItem.Type.SORT) {
                Drawable mDrawable = ContextCompat.getDrawable(eventFilterSmallViewHolder.itemView.getContext(), R.drawable.filter_list_24px);
                eventFilterSmallViewHolder.imageView.setImageDrawable(mDrawable);
            } else if (eventFilterItem.getType() == EventFilterItem.Type.CALENDAR) {
                Drawable mDrawable = ContextCompat.getDrawable(eventFilterSmallViewHolder.itemView.getContext(), R.drawable.ic_date_range_black_24dp);
                eventFilterSmallViewHolder.imageView.setImageDrawable(mDrawable);
            }
        } else if (getItemViewType(position) == VIEW_TYPE_EVENT_PAGES) {
            EventFilterPagesViewHolder pagesViewHolder = (EventFilterPagesViewHolder) holder;

            // The row is styled only when there are exactly two selects: index 0 is the events
            // page and index 1 is the explore page.
            if (eventFilterItem.getEventFilterSelects().size() == 2) {
                EventFilterSelect eventsPage = eventFilterItem.getEventFilterSelects().get(0);
                EventFilterSelect explorePage = eventFilterItem.getEventFilterSelects().get(1);

                // A type of 1 on the first select marks the events page as current. Its card is
                // filled black with white text. Only the other card gets a listener, which asks
                // the host to switch to page index 1.
                if (eventsPage.getType() == 1) {
                    pagesViewHolder.eventsPage.setCardBackgroundColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.black));
                    pagesViewHolder.explorePage.setCardBackgroundColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), android.R.color.transparent));
                    pagesViewHolder.explorePage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventTabbedViewPagerHost.onSelectPage(1);
                        }
                    });

                    pagesViewHolder.eventsTextView.setTextColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.white));
                    pagesViewHolder.exploreTextView.setTextColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.black));
                } else {
                    // Mirror of the branch above: explore is current, and tapping the events card
                    // selects page index 0.
                    pagesViewHolder.eventsPage.setCardBackgroundColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), android.R.color.transparent));
                    pagesViewHolder.explorePage.setCardBackgroundColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.black));

                    pagesViewHolder.eventsTextView.setTextColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.black));
                    pagesViewHolder.exploreTextView.setTextColor(ContextCompat.getColor(pagesViewHolder.itemView.getContext(), R.color.white));

                    pagesViewHolder.eventsPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventTabbedViewPagerHost.onSelectPage(0);
                        }
                    });
                }
            }
        } else {
            EventFilterViewHolder eventFilterViewHolder = (EventFilterViewHolder) holder;

            // Sets the icon and badge before the text, for every row that uses this holder, so
            // recycled holders never keep a stale badge.
            toggleBadgeView(eventFilterItem, eventFilterViewHolder);

            // Only the first selection with this key decides the name; DATE rows instead combine
            // every matching selection in setDateSelectedText.
            SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem);
            if (selectedEventFilterItem != null) {
                if (eventFilterItem.getType() == EventFilterItem.Type.DATE) {
                    setDateSelectedText(eventFilterItem, eventFilterViewHolder);
                } else {
                    eventFilterViewHolder.nameTextView.setText(selectedEventFilterItem.getEventFilterSelect().getName());
                }
            } else {
                eventFilterViewHolder.nameTextView.setText(eventFilterItem.getTitle());
            }
        }

        // Set on every row type. For the page row the listener returns at once, so only the two
        // cards respond.
        setOnItemClickListener(holder, eventFilterItem);
    }

    @Override
    public int getItemCount() {
        return eventFilterItems.size();
    }

    /**
     * Only swaps the reference; call a notify method afterwards for the list to redraw.
     */
    public void setEventFilterItems(List<EventFilterItem> eventFilterItems) {
        this.eventFilterItems = eventFilterItems;
    }

    public List<EventFilterItem> getEventFilterItems() {
        return eventFilterItems;
    }

    public void setEventFilterDelegate(EventFilterDelegate eventFilterDelegate) {
        this.eventFilterDelegate = eventFilterDelegate;
    }

    public void setEventTabbedViewPagerHost(EventTabbedViewPagerHost eventTabbedViewPagerHost) {
        this.eventTabbedViewPagerHost = eventTabbedViewPagerHost;
    }

    public void setSelectedEventFilterItems(List<SelectedEventFilterItem> selectedEventFilterItems) {
        this.selectedEventFilterItems = selectedEventFilterItems;
    }

    /**
     * The listener captures the item bound at this position, and each rebind replaces it with a
     * listener for the new item.
     */
    private void setOnItemClickListener(RecyclerView.ViewHolder holder, final EventFilterItem eventFilterItem) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eventFilterItem.getType() == EventFilterItem.Type.EVENT_PAGES) {
                    return;
                }

                if (eventFilterDelegate != null) {
                    eventFilterDelegate.onClickEventFilterItem(eventFilterItem);
                }
            }
        });
    }

    /**
     * Shared by the filter and default view types; toggleBadgeView chooses the chevron image and
     * badge visibility.
     */
    public static class EventFilterViewHolder extends RecyclerView.ViewHolder {
        protected TextView nameTextView;
        protected ImageView chevronImageView;
        protected CardView badgeNumberCardView;
        protected TextView badgeNumberTextView;

        EventFilterViewHolder(View itemView) {
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            badgeNumberCardView = (CardView) itemView.findViewById(R.id.badgeNumberCardView);
            badgeNumberTextView = (TextView) itemView.findViewById(R.id.badgeNumberTextView);
            chevronImageView = (ImageView) itemView.findViewById(R.id.chevronImageView);
        }
    }

    public static class EventFilterSmallViewHolder extends RecyclerView.ViewHolder {
        protected ImageView imageView;

        EventFilterSmallViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }
    }

    /**
     * Two cards acting as a two-way switch between the events and explore pages.
     */
    public static class EventFilterPagesViewHolder extends RecyclerView.ViewHolder {
        protected CardView eventsPage;
        protected CardView explorePage;

        protected TextView eventsTextView;
        protected TextView exploreTextView;

        EventFilterPagesViewHolder(View itemView) {
            super(itemView);

            eventsPage = (CardView) itemView.findViewById(R.id.eventsPage);
            explorePage = (CardView) itemView.findViewById(R.id.explorePage);

            eventsTextView = (TextView) itemView.findViewById(R.id.eventsTextView);
            exploreTextView = (TextView) itemView.findViewById(R.id.exploreTextView);
        }
    }

    /**
     * Linear scan that returns the first selection whose filter item key matches, or null if none
     * does.
     */
    private SelectedEventFilterItem getSelectedEventFilterItem(EventFilterItem eventFilterItem) {
        for (SelectedEventFilterItem selectedEventFilterItem : selectedEventFilterItems) {
            if (selectedEventFilterItem.filterItemKeyEquals(eventFilterItem.getKey())) {
                return selectedEventFilterItem;
            }
        }

        return null;
    }

    private void setDateSelectedText(EventFilterItem eventFilterItem, EventFilterViewHolder eventFilterViewHolder) {
        // Falls back to the selection's name, or to the item title, when no date parts are found.
        // This happens when no selection has the date type or the date keys.
        String dateString = getDateString(getSelectedEventFilterItems(eventFilterItem));
        if (TextUtils.isEmpty(dateString)) {
            // Found again here, so this method also works when no selection exists and then shows
            // the title.
            SelectedEventFilterItem selectedEventFilterItem = getSelectedEventFilterItem(eventFilterItem);
            if (selectedEventFilterItem != null) {
                eventFilterViewHolder.nameTextView.setText(selectedEventFilterItem.getEventFilterSelect().getName());
            } else {
                eventFilterViewHolder.nameTextView.setText(eventFilterItem.getTitle());
            }
        } else {
            eventFilterViewHolder.nameTextView.setText(dateString);
        }
    }

    /**
     * FILTER and FILTER_NEW rows show the filter icon and a count badge that is hidden when the
     * count is zero. Every other type shows a down arrow with the badge hidden. Visibility is set
     * in each branch because holders are reused.
     */
    private void toggleBadgeView(EventFilterItem eventFilterItem, EventFilterViewHolder eventFilterViewHolder) {
        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER || eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
            Drawable mDrawable = ContextCompat.getDrawable(eventFilterViewHolder.itemView.getContext(), R.drawable.ic_filter);
            eventFilterViewHolder.chevronImageView.setImageDrawable(mDrawable);

            int selectedItemsCount = getSelectedItemsCount(eventFilterItem);
            if (selectedItemsCount > 0) {
                eventFilterViewHolder.badgeNumberCardView.setVisibility(View.VISIBLE);

                String text = String.valueOf(selectedItemsCount);
                eventFilterViewHolder.badgeNumberTextView.setText(text);
            } else {
                eventFilterViewHolder.badgeNumberCardView.setVisibility(View.GONE);
            }
        } else {
            Drawable mDrawable = ContextCompat.getDrawable(eventFilterViewHolder.itemView.getContext(), R.drawable.ic_keyboard_arrow_down_black_24dp);
            eventFilterViewHolder.chevronImageView.setImageDrawable(mDrawable);

            eventFilterViewHolder.badgeNumberCardView.setVisibility(View.GONE);
        }
    }

    /**
     * Collects every selection whose filter item key matches, kept in list order.
     */
    private List<SelectedEventFilterItem> getSelectedEventFilterItems(EventFilterItem eventFilterItem) {
        List<SelectedEventFilterItem> selectedFilterItems = new ArrayList<>();
        for (SelectedEventFilterItem selectedEventFilterItem : selectedEventFilterItems) {
            if (selectedEventFilterItem.filterItemKeyEquals(eventFilterItem.getKey())) {
                selectedFilterItems.add(selectedEventFilterItem);
            }
        }

        return selectedFilterItems;
    }

    /**
     * Builds a range text from selections whose select has type 8. The key date_from supplies the
     * start and date_to the end. With from = A and to = B in that order the result is "A - B".
     * With only date_to it is "B". With none it is empty.
     */
    private String getDateString(List<SelectedEventFilterItem> selectedEventFilterItems) {
        String dateString = "";
        for (SelectedEventFilterItem selectedEventFilterItem : selectedEventFilterItems) {
            EventFilterSelect eventFilterSelect = selectedEventFilterItem.getEventFilterSelect();
            if (eventFilterSelect == null) {
                continue;
            }

            if (eventFilterSelect.getType() != 8) {
                continue;
            }

            // Assigns rather than appends, so list order matters. For [to = B, from = A] the
            // result becomes "B" after the first entry and then just "A".
            if (eventFilterSelect.getKey().equals("date_from")) {
                dateString = selectedEventFilterItem.getValueAsDate();
            }

            if (eventFilterSelect.getKey().equals("date_to")) {
                // The separator is added only when a start date is already present.
                if (!TextUtils.isEmpty(dateString)) {
                    dateString += " - ";
                }

                dateString += selectedEventFilterItem.getValueAsDate();
            }
        }

        return dateString;
    }

    /**
     * Counts the selections that belong to this filter. FILTER_NEW matches each selection's select
     * key against all of the item's select keys. Other types match each selection's filter item
     * key against the item's nested child keys. With keys [a, b] and selections keyed a, a, c the
     * count is 2, since duplicates each count.
     */
    private int getSelectedItemsCount(EventFilterItem eventFilterItem) {
        List<String> keys;

        if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
            keys = eventFilterItem.getAllEventFilterSelectKeys();
        } else {
            keys = eventFilterItem.getAllNestedChildKeys();
        }

        int count = 0;

        for (SelectedEventFilterItem selectedEventFilterItem : selectedEventFilterItems) {
            if (eventFilterItem.getType() == EventFilterItem.Type.FILTER_NEW) {
                EventFilterSelect eventFilterSelect = selectedEventFilterItem.getEventFilterSelect();
                // Selections without a select are skipped rather than counted.
                if (eventFilterSelect != null) {
                    if (ArrayUtil.stringListContains(keys, eventFilterSelect.getKey())) {
                        count += 1;
                    }
                }
            } else {
                if (ArrayUtil.stringListContains(keys, selectedEventFilterItem.getEventFilterItem().getKey())) {
                    count += 1;
                }
            }
        }

        return count;
    }
}
