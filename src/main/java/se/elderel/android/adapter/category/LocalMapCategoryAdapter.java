/*
 * Shows categories as cards with a name and a small icon looked up by category id, and lets the
 * user toggle them. Selection state lives in the OnClickLocalCategoryListener, not in the adapter.
 * On each bind and after each tap, the adapter asks the listener whether the category is selected
 * and recolours the card to match. With no listener set, cards keep the colours the layout gives
 * them and taps do nothing.
 */
package se.elderel.android.adapter.category;

import android.graphics.PorterDuff;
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
import se.elderel.android.domain.Category;
import se.elderel.android.helper.CategoryIconMapper;
import se.elderel.android.helper.ViewUtil;
import se.elderel.android.listener.OnClickLocalCategoryListener;

public class LocalMapCategoryAdapter extends RecyclerView.Adapter<LocalMapCategoryAdapter.ViewHolder> {

    private static final String TAG = LocalMapCategoryAdapter.class.getSimpleName();
    /**
     * Starts empty. setCategories keeps the given list, getCategories returns that same list, and
     * no notify call is made, so the caller refreshes the view itself.
     */
    private List<Category> categories;

    private OnClickLocalCategoryListener onClickCategoryListener;
    private CategoryIconMapper categoryIconMapper;

    public LocalMapCategoryAdapter() {
        this.categories = new ArrayList<>();
        this.categoryIconMapper = new CategoryIconMapper();
    }

    /**
     * Despite its name, this sets the listener that handles category taps and reports selection
     * state.
     */
    public void setOnClickShowAllListener(OnClickLocalCategoryListener onClickCategoryListener) {
        this.onClickCategoryListener = onClickCategoryListener;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public LocalMapCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtil.inflateView(parent, R.layout.layout_local_category));
    }

    @Override
    public void onBindViewHolder(LocalMapCategoryAdapter.ViewHolder viewHolder, int position) {
        final Category category = categories.get(position);

        viewHolder.nameTextView.setText(category.getName());

        viewHolder.logoImageView.setImageDrawable(ContextCompat.getDrawable(viewHolder.itemView.getContext(),
                categoryIconMapper.getSmallCategoryIcon(category.getId())));

        // Holders are recycled, so colours are reapplied on every bind while a listener is set.
        // Without this, a reused card could keep the previous category's selected look.
        if (onClickCategoryListener != null) {
            toggleCategorySelected(viewHolder, onClickCategoryListener.isCategorySelected(category));
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCategoryListener != null) {
                    // The listener handles the tap first, and only then is selection read back, so
                    // the card shows the state the listener ends up in. For example, tapping a
                    // selected category that the listener deselects turns the card white again.
                    onClickCategoryListener.onClickCategory(category);

                    toggleCategorySelected(viewHolder, onClickCategoryListener.isCategorySelected(category));
                }
            }
        });
    }

    /**
     * A selected card is black with white text and a white icon; an unselected card inverts this.
     * SRC_IN tints only the icon's opaque pixels, so the icon keeps its shape.
     */
    private void toggleCategorySelected(ViewHolder viewHolder, boolean selected) {
        if (selected) {
            viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
            viewHolder.nameTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            viewHolder.logoImageView.setColorFilter(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        } else {

            viewHolder.cardView.setCardBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            viewHolder.nameTextView.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black));
            viewHolder.logoImageView.setColorFilter(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * Container for adapter view components
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected final TextView nameTextView;
        protected final ImageView logoImageView;
        protected final CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            logoImageView = itemView.findViewById(R.id.logoImageView);
            cardView = itemView.findViewById(R.id.cardView);
        }
    }
}
