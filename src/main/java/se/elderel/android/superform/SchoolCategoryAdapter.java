/*
 * Shows school categories as tappable chips and keeps at most one category selected. Tapping a
 * chip toggles it: tapping the selected chip clears the selection, and tapping another moves it
 * there. The selection is held in this adapter and sets the chip colours in onBindViewHolder.
 * After every tap it is passed to the optional listener.
 */
package se.elderel.android.superform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;

public class SchoolCategoryAdapter extends RecyclerView.Adapter<SchoolCategoryAdapter.SchoolCategoryViewHolder> {

    /**
     * Starts empty so getItemCount returns zero before setSchoolCategories is called; the list
     * passed in is kept by reference, not copied.
     */
    private List<String> schoolCategories = new ArrayList<>();

    /**
     * Null means no category is selected, and every chip shows the grey style.
     */
    private String selectedCategory;

    private OnClickSchoolCategoryListener onClickSchoolCategoryListener;

    public static class SchoolCategoryViewHolder extends RecyclerView.ViewHolder {

        protected TextView nameTextView;
        protected CardView badgeView;

        SchoolCategoryViewHolder(View view) {
            super(view);

            nameTextView = view.findViewById(R.id.nameTextView);
            badgeView = view.findViewById(R.id.badgeView);
        }

    }

    /**
     * Does not notify the adapter; the caller must call notifyDataSetChanged afterwards, as the
     * dialog does.
     */
    public void setSchoolCategories(List<String> schoolCategories) {
        this.schoolCategories = schoolCategories;
    }

    public void setOnClickSchoolCategoryListener(OnClickSchoolCategoryListener onClickSchoolCategoryListener) {
        this.onClickSchoolCategoryListener = onClickSchoolCategoryListener;
    }

    @NonNull
    @Override
    public SchoolCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtil.inflateView(parent, R.layout.layout_school_category_item);
        return new SchoolCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SchoolCategoryViewHolder holder, int i) {
        String category = schoolCategories.get(i);
        holder.nameTextView.setText(category);

        // Selected category check
        if (selectedCategory != null && selectedCategory.equals(category)) {
            holder.badgeView.setCardBackgroundColor(
                    holder.itemView.getContext().getResources().getColor(R.color.eventBlue2)
            );
            holder.nameTextView.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.white)
            );
        } else {
            holder.badgeView.setCardBackgroundColor(
                    holder.itemView.getContext().getResources().getColor(R.color.chip_grey)
            );
            holder.nameTextView.setTextColor(
                    holder.itemView.getContext().getResources().getColor(R.color.black)
            );
        }

        // A new click listener is set on every bind, so a recycled view always reports the
        // category it currently shows.
        setOnItemClickListener(holder, category);
    }

    @Override
    public int getItemCount() {
        return schoolCategories.size();
    }

    private void setOnItemClickListener(@NonNull final SchoolCategoryViewHolder holder, final String schoolCategory) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with A selected, tapping A sets null; tapping B sets B.
                if (selectedCategory != null && selectedCategory.equals(schoolCategory)) {
                    selectedCategory = null;
                } else {
                    selectedCategory = schoolCategory;
                }
                // Rebinds every chip so that both the old and the new selection change colour.
                notifyDataSetChanged();

                if (onClickSchoolCategoryListener != null) {
                    // The listener receives null after a deselect, which the dialog passes on to
                    // clear the school filter.
                    onClickSchoolCategoryListener.onClickSchoolCategory(selectedCategory);
                }
            }
        });

    }
}
