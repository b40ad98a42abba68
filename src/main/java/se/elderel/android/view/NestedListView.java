package se.elderel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that measures its height from its items so it can be nested inside a ScrollView,
 * with a one pixel scroll nudge for lists with more than 99 items.
 */
public class NestedListView extends ListView implements
        View.OnTouchListener, AbsListView.OnScrollListener {

    /**
     * The maximum number of list items that are measured, 99 in this case.
     */
    private static final int MAXIMUM_LIST_ITEMS_VIEWABLE = 99;

    /** Used to determine if the user is touching the list view or not. */
    private int listViewTouchAction = -1;

    /** Constructor used when the list view is inflated from XML. */
    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    /** When we start scrolling in the listview. */
    public void onScrollStateChanged(AbsListView arg0, int arg1) {}

    /** When the list view is scrolled. */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // scroll one pixel when necessary
        if (getAdapter() != null && getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE
                && listViewTouchAction == MotionEvent.ACTION_MOVE) {
            // Pulls back by one pixel the one pixel added in onTouch during a drag.
            scrollBy(0, -1);
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (getAdapter() != null && getAdapter().getCount() > MAXIMUM_LIST_ITEMS_VIEWABLE
                && listViewTouchAction == MotionEvent.ACTION_MOVE) {
            // Returning false leaves the event to the ListView's own handling. listViewTouchAction
            // is never assigned here, so it stays -1 and neither nudge runs.
            scrollBy(0, 1);
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs first so getMeasuredWidth() and, in EXACTLY mode, getMeasuredHeight() hold values.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // get the mode of the passed height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // get the height from the passed height
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // our new height, we're defining this in the scope of this method
        int newHeight = 0;
        // if the list view is exactly whatever is in the layout, either a number, or match_parent,
        // just keep the height already measured by the super class
        if (heightMode == MeasureSpec.EXACTLY) {
            // A fixed or match_parent height is kept, so the list scrolls inside that height
            // instead of growing.
            newHeight = getMeasuredHeight();
        } else {
            // if we've set our height to at most, or unspecified, then we want it to be all the items that are available in this listview
            // get the listview's adapter
            ListAdapter listAdapter = getAdapter();
            if (listAdapter != null && !listAdapter.isEmpty()) {
                int listPosition = 0;
                // we need to get all the items in here into the new height we want it to be
                for (listPosition = 0; listPosition < listAdapter.getCount() && listPosition < MAXIMUM_LIST_ITEMS_VIEWABLE; listPosition++) {
                    // Each row is built fresh with no convert view, so measuring costs one
                    // inflation per item, up to 99.
                    View listItem = listAdapter.getView(listPosition, null, this);
                    // if our list items are a layout group, lets call them wrap content
                    if (listItem instanceof ViewGroup) {
                        // Rows get WRAP_CONTENT params so measure() reports their natural height
                        // rather than the parent's.
                        listItem.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                    }
                    // measure our list item
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    // calculate our new height based on our previous one and the latest measured height of the list item
                    newHeight += listItem.getMeasuredHeight();
                }
                // at this point, we've got all the rows in our list that we need, if we have two rows, lets say 150px each
                // that means the height should be 300 px, but it isn't because we haven't taken into account the divider size.
                // if there are dividers being used, we need to get the height
                // for each one, and add it to the total height, so we don't end up scrolling just short of the last one
                // lets store how many lines we actually have
                int totalDividersHeight = getDividerHeight() * (listPosition);
                // add the values together to get how high we should set this sucker
                newHeight += totalDividersHeight;
            }
            // if at most was set for the height
            if (heightMode == MeasureSpec.AT_MOST) {
                // set the new height to be the lowest of the two values that we have, either the one we just created,
                // or the one that was passed in, duh
                newHeight = Math.min(newHeight, heightSize);
                // Never true after Math.min above.
                if (newHeight > heightSize) {
                    newHeight = heightSize;
                }
            }
        }
        // finally, set the new height to be the new measured height
        setMeasuredDimension(getMeasuredWidth(), newHeight);
    }

}
