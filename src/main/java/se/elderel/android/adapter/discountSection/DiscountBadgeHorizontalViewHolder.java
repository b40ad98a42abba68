/*
 * Holds one titled section: a horizontally scrolling row of partner badges plus a show-all link.
 * bind builds a fresh PartnerBadgeAdapter for the given partners. A partner tap runs that
 * adapter's default handling and then calls this holder's onClickPartner with the section title;
 * that method does nothing here, and a subclass can override it. Set the show-all listener before
 * calling bind, because bind copies the listener's current value onto the link.
 */
package se.elderel.android.adapter.discountSection;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import se.elderel.android.R;
import se.elderel.android.adapter.partner.PartnerBadgeAdapter;
import se.elderel.android.domain.Partner;
import se.elderel.android.view.decorator.HorizontalItemDecorator;

/**
 * Generic section for badge recyclerview with horizontal scrolling
 */
public class DiscountBadgeHorizontalViewHolder extends RecyclerView.ViewHolder{

    public TextView titleTextView;
    public RecyclerView recyclerView;
    public View showAllTextView;
    private View.OnClickListener onClickShowAllListener;

    public void setOnClickShowAllListener(View.OnClickListener onClickShowAllListener){
        this.onClickShowAllListener = onClickShowAllListener;
    }

    public DiscountBadgeHorizontalViewHolder(@NonNull View itemView) {
        super(itemView);

        titleTextView = itemView.findViewById(R.id.titleTextView);
        recyclerView = itemView.findViewById(R.id.recyclerview);
        showAllTextView = itemView.findViewById(R.id.showAllTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // The spacing decorator is added once, in the constructor. Adding it in bind would stack
        // another decoration each time the holder is reused.
        recyclerView.addItemDecoration(new HorizontalItemDecorator(8, 8, true));
    }

    public void bind(final String title, List<Partner> partners) {
        PartnerBadgeAdapter adapter = new PartnerBadgeAdapter() {
            @Override
            public void onClickPartner(Context context, Partner partner) {
                super.onClickPartner(context, partner);

                DiscountBadgeHorizontalViewHolder.this.onClickPartner(context, partner, title);
            }
        };

        adapter.setPartners(partners);

        titleTextView.setText(title);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        // Passing true makes RecyclerView remove and recycle the previous adapter's views rather
        // than keep them for the new adapter.
        recyclerView.swapAdapter(adapter, true);

        showAllTextView.setOnClickListener(onClickShowAllListener);
    }

    public void onClickPartner(Context context, Partner partner, String title) {

    }
}
