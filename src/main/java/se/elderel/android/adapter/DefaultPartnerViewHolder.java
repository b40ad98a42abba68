/*
 * Wraps one partner row: it forwards binding and distance calls to the PartnerBadgeView found in
 * the row, and turns taps on the whole row into position callbacks for the OnItemClickListener
 * that the adapter sets.
 */
package se.elderel.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;
import se.elderel.android.interfaces.OnItemClickListener;
import se.elderel.android.view.PartnerBadgeView;

public class DefaultPartnerViewHolder extends RecyclerView.ViewHolder {

    public PartnerBadgeView badgeView;
    private OnItemClickListener onItemClickListener;

    public DefaultPartnerViewHolder(View view) {
        super(view);
        this.badgeView = view.findViewById(R.id.partnerBadgeView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Propagate click event to the listener.
                int index = getAdapterPosition();
                // Taps are dropped while no listener is set, or when the row has no current
                // adapter position.
                if (index != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onClickItem(index);
                }
            }
        });
    }

    public void bind(Partner partner) {
        badgeView.setPartner(partner);
    }

    public void bindDistance(float distance) {
        badgeView.bindDistance(distance);
    }

    public void displayDistance(boolean display) {
        badgeView.displayDistance(display);
    }

    /**
     * Replaces any earlier listener; DefaultBadgeAdapter sets a new one on every bind.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
