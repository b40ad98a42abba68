/*
 * Shows subcategories as a row of chips with one highlighted as selected, starting with index 0. A
 * tap only reports the position to onItemClickListener; the selection changes only through
 * setSelectedItemIndex or selectItemBySubCategoryId. Neither of those refreshes the views, so the
 * caller must redraw for the highlight to move.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.domain.SubCategory;
import se.elderel.android.interfaces.OnItemClickListener;

public class SubCategoryChipAdapter extends AbstractEstrellaAdapter<SubCategory> {

    private OnItemClickListener onItemClickListener;
    /**
     * Index into list; getSelectedItem needs it to point inside list.
     */
    private int selectedItemIndex = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip_sub_category, parent, false);
        return new SubCategoryChipViewHolder(v);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, final int position, SubCategory item) {
        SubCategoryChipViewHolder viewHolder = (SubCategoryChipViewHolder) holder;
        viewHolder.titleTextView.setText(item.getName());

        // Selected and unselected chips get different backgrounds and text colors, so each bind
        // sets both and recycled views carry over no old style.
        if (selectedItemIndex == position) {
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.shape_category_chip_selected));
            viewHolder.titleTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.lavenderBlushDark));
        } else {
            viewHolder.itemView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.shape_category_chip));
            viewHolder.titleTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.darkGrey));
        }

        // Reports the position from bind time and does not change selectedItemIndex itself.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(position);
                }
            }
        });
    }

    /**
     * Selects and reports each entry whose id matches. With duplicate ids the listener fires once
     * per match and the last match stays selected. With no match the selection and the listener
     * are left alone.
     */
    public void selectItemBySubCategoryId(int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                setSelectedItemIndex(i);

                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(i);
                }
            }
        }
    }

    /**
     * Needs a non-empty list and a selectedItemIndex within its range.
     */
    public SubCategory getSelectedItem() {
        return list.get(selectedItemIndex);
    }

    /**
     * No bounds check or redraw; the caller must pass a valid index and refresh the list.
     */
    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class SubCategoryChipViewHolder extends ChipViewHolder {

        public TextView titleTextView;

        SubCategoryChipViewHolder(View v) {
            super(v);
        }

        @Override
        public void createViewHolder(View v) {
            titleTextView = (TextView) v.findViewById(R.id.titleTextView);
        }
    }
}
