/*
 * Lists categories as tappable chips in a RecyclerView. The list is replaced wholesale through
 * setCategories. Tapping a chip passes the category's id to the show-all listener, if one is set.
 */
package se.elderel.android.adapter.category;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.Category;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.listener.OnClickShowAllListener;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private static final String TAG = CategoryAdapter.class.getSimpleName();
    /**
     * Starts empty, so getItemCount returns 0 before setCategories is called. The setter keeps the
     * caller's list reference and makes no notify call, so the caller must refresh the view after
     * a change.
     */
    private List<Category> categories;

    private OnClickShowAllListener onClickShowAllListener;

    public CategoryAdapter() {
        this.categories = new ArrayList<>();
    }

    public void setOnClickShowAllListener(OnClickShowAllListener onClickShowAllListener) {
        this.onClickShowAllListener = onClickShowAllListener;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(ViewUtil.inflateView(parent, R.layout.layout_category_chip));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);

        holder.nameTextView.setText(category.getName());

        // The listener field is read at click time rather than at bind time, so a listener set
        // after binding still receives taps. Every category chip passes -1 as the second argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickShowAllListener != null) {
                    onClickShowAllListener.onClickShowAll(category.getId(), -1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * ViewHolder for a category chip
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        protected final TextView nameTextView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
        }
    }
}
