/*
 * Holds one titled section with a nested vertical list of event occurrences and a show-all
 * control. Each call to bind builds a new occurrence adapter. On a click, that adapter first runs
 * its default handling and then reports the occurrence, together with the section name, to this
 * holder's onClickOrganizationEventOccurrence hook. bind copies the show-all listener onto the
 * view, so setOnClickShowAllListener must be called before bind to take effect.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.DiscountSection;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.view.decorator.VerticalItemDecorator;

public class OrganizationEventSectionViewHolder extends RecyclerView.ViewHolder {

    /**
     * Applied to the view only during bind; a later change shows up only at the next bind.
     */
    private View.OnClickListener onClickShowAllListener;
    public TextView titleTextView;
    public RecyclerView recyclerView;
    public View showAllTextView;

    public void setOnClickShowAllListener(View.OnClickListener onClickShowAllListener) {
        this.onClickShowAllListener = onClickShowAllListener;
    }

    public OrganizationEventSectionViewHolder(View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.titleTextView);
        recyclerView = itemView.findViewById(R.id.recyclerview);
        showAllTextView = itemView.findViewById(R.id.showAllTextView);

        // Gives the nested list a vertical layout and spacing as soon as the holder exists, before
        // any bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalItemDecorator(4, 8, true));
    }

    public void bind(final DiscountSection section, List<OrganizationEventOccurrence> organizationEventOccurrences) {
        // The anonymous subclass captures section, so each click can be reported with this
        // section's name.
        OrganizationEventOccurrenceAdapter organizationEventOccurrenceAdapter = new OrganizationEventOccurrenceAdapter() {
            @Override
            public void onClickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence organizationEventOccurrence) {
                super.onClickOrganizationEventOccurrence(context, organizationEventOccurrence);
                OrganizationEventSectionViewHolder.this.onClickOrganizationEventOccurrence(context, organizationEventOccurrence, section.getName());
            }
        };
        // The list is passed to the new adapter on every bind, so the rows always show the
        // occurrences from the latest call.
        organizationEventOccurrenceAdapter.setOrganizationEventOccurrences(organizationEventOccurrences);
        organizationEventOccurrenceAdapter.setDiscountSection(section);

        titleTextView.setText(section.getName());
        // With nested scrolling off, this inner list does not take part in nested scrolling with
        // the outer scrolling view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Passing true recycles the views of the adapter installed by the previous bind.
        recyclerView.swapAdapter(organizationEventOccurrenceAdapter, true);

        showAllTextView.setOnClickListener(onClickShowAllListener);
    }

    /**
     * Has an empty body here. It runs after the adapter's default click handling and receives the
     * section name.
     */
    public void onClickOrganizationEventOccurrence(Context context, OrganizationEventOccurrence organizationEventOccurrence, String sectionName) {

    }
}
