/*
 * Shows a list of event occurrences as cards in a RecyclerView, optionally followed by one
 * trailing "show all" row. The item count, the view type and the binding all come from the
 * occurrence list plus the hasShowAll flag, so the last row is the show-all row only while that
 * flag is set. Occurrence rows are colored by comparing each id with selectedOccurrenceId. Every
 * row, including show-all, reports its adapter position to a single OnItemClickListener, and
 * callers can test that position with isShowAll.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.event.OrganizationEventOccurrence;
import se.elderel.android.interfaces.OnItemClickListener;

public class PromotedEventOccurrencesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; the show-all
     * type only applies to the final row.
     */
    private static final int VIEW_TYPE_OCCURRENCE = 0;
    private static final int VIEW_TYPE_SHOW_ALL = 1;

    /**
     * Shared by both listener accessor pairs and by the click handlers of both holder types, so
     * calling either setter replaces the one listener.
     */
    private OnItemClickListener onItemClickListener;

    protected List<OrganizationEventOccurrence> organizationEventOccurrences = new ArrayList<>();
    /**
     * Read on every getItemCount and getItemViewType call, so it decides at that moment whether
     * one extra row follows the occurrences.
     */
    private boolean hasShowAll = false;

    /**
     * An occurrence whose getId() equals this value is drawn with the highlight colors in
     * onBindViewHolder.
     */
    private int selectedOccurrenceId = 0;

    public PromotedEventOccurrencesAdapter() {

    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedOccurrenceId() {
        return selectedOccurrenceId;
    }

    public void setSelectedOccurrenceId(int selectedOccurrenceId) {
        this.selectedOccurrenceId = selectedOccurrenceId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_SHOW_ALL) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_event_occurrnece_show_all, parent, false);
            return new ShowAllViewHolder(view);

        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promoted_event_occurrence, parent, false);
        return new OccurrenceViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {

        // The show-all row has no data to bind and sits one past the end of the list, so returning
        // here also keeps get(position) from being called out of range, e.g. row 3 with 3
        // occurrences.
        if (getItemViewType(position) == VIEW_TYPE_SHOW_ALL) {
            return;
        }
        OrganizationEventOccurrence occurrence = organizationEventOccurrences.get(position);

        OccurrenceViewHolder occurrnceViewHolder = (OccurrenceViewHolder) recyclerViewHolder;

        occurrnceViewHolder.dateTextView.setText(occurrence.getFormattedStartDay());
        occurrnceViewHolder.timeTextView.setText(occurrence.getFormattedTime());


        // Both branches set all three colors because holders are recycled; a card last bound as
        // selected would otherwise keep its blue colors.
        if (selectedOccurrenceId == occurrence.getId()) {
            occurrnceViewHolder.dateTextView.setTextColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventBlue2));
            occurrnceViewHolder.timeTextView.setTextColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventBlue2));
            occurrnceViewHolder.cardView.setCardBackgroundColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventBlue1));
        } else {
            occurrnceViewHolder.dateTextView.setTextColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventBlack));
            occurrnceViewHolder.timeTextView.setTextColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventOrganizationText));
            occurrnceViewHolder.cardView.setCardBackgroundColor(recyclerViewHolder.itemView.getContext().getResources().getColor(R.color.eventGrey2));
        }

    }

    public boolean isShowAll(int position) {
        return getItemViewType(position) == VIEW_TYPE_SHOW_ALL;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 occurrences with hasShowAll set give a count of 4, so row 3 is the show-all
        // row and rows 0 to 2 map directly to list indexes; without the flag, the last row is a
        // normal occurrence.
        if (isHasShowAll() && position == getItemCount() - 1) {
            return VIEW_TYPE_SHOW_ALL;
        }
        return VIEW_TYPE_OCCURRENCE;
    }

    @Override
    public int getItemCount() {
        int value = 0;
        if (isHasShowAll()) {
            value = 1;
        }
        return organizationEventOccurrences.size() + value;
    }

    public List<OrganizationEventOccurrence> getOrganizationEventOccurrences() {
        return organizationEventOccurrences;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show
     * through; the notification reports every element as inserted starting at row 0.
     */
    public void setOrganizationEventOccurrences(List<OrganizationEventOccurrence> organizationEventOccurrences) {
        this.organizationEventOccurrences = organizationEventOccurrences;
        notifyItemRangeInserted(0, organizationEventOccurrences.size());
    }

    public boolean isHasShowAll() {
        return hasShowAll;
    }

    public void setHasShowAll(boolean hasShowAll) {
        this.hasShowAll = hasShowAll;
    }

    public OnItemClickListener getOnClickListener() {
        return onItemClickListener;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class OccurrenceViewHolder extends RecyclerView.ViewHolder {

        public TextView dateTextView;
        public TextView timeTextView;

        private CardView cardView;

        public OccurrenceViewHolder(View itemView) {
            super(itemView);
            createViewHolder(itemView);
        }

        public void createViewHolder(View view) {
            this.dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            this.timeTextView = (TextView) view.findViewById(R.id.timeTextView);
            this.cardView = (CardView) view.findViewById(R.id.cardView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the holder is not tied to a
                    // current row, for example during a removal animation, so such clicks are
                    // dropped; a null listener also drops the click.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onClickItem(position);
                    }
                }
            });

        }
    }

    public class ShowAllViewHolder extends RecyclerView.ViewHolder {

        public TextView showAllTextView;

        public ShowAllViewHolder(View itemView) {
            super(itemView);
            createViewHolder(itemView);
        }

        public void createViewHolder(View view) {
            this.showAllTextView = view.findViewById(R.id.showAllTextView);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The show-all row reports its own position, getItemCount() - 1, so the
                    // listener can use isShowAll to tell it apart from an occurrence.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && onItemClickListener != null) {
                        onItemClickListener.onClickItem(position);
                    }
                }
            });

        }
    }
}
