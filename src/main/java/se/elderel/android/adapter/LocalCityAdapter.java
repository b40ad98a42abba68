/*
 * Shows local cities as tappable tiles with an image and a name, and puts an overlay on every city
 * except the one whose term_id matches the local category id stored in preferences. Taps are
 * reported by position to an optional OnItemClickListener.
 */
package se.elderel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import se.elderel.android.R;
import se.elderel.android.domain.LocalCity;
import se.elderel.android.helper.BitmapUtil;
import se.elderel.android.helper.ElderelApplication;
import se.elderel.android.interfaces.OnItemClickListener;

public class LocalCityAdapter extends RecyclerView.Adapter<LocalCityAdapter.LocalCityViewHolder> {

    /**
     * Package-private and replaced wholesale by setLocalCities.
     */
    List<LocalCity> localCities = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    @Override
    public LocalCityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalCityViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_city, parent, false));
    }

    @Override
    public void onBindViewHolder(LocalCityAdapter.LocalCityViewHolder viewHolder, final int position) {
        LocalCity localCity = localCities.get(position);
        viewHolder.textView.setText(localCity.getName());
        BitmapUtil.loadImage(viewHolder.itemView.getContext(), localCity.getImage(), viewHolder.imageView);

        // Read from preferences on every bind, so a changed selection shows only after rows are
        // rebound.
        int localCategoryId = ElderelApplication.getPreferencesHandler().getLocalCategoryId();

        // A stored id of 0 or less shows no overlays. With id 12, the city with term_id 12 stays
        // clear and all others get the overlay.
        if (localCategoryId <= 0) {
            viewHolder.overlay.setVisibility(View.GONE);
        } else {
            if (localCity.getTerm_id() == localCategoryId) {
                viewHolder.overlay.setVisibility(View.GONE);
            } else {
                viewHolder.overlay.setVisibility(View.VISIBLE);
            }
        }

        // Reports the position captured at bind time, not the holder's position at the moment of
        // the click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    public void onItemClick(final int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onClickItem(position);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return localCities.size();
    }

    public List<LocalCity> getLocalCities() {
        return localCities;
    }

    public void setLocalCities(List<LocalCity> localCities) {
        // Swaps the list reference without notifying the adapter; the caller must call a notify
        // method afterwards.
        this.localCities = localCities;
    }

    public class LocalCityViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;
        private View overlay;

        public LocalCityViewHolder(final View view) {
            super(view);

            imageView = (ImageView) view.findViewById(R.id.imageView);
            textView = (TextView) view.findViewById(R.id.textView);
            overlay = view.findViewById(R.id.overlayView);

        }
    }

}
