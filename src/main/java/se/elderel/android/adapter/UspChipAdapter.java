/*
 * Shows a list of plain strings as chips: each row inflates item_chip_usp and writes its string
 * into the title view. The holder looks that view up only in its createViewHolder override, so
 * binding depends on that method having run first.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import se.elderel.android.R;

public class UspChipAdapter extends AbstractEstrellaAdapter<String> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip_usp, parent, false);
        return new UspChipViewHolder(view);
    }

    @Override
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position, String item) {
        // The cast holds because onCreateViewHolder only ever creates UspChipViewHolder instances.
        UspChipViewHolder uspHolder = (UspChipViewHolder) holder;

        uspHolder.titleTextView.setText(item);
    }

    public class UspChipViewHolder extends ChipViewHolder{
        public TextView titleTextView;

        UspChipViewHolder(@NonNull View view) {
            super(view);
        }

        @Override
        public void createViewHolder(View view) {
            titleTextView = view.findViewById(R.id.titleTextView);
        }
    }
}
