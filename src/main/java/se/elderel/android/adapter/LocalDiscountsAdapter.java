/*
 * Shows local partners as fixed-width cards, each with logo and header images loaded through
 * Picasso, the shop address and an optional distance. The adapter keeps its own copy of the
 * partner list. The inner ViewHolder reads that list by adapter position when the card or its
 * navigate view is clicked, and passes the chosen partner to the registered
 * OnClickLocalPartnerListener. A navigate click is also reported to GoogleAnalyticsHelper, whether
 * or not a listener is set.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.classes.LocalPartner;
import se.elderel.android.helper.GoogleAnalyticsHelper;

public class LocalDiscountsAdapter extends RecyclerView.Adapter<LocalDiscountsAdapter.ViewHolder> {

    /**
     * May be null; both click handlers check it, so listener callbacks are skipped until one is
     * set.
     */
    private OnClickLocalPartnerListener onClickLocalPartnerListener;
    /**
     * Owned by the adapter: setLocalPartner and clear change its contents in place and never swap
     * the reference, so ViewHolders always index the current data.
     */
    private List<LocalPartner> localPartner = new ArrayList<>();
    private RecyclerView.RecycledViewPool iconRecyclerViewPool = new RecyclerView.RecycledViewPool();
    /**
     * Applied to every card's layout params when its ViewHolder is created, so all cards share
     * this width.
     */
    private int pageWidth;

    public LocalDiscountsAdapter(int pageWidth) {
        this.pageWidth = pageWidth;
    }

    @NonNull
    @Override
    public LocalDiscountsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the view layout params
        // without attaching it, and the ViewHolder constructor needs those params to set the card
        // width.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_discount, parent, false), pageWidth, iconRecyclerViewPool);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalDiscountsAdapter.ViewHolder holder, int position) {
        // Each row is exactly one partner, so the adapter position indexes the list directly.
        holder.bind(localPartner.get(position));
    }

    @Override
    public int getItemCount() {
        return localPartner.size();
    }

    /**
     * Copies the given items into the owned list. Unlike clear, it sends no change notification
     * itself, so the caller has to notify the adapter after it.
     */
    public void setLocalPartner(List<LocalPartner> localPartner) {
        this.localPartner.clear();
        this.localPartner.addAll(localPartner);
    }

    public void setOnClickLocalPartnerListener(OnClickLocalPartnerListener onClickLocalPartnerListener) {
        this.onClickLocalPartnerListener = onClickLocalPartnerListener;
    }

    /**
     * Empties the owned list and redraws, leaving getItemCount at 0.
     */
    public void clear() {
        this.localPartner.clear();
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView logoImageView;
        private ImageView headerImageView;
        private TextView distanceTextView;
        private TextView addressTextView;

        public ViewHolder(View itemView, int pageWidth, RecyclerView.RecycledViewPool iconRecyclerViewPool) {
            super(itemView);

            logoImageView = itemView.findViewById(R.id.logoImageView);
            distanceTextView = itemView.findViewById(R.id.distanceTextView);
            headerImageView = itemView.findViewById(R.id.headerImageView);
            addressTextView = itemView.findViewById(R.id.addressTextView);

            View navigateView = itemView.findViewById(R.id.navigateView);
            navigateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickNavigate();
                }
            });

            // Overrides the width from the layout file; getLayoutParams is non-null here because
            // the view was inflated with its parent.
            itemView.getLayoutParams().width = pageWidth;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.onClick();
                }
            });
        }

        /**
         * Sets every view on each bind, including the distance visibility, because holders are
         * recycled and would otherwise show the previous partner's values.
         */
        public void bind(LocalPartner localPartner) {

            Picasso.get()
                    .load(localPartner.getPartner().getLogoImageUrl())
                    .into(logoImageView);

            Picasso.get()
                    .load(localPartner.getPartner().getHeaderImageUrl())
                    .into(headerImageView);

            addressTextView.setText(localPartner.getShopLocation().getAddress());

            // GONE hides the distance view and frees its space, so a card without a distance does
            // not keep an empty gap.
            if (localPartner.hasDistance()) {
                distanceTextView.setText(localPartner.getDistanceSpannableString());
                distanceTextView.setVisibility(View.VISIBLE);
            } else {
                distanceTextView.setVisibility(View.GONE);
            }
        }

        /**
         * getAdapterPosition returns NO_POSITION while an item is being removed or the data awaits
         * layout, so the check avoids indexing the list with -1.
         */
        private void onClick() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && onClickLocalPartnerListener != null) {
                onClickLocalPartnerListener.onClickPartner(
                        localPartner.get(
                                adapterPosition));
            }
        }

        /**
         * The listener is told first, if set, then the analytics event with the partner's name and
         * id is sent. Both steps run only when the position is valid.
         */
        private void onClickNavigate() {
            int adapterPosition = getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                if (onClickLocalPartnerListener != null) {
                    onClickLocalPartnerListener.onClickNavigate(
                            localPartner.get(
                                    adapterPosition));
                }
                GoogleAnalyticsHelper.trackEvent(itemView.getContext(), "map_navigate", ImmutableMap.of("partner_name",
                        localPartner.get(adapterPosition).getPartner().getName(),
                        "partner_id", localPartner.get(adapterPosition).getPartner().getId()));
            }
        }
    }

    /**
     * Receives the partner behind a clicked card: onClickNavigate for the navigate view,
     * onClickPartner for the rest of the card.
     */
    public interface OnClickLocalPartnerListener {
        void onClickNavigate(LocalPartner localPartner);

        void onClickPartner(LocalPartner localPartner);
    }
}
