/*
 * Shows a list of card images, loaded by Picasso, and lets the user pick one. The selection is
 * kept as the chosen image string. Binding compares each row's string with it to decide whether to
 * draw a red border. A click stores the new string, tells the CardSelectListener and rebinds every
 * row.
 */
package se.elderel.android.card;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import se.elderel.android.R;
import se.elderel.android.helper.ViewUtil;

public class OrderCardAdapter extends RecyclerView.Adapter<OrderCardAdapter.CardViewHolder> {

    private ArrayList<String> cards;
    private CardSelectListener cardSelectListener;
    /**
     * Null until the first click. Rows whose string equals it are highlighted, so if the list
     * holds equal strings, all of them are highlighted.
     */
    private String selectedCardImage;

    static class CardViewHolder extends RecyclerView.ViewHolder {

        ImageView cardImageView;
        ProgressBar progressBar;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardImageView = itemView.findViewById(R.id.cardImageView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    public OrderCardAdapter() {
        cards = new ArrayList<>();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(ViewUtil.inflateView(parent, R.layout.item_order_card));
    }

    @Override
    public void onBindViewHolder(final CardViewHolder holder, int position) {
        final String cardImage = cards.get(position);
        // The spinner is shown at every bind and hidden by either Picasso callback, so it also
        // clears when loading fails.
        holder.progressBar.setVisibility(View.VISIBLE);
        Picasso.get().load(cardImage).into(holder.cardImageView, new Callback() {
            @Override
            public void onSuccess() {
                holder.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                holder.progressBar.setVisibility(View.GONE);
            }
        });

        if (!TextUtils.isEmpty(selectedCardImage) && cardImage.equals(selectedCardImage)) {
            holder.cardImageView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.order_card_border_red));
        } else {
            // Holders are reused, so a row that showed the selected card before must have its
            // border cleared.
            holder.cardImageView.setBackground(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedCardImage = cardImage;
                if (cardSelectListener != null) {
                    cardSelectListener.onSelectCard(cardImage);
                }
                // Rebinding all rows removes the border from the previously selected row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    /**
     * Replaces the list without notifying, so the caller must call a notify method for the change
     * to show.
     */
    public void setCards(ArrayList<String> cards) {
        this.cards = cards;
    }

    public void setCardSelectListener(CardSelectListener cardSelectListener) {
        this.cardSelectListener = cardSelectListener;
    }

    public String getSelectedCardImage() {
        return selectedCardImage;
    }
}
