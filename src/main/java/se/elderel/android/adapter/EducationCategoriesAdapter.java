/*
 * Shows EducationCategory names in a RecyclerView and reports taps to an OnItemClickListener by
 * position. The caller turns that position back into a category with getItemAt. Removal matches
 * categories by name. Adds go to the top with matching insert notifications, while setCategories
 * replaces the whole list without notifying.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.EducationCategory;
import se.elderel.android.interfaces.OnItemClickListener;

public class EducationCategoriesAdapter extends RecyclerView.Adapter<EducationCategoriesAdapter.ViewHolder> {

    private List<EducationCategory> categories;
    private OnItemClickListener onItemClickListener;

    public EducationCategoriesAdapter() {
        categories = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_education_category, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        EducationCategory category = categories.get(position);
        holder.titleTextView.setText(category.getName());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Returns a new EducationCategory built from the stored entry through its constructor, not the
     * list element itself.
     */
    public EducationCategory getItemAt(int position) {
        return new EducationCategory(categories.get(position));
    }

    public void removeItem(EducationCategory educationType) {

        // Only the first category with an equal name, compared case-sensitively, is removed; -1
        // means no match, and then nothing changes or is notified.
        int indexToRemove = -1;
        for (int i = 0; i < categories.size(); i++) {
            EducationCategory category = categories.get(i);
            if (educationType.getName().equals(category.getName())) {
                indexToRemove = i;
                break;
            }
        }

        if (indexToRemove != -1) {
            categories.remove(indexToRemove);
            notifyItemRemoved(indexToRemove);
        }
    }

    public void addItem(EducationCategory item) {
        // New items go to index 0, so existing rows shift down by one.
        categories.add(0, item);
        notifyItemInserted(0);
    }

    public void addAll(List<EducationCategory> items) {
        // The batch keeps its own order at the top: adding [a, b] to [x] gives [a, b, x].
        categories.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void setCategories(List<EducationCategory> categories) {
        // Sends no change notification; the caller refreshes the view.
        this.categories.clear();
        this.categories.addAll(categories);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Declared as an inner, non-static class so the click handler can read the adapter's current
     * onItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, and the tap is ignored while updates are
                    // pending or when no listener is set.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onClickItem(adapterPosition);
                    }
                }
            });
        }
    }
}
