/*
 * Acts as a radio-style row over its ChoiceChip children. Each chip added is given its checked
 * state from checkedId and a click handler that calls check. check keeps checkedId as the one
 * source of truth and repaints every chip from it. Other child types are allowed but are skipped.
 */
package se.elderel.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import se.elderel.android.R;

/**
 * Row of ChoiceChips of which exactly one is checked, like a segmented radio group.
 */
public class ChipGroup extends LinearLayout {

    /**
     * May name no child, and is NO_ID when the attribute is absent.
     */
    private int checkedId;
    private OnCheckedChangeListener onCheckedChangeListener;

    public ChipGroup(Context context) {
        this(context, null);
    }

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChipGroup);
        checkedId = typedArray.getResourceId(R.styleable.ChipGroup_chipCheckedId, View.NO_ID);
        typedArray.recycle();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Chips added after a check still match the current checkedId, because the state is set at
        // the moment each one is added.
        if (child instanceof ChoiceChip) {
            ((ChoiceChip) child).setChecked(child.getId() == checkedId);
            // This replaces any click listener the chip already had.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    check(v.getId());
                }
            });
        }
    }

    /**
     * Checks the chip with this id and unchecks the others; the listener hears only of a change.
     */
    public void check(int id) {
        // Clicking the chip that is already checked does nothing and does not notify.
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ChoiceChip) {
                // An id that matches no chip leaves every chip unchecked, and the listener is not
                // called.
                boolean checked = child.getId() == id;
                ((ChoiceChip) child).setChecked(checked);
                if (checked && onCheckedChangeListener != null) {
                    // Only the newly checked chip is reported, with isChecked always true. The
                    // index counts all children, not just chips.
                    onCheckedChangeListener.onCheckedChanged(this, child, true, i);
                }
            }
        }
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View group, View chip, boolean isChecked, int index);
    }
}
