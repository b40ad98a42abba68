/*
 * Lists organization interests as small cards and turns a tap into a call to the
 * onClickOrganizationInterest hook, which has an empty body here. The click listener on each bound
 * row looks up the row's current adapter position. onClickItem turns that position into the
 * interest. The row's progress bar is passed along with the call, so an override can show activity
 * on the tapped row.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.interest.OrganizationInterest;
import se.elderel.android.helper.ViewUtil;

public class OrganizationInterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so counting rows and handling clicks work before any data is set.
     */
    protected List<OrganizationInterest> organizationInterests = new ArrayList<>();

    public void setOrganizationInterests(List<OrganizationInterest> organizationInterests) {
        // Replaces the list by reference and does not notify observers.
        this.organizationInterests = organizationInterests;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtil.inflateView(parent, R.layout.layout_interest_small);
        return new OrganizationInterestViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrganizationInterest organizationInterest = organizationInterests.get(position);

        // The cast holds because onCreateViewHolder creates only this holder type.
        final OrganizationInterestViewHolder viewHolder = (OrganizationInterestViewHolder) holder;

        viewHolder.nameTextView.setText(organizationInterest.getName());
        viewHolder.shortDescriptionTextView.setText(organizationInterest.getShortDescriptionText());
        // Hidden on every bind, so a recycled row does not keep a spinner that was shown for
        // another interest.
        ViewUtil.setVisibility(viewHolder.progressBar, View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than taken from bind, because rows can move after they
                // are bound.
                final int position = viewHolder.getAdapterPosition();
                onClickItem(viewHolder.itemView.getContext(), viewHolder.progressBar, position);
            }
        });
    }

    /**
     * Clicks at NO_POSITION (-1), which getAdapterPosition returns while a row is being removed,
     * are ignored.
     */
    public void onClickItem(Context context, ProgressBar progressBar, int position) {
        if (!organizationInterests.isEmpty() && position != RecyclerView.NO_POSITION) {
            onClickOrganizationInterest(context, progressBar, organizationInterests.get(position));
        }
    }

    /**
     * Has an empty body here. It receives the tapped interest and that row's progress bar.
     */
    public void onClickOrganizationInterest(Context context, ProgressBar progressBar, OrganizationInterest organizationInterest) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return organizationInterests != null ? organizationInterests.size() : 0;
    }

    public static class OrganizationInterestViewHolder extends RecyclerView.ViewHolder {

        protected TextView nameTextView, shortDescriptionTextView;
        protected ProgressBar progressBar;

        OrganizationInterestViewHolder(View view) {
            super(view);

            nameTextView = view.findViewById(R.id.nameTextView);
            shortDescriptionTextView = view.findViewById(R.id.shortDescriptionTextView);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
