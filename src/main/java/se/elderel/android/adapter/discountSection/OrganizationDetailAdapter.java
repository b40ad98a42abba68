/*
 * Lists organization details as cards with a picture, logo and name, and opens a detail screen for
 * the tapped card. The list is held by reference and read again on each bind and click.
 * onClickOrganizationDetail is the single navigation point, and subclasses override it to add work
 * after the default screen switch.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.SlidingContentActivity;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.fragments.event.OrganizationDetailFragment;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ViewUtil;

public class OrganizationDetailAdapter extends RecyclerView.Adapter<OrganizationDetailAdapter.OrganizationDetailViewHolder> {

    protected DiscountSection discountSection;

    protected List<OrganizationDetail> organizationDetails = new ArrayList<>();

    private String style = "";

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /**
     * Keeps the caller's list itself, not a copy, and sends no change notification. The
     * RecyclerView shows the new rows only after a notify call or an adapter swap.
     */
    public void setOrganizationDetails(List<OrganizationDetail> details) {
        this.organizationDetails = details;
    }

    /**
     * Appends into whatever list is held, which after setOrganizationDetails is the caller's own
     * list. This throws if that list is unmodifiable, and it notifies nothing either.
     */
    public void addOrganizationDetails(List<OrganizationDetail> details) {
        this.organizationDetails.addAll(details);
    }

    public DiscountSection getDiscountSection() {
        return discountSection;
    }

    public void setDiscountSection(DiscountSection discountSection) {
        this.discountSection = discountSection;
    }

    public List<OrganizationDetail> getOrganizationDetails() {
        return organizationDetails;
    }

    @Override
    public OrganizationDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrganizationDetailViewHolder(ViewUtil.inflateView(parent, R.layout.layout_organization_detail));
    }

    @Override
    public void onBindViewHolder(final OrganizationDetailViewHolder holder, int position) {

        final OrganizationDetail item = organizationDetails.get(position);

        ViewUtil.setImageHeightByAspectRatio(holder.imageView, holder.itemView.getResources(), 443d, 137d);
        BitmapUtil.loadImage(holder.itemView.getContext(), item.getImageUrl(), holder.imageView);

        BitmapUtil.loadImage(holder.itemView.getContext(), item.getLogoImageUrl(), holder.logoImageView);

        holder.titleTextView.setText(item.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read at click time instead of being captured during bind, so a
                // row that moved since binding still opens its current item.
                int pos = holder.getAdapterPosition();
                // Skips the click when the position is NO_POSITION (-1) or outside the list.
                if(pos != RecyclerView.NO_POSITION && pos < organizationDetails.size()) {
                    OrganizationDetail item = organizationDetails.get(pos);
                    onClickOrganizationDetail(holder.itemView.getContext(), item);
                }
            }

        });

    }

    public void onClickOrganizationDetail(Context context, OrganizationDetail item) {
        // Throws ClassCastException unless the item view's context is a SlidingContentActivity, so
        // this navigation works only inside that activity.
        SlidingContentActivity activity = (SlidingContentActivity) context;
        activity.switchContent(OrganizationDetailFragment.newInstance(item.getId()), true);
    }

    @Override
    public int getItemCount() {
        return organizationDetails.size();
    }

    public static class OrganizationDetailViewHolder extends RecyclerView.ViewHolder {

        protected ImageView imageView;
        protected ImageView logoImageView;
        protected TextView titleTextView;

        /**
         * Looks the three views up once per holder, so later binds reuse them instead of searching
         * the layout again.
         */
        OrganizationDetailViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            logoImageView = (ImageView) itemView.findViewById(R.id.logoImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        }

    }

}
