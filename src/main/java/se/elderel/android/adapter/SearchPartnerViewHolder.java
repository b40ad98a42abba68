/*
 * Holds the views of one partner row in the search results and fills them from a Partner: its logo
 * image, its name, and a discount text built by PartnerUtil. The views are looked up once in the
 * constructor and reused on every bind.
 */
package se.elderel.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;
import se.elderel.android.domain.Partner;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.PartnerUtil;

public class SearchPartnerViewHolder extends RecyclerView.ViewHolder {

    ImageView logoImageView;
    TextView nameTextView;
    TextView slugTextView;
    CardView logoBackgroundCardView;

    public SearchPartnerViewHolder(View view) {
        super(view);
        this.logoImageView = view.findViewById(R.id.logoImageView);
        this.nameTextView = view.findViewById(R.id.nameTextView);
        this.slugTextView = view.findViewById(R.id.slugTextView);
        logoBackgroundCardView = view.findViewById(R.id.logoBackgroundCardView);

    }

    public void bind(Partner partner, View.OnClickListener onClickListener) {
        BitmapUtil.loadImage(itemView.getContext(), partner.getLogoImageUrl(), logoImageView);
        nameTextView.setText(partner.getName());
        slugTextView.setText(PartnerUtil.getDiscountValueText(itemView.getContext(), partner));
        // Set on each bind, so a recycled row drops the listener of the partner it showed before.
        itemView.setOnClickListener(onClickListener);
    }
}
