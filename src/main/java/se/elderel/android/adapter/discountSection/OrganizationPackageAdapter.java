/*
 * Lists organization packages as small cards showing name, short description and price text, and
 * sends a tap to the onClickOrganizationPackage hook, which has an empty body here. The click
 * listener looks up the row's current adapter position and drops NO_POSITION before it calls
 * onClickItem. onClickItem then looks up the package. The row's progress bar goes along with the
 * call, so an override can show activity on the tapped row.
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
import se.elderel.android.domain.organizationpackage.OrganizationPackage;
import se.elderel.android.helper.ViewUtil;

public class OrganizationPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so counting rows and handling clicks work before setOrganizationPackages is
     * called.
     */
    protected List<OrganizationPackage> organizationPackages = new ArrayList<>();

    public void setOrganizationPackages(List<OrganizationPackage> organizationPackages) {
        // Replaces the list by reference and does not notify observers.
        this.organizationPackages = organizationPackages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtil.inflateView(parent, R.layout.layout_package_small);
        return new OrganizationPackageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrganizationPackage organizationPackage = organizationPackages.get(position);

        final OrganizationPackageViewHolder viewHolder = (OrganizationPackageViewHolder) holder;

        viewHolder.packageNameTextView.setText(organizationPackage.getName());
        viewHolder.shortDescriptionTextView.setText(organizationPackage.getShortDescriptionText());
        viewHolder.priceTextView.setText(organizationPackage.getPriceText());
        // Reset on every bind, so a recycled row does not keep a spinner that was shown for
        // another package.
        ViewUtil.setVisibility(viewHolder.progressBar, View.GONE);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, not taken from bind, because rows can move after binding.
                final int position = viewHolder.getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed. The
                // check is made here, so onClickItem receives only real positions from this
                // listener.
                if (position != RecyclerView.NO_POSITION) {
                    onClickItem(viewHolder.itemView.getContext(), viewHolder.progressBar, position);
                }
            }
        });
    }

    public void onClickItem(Context context, ProgressBar progressBar, int position) {
        // Does nothing when the list is empty.
        if (!organizationPackages.isEmpty()) {
            onClickOrganizationPackage(context, progressBar, organizationPackages.get(position));
        }
    }

    /**
     * Has an empty body here. It receives the tapped package and that row's progress bar.
     */
    public void onClickOrganizationPackage(Context context, ProgressBar progressBar, OrganizationPackage organizationPackage) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return organizationPackages != null ? organizationPackages.size() : 0;
    }

    public static class OrganizationPackageViewHolder extends RecyclerView.ViewHolder {

        protected TextView packageNameTextView, shortDescriptionTextView, priceTextView;
        protected ProgressBar progressBar;

        OrganizationPackageViewHolder(View view) {
            super(view);

            packageNameTextView = view.findViewById(R.id.packageNameTextView);
            shortDescriptionTextView = view.findViewById(R.id.shortDescriptionTextView);
            priceTextView = view.findViewById(R.id.priceTextView);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
