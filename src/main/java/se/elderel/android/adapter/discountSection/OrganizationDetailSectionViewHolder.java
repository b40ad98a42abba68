/*
 * Binds one organization detail section: a title, a hidden show-all link and a nested list of
 * organization cards. bind builds a fresh OrganizationDetailAdapter each time. Its click override
 * runs the default navigation and then calls onClickOrganizationDetail with the section name, so
 * subclasses can add work per section.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationDetail;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class OrganizationDetailSectionViewHolder extends RecyclerView.ViewHolder {

    public TextView titleTextView;
    public RecyclerView recyclerView;
    public View showAllTextView;

    private View.OnClickListener onClickShowAllListener;

    public void setOnClickShowAllListener(View.OnClickListener listener) {
        this.onClickShowAllListener = listener;
    }

    public OrganizationDetailSectionViewHolder(View itemView) {
        super(itemView);

        titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview);

        showAllTextView = itemView.findViewById(R.id.showAllTextView);
        // Starts GONE, and nothing in this holder shows it again.
        showAllTextView.setVisibility(View.GONE);

        PagerSnapHelper filterSnapHelper = new PagerSnapHelper();
        // The snap helper stays attached to the nested list across binds, including after bind
        // replaces the layout manager.
        filterSnapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        VerticalItemDecorator verticalItemDecorator = new VerticalItemDecorator(4, 8, true);

        recyclerView.addItemDecoration(verticalItemDecorator);

    }

    /**
     * Call setOnClickShowAllListener before bind: the listener is read from the field here, so one
     * set later reaches the view only on the next bind.
     */
    public void bind(final DiscountSection discountSection, List<OrganizationDetail> organizationDetails) {

        OrganizationDetailAdapter adapter = new OrganizationDetailAdapter() {

            @Override
            public void onClickOrganizationDetail(Context context, OrganizationDetail organizationDetail) {
                super.onClickOrganizationDetail(context, organizationDetail);
                OrganizationDetailSectionViewHolder.this.onClickOrganizationDetail(context, organizationDetail, discountSection.getName());
            }

        };

        adapter.setOrganizationDetails(organizationDetails);
        adapter.setDiscountSection(discountSection);

        titleTextView.setText(discountSection.getName());

        recyclerView.setNestedScrollingEnabled(true);
        // Replaces the constructor's horizontal manager with a vertical one on every bind, so
        // after the first bind the cards stack vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.swapAdapter(adapter, true);

        showAllTextView.setOnClickListener(onClickShowAllListener);

    }

    /**
     * Receives the section name captured when bind ran, after the default screen switch has
     * already been requested.
     */
    public void onClickOrganizationDetail(Context context, OrganizationDetail organizationDetail, String sectionName) {
        // Hook for subclasses; does nothing by default.
    }

}
