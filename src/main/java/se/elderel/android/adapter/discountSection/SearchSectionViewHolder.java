/*
 * Binds a search row: the field shows the section name as its hint and passes taps on to a
 * listener set from outside.
 */
package se.elderel.android.adapter.discountSection;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.domain.DiscountSection;

public class SearchSectionViewHolder extends RecyclerView.ViewHolder {

    private View.OnClickListener onClickSearchFieldListener;
    public EditText searchField;

    public void setOnClickSearchFieldListener(View.OnClickListener onClickSearchFieldListener) {
        this.onClickSearchFieldListener = onClickSearchFieldListener;
    }

    public SearchSectionViewHolder(View itemView) {
        super(itemView);

        searchField = itemView.findViewById(R.id.searchField);
    }

    public void bind(final DiscountSection discountSection) {
        // The hint shows the section's name, so the row needs no label of its own.
        searchField.setHint(discountSection.getName());
        searchField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, not at bind time. It may be set after
                // bind, but it must be non-null before the first tap.
                onClickSearchFieldListener.onClick(view);
            }
        });
    }
}
